/*
 * Releasable tied to a SessionManager: release() hands the owner's handler and a DispatchRunnable
 * with code 3 wrapping this releaser to Platform.postOrRun.
 */
package app.tasks;

import player.DispatchRunnable;

import android.os.Handler;

public final class HandlerReleaser implements Releasable {
    public final SessionSource source;
    public final SessionManager owner;
    public Session delegate;
    public boolean released;

    public HandlerReleaser(SessionManager owner, SessionSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void release() {
        Handler handler = this.owner.handler;
        // Throws NullPointerException early when the owner has no handler.
        handler.getClass();
        platform.Platform.postOrRun(handler, new DispatchRunnable(3, this));
    }
}

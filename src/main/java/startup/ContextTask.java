package startup;

import android.content.Context;

/** A deferred start-up step for a context; kind 0, the only one, installs the profile. */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        installer.ProfileInstallerSupport.install(context, installer.ProfileInstallerSupport.DIAGNOSTICS);
    }
}

package player;

import java.util.Collections;

/** Runs one deferred step that a class hands to a handler or an executor; id picks the step. */
public final class DispatchRunnable implements Runnable {
    public final int id;
    public final Object target;

    public DispatchRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (id) {
            case 3: {
                app.tasks.HandlerReleaser releaser = (app.tasks.HandlerReleaser) target;
                if (releaser.released) {
                    return;
                }
                releaser.owner.releasers.remove(releaser);
                if (releaser.delegate != null) {
                    releaser.delegate.release();
                }
                releaser.released = true;
                return;
            }
            default: {
                state.MetadataHolder holder = (state.MetadataHolder) target;
                String value;
                synchronized (holder.reference) {
                    if (!holder.reference.isMarked()) {
                        return;
                    }
                    value = holder.reference.getReference();
                    holder.reference.set(value, false);
                }
                holder.store.write(holder.key, Collections.singletonList(value));
                return;
            }
        }
    }
}

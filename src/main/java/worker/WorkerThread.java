package worker;

import android.os.ConditionVariable;

/** Does the work it is given, keeps a failure, then opens ready. */
public final class WorkerThread extends Thread {
    public final ConditionVariable ready = new ConditionVariable();
    public volatile WorkerException failure;
    private final Runnable work;

    public WorkerThread(Runnable work) {
        this.work = work;
    }

    @Override
    public final void run() {
        try {
            work.run();
        } catch (WorkerException e) {
            failure = e;
        } finally {
            ready.open();
        }
    }
}

package platform;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    /** Runs the runnable at once when called on the handler's own thread, else posts it. */
    public static void postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}

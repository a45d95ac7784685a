/*
 * Drives TaskRunnable through start-up, callback, job, executor and event work, with the integer
 * id choosing the action. Each test runs one TaskRunnable on the test thread. Where work is posted
 * to the main looper, the clock is advanced by hand to see when it runs.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    @Test
    public void profileInstallRunsFiveToSixSecondsLater() {
        // id 9 does not install the profile at once but schedules the install on the main looper.
        new TaskRunnable(new ProfileInstallerInitializer(), 9, RuntimeEnvironment.getApplication()).run();
        // After 4999 ms nothing is logged; 1001 ms more brings the clock to 6000 ms and the result
        // is logged, so the delay is over 4999 ms and at most 6000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        // The test app has no baseline profile asset, so the install reports 6 (not found).
        assertEquals("RESULT_CODE 6", ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg);
    }

    @Test
    public void layoutInfoAndChannelResultsReachTheirCallers() {
        List<Object> received = new ArrayList<>();
        display.LayoutInfo info = new display.LayoutInfo();
        // id 10 passes the layout info to the callback unchanged.
        new TaskRunnable(new layout.LayoutCallback(received::add), 10, info).run();
        channel.ResultCallback callback = new channel.ResultCallback() {
            public void success(Object result) {
                received.add(result);
            }

            public void error(String code, String message, Object details) {
                received.addAll(Arrays.asList(code, message, details));
            }
        };
        // id 11 reports success with the value. id 12 reports an error whose code is the
        // exception's toString, whose message is empty and whose details are its message.
        new TaskRunnable(callback, 11, "done").run();
        new TaskRunnable(callback, 12, new IllegalStateException("closed")).run();
        assertEquals(Arrays.asList(info, "done", "java.lang.IllegalStateException: closed", "", "closed"), received);
    }

    @Test
    public void jobIsFinishedWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // id 13 finishes the service's job and asks for no reschedule.
        new TaskRunnable(service, 13, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void runsWithThreadPriorityAndPolicy() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        List<Object> seen = new ArrayList<>();
        Runnable probe = () -> seen.addAll(Arrays.asList(Process.getThreadPriority(Process.myTid()), StrictMode.getThreadPolicy().toString()));
        // id 19 runs the probe with the given thread priority and StrictMode policy in force, and
        // the probe reads both back.
        new TaskRunnable(new executors.ThreadSettings(Process.THREAD_PRIORITY_BACKGROUND, policy), 19, probe).run();
        assertEquals(Arrays.asList(Process.THREAD_PRIORITY_BACKGROUND, policy.toString()), seen);
    }

    @Test
    public void callableCompletesOrFailsTheFuture() throws Exception {
        executors.CallableTask task = new executors.CallableTask();
        // id 20 calls the callable and completes the future with its result.
        new TaskRunnable((java.util.concurrent.Callable) () -> 42, 20, task).run();
        assertEquals(42, task.future.get());

        executors.CallableTask failing = new executors.CallableTask();
        Exception exception = new java.io.IOException("disk");
        // A throwing callable fails the future, so get raises an ExecutionException whose cause is
        // that very exception.
        new TaskRunnable((java.util.concurrent.Callable) () -> {
            throw exception;
        }, 20, failing).run();
        try {
            failing.future.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(exception, e.getCause());
        }
    }

    @Test
    public void serialExecutorRunsTasksInOrderAndReleasesPermitsOnFailure() {
        List<Runnable> handedOver = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The delegate only collects what it is handed, so the test runs tasks by hand; with one
        // permit, only one task is out at a time.
        scheduling.SerialExecutor executor = new scheduling.SerialExecutor(handedOver::add, 1);
        executor.execute(() -> {
            ran.add("a");
            throw new IllegalStateException("a");
        });
        executor.execute(() -> ran.add("b"));
        // b stays queued while a holds the only permit.
        assertEquals(1, handedOver.size());
        try {
            // a throws, yet its permit comes back and b is handed over, so a failing task does not
            // stall the queue.
            handedOver.get(0).run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(2, handedOver.size());
        handedOver.get(1).run();
        assertEquals(Arrays.asList("a", "b"), ran);
        // Once b ends, the one permit is free again.
        assertEquals(1, executor.permits.availablePermits());
    }

    @Test
    public void otherIdsSendTheStoreEventToTheSink() {
        List<store.StoreEvent> sent = new ArrayList<>();
        store.StreamHandler handler = new store.StreamHandler();
        handler.registration = new store.Registration(sent::add);
        store.StoreEvent event = new store.StoreEvent();
        // Both id 5 and id 99 send the event to the registered sink, once each.
        new TaskRunnable(handler, 5, event).run();
        new TaskRunnable(handler, 99, event).run();
        assertArrayEquals(new Object[] {event, event}, sent.toArray());
    }
}

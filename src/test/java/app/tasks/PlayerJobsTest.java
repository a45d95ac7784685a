/*
 * Drives TaskRunnable against player and media objects, where the integer id chooses what is done
 * with the target and argument. Each test runs one TaskRunnable on the test thread, which is the
 * main looper, and asserts the state it leaves. Work posted to a looper shows only after
 * Robolectric idles that looper.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.measurement.e5_2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    /**
     * The manager's looper is the main looper, so a release from another thread waits until that
     * looper is idled.
     */
    private final SessionManager manager = new SessionManager(Looper.getMainLooper());
    private final HandlerReleaser releaser = new HandlerReleaser(manager, new SessionSource() {});

    @Test
    public void preacquiresSessionOnlyForActiveManagerAndLiveReleaser() {
        media.TrackFormat format = new media.TrackFormat();
        // With no active manager, id 0 makes no session and leaves delegate null.
        new TaskRunnable(releaser, 0, format).run();
        assertNull(releaser.delegate);

        // With one active manager, id 0 makes a session holding the format and the releaser's
        // source, and registers the releaser with the manager.
        manager.activeCount = 1;
        new TaskRunnable(releaser, 0, format).run();
        assertSame(format, releaser.delegate.format);
        assertSame(releaser.source, releaser.delegate.source);
        assertTrue(manager.releasers.contains(releaser));

        HandlerReleaser released = new HandlerReleaser(manager, releaser.source);
        // A releaser already marked released gets no session and is not registered, even while the
        // manager is active.
        released.released = true;
        new TaskRunnable(released, 0, format).run();
        assertNull(released.delegate);
        assertFalse(manager.releasers.contains(released));
    }

    @Test
    public void releaseOnHandlerThreadRunsAtOnceAndOnlyOnce() {
        manager.activeCount = 1;
        new TaskRunnable(releaser, 0, new media.TrackFormat()).run();
        Session session = releaser.delegate;
        // Called on the manager's own looper thread, release acts at once: the releaser and its
        // session are marked released and the releaser is unregistered.
        releaser.release();
        assertTrue(releaser.released);
        assertTrue(session.released);
        assertFalse(manager.releasers.contains(releaser));

        // Registering it again and releasing a second time changes nothing, so release acts only
        // once.
        manager.releasers.add(releaser);
        releaser.release();
        assertTrue(manager.releasers.contains(releaser));
    }

    @Test
    public void releaseFromAnotherThreadWaitsForTheLooper() throws Exception {
        HandlerThread thread = new HandlerThread("other");
        thread.start();
        // Posted from another looper thread, release does not act there; only idling the main
        // looper carries it out.
        new Handler(thread.getLooper()).post(releaser::release);
        shadowOf(thread.getLooper()).idle();
        assertFalse(releaser.released);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(releaser.released);
        thread.quit();
    }

    @Test
    public void refreshPostsDeferredPlaylistLoad() throws Exception {
        File file = File.createTempFile("playlist", ".m3u8");
        Files.writeString(file.toPath(), "#EXTM3U\n");
        Uri uri = Uri.fromFile(file);
        playlists.PlaylistTracker tracker = new playlists.PlaylistTracker();
        playlists.PlaylistEntry entry = new playlists.PlaylistEntry(uri, new Handler(Looper.getMainLooper()));
        tracker.entries.put(uri, entry);
        stream.StreamTask task = new stream.StreamTask(new holders.Holder(new stream.StreamContext(tracker)));

        // id 1 marks the tracker's entry for this URI as load pending and posts the load to the
        // entry's handler, so nothing is read yet.
        new TaskRunnable(task, 1, new stream.StreamSource(uri)).run();
        assertTrue(entry.loadPending);
        assertNull(entry.playlist);
        // Idling the main looper runs the load, which clears the flag and stores the file's
        // contents as the playlist.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(entry.loadPending);
        assertEquals("#EXTM3U\n", entry.playlist);
    }

    @Test
    public void deliversListInOrder() {
        List<List> received = new ArrayList<>();
        List<String> list = Arrays.asList("a", "b", "c");
        // id 3 hands the list itself to the receiver once, so received holds that one list rather
        // than its elements.
        new TaskRunnable(new delivery.ListReceiver(received::add), 3, list).run();
        assertEquals(Arrays.asList(list), received);
    }

    private static seeking.SeekInfo seekInfo(long durationUs) {
        return new seeking.SeekInfo() {
            public long durationUs() {
                return durationUs;
            }

            public boolean isSeekable() {
                return true;
            }
        };
    }

    @Test
    public void seekInfoIsReportedOrFinishesPreparing() {
        List<String> reports = new ArrayList<>();
        loading.SeekableSource source = new loading.SeekableSource((d, seekable, unbounded) -> reports.add(d + " " + seekable + " " + unbounded));
        source.prepared = true;
        seeking.SeekInfo info = seekInfo(5_000_000);
        // For a prepared source with a known duration, the info is kept as given, dataType becomes
        // 1 and the one report reads 5000000 true false.
        new TaskRunnable(source, 4, info).run();
        assertSame(info, source.seekInfo);
        assertEquals(1, source.dataType);
        assertEquals(Arrays.asList("5000000 true false"), reports);

        // With a stream header present and this duration, the kept info has the same duration but
        // is not seekable, the source is unbounded and dataType is 7.
        source.streamHeader = new Object();
        new TaskRunnable(source, 4, seekInfo(-9223372036854775807L)).run();
        assertFalse(source.seekInfo.isSeekable());
        assertEquals(-9223372036854775807L, source.seekInfo.durationUs());
        assertTrue(source.unbounded);
        assertEquals(7, source.dataType);

        // Once hasLength is set, the same duration no longer makes the source unbounded, and
        // dataType returns to 1.
        source.hasLength = true;
        new TaskRunnable(source, 4, seekInfo(-9223372036854775807L)).run();
        assertFalse(source.unbounded);
        assertEquals(1, source.dataType);

        // id 4 marks an unprepared source as prepared; across the four runs, three reports are
        // made in all.
        loading.SeekableSource unprepared = new loading.SeekableSource((d, s, u) -> reports.add("unprepared"));
        new TaskRunnable(unprepared, 4, info).run();
        assertTrue(unprepared.prepared);
        assertEquals(3, reports.size());
    }

    @Test
    public void analyticsEventsCarryExceptionAndName() {
        player.PlayerCore core = new player.PlayerCore();
        List<Object[]> events = new ArrayList<>();
        core.analyticsCollector.listeners.add((time, id, event) -> events.add(new Object[] {time, id, event}));
        e5_2 callback = new e5_2(new player.PlayerListener(core));
        Exception exception = new IllegalStateException("codec");
        // id 6 with an exception, then id 8 with a name, each send one analytics event, in that
        // order.
        new TaskRunnable(callback, 6, exception).run();
        new TaskRunnable(callback, 8, "decoder").run();

        analytics.ExceptionEvent exceptionEvent = (analytics.ExceptionEvent) events.get(0)[2];
        // The exception event uses event id 1030 and the name event uses 1019; each event object
        // holds the very time object the listener was given.
        assertEquals(1030, events.get(0)[1]);
        assertSame(exception, exceptionEvent.exception);
        assertSame(events.get(0)[0], exceptionEvent.eventTime);
        analytics.StringEvent nameEvent = (analytics.StringEvent) events.get(1)[2];
        assertEquals(1019, events.get(1)[1]);
        assertEquals("decoder", nameEvent.value);
        assertSame(events.get(1)[0], nameEvent.eventTime);
    }

    @Test
    public void outputInfoIsSetAndQueued() {
        player.PlayerCore core = new player.PlayerCore();
        media.OutputInfo info = new media.OutputInfo();
        // id 7 stores the output info on the core and queues a listener event under key 25, with
        // that info as its argument.
        new TaskRunnable(new e5_2(new player.PlayerListener(core)), 7, info).run();
        assertSame(info, core.outputInfo);
        assertEquals(25, (int) core.listeners.pending.get(0).getKey());
        assertSame(info, core.listeners.pending.get(0).getValue().argument);
    }
}

/*
 * Drives TaskRunnable through token, provider, setting, metadata, forced-send and persistence work
 * against real preferences, files and databases. Tokens stored with id 15 are read back with id 14
 * by load. Metadata writes go to a single-thread disk worker, so tests wait on it before reading
 * files.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.n1_2;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TokenAndStoreJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs id 14 on a new manager to load the stored token, requires the completion task to be
     * complete, and returns what the manager cached, which is null when nothing usable is stored.
     */
    private appcheck.AppCheckToken load(appcheck.TokenStorage storage) {
        appcheck.AppCheckManager manager = new appcheck.AppCheckManager(storage);
        completion.CompletionSource source = new completion.CompletionSource();
        new TaskRunnable(manager, 14, source).run();
        assertTrue(source.task.isComplete());
        return manager.cachedToken;
    }

    @Test
    public void storedTokensAreLoadedByTheirType() {
        appcheck.TokenStorage storage = new appcheck.TokenStorage(context, "key");
        assertNull(load(storage));
        // id 15 stores the token with its received time and expiry as given, and the next load
        // reads back all three.
        new TaskRunnable(new appcheck.AppCheckManager(storage), 15, new appcheck.AppCheckToken("abc", 1000, 3600)).run();
        appcheck.AppCheckToken loaded = load(storage);
        assertEquals(Arrays.asList("abc", 1000L, 3600L), Arrays.asList(loaded.token, loaded.receivedAt, loaded.expiresIn));

        // The claims part is the JSON shown, base64url encoded without padding.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"iat\":100,\"exp\":400}".getBytes(StandardCharsets.UTF_8));
        String jwt = "e30." + claims + ".sig";
        // A token with no timing of its own is stored as UNKNOWN_APP_CHECK_TOKEN. The load takes
        // its times from the claims: received at 100 x 1000 = 100000, expiring in (400 - 100) x
        // 1000 = 300000.
        new TaskRunnable(new appcheck.AppCheckManager(storage), 15, new tokens.BaseToken(jwt) {}).run();
        assertEquals("UNKNOWN_APP_CHECK_TOKEN", storage.preferences.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null));
        loaded = load(storage);
        assertEquals(Arrays.asList(jwt, 100_000L, 300_000L), Arrays.asList(loaded.token, loaded.receivedAt, loaded.expiresIn));
    }

    @Test
    public void unknownStoredTypeIsLoggedAndRemoved() {
        appcheck.TokenStorage storage = new appcheck.TokenStorage(context, "bad");
        SharedPreferences preferences = storage.preferences.get();
        // OTHER is no TokenTypes name, so the load returns null, clears every stored preference
        // and logs a message naming [OTHER] under AppCheck.
        preferences.edit().putString("com.google.firebase.appcheck.TOKEN_TYPE", "OTHER").putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", "x").apply();
        assertNull(load(storage));
        assertTrue(preferences.getAll().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AppCheck").get(0).msg.contains("[OTHER]"));
    }

    @Test
    public void tokenReachesConsumerAndOfferKeepsFirstValue() {
        List<String> tokens = new ArrayList<>();
        new TaskRunnable((consumers.TokenConsumer) tokens::add, 26, new appcheck.TokenResult("t")).run();
        assertEquals(Arrays.asList("t"), tokens);

        completion.CompletionSource source = new completion.CompletionSource();
        values.TaskValue first = new values.TaskValue();
        // id 27 offers each value to the completion task; the second offer is ignored without
        // error, so the first stays the result.
        new TaskRunnable(source, 27, first).run();
        new TaskRunnable(source, 27, new values.TaskValue()).run();
        assertSame(first, source.task.result);
    }

    @Test
    public void deferredProviderIsProvidedOnce() {
        List<inject.Provider> handled = new ArrayList<>();
        components.DeferredProvider deferred = new components.DeferredProvider(handled::add);
        inject.Provider provider = () -> "value";
        // id 16 hands the provider to the handler and keeps it; providing a second time throws
        // IllegalStateException.
        new TaskRunnable(deferred, 16, provider).run();
        assertEquals(Arrays.asList(provider), handled);
        assertSame(provider, deferred.provider);
        try {
            new TaskRunnable(deferred, 16, provider).run();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void providerSetQueuesProvidersUntilItHasValues() {
        components.ProviderSet set = new components.ProviderSet();
        inject.Provider provider = () -> "value";
        // Before values exist, id 17 queues the provider as pending; once values is a set, it adds
        // the provider's value there instead.
        new TaskRunnable(set, 17, provider).run();
        assertTrue(set.pending.contains(provider));
        set.values = new HashSet<>();
        new TaskRunnable(set, 17, provider).run();
        assertTrue(set.values.contains("value"));
    }

    @Test
    public void collectionSettingReachesTheSharedClient() {
        Map.Entry<tracking.TrackingKey, Object> entry = Map.entry(new tracking.TrackingKey(), "");
        // id 18 applies the setting through the shared TrackingClient instance, so with none set
        // it throws NullPointerException.
        tracking.TrackingClient.instance = null;
        try {
            new TaskRunnable(entry, 18, new events.SettingEvent(new settings.CollectionSetting(true))).run();
            fail();
        } catch (NullPointerException expected) {
        }
        n1_2 client = new n1_2();
        tracking.TrackingClient.instance = new tracking.TrackingClient(new tracking.Measurement(client));
        // With a client installed, true and then false turn its collection flag on and then off.
        new TaskRunnable(entry, 18, new events.SettingEvent(new settings.CollectionSetting(true))).run();
        assertTrue(client.collectionEnabled);
        new TaskRunnable(entry, 18, new events.SettingEvent(new settings.CollectionSetting(false))).run();
        assertFalse(client.collectionEnabled);
    }

    @Test
    public void flagIsClearedUnderItsName() {
        reporting.FlagStore flags = new reporting.FlagStore();
        // id 22 stores false in the flag store under the given name.
        new TaskRunnable(flags, 22, "upload").run();
        assertEquals(Boolean.FALSE, flags.get("upload"));
    }

    @Test
    public void metadataIsSanitizedAndWrittenOnlyWhenChanged() throws Exception {
        workers.WorkerPool pool = new workers.WorkerPool();
        // The holder's key, user, names the file it writes under the temporary folder.
        state.MetadataHolder holder = new state.MetadataHolder(pool, new metadata.MetadataStore(folder.getRoot()), "user");
        reporting.ReportingController controller = new reporting.ReportingController(new reporting.ReportingSession(holder));
        File file = new File(folder.getRoot(), "user");
        // Trimming leaves 1030 x characters, which are cut to the first 1024 before the write is
        // queued on the disk worker.
        new TaskRunnable(controller, 23, "  " + "x".repeat(1030) + " ").run();
        // The worker has one thread, so once an empty task submitted after the write has run, the
        // write has finished.
        pool.diskWorker.submit(() -> {}).get();
        assertEquals(Arrays.asList("x".repeat(1024)), Files.readAllLines(file.toPath()));
        // The mark, set while a write is pending, is cleared once the write is done.
        assertFalse(holder.reference.isMarked());

        // With the file deleted, the same 1024-character value counts as unchanged, so nothing is
        // written and the file stays absent.
        file.delete();
        new TaskRunnable(controller, 23, "x".repeat(1024)).run();
        pool.diskWorker.submit(() -> {}).get();
        assertFalse(file.exists());

        // id 24 writes the list one element per line, and the file is read at once without waiting
        // on the worker.
        new TaskRunnable(holder, 24, Arrays.asList("a", "b")).run();
        assertEquals(Arrays.asList("a", "b"), Files.readAllLines(file.toPath()));
    }

    @Test
    public void forcedSendUploadsAtHighestPriorityAndAlwaysCountsDown() {
        transport.PriorityContext context = new transport.PriorityContext("reports", priorities.Priority.DEFAULT);
        CountDownLatch latch = new CountDownLatch(3);
        // id 25 uploads through the shared TransportHost uploader with the context's backend and
        // the priority raised to HIGHEST.
        new TaskRunnable(new sending.ReportSender(new transport.TransportImpl(context)), 25, latch).run();
        List<transport.PriorityContext> uploads = transport.TransportHost.getInstance().uploader.uploads;
        transport.PriorityContext uploaded = uploads.get(uploads.size() - 1);
        assertEquals("reports", uploaded.backend);
        assertEquals(priorities.Priority.HIGHEST, uploaded.priority);

        // A null transport leads to one message logged under Reports.ForcedSender.
        new TaskRunnable(new sending.ReportSender(null), 25, latch).run();
        assertEquals(1, ShadowLog.getLogsForTag("Reports.ForcedSender").size());
        // Each of the three runs counts the latch down, even the failing ones, taking it from 3 to
        // 0.
        new TaskRunnable(new sending.ReportSender(new transport.TransportImpl(null)), 25, latch).run();
        assertEquals(0, latch.getCount());
    }

    @Test
    public void clearingPersistenceDeletesTheDatabaseOrFails() throws Exception {
        File database = context.getDatabasePath("firestore.key.db");
        // Creates the database file that id 28 is to delete.
        context.openOrCreateDatabase("firestore.key.db", 0, null).close();
        completion.CompletionSource source = new completion.CompletionSource();
        // id 28 deletes the persistence database and completes the task.
        new TaskRunnable(new FirebaseFirestore(context, "db", "key"), 28, source).run();
        assertFalse(database.exists());
        assertTrue(source.task.isComplete());

        // A non-empty directory at the database path cannot be deleted, so clearing fails and the
        // task holds a StoreException.
        assertTrue(new File(database, "busy").mkdirs());
        completion.CompletionSource failing = new completion.CompletionSource();
        new TaskRunnable(new FirebaseFirestore(context, "db", "key"), 28, failing).run();
        assertTrue(failing.task.failure instanceof store.StoreException);
    }
}

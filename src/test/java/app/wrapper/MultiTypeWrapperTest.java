/*
 * Tests one class, MultiTypeWrapper, that implements many unrelated interfaces and picks its
 * behaviour from its constructor arguments: a leading int, a delegate, or both. Most tests build a
 * wrapper over a delegate, cast it to one interface, call that interface and check what reached
 * the delegate. Tests run under Robolectric, so platform classes work and log output can be read
 * back through ShadowLog. Tests that change shared state restore it themselves, as the SDK-level
 * test does for platform.Util.sdkInt.
 */
package app.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.p70;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeWrapperTest {
    /**
     * The Robolectric application, used wherever a wrapper or view needs a real Context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes the same fields once through the wrapper and once directly through protobuf-javalite,
     * then requires byte-identical output.
     */
    @Test
    public void writesTheLibrarysWireFormat() throws Exception {
        ByteArrayOutputStream ours = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(ours);
        MultiTypeWrapper writer = new MultiTypeWrapper(new androidx.datastore.preferences.protobuf.CodedOutputStream(out));
        // The body of every nested message or group is a single sint32 field 1 holding -3.
        Schema schema = (message, fields) -> fields.writeSInt32Field(1, -3);
        MessageLite message = new MessageLite() {};
        writer.writeInt32Field(1, -5);
        writer.writeSInt64Field(2, Long.MIN_VALUE);
        writer.writeUInt32Field(4, -1);
        writer.writeFixed32Field(5, 9);
        writer.writeDoubleField(7, 1.5);
        // This writer takes the value first and the field number second, unlike its neighbours;
        // the expected side writes it as field 8.
        writer.writeFloatField(2.5f, 8);
        writer.writeBoolField(9, true);
        writer.writeBytesField(10, new androidx.datastore.preferences.protobuf.ByteString(new byte[] {1, 2}));
        writer.writeMessageField(11, schema, message);
        writer.writeGroupField(12, schema, message);
        // Flushing is needed before reading the buffer, because CodedOutputStream buffers its
        // writes.
        out.flush();

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        CodedOutputStream library = CodedOutputStream.newInstance(expected);
        library.writeInt32(1, -5);
        library.writeSInt64(2, Long.MIN_VALUE);
        library.writeUInt32(4, -1);
        library.writeFixed32(5, 9);
        library.writeDouble(7, 1.5);
        library.writeFloat(8, 2.5f);
        library.writeBool(9, true);
        library.writeByteArray(10, new byte[] {1, 2});
        // The nested message is written length-delimited. Its body is tag (1 << 3 | 0) = 8, then
        // zigzag(-3) = 2*3 - 1 = 5, which gives {8, 5}.
        library.writeBytes(11, ByteString.copyFrom(new byte[] {8, 5}));
        // Wire types 3 and 4 are protobuf's start-group and end-group tags, so the group body sits
        // unprefixed between two field-12 tags.
        library.writeTag(12, 3);
        library.writeSInt32(1, -3);
        library.writeTag(12, 4);
        library.flush();
        assertArrayEquals(expected.toByteArray(), ours.toByteArray());
    }

    static class Quirk1 implements quirks.Quirk {
    }

    static class Special extends workaround.DeviceQuirk {
        Special() {
            super("special");
        }
    }

    @Test
    public void quirksMatchSubclassesExceptInFindComponent() {
        ArrayList<quirks.Quirk> list = new ArrayList<>(Arrays.asList(new Quirk1(), new Special()));
        MultiTypeWrapper quirks = new MultiTypeWrapper(list);
        // Clearing the source list afterwards still leaves both quirks findable, so the wrapper
        // keeps its own copy of the list.
        list.clear();
        assertTrue(quirks.hasComponent(workaround.DeviceQuirk.class));
        assertEquals(1, quirks.findAllComponents(workaround.DeviceQuirk.class).size());
        // findComponent does not return Special for DeviceQuirk.class, even though hasComponent
        // and findAllComponents both count it.
        assertNull(quirks.findComponent(workaround.DeviceQuirk.class));
        // Built from a quirks wrapper, the delegate is null when no plain DeviceQuirk is held, and
        // it is that quirk's string ("data") when one is.
        assertNull(new MultiTypeWrapper(quirks).delegate);
        quirks = new MultiTypeWrapper(new ArrayList<>(Arrays.asList(new workaround.DeviceQuirk("data"))));
        assertEquals("data", new MultiTypeWrapper(quirks).delegate);
    }

    @Test
    public void providersGiveTheirDelegates() {
        // Type 22 provides ApplicationHolders over the given ContextProvider's context. Each
        // provide() builds a new holder, as the identity check below shows.
        inject.Provider holders = new MultiTypeWrapper(22, new inject.ContextProvider(context));
        inject.ApplicationHolder holder = (inject.ApplicationHolder) holders.provide();
        assertSame(context, holder.application);
        assertTrue(holder != holders.provide());
        assertTrue(((inject.Provider) new MultiTypeWrapper(13)).provide() instanceof store.IndexedStore);
        assertTrue(((inject.Provider) new MultiTypeWrapper(28)).provide() instanceof task.TaskImpl);
        // Type 1 provides a cache capped at 20 entries. Putting keys 0 through 20 (21 entries)
        // leaves 20 and evicts key 0, the first inserted.
        collection.BoundedCache<Integer, Integer> cache = (collection.BoundedCache) ((inject.Provider) new MultiTypeWrapper(1)).provide();
        for (int i = 0; i < 21; i++) {
            cache.put(i, i);
        }
        assertEquals(20, cache.size());
        assertFalse(cache.containsKey(0));
    }

    /**
     * waitAndRethrow returns normally after a worker that ends cleanly. After a failing worker it
     * rethrows the very exception instance the worker threw.
     */
    @Test
    public void waitRethrowsTheWorkersFailure() {
        worker.WorkerThread ok = new worker.WorkerThread(() -> {});
        ok.start();
        ((blocking.Awaitable) new MultiTypeWrapper(0, ok)).waitAndRethrow();
        worker.WorkerException failure = new worker.WorkerException("init");
        worker.WorkerThread failing = new worker.WorkerThread(() -> {
            throw failure;
        });
        failing.start();
        try {
            ((blocking.Awaitable) new MultiTypeWrapper(0, failing)).waitAndRethrow();
            fail();
        } catch (worker.WorkerException e) {
            assertSame(failure, e);
        }
    }

    @Test
    public void adsResultsServicesResponsesAndFontsAreHandedOn() {
        p70 ads = new p70();
        // onResult hands the p70 listener an o30 holding the result. onError hands it an o0_2
        // carrying the error's message, in call order.
        com.google.android.gms.internal.ads.c61 callback = new MultiTypeWrapper(0, ads);
        adsdata.QueryInfo info = new adsdata.QueryInfo();
        callback.onResult(info);
        callback.onError(new IllegalStateException("no fill"));
        assertSame(info, ((o30) ads.events.get(0)).value);
        assertEquals("no fill", ((o0_2) ads.events.get(1)).message);

        // Only the key for MobileAds is checked in the registrar's service map.
        assertTrue(((plugin.Registrar) new MultiTypeWrapper(0)).getServiceMap().get("com.google.android.gms.ads.MobileAds") instanceof registry.MobileAdsHandler);

        measurement.Uploader uploader = new measurement.Uploader();
        byte[] body = {1};
        ((measurement.ResponseCallback) new MultiTypeWrapper(0, uploader)).logEntry("u", 204, null, body, null);
        // logEntry records its five arguments unchanged and in order, including nulls and the same
        // body array.
        assertArrayEquals(new Object[] {"u", 204, null, body, null}, uploader.responses.get(0));

        graphics.StyleExtractor style = new MultiTypeWrapper(0);
        assertEquals(700, style.getWeight(new font.FontInfo(700, true)));
        assertTrue(style.isItalic(new font.FontInfo(700, true)));
    }

    @Test
    public void receiverResultIsRecordedAndSet() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // An ordered broadcast in progress, so the receiver may set its result code.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        ((diagnostics.DiagnosticsCallback) new MultiTypeWrapper(0, receiver)).setResult(6, null);
        assertEquals(6, receiver.getResultCode());
        ((diagnostics.DiagnosticsCallback) new MultiTypeWrapper(0)).logProfileCompressed();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // Log order follows call order: the result-code line comes first, then the
        // compressed-profile diagnostic.
        assertEquals("RESULT_CODE 6", logs.get(0).msg);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(1).msg);
    }

    @Test
    public void viewGetsInsetsWithTheAdjustedTop() {
        List<WindowInsets> applied = new ArrayList<>();
        View view = new View(context) {
            public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                applied.add(insets);
                return insets;
            }
        };
        WindowInsets platform = new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(1, 2, 3, 4)).build();
        viewcompat.WindowInsetsWrapper insets = viewcompat.WindowInsetsWrapper.wrap(platform, view);
        // The adjuster returns the new top inset. A value of 9, against the existing top of 2,
        // makes the view receive insets (1, 9, 3, 4).
        viewcompat.InsetsListener listener = new MultiTypeWrapper(0, (InsetsAdjuster) (v, i) -> 9);
        listener.applyWindowInsets(view, insets);
        assertEquals(android.graphics.Insets.of(1, 9, 3, 4), applied.get(0).getSystemWindowInsets());
        // When the adjuster returns the current top (2), the same wrapper is returned and the view
        // gets the original platform insets object.
        listener = new MultiTypeWrapper(0, (InsetsAdjuster) (v, i) -> 2);
        assertSame(insets, listener.applyWindowInsets(view, insets));
        assertSame(platform, applied.get(1));
    }

    @Test
    public void eachLevelReachesItsWriter() {
        // The first argument selects the level (1 debug, 2 error, 3 warn, 4 verbose, 5 info).
        // Arguments follow the message after ": ", joined by ", ". The fourth flag adds
        // ".monitored" to the tag, and the fifth adds ".local" only when the fourth is false.
        support.Listener log = new MultiTypeWrapper(0, new measurement.MeasurementHost(new measurement.Logger("M")));
        log.dispatchCallback(1, "d", Arrays.asList(1), false, false);
        log.dispatchCallback(2, "e", Arrays.asList(1, 2), true, true);
        log.dispatchCallback(2, "e", Arrays.asList(1, 2, 3), false, false);
        log.dispatchCallback(3, "w", Arrays.asList(), false, true);
        // At the verbose level no arguments appear in the line, even though four are passed.
        log.dispatchCallback(4, "v", Arrays.asList(1, 2, 3, 4), false, false);
        log.dispatchCallback(5, "i", Arrays.asList(), false, false);
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("M")) {
                lines.add(item.type + " " + item.tag + " " + item.msg);
            }
        }
        assertEquals(Arrays.asList(Log.DEBUG + " M d: 1", Log.ERROR + " M.monitored e: 1, 2", Log.ERROR + " M e: 1, 2, 3", Log.WARN + " M.local w", Log.VERBOSE + " M v", Log.INFO + " M i"), lines);
        try {
            // Level 0 has no writer and fails with NullPointerException.
            log.dispatchCallback(0, "x", Arrays.asList(), false, false);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void activityResultReachesTheOldestRecordsPage() {
        fragment.FragmentController controller = new fragment.FragmentController();
        List<Object> delivered = new ArrayList<>();
        controller.store.put("f1", (request, result, data) -> delivered.addAll(Arrays.asList(request, result, data)));
        controller.launchedIntents.add(new fragment.LaunchedRecord("f1", 7));
        controller.launchedIntents.add(new fragment.LaunchedRecord("gone", 8));
        activity.ResultCallback callback = new MultiTypeWrapper(0, controller);
        Intent data = new Intent();
        callback.onActivityResult(new activity.ActivityResult(-1, data));
        callback.onActivityResult(new activity.ActivityResult(-1, data));
        callback.onActivityResult(new activity.ActivityResult(-1, data));
        assertEquals(Arrays.asList(7, -1, data), delivered);
        assertEquals(2, ShadowLog.getLogsForTag("FragmentManager").size());
    }

    @Test
    public void webViewObjectsComeAsProxiesOverTheProvidersHandlers() {
        List<String> calls = new ArrayList<>();
        InvocationHandler handler = (proxy, method, args) -> calls.add(method.getName()) ? "proxied" : null;
        String[] features = {"A"};
        InvocationHandler provider = (proxy, method, args) -> method.getName().equals("getSupportedFeatures") ? features : handler;
        webkit.ProviderFactory factory = new MultiTypeWrapper(0, boundary.ProxyFactory.create(WebViewProviderFactoryBoundaryInterface.class, provider));
        assertEquals("proxied", factory.getStatics().toString());
        assertEquals("proxied", factory.createWebView(null).toString());
        assertEquals("proxied", factory.getWebkitToCompatConverter().toString());
        assertEquals(3, calls.size());
        // Features come back as the same array, not proxied.
        assertSame(features, factory.getFeatures());
    }

    @Test
    public void imageSupportDependsOnTypeAndSdk() {
        MultiTypeWrapper wrapper = new MultiTypeWrapper(0);
        int saved = platform.Util.sdkInt;
        List<Integer> support = new ArrayList<>();
        for (int sdk : new int[] {25, 26, 33, 34}) {
            platform.Util.sdkInt = sdk;
            for (String type : new String[] {"image/png", "image/heif", "image/avif", "image/gif", "video/mp4", null}) {
                support.add(wrapper.getImageSupport(new media.Format(type)));
            }
        }
        platform.Util.sdkInt = saved;
        assertEquals(Arrays.asList(4, 1, 1, 1, 0, 0, 4, 4, 1, 1, 0, 0, 4, 4, 1, 1, 0, 0, 4, 4, 4, 1, 0, 0), support);
    }

    @Test
    public void openHelperCreatesTheDatabaseInNoBackupDirectory() {
        List<String> created = new ArrayList<>();
        support.OpenCallback callback = new support.OpenCallback(1) {
            public void onCreate(SQLiteDatabase db) {
                created.add(db.getPath());
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sqlite.HelperFactory factory = new MultiTypeWrapper(0, context);
        factory.createConfiguration(new sqlite.Configuration("app.db", callback)).getWritableDatabase().close();
        assertEquals(Arrays.asList(new java.io.File(context.getNoBackupFilesDir(), "app.db").getPath()), created);
        String[] messages = {"callback", "context", "name"};
        sqlite.Configuration[] configurations = {new sqlite.Configuration("a", null), new sqlite.Configuration("a", callback), new sqlite.Configuration("", callback)};
        for (int i = 0; i < 3; i++) {
            try {
                new MultiTypeWrapper(0, i == 1 ? null : context).createConfiguration(configurations[i]);
                fail();
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains(messages[i]));
            }
        }
    }

    @Test
    public void readyOnceTheTaskCompletes() {
        // Type 28 wraps a TaskImpl as its delegate. isReady stays false until that task is
        // finished.
        MultiTypeWrapper wrapper = new MultiTypeWrapper(28);
        assertFalse(((state.Condition) wrapper).isReady());
        ((task.TaskImpl) wrapper.delegate).finish("done", null);
        assertTrue(wrapper.isReady());
    }

    @Test
    public void telemetryIsSentOneWay() {
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                received.addAll(Arrays.asList(code, flags, data.readInt(), data.readInt() & 0xFFFF, data.readInt(), data.readInt()));
                return true;
            }
        };
        task.TaskSource source = new task.TaskSource();
        ((remote.RemoteCall) new MultiTypeWrapper(20, new gms.TelemetryPayload(3)))
                .callService(new telemetry.TelemetryClient(remote), source);
        assertEquals(Arrays.asList(1, 1, 1, 20293, 4, 3), received);
        assertTrue(source.task.isComplete());
    }

    @Test
    public void appSetInfoArrivesThroughTheCallbackBinder() throws Exception {
        IBinder[] callback = {null};
        Binder remote = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                // Skips the 12 bytes that follow the interface token, then reads the callback
                // binder passed in the request.
                data.setDataPosition(data.dataPosition() + 12);
                callback[0] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        task.TaskSource source = new task.TaskSource();
        new MultiTypeWrapper(0).callService(new appset.AppSetClient(remote), source);
        // The task stays pending until the service answers through the callback binder.
        // Transaction 1 carrying the callback's descriptor and an id string completes it with that
        // id.
        assertFalse(source.task.isComplete());
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken(appset.AppSetCallback.DESCRIPTOR);
        answer.writeString("id-1");
        callback[0].transact(1, answer, null, IBinder.FLAG_ONEWAY);
        assertEquals("id-1", source.task.result);

        Binder refusing = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // An exception written to the reply is rethrown to the caller of callService.
                reply.writeException(new SecurityException("denied"));
                return true;
            }
        };
        try {
            new MultiTypeWrapper(0).callService(new appset.AppSetClient(refusing), new task.TaskSource());
            fail();
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void textViewWrapperHoldsItsEmojiHelper() {
        TextView textView = new TextView(context);
        // The delegate is an emoji TextHelper bound to the same TextView. A null TextView is
        // rejected at construction with a fixed message.
        assertSame(textView, ((emoji.TextHelper) new MultiTypeWrapper(textView).delegate).textView);
        try {
            new MultiTypeWrapper((TextView) null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("textView cannot be null", e.getMessage());
        }
    }
}

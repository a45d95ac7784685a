/*
 * Gathers many unrelated callback roles into one class: each constructor sets the final kind, and
 * delegate holds whatever object that role works on, cast to the needed type at each call. The
 * CodedOutputStream constructor links the stream back to the wrapper, so the field writers,
 * including group bodies, encode protobuf fields through the same instance. Other roles pass
 * WebView provider calls through boundary proxies, search a quirk list, adjust window insets,
 * choose measurement log writers, deliver activity results to pages, report image-format support
 * by SDK level and send binder calls to two remote services. Methods that use delegate expect it
 * to hold the type their role casts it to, and a constructor for one role does not prepare it for
 * another.
 */
package app.wrapper;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.ads.c61;
import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.p70;
import com.google.android.gms.internal.ads.ri1;
import com.google.protobuf.WireFormat;

import quirks.Quirk;

import registry.MobileAdsHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.Listener;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import util.Checks;
import util.ParcelWriter;

import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilder30;
import viewcompat.WindowInsetsWrapper;

import measurement.LevelMap;
import measurement.Uploader;

/** Shared implementation of several callbacks; {@code kind} selects the behaviour where they differ. */
public final class MultiTypeWrapper implements viewcompat.InsetsListener, Listener, graphics.StyleExtractor, activity.ResultCallback, webkit.ProviderFactory, blocking.Awaitable, state.Condition, listener.ResultListener, remote.RemoteCall, sqlite.HelperFactory, plugin.Registrar, c61, diagnostics.DiagnosticsCallback, inject.Provider, measurement.ResponseCallback {
    /**
     * Fixed at construction; provide and callService switch on it, and the constructors either set
     * 3, 5, 8 or 9 themselves or take the value from the caller.
     */
    public final int kind;
    /**
     * Its real type depends on kind and most methods cast it on every call. It is public and not
     * final, so code outside the class can replace it.
     */
    public Object delegate;

    /**
     * Kinds 13 and 28 get a fresh store or task, 17 and 25 leave delegate null, and every other
     * kind gets a BoundedCache. For example, new MultiTypeWrapper(13) holds an IndexedStore(0),
     * while new MultiTypeWrapper(4) holds a BoundedCache(20).
     */
    public MultiTypeWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                delegate = new store.IndexedStore(0);
                break;
            case 17:
            case 25:
                break;
            case 28:
                delegate = new task.TaskImpl();
                break;
            default:
                delegate = new collection.BoundedCache(20);
                break;
        }
    }

    /**
     * Sets output.wrapper back to this wrapper, so nested messages written through output.wrapper go
     * through these same field methods. A null output throws before anything is assigned.
     */
    public MultiTypeWrapper(CodedOutputStream output) {
        this.kind = 8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        delegate = output;
        output.wrapper = this;
    }

    public final void writeBoolField(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.delegate).writeBool(fieldNumber, value);
    }

    public final void writeBytesField(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) this.delegate).writeBytes(fieldNumber, value);
    }

    /**
     * Sends the IEEE 754 bit pattern as a fixed 8-byte field. getClass() only makes a null
     * delegate throw NullPointerException first, and doubleToRawLongBits keeps NaN payloads as
     * they are.
     */
    public final void writeDoubleField(int fieldNumber, double value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.getClass();
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Enums go through writeInt32, so a negative enum value is encoded like any negative int32, as
     * a ten-byte varint.
     */
    public final void writeEnumField(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeInt32(fieldNumber, value);
    }

    /**
     * Signed and unsigned fixed fields share the same little-endian bytes, so the sfixed32 and
     * sfixed64 writers reuse writeFixed32 and writeFixed64.
     */
    public final void writeSFixed32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed64(fieldNumber, value);
    }

    public final void writeInt32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeInt32(fieldNumber, value);
    }

    public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed64(fieldNumber, value);
    }

    /**
     * The value comes before the field number here, unlike every other writer in this class; the
     * float is sent as its raw 4-byte bit pattern.
     */
    public final void writeFloatField(float value, int fieldNumber) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.getClass();
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * A group is framed by a start tag and an end tag with the same field number, not by a length
     * prefix, so the body goes between the two writeTag calls.
     */
    public final void writeGroupField(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        MessageLite message = (MessageLite) value;
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
        // The body is written through output.wrapper, the back-link set in the constructor, not
        // through output directly.
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
    }

    public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed32(fieldNumber, value);
    }

    /**
     * int64 and uint64 produce the same varint bytes, so both writers call writeUInt64; a negative
     * int64 therefore takes ten bytes.
     */
    public final void writeInt64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt64(fieldNumber, value);
    }

    public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt64(fieldNumber, value);
    }

    /**
     * Unlike writeGroupField, the nested message is length-delimited and is written by the
     * stream's writeMessage with the given schema.
     */
    public final void writeMessageField(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.delegate).writeMessage(fieldNumber, (MessageLite) value, schema);
    }

    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt32(fieldNumber, value);
    }

    public final void writeFixed64Bits(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed64(fieldNumber, value);
    }

    /**
     * Worked example: -1 gives (-1 >> 31) ^ (-1 << 1) = -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2, so
     * small values of either sign stay short varints.
     */
    public final void writeSInt32Field(int fieldNumber, int value) throws IOException {
        // zig-zag encoding
        ((CodedOutputStream) this.delegate).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * value >> 63 is all ones for negatives and zero otherwise; for -3 that gives -1 ^ -6 = 5.
     */
    public final void writeSInt64Field(int fieldNumber, long value) throws IOException {
        // zig-zag encoding
        ((CodedOutputStream) this.delegate).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * The not-null check runs before the emoji helper is built.
     */
    public MultiTypeWrapper(TextView textView) {
        this.kind = 9;
        Checks.checkNotNull(textView, "textView cannot be null");
        delegate = new emoji.TextHelper(textView);
    }

    /**
     * Takes the data of the quirk in invoker's list whose class is exactly DeviceQuirk, or null
     * when there is none; invoker's delegate must therefore be a List of Quirk.
     */
    public MultiTypeWrapper(MultiTypeWrapper invoker) {
        this.kind = 3;
        workaround.DeviceQuirk quirk = (workaround.DeviceQuirk) invoker.findComponent(workaround.DeviceQuirk.class);
        delegate = quirk == null ? null : quirk.data;
    }

    public MultiTypeWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Copying means later changes to the caller's list do not reach this wrapper's quirk searches.
     */
    public MultiTypeWrapper(ArrayList arrayList) {
        this.kind = 5;
        delegate = new ArrayList<>(arrayList);
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 22: {
                Application application = (Application) ((inject.ContextProvider) delegate).provide();
                return new inject.ApplicationHolder(application);
            }
            default:
                return delegate;
        }
    }

    @Override
    public final void waitAndRethrow() {
        try {
            ((worker.WorkerThread) this.delegate).ready.block();
            worker.WorkerException failure = ((worker.WorkerThread) this.delegate).failure;
            if (failure != null) {
                throw failure;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResult(Object obj) {
        ri1 listener = (p70) this.delegate;
        adsdata.QueryInfo info = (adsdata.QueryInfo) obj;
        synchronized (listener) {
            listener.u0(new o30(7, info));
        }
    }

    @Override
    public final Map getServiceMap() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("com.google.android.gms.ads.MobileAds", new MobileAdsHandler());
        return hashMap;
    }

    @Override
    public final void logEntry(String url, int status, Throwable error, byte[] body, Map headers) {
        ((Uploader) this.delegate).onResponse(url, status, error, body, headers);
    }

    @Override
    public final void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Matches subclasses too through isAssignableFrom, while findComponent accepts only the exact
     * class.
     */
    public final boolean hasComponent(Class type) {
        for (Quirk quirk : (List<Quirk>) delegate) {
            if (type.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same subtype matching as hasComponent, keeps list order, and returns an empty list
     * when nothing matches.
     */
    public final ArrayList findAllComponents(Class type) {
        ArrayList arrayList = new ArrayList<>();
        for (Quirk quirk : (List<Quirk>) this.delegate) {
            if (type.isAssignableFrom(quirk.getClass())) {
                arrayList.add(quirk);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first quirk whose class equals type exactly, so a subclass that hasComponent
     * would report is not found here.
     */
    public final Quirk findComponent(Class type) {
        for (Quirk quirk : (List<Quirk>) this.delegate) {
            if (quirk.getClass() == type) {
                return quirk;
            }
        }
        return null;
    }

    /**
     * When the adjuster changes the top system-window inset, the insets are rebuilt with only that
     * value replaced. The builder is chosen for API 30 and up, API 29 or older. For example, a top
     * of 24 adjusted to 0 gives (left, 0, right, bottom).
     */
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
        viewcompat.InsetsImpl impl = insets.impl;
        int top = impl.getSystemWindowInsets().top;
        int adjustedTop = ((InsetsAdjuster) this.delegate).adjustTop(null, insets);
        if (top != adjustedTop) {
            int left = impl.getSystemWindowInsets().left;
            int right = impl.getSystemWindowInsets().right;
            int bottom = impl.getSystemWindowInsets().bottom;
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsBuilder builder = sdkInt >= 30 ? new InsetsBuilder30(insets) : sdkInt >= 29 ? new viewcompat.InsetsBuilder29(insets) : new viewcompat.InsetsBuilderLegacy(insets);
            builder.setSystemWindowInsets(graphics.Insets.of(left, adjustedTop, right, bottom));
            insets = builder.build();
        }
        WindowInsets platformInsets = insets.toWindowInsets();
        // With no platform form, the possibly adjusted wrapper is returned without being applied
        // to the view.
        if (platformInsets != null) {
            WindowInsets applied = viewcompat.ViewInsetsSupport.applyInsets(view, platformInsets);
            // A new wrapper is made only when the view changed the insets; otherwise the existing
            // wrapper is returned.
            if (!applied.equals(platformInsets)) {
                return WindowInsetsWrapper.wrap(applied, view);
            }
        }
        return insets;
    }

    /**
     * The level selects a writer through LevelMap.levels at index level - 1: 1 picks debug, 2
     * error, 3 warning, 4 verbose and anything else info. For error and warning, monitored takes
     * priority, then a non-local call picks the not-monitored writer and a local one the plain
     * writer.
     */
    public final void dispatchCallback(int level, String message, List list, boolean monitored, boolean local) {
        int[] levels = LevelMap.levels;
        // Levels are 1-based; 0 has no slot and throws NullPointerException.
        if (level == 0) {
            throw null;
        }
        measurement.LogWriter writer;
        switch (levels[level - 1]) {
            case 1:
                writer = ((measurement.MeasurementHost) delegate).getLogger().debug;
                break;
            case 2: {
                measurement.Logger logger = ((measurement.MeasurementHost) delegate).getLogger();
                if (monitored) {
                    writer = logger.errorMonitored;
                    break;
                }
                if (!local) {
                    writer = logger.errorNotMonitored;
                    break;
                }
                writer = logger.error;
                break;
            }
            case 3: {
                measurement.Logger logger = ((measurement.MeasurementHost) delegate).getLogger();
                if (monitored) {
                    writer = logger.warningMonitored;
                    break;
                }
                if (!local) {
                    writer = logger.warningNotMonitored;
                    break;
                }
                writer = logger.warning;
                break;
            }
            case 4:
                writer = ((measurement.MeasurementHost) delegate).getLogger().verbose;
                break;
            default:
                writer = ((measurement.MeasurementHost) delegate).getLogger().info;
                break;
        }
        // Only lists of one, two or three items are passed on as arguments; an empty list or one
        // with four or more items logs the message alone.
        int size = list.size();
        if (size == 1) {
            writer.logWithArg(list.get(0), message);
            return;
        }
        if (size == 2) {
            writer.logWithArgs(list.get(0), list.get(1), message);
        } else if (size != 3) {
            writer.logMessage(message);
        } else {
            writer.logFormatted(message, list.get(0), list.get(1), list.get(2));
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        activity.ActivityResult result = (activity.ActivityResult) obj;
        fragment.FragmentController controller = (fragment.FragmentController) this.delegate;
        fragment.LaunchedRecord record = controller.launchedIntents.pollFirst();
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        lookup.PageStore store = controller.store;
        String who = record.who;
        fragment.Page page = store.findByWho(who);
        if (page != null) {
            page.deliverResult(record.requestCode, result.resultCode, result.data);
        } else {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public final void onError(Throwable error) {
        ri1 listener = (p70) this.delegate;
        String message = error.getMessage();
        synchronized (listener) {
            listener.u0(new com.google.android.gms.internal.ads.o0_2(message, 7, 0));
        }
    }

    @Override
    public final int getWeight(Object obj) {
        return ((font.FontInfo) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((font.FontInfo) obj).italic;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) boundary.ProxyFactory.create(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) boundary.ProxyFactory.create(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public final String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) boundary.ProxyFactory.create(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    /**
     * A null or non-image MIME type gives capabilities 0. Known image types give 4 when the
     * running SDK supports them and 1 otherwise: AVIF needs SDK 34, HEIC and HEIF need 26, and
     * JPEG, WebP, BMP and PNG always pass. For example, image/heic gives 1 on SDK 25 and 4 on SDK
     * 26, and an image type outside the list gives 1.
     */
    public final int getImageSupport(media.Format format) {
        String mimeType = format.mimeType;
        if (mimeType != null && media.MimeTypes.isImage(mimeType)) {
            int imageType;
            switch (mimeType) {
                case "image/avif":
                    imageType = 0;
                    break;
                case "image/heic":
                    imageType = 1;
                    break;
                case "image/heif":
                    imageType = 2;
                    break;
                case "image/jpeg":
                    imageType = 3;
                    break;
                case "image/webp":
                    imageType = 4;
                    break;
                case "image/bmp":
                    imageType = 5;
                    break;
                case "image/png":
                    imageType = 6;
                    break;
                default:
                    imageType = -1;
                    break;
            }
            int currentSdk = platform.Util.sdkInt;
            int supported;
            switch (imageType) {
                case 0:
                    if (currentSdk >= 34) {
                        supported = 1;
                        break;
                    }
                    supported = 0;
                    break;
                case 1:
                case 2:
                    if (currentSdk >= 26) {
                        supported = 1;
                        break;
                    }
                    supported = 0;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    supported = 1;
                    break;
                default:
                    supported = 0;
                    break;
            }
            return supported != 0 ? capabilities.Capabilities.create(4, 0, 0, 0) : capabilities.Capabilities.create(1, 0, 0, 0);
        }
        return capabilities.Capabilities.create(0, 0, 0, 0);
    }

    @Override
    public final void setResult(int code, Object data) {
        installer.ProfileInstallerSupport.DIAGNOSTICS.setResult(code, data);
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public final sqlite.OpenHelper createConfiguration(sqlite.Configuration configuration) {
        Context context = (Context) delegate;
        String name = configuration.name;
        support.OpenCallback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new framework.FrameworkOpenHelper(context, name, callback, true);
    }

    /**
     * Expects a TaskImpl delegate, which the int constructor creates for kind 28.
     */
    public final boolean isReady() {
        return ((task.TaskImpl) this.delegate).isComplete();
    }

    @Override
    public final void callService(gms.ApiClient client, Object obj) {
        try {
            switch (this.kind) {
                case 20: {
                    gms.BaseClient baseClient = (telemetry.TelemetryClient) client;
                    task.TaskSource source = (task.TaskSource) obj;
                    dc_2 proxy = (telemetry.TelemetryServiceProxy) baseClient.getService();
                    gms.TelemetryPayload payload = (gms.TelemetryPayload) delegate;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.Z);
                    // A leading 0 marks an absent payload and a 1 marks a present one followed by
                    // its parcel form.
                    if (payload == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        payload.writeToParcel(parcel, 0);
                    }
                    try {
                        // A one-way call has no reply and does not wait for the remote side. That
                        // is why the task is completed right after sending.
                        proxy.Y.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        parcel.recycle();
                    }
                    source.setResult(null);
                    return;
                }
                default: {
                    gms.BaseClient baseClient = (appset.AppSetClient) client;
                    task.TaskSource source = (task.TaskSource) obj;
                    appset.AppSetServiceProxy service = (appset.AppSetServiceProxy) baseClient.getService();
                    appset.AppSetCallback callback = new appset.AppSetCallback(source);
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                    // After the flag comes a header that is begun and finished with nothing in
                    // between, then the callback binder. source is handed only to the callback,
                    // and this branch never completes it.
                    parcel.writeInt(1);
                    ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
                    parcel.writeStrongBinder(callback);
                    Parcel reply = Parcel.obtain();
                    try {
                        service.remote.transact(1, parcel, reply, 0);
                        // readException rethrows any exception the remote side wrote into the
                        // reply.
                        reply.readException();
                    } finally {
                        // Both parcels are recycled even when the transaction or readException
                        // throws.
                        parcel.recycle();
                        reply.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable leaves unchanged, whether
        // checked or not; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

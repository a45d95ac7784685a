/*
 * Runs one of many small callbacks chosen by an integer code. The constructor stores the code with
 * a target and a payload, and run() casts both to the types that code expects and performs that
 * single action. The codes cover media session and seek updates, player listener events, App Check
 * token loading and saving, provider registration, executor wrappers, crash-report metadata and
 * store event forwarding. Codes with no case of their own fall to the default branch, which
 * forwards a store event. All three fields are final, so an instance runs the same case each time
 * it is run.
 */
package app.tasks;

import player.PlayerCore;
import player.DispatchRunnable;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import store.StoreException;
import store.StreamHandler;

import org.json.JSONException;
import org.json.JSONObject;

import loading.SeekableSource;

import local.Persistence;

import media.OutputInfo;

import consumers.TokenConsumer;

import checks.Checks;

/**
 * A caller must pair each taskId with a target and payload of the types its case casts to, or
 * run() throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 4 and 6 to 28 each have their own case.
     */
    public final int taskId;
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs under the set's lock, so each provider is either queued or resolved, never both.
     * provider.provide() is called while the lock is held.
     */
    private final void addProvider() {
        components.ProviderSet providerSet = (components.ProviderSet) target;
        inject.Provider provider = (inject.Provider) payload;
        // Starts as the provider itself and is replaced by its provided value only on the resolved
        // path.
        Object item = provider;
        synchronized (providerSet) {
            Set set;
            // Before values are available the provider itself is queued, afterwards its value is stored.
            if (providerSet.values == null) {
                set = providerSet.pending;
            } else {
                set = providerSet.values;
                item = provider.provide();
            }
            set.add(item);
        }
    }

    private final void updateMetadataValue() {
        reporting.ReportingController controller = (reporting.ReportingController) target;
        String value = (String) payload;
        state.MetadataHolder holder = controller.session.metadata;
        holder.getClass();
        // The payload is passed through sanitize with a 1024 argument first, so the sanitized
        // form, not the raw payload, is compared and stored.
        String sanitized = metadata.Values.sanitize(1024, value);
        // The read, comparison and set share one lock, so no other update can change the reference
        // between this comparison and the set.
        synchronized (holder.reference) {
            String reference = holder.reference.getReference();
            // Only persist when the value actually changed.
            if (sanitized == null ? reference == null : sanitized.equals(reference)) {
                return;
            }
            // The second argument stores a true mark alongside the new value.
            holder.reference.set(sanitized, true);
        }
        // The disk task is submitted after the lock is released; an unchanged value returned
        // earlier, so nothing is queued for it.
        holder.workers.diskWorker.submit(new DispatchRunnable(11, holder));
    }

    @Override
    public final void run() {
        // Assigned only in case 15, where it takes the token's JSON text.
        String serialized = null;
        // Assigned only in case 4.
        boolean isUnbounded = false;
        // Dispatches on taskId; target and payload are cast per task.
        switch (taskId) {
            case 0: {
                HandlerReleaser releaser = (HandlerReleaser) target;
                media.TrackFormat format = (media.TrackFormat) payload;
                SessionManager manager = releaser.owner;
                // A session is acquired only while the manager's activeCount is nonzero and this
                // releaser has not been released; otherwise the task does nothing.
                if (manager.activeCount != 0 && !releaser.released) {
                    Looper looper = manager.looper;
                    looper.getClass();
                    releaser.delegate = manager.acquireSession(looper, releaser.source, format, false);
                    // The releaser joins the manager's releasers only when a session was acquired
                    // for it.
                    manager.releasers.add(releaser);
                }
                return;
            }
            case 1: {
                stream.StreamTask task = (stream.StreamTask) target;
                stream.StreamSource streamSource = (stream.StreamSource) payload;
                holders.Holder holder = task.holder;
                Uri uri = streamSource.uri;
                ((stream.StreamContext) holder.value).tracker.entries.get(uri).refresh(true);
                return;
            }
            case 2: {
                playlists.PlaylistEntry entry = (playlists.PlaylistEntry) target;
                Uri uri = (Uri) payload;
                // The pending flag is cleared before load runs, so the entry no longer reports a
                // pending load while it loads.
                entry.loadPending = false;
                entry.load(uri);
                return;
            }
            case 3: {
                delivery.ListReceiver.deliver((delivery.ListReceiver) target, (List) payload);
                return;
            }
            case 4: {
                SeekableSource mediaSource = (SeekableSource) target;
                seeking.SeekInfo seekInfo = (seeking.SeekInfo) payload;
                // When a stream header is present, the given seek info is replaced by an
                // unseekable one with the sentinel duration, but durationUs below still comes from
                // the given seekInfo.
                mediaSource.seekInfo = mediaSource.streamHeader == null ? seekInfo : new seeking.UnseekableInfo(-9223372036854775807L);
                mediaSource.durationUs = seekInfo.durationUs();
                // Unbounded only when the source has no known length and the duration equals the
                // sentinel Long.MIN_VALUE + 1; for example, hasLength false with that duration
                // gives dataType 7, and anything else gives 1.
                if (!mediaSource.hasLength && seekInfo.durationUs() == -9223372036854775807L) {
                    isUnbounded = true;
                }
                mediaSource.unbounded = isUnbounded;
                mediaSource.dataType = isUnbounded ? 7 : 1;
                // Once the source is prepared, changes go to the listener; before that, this
                // update may instead complete preparation.
                if (mediaSource.prepared) {
                    long durationUs = mediaSource.durationUs;
                    boolean seekable = seekInfo.isSeekable();
                    boolean unbounded = mediaSource.unbounded;
                    mediaSource.listener.onInfoChanged(durationUs, seekable, unbounded);
                } else {
                    mediaSource.maybeFinishPrepare();
                }
                return;
            }
            case 6: {
                e5_2 callback = (e5_2) target;
                Exception exception = (Exception) payload;
                // Cases 6 to 8 reach the player through the callback's Y field, which must hold a
                // PlayerListener.
                output.OutputListener listener = (output.OutputListener) callback.Y;
                analytics.AnalyticsCollector collector = ((player.PlayerListener) listener).player.analyticsCollector;
                analytics.EventTime eventTime = collector.currentEventTime();
                // The exception is wrapped with the current event time and dispatched under event
                // code 1030.
                collector.dispatch(eventTime, 1030, new analytics.ExceptionEvent(eventTime, exception, 0));
                return;
            }
            case 7: {
                e5_2 callback = (e5_2) target;
                OutputInfo info = (OutputInfo) payload;
                output.OutputListener listener = (output.OutputListener) callback.Y;
                PlayerCore playerCore = ((player.PlayerListener) listener).player;
                // The info is stored on the player first, then a listener event carrying the same
                // info is queued.
                playerCore.outputInfo = info;
                core.ListenerCall call = new core.ListenerCall(23, info);
                playerCore.listeners.queueEvent(25, call);
                return;
            }
            case 8: {
                e5_2 callback = (e5_2) target;
                String name = (String) payload;
                output.OutputListener listener = (output.OutputListener) callback.Y;
                analytics.AnalyticsCollector collector = ((player.PlayerListener) listener).player.analyticsCollector;
                analytics.EventTime eventTime = collector.currentEventTime();
                collector.dispatch(eventTime, 1019, new analytics.StringEvent(eventTime, name, 1));
                return;
            }
            case 9: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) payload;
                initializer.getClass();
                // API 28 and newer use startup.AsyncHandlers on the main looper; older versions
                // use a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? startup.AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) gives 0 to 999, so the context task runs 5000 to 5999 ms later; a
                // draw of 437 gives 5437 ms.
                int nextInt = new Random().nextInt(1000);
                handler.postDelayed(new startup.ContextTask(context, 0), nextInt + 5000);
                return;
            }
            case 10: {
                layout.LayoutCallback callback = (layout.LayoutCallback) target;
                display.LayoutInfo info = (display.LayoutInfo) payload;
                callback.consumer.accept(info);
                return;
            }
            case 11: {
                ((channel.ResultCallback) target).success(payload);
                return;
            }
            case 12: {
                channel.ResultCallback callback = (channel.ResultCallback) target;
                // The exception's toString() becomes the error code and its localized message
                // becomes the details.
                Throwable throwable = (Exception) payload;
                String localizedMessage = throwable.getLocalizedMessage();
                callback.error(throwable.toString(), "", localizedMessage);
                return;
            }
            case 13: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) payload;
                // False tells the JobScheduler the job is done and should not be rescheduled.
                service.jobFinished(parameters, false);
                return;
            }
            case 14: {
                appcheck.AppCheckManager manager = (appcheck.AppCheckManager) target;
                completion.CompletionSource taskSource = (completion.CompletionSource) payload;
                manager.getClass();
                logging.Logger logger = appcheck.TokenStorage.logger;
                components.LazyValue<SharedPreferences> preferences = manager.storage.preferences;
                // Both the type and the token must be stored; if either is missing, nothing is
                // parsed and the cache keeps its prior value.
                String tokenType = preferences.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String storedToken = preferences.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                appcheck.AppCheckToken token = null;
                if (tokenType != null && storedToken != null) {
                    try {
                        // Ordinal 0 parses the stored string as a default token and 1 as a raw
                        // token; any other ordinal only logs.
                        int ordinal = core.Enums.ordinal(types.TokenTypes.parse(tokenType));
                        if (ordinal == 0) {
                            token = appcheck.AppCheckToken.parseDefault(storedToken);
                        } else if (ordinal == 1) {
                            token = appcheck.AppCheckToken.parseRaw(storedToken);
                        } else {
                            Log.e(logger.tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        StringBuilder sb = new StringBuilder("Failed to parse TokenType of stored token ");
                        sb.append(" with type [");
                        sb.append(tokenType);
                        sb.append("] with exception: ");
                        sb.append(e.getMessage());
                        String message = sb.toString();
                        Log.e(logger.tag, message, null);
                        // On an unparsable type both stored keys are removed, so the next load
                        // finds nothing and skips parsing instead of failing again.
                        preferences.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A missing or unparsable token leaves any existing cachedToken untouched.
                if (token != null) {
                    manager.cachedToken = token;
                }
                // The source completes with null whether or not a token was found, as long as
                // parsing threw nothing but IllegalArgumentException.
                taskSource.complete(null);
                return;
            }
            case 15: {
                appcheck.AppCheckManager manager = (appcheck.AppCheckManager) target;
                tokens.BaseToken baseToken = (tokens.BaseToken) payload;
                appcheck.TokenStorage storage = manager.storage;
                storage.getClass();
                // Default tokens are stored as JSON with token, receivedAt and expiresIn; any
                // other BaseToken stores its raw token string under the unknown type.
                boolean isDefault = baseToken instanceof appcheck.AppCheckToken;
                SharedPreferences.Editor edit = storage.preferences.get().edit();
                if (isDefault) {
                    appcheck.AppCheckToken token = (appcheck.AppCheckToken) baseToken;
                    token.getClass();
                    try {
                        JSONObject json = new JSONObject();
                        json.put("token", token.token);
                        json.put("receivedAt", token.receivedAt);
                        json.put("expiresIn", token.expiresIn);
                        serialized = json.toString();
                    } catch (JSONException e) {
                        Log.e("va.a", "Could not serialize token: " + e.getMessage());
                    }
                    // If serialization failed, serialized is still null here, yet the type is still
                    // written as the default one.
                    edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized).putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply();
                    return;
                }
                edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", baseToken.token).putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
                return;
            }
            case 16: {
                components.DeferredProvider deferred = (components.DeferredProvider) target;
                inject.Provider provider = (inject.Provider) payload;
                // Checked before taking the lock, so a second call fails with
                // IllegalStateException once a provider is set.
                if (deferred.provider != components.DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                inject.ProviderHandler handler;
                // The handler is taken out and the provider stored together under the lock; handle
                // then runs after the lock is released.
                synchronized (deferred) {
                    handler = deferred.handler;
                    deferred.handler = null;
                    deferred.provider = provider;
                }
                handler.handle(provider);
                return;
            }
            case 17: {
                addProvider();
                return;
            }
            case 18: {
                Map.Entry entry = (Map.Entry) target;
                events.SettingEvent event = (events.SettingEvent) payload;
                ((tracking.TrackingKey) entry.getKey()).getClass();
                boolean enabled = ((settings.CollectionSetting) event.setting).enabled;
                // The singleton is read under the class lock and must already exist, or
                // requireNonNull fails.
                synchronized (tracking.TrackingClient.class) {
                    tracking.TrackingClient client = tracking.TrackingClient.instance;
                    Checks.requireNonNull(client);
                    n1_2 measurementClient = client.measurement.client;
                    measurementClient.getClass();
                    // The enabled flag from the setting event is passed to the measurement client
                    // wrapped in an x1_2.
                    measurementClient.f(new x1_2(measurementClient, enabled));
                }
                return;
            }
            case 19: {
                executors.ThreadSettings threadSettings = (executors.ThreadSettings) target;
                Runnable runnable = (Runnable) payload;
                // Priority and any StrictMode policy are applied to the current thread before the
                // wrapped runnable runs on it; a null policy leaves the thread's policy unchanged.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 20: {
                Callable callable = (Callable) target;
                executors.CallableTask task = (executors.CallableTask) payload;
                try {
                    // Any Exception from call() fails the future instead of propagating; Errors
                    // are not caught here.
                    Object result = callable.call();
                    task.future.complete(result);
                    return;
                } catch (Exception exception) {
                    task.future.fail(exception);
                    return;
                }
            }
            case 21: {
                scheduling.SerialExecutor executor = (scheduling.SerialExecutor) target;
                Runnable runnable = (Runnable) payload;
                Semaphore permits = executor.permits;
                try {
                    runnable.run();
                } finally {
                    permits.release();
                    executor.scheduleNext();
                }
                return;
            }
            case 22: {
                ((reporting.FlagStore) target).put((String) payload, Boolean.FALSE);
                return;
            }
            case 23: {
                updateMetadataValue();
                return;
            }
            case 24: {
                state.MetadataHolder holder = (state.MetadataHolder) target;
                List list = (List) payload;
                // Writes the list under the holder's key in its store.
                holder.store.write(holder.key, list);
                return;
            }
            case 25: {
                sending.ReportSender sender = (sending.ReportSender) target;
                CountDownLatch countDownLatch = (CountDownLatch) payload;
                sender.getClass();
                try {
                    transport.TransportImpl transportImpl = sender.transport;
                    priorities.Priority priority = priorities.Priority.HIGHEST;
                    if (transportImpl instanceof transport.TransportImpl) {
                        transport.PriorityContext context = transportImpl.context.withPriority(priority);
                        // Uploads at HIGHEST priority through the TransportHost uploader, passing
                        // 1 as its second argument.
                        transport.TransportHost.getInstance().uploader.upload(context, 1);
                    } else {
                        String tag = reporting.Tags.tag("ForcedSender");
                        // The message is formatted only when the warning level is enabled for the
                        // tag.
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transportImpl));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Counting down releases a thread waiting on this latch whether or not the upload
                // ran.
                countDownLatch.countDown();
                return;
            }
            case 26: {
                ((TokenConsumer) target).accept(((appcheck.TokenResult) payload).token);
                return;
            }
            case 27: {
                ((completion.CompletionSource) target).offer((values.TaskValue) payload);
                return;
            }
            case 28: {
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) target;
                completion.CompletionSource taskSource = (completion.CompletionSource) payload;
                firebaseFirestore.getClass();
                try {
                    // Clears local persistence for this context, database id and persistence key;
                    // a StoreException fails the source instead of completing it.
                    Persistence.clear(firebaseFirestore.context, firebaseFirestore.databaseId, firebaseFirestore.persistenceKey);
                    taskSource.complete(null);
                } catch (StoreException e) {
                    taskSource.fail(e);
                }
                return;
            }
            // Every taskId without its own case, including 5 and any value above 28 or below 0,
            // lands here and sends the payload as a store event to the handler's registration
            // sink.
            default: {
                StreamHandler handler = (StreamHandler) target;
                store.StoreEvent event = (store.StoreEvent) payload;
                handler.registration.sink.send(event);
                return;
            }
        }
    }
}

/*
 * Packs one of several unrelated deferred jobs into a single Runnable, where the kind number
 * chosen at construction decides how run() casts target and payload and which branch runs. The
 * branches send a fixed billing result to a listener, run ad initialization under a lock, and
 * either re-queue or fire a scheduled trigger. Others apply or remove a conditional user property,
 * store per-package consent, validate and save default event parameters, publish a flag value to a
 * waiting thread, or attach a bound service proxy. Callers must pair each kind with objects of the
 * types its branch casts to, or run() throws ClassCastException.
 */
package app.billing.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingResults;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.play_billing.zzfb;

import ads.client.AdManager;
import measurement.ConditionalUserProperty;
import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.DefaultParams;
import measurement.MeasurementAppService;
import measurement.MeasurementBaseComponent;
import measurement.MeasurementConnectionListener;
import measurement.MeasurementEventHandler;
import measurement.MeasurementEventParcel;
import measurement.MeasurementEventSink;
import measurement.MeasurementFlag;
import measurement.MeasurementFlags;
import measurement.MeasurementHelper;
import measurement.MeasurementLogger;
import measurement.MeasurementManager;
import measurement.MeasurementServiceConnection;
import measurement.MeasurementServiceProxy;
import measurement.ScheduledTrigger;
import tasks.UpdateDefaultsTask;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 6 have their own case, and any other value falls
     * through to the service-connection branch.
     */
    public final int kind;
    /**
     * Type and meaning depend on kind: for kind 5 it is a Bundle of default parameters that may be
     * null, and for kind 6 it is the MeasurementAppService to query.
     */
    public final Object payload;
    /**
     * For kind 6 this is the AtomicReference that serves as both the lock and the result holder;
     * for the default branch it is the MeasurementServiceProxy to install.
     */
    public final Object target;

    /**
     * Arguments run kind, target, payload, but the other general constructor takes payload first
     * and kind last, so mixing up the two constructors silently swaps the roles.
     */
    public TaskRunnable2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.target;
                AcknowledgePurchaseResponseListener acknowledgeResponseListener = (AcknowledgePurchaseResponseListener) this.payload;
                BillingLogger logger = billingClientImpl.i;
                BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                // The report is made before the listener sees the same fixed SERVICE_TIMEOUT result, so it
                // still happens if the listener throws.
                logger.log(zzfb.of(24, 3, billingResult));
                acknowledgeResponseListener.onAcknowledgePurchaseResponse(billingResult);
                break;
            case 1:
                final AdManager adManager = (AdManager) this.target;
                final Context context = (Context) this.payload;
                // Initialization holds adManager.lock, so it cannot interleave with other code
                // synchronized on that lock.
                synchronized (adManager.lock) {
                    adManager.initialize(context);
                }
                break;
            case 2:
                ((MeasurementBaseComponent) this.target).ensureInitialized();
                // When run on the main thread, this same runnable is queued again on the component's
                // task queue instead of firing now.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ((MeasurementBaseComponent) this.target).getTaskQueue().enqueue(this);
                } else {
                    // pendingTime is read and cleared before fire(), so running this again without
                    // a new nonzero pendingTime does nothing.
                    boolean hadPending = ((ScheduledTrigger) this.payload).pendingTime != 0;
                    ((ScheduledTrigger) this.payload).pendingTime = 0L;
                    if (hadPending) {
                        ((ScheduledTrigger) this.payload).fire();
                    }
                }
                break;
            case 3:
                MeasurementEventHandler measurementEventHandler = (MeasurementEventHandler) this.payload;
                measurementEventHandler.manager.requireInitialized();
                ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) this.target;
                // A null value removes the property and any other value sets it; in both cases
                // nothing happens when findRecord returns null for the appId.
                if (conditionalUserProperty.value.getValue() == null) {
                    MeasurementManager manager = measurementEventHandler.manager;
                    String appId = conditionalUserProperty.appId;
                    Preconditions.checkNotNull(appId);
                    MeasurementEventParcel record = manager.findRecord(appId);
                    if (record != null) {
                        manager.removeConditionalProperty(conditionalUserProperty, record);
                    }
                } else {
                    MeasurementManager manager = measurementEventHandler.manager;
                    String appId = conditionalUserProperty.appId;
                    Preconditions.checkNotNull(appId);
                    MeasurementEventParcel record = manager.findRecord(appId);
                    if (record != null) {
                        manager.setConditionalUserProperty(conditionalUserProperty, record);
                    }
                }
                break;
            case 4:
                MeasurementEventHandler measurementEventHandler2 = (MeasurementEventHandler) this.payload;
                measurementEventHandler2.manager.requireInitialized();
                final MeasurementManager measurementManager = measurementEventHandler2.manager;
                final MeasurementEventParcel measurementEventParcel = (MeasurementEventParcel) this.target;
                // The manager must be on its task queue's thread and not busy, and both checks run
                // before any consent is read or stored.
                measurementManager.getTaskQueue().assertOnThread();
                measurementManager.requireNotBusy();
                Preconditions.checkNotEmpty(measurementEventParcel.name);
                final ConsentSettings consentSettingsOf = ConsentSettings.of(measurementEventParcel.consentValue);
                String str = measurementEventParcel.name;
                // The previous settings are read before storeConsent overwrites them, so the
                // comparison below is made against the old value.
                ConsentSettings consentSettings2 = measurementManager.getConsentSettings(str);
                measurementManager.getLogger().information.log(str, "Setting consent, package, consent", consentSettingsOf);
                measurementManager.storeConsent(str, consentSettingsOf);
                // Only the consent types present in the new settings are compared, and
                // onConsentChanged runs only when at least one of them differs from before.
                boolean differsFrom = consentSettingsOf.differsFrom(consentSettings2, consentSettingsOf.settings.keySet().toArray(new ConsentType[0]));
                if (differsFrom) {
                    measurementManager.onConsentChanged(measurementEventParcel);
                }
                break;
            case 5:
                final MeasurementAppService measurementAppService = (MeasurementAppService) this.target;
                Bundle bundle = (Bundle) this.payload;
                MeasurementHelper measurementHelper = measurementAppService.helper;
                // A null bundle clears every default parameter by storing an empty Bundle, and
                // nothing is sent to the service in that case.
                if (bundle == null) {
                    DefaultParams defaultParams2 = measurementHelper.defaultParams;
                    MeasurementHelper.requireInitialized(defaultParams2);
                    defaultParams2.store.replace(new Bundle());
                    break;
                } else {
                    DefaultParams defaultParams3 = measurementHelper.defaultParams;
                    MeasurementHelper.requireInitialized(defaultParams3);
                    // The incoming keys are applied to the bundle returned by store.get(), which
                    // is written back with replace, so stored keys absent from the incoming bundle
                    // keep their earlier values.
                    Bundle bundleCopy = defaultParams3.store.get();
                    for (String key : bundle.keySet()) {
                        final Object obj = bundle.get(key);
                        // Only null, String, Long and Double are accepted, and a null value
                        // deletes its key; reserved names only get a warning and are left
                        // untouched, even when the value is null.
                        if (obj == null || (obj instanceof String) || (obj instanceof Long) || (obj instanceof Double)) {
                            if (MeasurementEventSink.isReservedName(key)) {
                                MeasurementHelper.checkLogger(measurementHelper.logger);
                                measurementHelper.logger.warning.log(key, "Invalid default event parameter name. Name");
                            } else if (obj == null) {
                                bundleCopy.remove(key);
                            } else {
                                MeasurementEventSink measurementEventSink2 = measurementHelper.eventSink;
                                MeasurementHelper.requireInitialized(measurementEventSink2);
                                // checkParam is called with a limit of 100, and a value it rejects
                                // is simply not stored.
                                if (measurementEventSink2.checkParam("param", key, 100, obj)) {
                                    measurementHelper.eventSink.putParam(bundleCopy, key, obj);
                                }
                            }
                        } else {
                            MeasurementEventSink measurementEventSink3 = measurementHelper.eventSink;
                            MeasurementHelper.requireInitialized(measurementEventSink3);
                            // Every other type is logged as invalid, but an error report is added
                            // only when isUnsupportedType says so.
                            if (MeasurementEventSink.isUnsupportedType(obj)) {
                                MeasurementEventSink.reportError(measurementAppService.errorReporter, null, 27, null, null, 0);
                            }
                            MeasurementHelper.checkLogger(measurementHelper.logger);
                            measurementHelper.logger.warning.log(key, "Invalid default event parameter type. Name, value", obj);
                        }
                    }
                    MeasurementEventSink measurementEventSink4 = measurementHelper.eventSink;
                    MeasurementHelper.requireInitialized(measurementEventSink4);
                    int maxParams = measurementHelper.config.getMaxParams();
                    // Trimming follows sorted key order, not insertion order: with maxParams 2 and
                    // keys c, a, b, the TreeSet yields a, b, c and only c is removed.
                    if (bundleCopy.size() > maxParams) {
                        // Keep only the first keys in sorted order, up to the limit.
                        int count = 0;
                        Iterator it = new TreeSet(bundleCopy.keySet()).iterator();
                        while (it.hasNext()) {
                            String sortedKey = (String) it.next();
                            count++;
                            if (count > maxParams) {
                                bundleCopy.remove(sortedKey);
                            }
                        }
                        MeasurementEventSink measurementEventSink5 = measurementHelper.eventSink;
                        MeasurementHelper.requireInitialized(measurementEventSink5);
                        MeasurementEventSink.reportError(measurementAppService.errorReporter, null, 26, null, null, 0);
                        MeasurementHelper.checkLogger(measurementHelper.logger);
                        measurementHelper.logger.warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    DefaultParams defaultParams4 = measurementHelper.defaultParams;
                    MeasurementHelper.requireInitialized(defaultParams4);
                    // The trimmed bundle becomes the stored defaults and is then pushed to the
                    // service in an UpdateDefaultsTask, after the thread and readiness checks.
                    defaultParams4.store.replace(bundleCopy);
                    MeasurementServiceConnection serviceConnection = measurementHelper.getServiceConnection();
                    serviceConnection.checkThread();
                    serviceConnection.checkReady();
                    serviceConnection.submit(new UpdateDefaultsTask(serviceConnection, serviceConnection.getRecord(false), bundleCopy));
                    break;
                }
            case 6:
                // notify() needs this monitor, and because it sits in finally it is called even if
                // the lookup throws.
                synchronized ((AtomicReference) this.target) {
                    try {
                        MeasurementAppService appService = (MeasurementAppService) this.payload;
                        String appId = appService.helper.getConnectionManager().getAppInstanceId();
                        MeasurementFlag flag = MeasurementFlags.APP_INSTANCE_ID;
                        // With no app instance id, flag.parse receives null instead of an override
                        // lookup.
                        String value = appId == null ? null : appService.helper.config.overrides.get(appId, flag.key);
                        ((AtomicReference) this.target).set(flag.parse(value));
                    } finally {
                        // Wake up the thread waiting for the result.
                        ((AtomicReference) this.target).notify();
                    }
                }
                break;
            default:
                MeasurementConnectionListener measurementConnectionListener = (MeasurementConnectionListener) this.payload;
                synchronized (measurementConnectionListener) {
                    // connecting is cleared even when a connection already exists, but only an
                    // unconnected listener takes the new proxy.
                    measurementConnectionListener.connecting = false;
                    if (!measurementConnectionListener.connection.isConnected()) {
                        MeasurementLogger measurementLogger = measurementConnectionListener.connection.helper.logger;
                        MeasurementHelper.checkLogger(measurementLogger);
                        measurementLogger.information.log("Connected to service");
                        MeasurementServiceConnection measurementServiceConnection = measurementConnectionListener.connection;
                        MeasurementServiceProxy measurementServiceProxy = (MeasurementServiceProxy) this.target;
                        measurementServiceConnection.checkThread();
                        Preconditions.checkNotNull(measurementServiceProxy);
                        // The proxy is assigned before onServiceBound and runQueued run, so queued
                        // work executes with the service already set.
                        measurementServiceConnection.service = measurementServiceProxy;
                        measurementServiceConnection.onServiceBound();
                        measurementServiceConnection.runQueued();
                    }
                }
                break;
        }
    }

    public TaskRunnable2(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public TaskRunnable2(AdManager adManager, Context context) {
        this.kind = 1;
        this.target = adManager;
        this.payload = context;
    }
}

/*
 * Adapts one of three unrelated roles, chosen by the constructor used: a SQL query that binds its
 * own arguments (delegate is the SQL string, payload the argument array), an event forwarder to a
 * zzci handler that logs remote failures through the service (delegate is the handler, payload the
 * service), or a lazy holder (delegate is a ValueFactory, payload the cached LazyValue). Every method
 * casts the two fields to the types of one role. A method called on an instance built for another
 * role throws ClassCastException.
 */
package app.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import androidx.sqlite.db.SupportSQLiteProgram;

import measurement.EventInterceptor;
import measurement.MeasurementHelper;
import measurement.MeasurementLogger;

import lazy.LazyValue;
import lazy.ValueFactory;
import lazy.ValueSource;

public class MeasurementBridge implements SqlStatement, EventInterceptor {

    /**
     * Holds the SQL string, the zzci handler or the ValueFactory, depending on the constructor; it
     * is never reassigned.
     */
    public final Object delegate;
    /**
     * Holds the bind arguments, the service or the cached LazyValue; getOrCreate is the only method that
     * writes it after construction.
     */
    public Object payload;

    public MeasurementBridge(Object delegate, Object payload) {
        this.delegate = delegate;
        this.payload = payload;
    }

    /**
     * The order is swapped from the two-Object constructor: the service goes into payload and the
     * handler into delegate.
     */
    public MeasurementBridge(AppMeasurementDynamiteService service, zzci eventHandler) {
        this.payload = service;
        this.delegate = eventHandler;
    }

    /**
     * Leaves payload null so the first getOrCreate call builds the value.
     */
    public MeasurementBridge(ValueSource source) {
        this.delegate = source;
    }

    @Override
    public final String getSql() {
        return (String) delegate;
    }

    /**
     * Binds each argument at its 1-based index according to its type.
     */
    @Override
    public final void bindArguments(SupportSQLiteProgram statement) {
        // A null array binds nothing, so the statement keeps whatever it already holds.
        final Object[] args = (Object[]) payload;
        if (args == null) {
            return;
        }
        int length = args.length;
        for (int index = 0; index < length; ++index) {
            Object arg = args[index];
            // Statement parameters are 1-based, so args[0] binds at index 1 and args[2] at index
            // 3.
            int i = index + 1;
            if (arg == null) {
                statement.bindNull(i);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(i, (byte[]) arg);
            } else if (arg instanceof Float) {
                // A Float is widened to double and goes through the same double bind as a Double.
                statement.bindDouble(i, (double) ((Float) arg).floatValue());
            } else if (arg instanceof Double) {
                statement.bindDouble(i, ((Double) arg).doubleValue());
            } else {
                // Integral types and Boolean all bind as long, so (short) 5 binds 5 and true binds
                // 1.
                long longValue;
                if (arg instanceof Long) {
                    longValue = ((Long) arg).longValue();
                } else if (arg instanceof Integer) {
                    longValue = ((Integer) arg).intValue();
                } else if (arg instanceof Short) {
                    longValue = ((Short) arg).shortValue();
                } else if (arg instanceof Byte) {
                    longValue = ((Byte) arg).byteValue();
                } else if (arg instanceof String) {
                    statement.bindString(i, (String) arg);
                    // Strings have their own bind, so continue skips the shared long bind below.
                    continue;
                } else if (arg instanceof Boolean) {
                    longValue = ((Boolean) arg).booleanValue() ? 1L : 0L;
                } else {
                    // Any other type, for example a Character, throws here after earlier arguments
                    // have already been bound.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                statement.bindLong(i, longValue);
            }
        }
    }

    public final void sendEvent(String eventOrigin, String eventName, Bundle params, long timestamp) {
        try {
            ((zzci) delegate).zze(eventOrigin, eventName, params, timestamp);
        } catch (RemoteException exception) {
            // Reached only when the handler throws RemoteException; payload must then be the
            // AppMeasurementDynamiteService.
            MeasurementHelper helper = ((AppMeasurementDynamiteService) payload).helper;
            if (helper != null) {
                MeasurementLogger logger = helper.logger;
                MeasurementHelper.checkLogger(logger);
                logger.warning.logWithValue(exception, "Event interceptor threw exception");
            }
        }
    }

    // Creates the value on first use and returns the cached one afterwards.
    public final LazyValue getOrCreate() {
        // The factory runs only while payload is null; if a() returns null, it runs again on the
        // next call.
        if (payload == null) {
            payload = ((ValueFactory) delegate).a();
        }
        return (LazyValue) payload;
    }
}

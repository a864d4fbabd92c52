/*
 * Looks up a string value by key inside one named group of a SettingsStore's nested map, exposed
 * through the zzo interface. The two fields are also filled by a second constructor that pairs a
 * Context with a BillingBroadcastManager.BillingBroadcastReceiver built from this object, but zza
 * reads the fields only in the group-lookup shape.
 */
package app.database;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzo;

import settings.SettingsStore;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingBroadcastManager;

import java.io.Serializable;
import java.util.Map;

public final class NestedMapValueSource implements zzo {
  public final Object primary;
  public final Object secondary;

  public NestedMapValueSource(Context context, PurchasesUpdatedListener reader, BillingLogger callback) {
    this.primary = context;
    this.secondary = new BillingBroadcastManager.BillingBroadcastReceiver(this, reader, callback);
  }

  /**
   * For zza to work, secondary must be a SettingsStore and primary a String, because zza casts
   * both; the Object and Serializable parameter types do not enforce this.
   */
  public NestedMapValueSource(Object configCache, Serializable configType) {
    this.primary = configType;
    this.secondary = configCache;
  }

  /** Returns the value for the key from the map stored under this source's group, or null. */
  @Override
  public String zza(String key) {
    // getOrDefault with null makes an unknown group behave like an empty one, so a missing group
    // and a missing key both end in null.
    Map<String, String> configs =
        ((SettingsStore)secondary).valuesByGroup.getOrDefault((String)primary, null);
    if (configs == null || !configs.containsKey(key)) {
      return null;
    }
    return configs.get(key);
  }
}

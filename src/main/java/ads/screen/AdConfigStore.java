/*
 * Contract for a store of settings: mostly paired getters and setters for flags, counters, times
 * and strings, a key-value lookup, and calls to reset, attach a Context, run code when ready and
 * export to JSON. The interface fixes no behavior, so defaults, order and threading are left to
 * implementations.
 */
package ads.screen;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaux;
import com.google.android.gms.internal.ads.zzbyw;

import org.json.JSONObject;

public interface AdConfigStore {
    /**
     * isActive and isReady have no setters here, so only implementations decide their values.
     */
    boolean isActive();

    boolean isReady();

    boolean isEnabled();

    boolean isVerified();

    int getStatus();

    int getSessionCount();

    int getMode();

    long getTimestamp();

    long getDuration();

    long getLastUpdate();

    zzaux getSettings();

    zzbyw getPrimaryConfig();

    zzbyw getSecondaryConfig();

    String getHost();

    String getAppId();

    String getToken();

    String getUserAgent();

    /**
     * Reads by the same key strings that setKeyValue and setKeyValueFlag take; the result for an
     * absent key is left to implementations.
     */
    String getValue(String key);

    String getLabel();


    void setEnabled(boolean enabled);

    void setVerified(boolean verified);

    void setStatus(int status);

    void setSessionCount(int sessionCount);

    void setMode(int mode);

    void setTimestamp(long timestamp);

    void setDuration(long duration);

    void setLastUpdate(long lastUpdate);

    void setHost(String host);

    void setAppId(String appId);

    void setToken(String token);

    void setUserAgent(String userAgent);

    void setKeyValue(String key, String value);

    void setKeyValueFlag(String key, String value, boolean flag);

    void setCollectionEnabled(boolean isCollectionEnabled);

    void setLabel(String label);

    void setDebug(boolean debug);

    void setPrefix(String prefix);

    void setRetryLimit(int retryLimit);


    void reset();

    void attachContext(Context context);

    void runWhenReady(Runnable runnable);

    JSONObject toJson();

}

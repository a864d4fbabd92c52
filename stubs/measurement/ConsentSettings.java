// Stand-in for a Firebase measurement internal: an app's consent, granted or denied per ConsentType.
package measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public class ConsentSettings {
    public final Map<ConsentType, Boolean> settings = new EnumMap<>(ConsentType.class);

    /** Reads a Bundle of "ad_storage"/"analytics_storage" set to "granted" or "denied"; other values are left unset. */
    public static ConsentSettings of(Object value) {
        ConsentSettings consent = new ConsentSettings();
        if (value instanceof Bundle) {
            for (ConsentType type : ConsentType.values()) {
                String setting = ((Bundle) value).getString(type.name().toLowerCase());
                if ("granted".equals(setting) || "denied".equals(setting)) {
                    consent.settings.put(type, "granted".equals(setting));
                }
            }
        }
        return consent;
    }

    public boolean differsFrom(ConsentSettings other, ConsentType[] types) {
        for (ConsentType type : types) {
            Boolean before = other == null ? null : other.settings.get(type);
            if (!settings.get(type).equals(before)) {
                return true;
            }
        }
        return false;
    }
}

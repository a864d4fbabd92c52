// Stand-in for a Firebase measurement internal: the settings kept per group, each group a map of key to value.
package settings;

import java.util.HashMap;
import java.util.Map;

public class SettingsStore {
    public final Map<String, Map<String, String>> valuesByGroup = new HashMap<>();
}

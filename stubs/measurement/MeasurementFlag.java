// Stand-in for a Firebase measurement internal: a named setting with its default value.
package measurement;

public class MeasurementFlag {
    public final String key;
    private final String defaultValue;

    public MeasurementFlag(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The set value, or the default when none is set. */
    public String parse(String value) {
        return value == null ? defaultValue : value;
    }
}

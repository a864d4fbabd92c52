// Stand-in for a Firebase measurement internal: a conditional user property of an app; a null value removes it.
package measurement;

public class ConditionalUserProperty {
    public String appId;
    public Value value = new Value();

    public static class Value {
        public Object value;

        public Object getValue() {
            return value;
        }
    }
}

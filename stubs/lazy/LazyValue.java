// Stand-in for an unidentified library's value type, the one a lazy holder makes and keeps.
package lazy;

public class LazyValue {
}

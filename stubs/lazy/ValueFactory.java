// Stand-in for an unidentified library's value factory: a() makes the value.
package lazy;

public interface ValueFactory {
    Object a();
}

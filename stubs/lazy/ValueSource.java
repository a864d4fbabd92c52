// Stand-in for an unidentified library's value source, the factory a lazy holder is built from.
package lazy;

public interface ValueSource extends ValueFactory {
}

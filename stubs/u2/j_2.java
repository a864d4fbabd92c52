// Stand-in for an unidentified library's value factory: a() makes the value.
package u2;

public interface j_2 {
    Object a();
}

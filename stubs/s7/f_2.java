// Stand-in for an unidentified library's value source, the factory a lazy holder is built from.
package s7;

public interface f_2 extends u2.j_2 {
}

/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package ads.screen;

public interface Marker {
}

/*
 * Marker interface that adds nothing to Closeable, so implementers supply only close().
 */
package app.bridge;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}

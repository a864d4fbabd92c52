/*
 * Clock giving milliseconds since the Unix epoch, which can jump when the device time changes.
 */
package app.clock;

public final class WallClock implements Clock {

  @Override
  public final long currentMillis() {
    return System.currentTimeMillis();
  }
}

/*
 * Clock counting milliseconds since boot, including sleep, unaffected by changes to wall time.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

  @Override
  public final long currentMillis() {
    return SystemClock.elapsedRealtime();
  }
}

package app.clock;

import javax.inject.Provider;

/**
 * A Provider for producing ElapsedRealtimeClock instances.
 */
public final class ElapsedClockProvider implements Provider {

  @Override
  public final Object get() {
    return new ElapsedRealtimeClock();
  }

  // Holds the shared provider instance.
  public static final class Instances {
    public static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();
  }
}

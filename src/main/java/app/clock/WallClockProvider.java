package app.clock;

import javax.inject.Provider;

/**
 * A Provider for producing WallClock instances.
 */
public final class WallClockProvider implements Provider {

  @Override
  public final Object get() {
    return new WallClock();
  }

  // Holds the shared provider instance.
  public static final class Instances {
    public static final WallClockProvider INSTANCE = new WallClockProvider();
  }
}

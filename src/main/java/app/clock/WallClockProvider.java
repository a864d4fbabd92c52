package app.clock;

import app.inject.InstanceProvider;

/**
 * A Provider for producing WallClock instances.
 */
public final class WallClockProvider implements InstanceProvider {

  @Override
  public final Object get() {
    return new WallClock();
  }

  // Holds the shared provider instance.
  public static final class Instances {
    public static final WallClockProvider INSTANCE = new WallClockProvider();
  }
}

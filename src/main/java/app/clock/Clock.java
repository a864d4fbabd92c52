package app.clock;

public interface Clock {

  /**
   * Returns the current time of this clock in milliseconds.
   */
  long currentMillis();
}

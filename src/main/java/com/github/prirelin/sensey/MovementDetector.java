package com.github.prirelin.sensey;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public class MovementDetector extends SensorDetector {
  private long lastMovementTime;
  private boolean moving;
  private final MovementListener listener;
  private float lastMagnitude;
  private final float movementThreshold;
  private final long stationaryDelayMillis;

  /**
   * Instantiates a new Movement detector listener.
   *
   * @param movementThreshold The threshold (in SI units) for determining whether the device has
   *                          moved. This is equivalent to the change in the magnitude of the
   *                          acceleration between two updates.
   * @param stationaryDelayMillis The length of time without movement to wait before declaring the
   *                              device to be back at rest.
   * @param movementListener the movement listener (callback)
   */
  public MovementDetector(float movementThreshold, long stationaryDelayMillis,
      MovementListener movementListener) {
    super(Sensor.TYPE_ACCELEROMETER);
    moving = false;
    // The stationary timer starts at construction, but onStationary fires only after a movement
    // has set moving.
    lastMovementTime = System.currentTimeMillis();
    // Starting at standard gravity keeps the first event at rest, about 9.81, from counting as
    // movement.
    lastMagnitude = SensorManager.GRAVITY_EARTH;
    this.listener = movementListener;
    this.movementThreshold = movementThreshold;
    this.stationaryDelayMillis = stationaryDelayMillis;
  }

  /**
   * Instantiates a new Movement detector listener using a movementThreshold of 0.3 and a
   * stationaryDelayMillis of 5000.
   *
   * @param movementListener the movement listener (callback)
   */
  public MovementDetector(MovementListener movementListener) {
    this(0.3f, 5000, movementListener);
  }

  @Override
  protected void onSensorEvent(SensorEvent event) {
    // Device moved if the magnitude of the Gs changes more than movementThreshold in one update
    float ax = event.values[0];
    float ay = event.values[1];
    float az = event.values[2];

    // Keeping the previous reading compares consecutive events, not a fixed baseline.
    float currentMagnitude = lastMagnitude;
    lastMagnitude = (float) Math.sqrt(ax * ax + ay * ay + az * az);

    // Example: 9.81 then 10.20 differ by 0.39, above 0.3, so this is movement. A change exactly
    // equal to the threshold counts as still. onMovement fires on every such event.
    if (Math.abs(lastMagnitude - currentMagnitude) > movementThreshold) {
      lastMovementTime = System.currentTimeMillis();
      moving = true;
      listener.onMovement();
    } else {
      // Fires once per episode: clearing moving stops repeats. It needs another event after the
      // delay; without events nothing is reported.
      if (System.currentTimeMillis() - lastMovementTime > stationaryDelayMillis && moving) {
        moving = false;
        listener.onStationary();
      }
    }
  }

  /**
   * The interface Movement listener.
   */
  public interface MovementListener {
    /**
     * On movement.
     */
    void onMovement();

    /**
     * On stationary (the phone has not been moved for a specified length of time)
     */
    void onStationary();
  }
}

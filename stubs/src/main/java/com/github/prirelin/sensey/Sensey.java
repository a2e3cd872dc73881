// Stand-in for the sensey library's Sensey entry point (not served): starts and stops shake
// detection on the device's accelerometer. init(Context) hands it the sensor service; the
// application is to call it once at start.
package com.github.prirelin.sensey;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;

public final class Sensey {
    private static final Sensey INSTANCE = new Sensey();
    private static final float DEFAULT_THRESHOLD = 3f;
    private static final long DEFAULT_TIME_BEFORE_DECLARING_SHAKE_STOPPED = 1000L;

    private final Map<ShakeDetector.ShakeListener, ShakeDetector> shakeDetectors = new HashMap<>();
    private SensorManager sensorManager;

    private Sensey() {
    }

    public static Sensey getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public void startShakeDetection(ShakeDetector.ShakeListener listener) {
        startShakeDetection(DEFAULT_THRESHOLD, DEFAULT_TIME_BEFORE_DECLARING_SHAKE_STOPPED, listener);
    }

    public void startShakeDetection(float threshold, long timeBeforeDeclaringShakeStopped,
                                    ShakeDetector.ShakeListener listener) {
        stopShakeDetection(listener);
        ShakeDetector detector = new ShakeDetector(threshold, timeBeforeDeclaringShakeStopped, listener);
        if (register(detector)) {
            shakeDetectors.put(listener, detector);
        }
    }

    public void stopShakeDetection(ShakeDetector.ShakeListener listener) {
        ShakeDetector detector = shakeDetectors.remove(listener);
        if (detector != null) {
            unregister(detector);
        }
    }

    /** Stops every detection that is running. */
    public void stop() {
        for (ShakeDetector detector : shakeDetectors.values()) {
            unregister(detector);
        }
        shakeDetectors.clear();
    }

    private boolean register(SensorDetector detector) {
        if (sensorManager == null) {
            return false;
        }
        boolean registered = false;
        for (int type : detector.getSensorTypes()) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                registered |= sensorManager.registerListener(detector, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        return registered;
    }

    private void unregister(ShakeDetector detector) {
        detector.cancel();
        if (sensorManager != null) {
            sensorManager.unregisterListener(detector);
        }
    }
}

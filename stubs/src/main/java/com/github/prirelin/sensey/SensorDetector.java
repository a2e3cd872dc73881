// Stand-in for the sensey library's SensorDetector (the library is not served; the tree holds its
// MovementDetector): a sensor listener that hands the events of its sensor types to onSensorEvent.
package com.github.prirelin.sensey;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorDetector implements SensorEventListener {
    private final int[] sensorTypes;

    public SensorDetector(int... sensorTypes) {
        this.sensorTypes = sensorTypes;
    }

    int[] getSensorTypes() {
        return sensorTypes;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (int type : sensorTypes) {
            if (event.sensor == null || event.sensor.getType() == type) {
                onSensorEvent(event);
                return;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    protected abstract void onSensorEvent(SensorEvent event);
}

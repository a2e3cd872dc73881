// Stand-in for the sensey library's ShakeDetector (not served): reports a shake while the
// accelerometer reads more than the threshold away from gravity, and its end once no such reading
// came for the given time.
package com.github.prirelin.sensey;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class ShakeDetector extends SensorDetector {
    private final float threshold;
    private final long timeBeforeDeclaringShakeStopped;
    private final ShakeListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastShakeTime;
    private boolean shaking;

    private final Runnable checkStopped = new Runnable() {
        @Override
        public void run() {
            long quiet = SystemClock.uptimeMillis() - lastShakeTime;
            if (quiet >= timeBeforeDeclaringShakeStopped) {
                shaking = false;
                listener.onShakeStopped();
            } else {
                handler.postDelayed(this, timeBeforeDeclaringShakeStopped - quiet);
            }
        }
    };

    public ShakeDetector(float threshold, long timeBeforeDeclaringShakeStopped, ShakeListener listener) {
        super(Sensor.TYPE_ACCELEROMETER);
        this.threshold = threshold;
        this.timeBeforeDeclaringShakeStopped = timeBeforeDeclaringShakeStopped;
        this.listener = listener;
    }

    @Override
    protected void onSensorEvent(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double magnitude = Math.sqrt(x * x + y * y + z * z);
        if (Math.abs(magnitude - SensorManager.GRAVITY_EARTH) > threshold) {
            lastShakeTime = SystemClock.uptimeMillis();
            listener.onShakeDetected();
            if (!shaking) {
                shaking = true;
                handler.postDelayed(checkStopped, timeBeforeDeclaringShakeStopped);
            }
        }
    }

    void cancel() {
        handler.removeCallbacks(checkStopped);
        shaking = false;
    }

    public interface ShakeListener {
        void onShakeDetected();

        void onShakeStopped();
    }
}

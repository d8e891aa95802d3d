/*
 * Turns rotation-sensor events into a 4x4 rotation matrix and hands a copy of it to one listener.
 * createFromContext picks the sensor, startTracking and stopTracking register and unregister this
 * object with the SensorManager, and each sensor event refills the shared matrix before the copy
 * is passed on. When the sensor manager or the sensor is missing, tracking never starts.
 */
package com.huawei.vr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the device's rotation (game rotation vector for type 0, rotation vector otherwise) and
 * reports it as a rotation matrix, for looking around in VR video.
 */
public class HeadTracker implements SensorEventListener {

    public interface OnSensorDataUpdatedListener {
        void onSensorDataUpdated(float[] rotation);
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    /**
     * Sixteen floats make getRotationMatrixFromVector fill a 4x4 matrix; the same array is reused
     * for every event.
     */
    private final float[] rotation = new float[16];
    private OnSensorDataUpdatedListener listener;

    private HeadTracker(SensorManager sensorManager, Sensor sensor) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
    }

    public static HeadTracker createFromContext(Context context, int type) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(
                type == 0 ? Sensor.TYPE_GAME_ROTATION_VECTOR : Sensor.TYPE_ROTATION_VECTOR);
        return new HeadTracker(manager, sensor);
    }

    public void setOnSensorDataUpdatedListener(OnSensorDataUpdatedListener listener) {
        this.listener = listener;
    }

    public void startTracking() {
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stopTracking() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /** Stops and starts tracking again. */
    public void restart(int index) {
        stopTracking();
        startTracking();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        if (listener != null) {
            // A clone is passed so the listener can keep its copy while the next event overwrites
            // the shared array.
            listener.onSensorDataUpdated(rotation.clone());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

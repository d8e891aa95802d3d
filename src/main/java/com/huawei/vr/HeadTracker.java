package com.huawei.vr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the device's rotation (rotation vector sensor, or the game rotation vector for type 1) and
 * hands the 4x4 rotation matrix to a listener, for VR playback. restart takes the display
 * rotation (0-3) the matrix is remapped to.
 */
public class HeadTracker implements SensorEventListener {

    public interface OnSensorDataUpdatedListener {
        void onSensorDataUpdated(float[] rotation);
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private OnSensorDataUpdatedListener listener;
    private int displayRotation = 0;
    private boolean tracking = false;

    private HeadTracker(SensorManager sensorManager, Sensor sensor) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
    }

    public static HeadTracker createFromContext(Context context, int type) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = null;
        if (manager != null) {
            sensor = manager.getDefaultSensor(type == 1 ? Sensor.TYPE_GAME_ROTATION_VECTOR : Sensor.TYPE_ROTATION_VECTOR);
        }
        return new HeadTracker(manager, sensor);
    }

    public void setOnSensorDataUpdatedListener(OnSensorDataUpdatedListener listener) {
        this.listener = listener;
    }

    public void startTracking() {
        if (!tracking && sensorManager != null && sensor != null) {
            tracking = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stopTracking() {
        if (tracking) {
            sensorManager.unregisterListener(this);
            tracking = false;
        }
    }

    public void restart(int displayRotation) {
        this.displayRotation = displayRotation;
        stopTracking();
        startTracking();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] matrix = new float[16];
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        float[] remapped = new float[16];
        switch (displayRotation) {
            case 1:
                SensorManager.remapCoordinateSystem(matrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remapped);
                break;
            case 2:
                SensorManager.remapCoordinateSystem(matrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remapped);
                break;
            case 3:
                SensorManager.remapCoordinateSystem(matrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remapped);
                break;
            default:
                remapped = matrix;
                break;
        }
        if (listener != null) {
            listener.onSensorDataUpdated(remapped);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

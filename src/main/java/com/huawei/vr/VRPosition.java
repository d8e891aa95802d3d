/*
 * A parcelable value that carries four float movements, an int posture and an optional float
 * matrix between Android components. Constructors and setters fill it, and getters read it back.
 * writeToParcel and the Parcel constructor must keep the same field order (four floats, one int,
 * then the matrix) or values land in the wrong fields.
 */
package com.huawei.vr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * vr point
 */
public class VRPosition implements Parcelable {

    /**
     * Null unless set by the array constructor or read from a parcel; being package-private,
     * same-package code can reach it without the copies made below.
     */
    float[] matrixData;

    /**
     * device position or x movement.
     */
    private float xIncrease;

    /**
     * device position or y movement.
     */
    private float yIncrease;

    /**
     * device position or z movement.
     */
    private float zIncrease;

    /**
     * device angle 3d.
     */
    private float wIncrease;

    /**
     * device posture.
     */
    private int screenPosture;

    /**
     * Android calls this to rebuild instances; it hands each parcel to the Parcel constructor,
     * which reads the fields in write order.
     */
    public static final Parcelable.Creator<VRPosition> CREATOR = new Parcelable.Creator<VRPosition>() {
        @Override
        public VRPosition createFromParcel(Parcel in) {
            return new VRPosition(in);
        }

        @Override
        public VRPosition[] newArray(int size) {
            return new VRPosition[size];
        }
    };

    public VRPosition() {
    }

    /**
     * mat must not be null, since clone() on null throws; the movement fields and posture keep
     * their default zero.
     */
    public VRPosition(float[] mat) {
        this.matrixData = mat.clone();
    }

    /**
     * Returns an empty array instead of null, so callers can use length without a null check;
     * otherwise a copy, so edits don't reach the stored matrix.
     */
    public float[] getMatrixData() {
        if (matrixData == null) {
            return new float[0];
        }
        return matrixData.clone();
    }

    /**
     * z, w and posture stay at zero.
     */
    public VRPosition(float xIncrease, float yIncrease)
    {
        this.xIncrease = xIncrease;
        this.yIncrease = yIncrease;
    }

    public VRPosition(float xIncrease, float yIncrease, float zIncrease, float wIncrease, int posture)
    {
        this.xIncrease = xIncrease;
        this.yIncrease = yIncrease;
        this.zIncrease = zIncrease;
        this.wIncrease = wIncrease;
        this.screenPosture = posture;
    }

    public int describeContents()
    {
        return 0;
    }

    public int getScreenPosture()
    {
        return this.screenPosture;
    }

    public float getwIncrease()
    {
        return this.wIncrease;
    }

    public float getxIncrease()
    {
        return this.xIncrease;
    }

    public float getyIncrease()
    {
        return this.yIncrease;
    }

    public float getzIncrease()
    {
        return this.zIncrease;
    }

    public void setScreenPosture(int screenPosture)
    {
        this.screenPosture = screenPosture;
    }

    public void setwIncrease(float wIncrease)
    {
        this.wIncrease = wIncrease;
    }

    public void setxIncrease(float xIncrease)
    {
        this.xIncrease = xIncrease;
    }

    public void setyIncrease(float yIncrease)
    {
        this.yIncrease = yIncrease;
    }

    public void setzIncrease(float zIncrease)
    {
        this.zIncrease = zIncrease;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Point x:").append(this.xIncrease).append(" y:").append(this.yIncrease).append(" z:").append(this.zIncrease).append(" w:").append(this.wIncrease).append(" posture:")
                .append(this.screenPosture);
        return builder.toString();
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeFloat(this.xIncrease);
        dest.writeFloat(this.yIncrease);
        dest.writeFloat(this.zIncrease);
        dest.writeFloat(this.wIncrease);
        dest.writeInt(this.screenPosture);
        // writeValue records a type tag first, so a null matrix is written and read back as null.
        dest.writeValue(this.matrixData);
    }

    /**
     * Reads exactly the order writeToParcel writes: x, y, z, w, posture, matrix.
     */
    public VRPosition(Parcel in)
    {
        this.xIncrease = in.readFloat();
        this.yIncrease = in.readFloat();
        this.zIncrease = in.readFloat();
        this.wIncrease = in.readFloat();
        this.screenPosture = in.readInt();
        this.matrixData = (float[]) in.readValue(Float.class.getClassLoader());
    }
}

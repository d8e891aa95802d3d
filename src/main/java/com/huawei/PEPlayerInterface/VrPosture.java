/*
 * Carries a pose as a three-component vector plus a quaternion (x, y, z, w) in an Android
 * Parcelable. The public float fields can be set one at a time or in groups through setVector and
 * setQuaternion, and the quaternion is never normalized. writeToParcel and the Parcel constructor
 * share the order vector first, then quaternion x, y, z, w. CREATOR rebuilds instances for the
 * framework.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定义vr姿态值
 */

public class VrPosture implements Parcelable {
    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<VrPosture> CREATOR = new Creator<VrPosture>() {
        public VrPosture createFromParcel(Parcel source) {
            return new VrPosture(source);
        }

        public VrPosture[] newArray(int size) {
            return new VrPosture[size];
        }
    };
    /**
     * W is declared first here but parcelled last. Declaration order has no effect on the wire
     * format, which writeToParcel alone defines.
     */
    public float quaternionW;
    public float quaternionX;
    public float quaternionY;
    public float quaternionZ;
    public float vectorX;
    public float vectorY;
    public float vectorZ;

    /**
     * Everything starts at 0, so a fresh instance holds an all-zero quaternion. That is not a unit
     * quaternion and not the identity rotation, which has w=1, so a caller wanting identity has to
     * set w to 1.
     */
    public VrPosture() {
        this.vectorX = 0.0F;
        this.vectorY = 0.0F;
        this.vectorZ = 0.0F;
        this.quaternionX = 0.0F;
        this.quaternionY = 0.0F;
        this.quaternionZ = 0.0F;
        this.quaternionW = 0.0F;
    }

    public float getQuaternionW() {
        return this.quaternionW;
    }

    public float getQuaternionX() {
        return this.quaternionX;
    }

    public float getQuaternionY() {
        return this.quaternionY;
    }

    public float getQuaternionZ() {
        return this.quaternionZ;
    }

    public float getVectorX() {
        return this.vectorX;
    }

    public float getVectorY() {
        return this.vectorY;
    }

    public float getVectorZ() {
        return this.vectorZ;
    }

    /**
     * Assigns all four components at once in x, y, z, w argument order. The value is stored
     * exactly as given, without normalization.
     */
    public void setQuaternion(float qx, float qy, float qz, float qw) {
        this.quaternionX = qx;
        this.quaternionY = qy;
        this.quaternionZ = qz;
        this.quaternionW = qw;
    }

    public void setQuaternionW(float quaternionW) {
        this.quaternionW = quaternionW;
    }

    public void setQuaternionX(float quaternionX) {
        this.quaternionX = quaternionX;
    }

    public void setQuaternionY(float quaternionY) {
        this.quaternionY = quaternionY;
    }

    public void setQuaternionZ(float quaternionZ) {
        this.quaternionZ = quaternionZ;
    }

    /**
     * Sets the three vector components in one call, with no scaling or bounds check.
     */
    public void setVector(float vx, float vy, float vz) {
        this.vectorX = vx;
        this.vectorY = vy;
        this.vectorZ = vz;
    }

    public void setVectorX(float vectorX) {
        this.vectorX = vectorX;
    }

    public void setVectorY(float vectorY) {
        this.vectorY = vectorY;
    }

    public void setVectorZ(float vectorZ) {
        this.vectorZ = vectorZ;
    }

    /**
     * Returns 0 because no file descriptors are flattened.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven floats: vectorX, vectorY, vectorZ, then quaternion X, Y, Z, W.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.vectorX);
        dest.writeFloat(this.vectorY);
        dest.writeFloat(this.vectorZ);
        dest.writeFloat(this.quaternionX);
        dest.writeFloat(this.quaternionY);
        dest.writeFloat(this.quaternionZ);
        dest.writeFloat(this.quaternionW);
    }

    /**
     * The zero assignments are all replaced by the seven reads below, which must keep the write
     * order. The floats carry no labels, so a mismatch would silently swap components, for example
     * vector and quaternion values.
     */
    public VrPosture(Parcel source) {
        this.vectorX = 0.0F;
        this.vectorY = 0.0F;
        this.vectorZ = 0.0F;
        this.quaternionX = 0.0F;
        this.quaternionY = 0.0F;
        this.quaternionZ = 0.0F;
        this.quaternionW = 0.0F;
        this.vectorX = source.readFloat();
        this.vectorY = source.readFloat();
        this.vectorZ = source.readFloat();
        this.quaternionX = source.readFloat();
        this.quaternionY = source.readFloat();
        this.quaternionZ = source.readFloat();
        this.quaternionW = source.readFloat();
    }
}

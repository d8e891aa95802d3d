/*
 * Holds a camera's position, scale, rotation quaternion and look-at target and builds viewMatrix
 * from them only on demand. Setters of position, scale and rotation call markDirty, and
 * updateViewMatrixIfDirty rebuilds the matrix once, notifies the frame listener and clears the
 * flag. While lookAtEnabled and valid are both true, position changes re-aim the camera through
 * updateLookAt; most direct rotation setters clear valid and so stop that re-aiming.
 */
package app.scene;

import app.trig.Matrix4;
import app.trig.Quaternion;

import app.graph.FrameListener;
import app.graph.ICamera;
import app.bounds.Frustum;
import app.vector.Vector3;

public abstract class SceneCamera
		implements ICamera {
	/**
	 * Current only after updateViewMatrixIfDirty has run since the last markDirty.
	 */
	public final Matrix4 viewMatrix = new Matrix4();
	/**
	 * Scratch vector overwritten by rotateAlongX/Y/Z, applyTransform and getViewMatrix.
	 */
	public final Vector3 tempMatrix = new Vector3();
	public final Vector3 position = new Vector3();
	public final Vector3 scale = new Vector3(1, 1, 1);
	public final Quaternion rotation = new Quaternion();
	/**
	 * Scratch quaternion also filled by the composing rotation setters, so a result of getRotation
	 * changes when any of them runs.
	 */
	public final Quaternion tempRotation = new Quaternion();

	/**
	 * When true, applyTransform inverts the look vector before deriving the rotation.
	 */
	public boolean normalizeOnSet;
	public Vector3 lookAt = new Vector3(0);
	public boolean lookAtEnabled = false;
	/**
	 * Set true only by applyTransform; most rotation setters reset it to false.
	 */
	public boolean valid = false;
	/**
	 * Starts true so the first updateViewMatrixIfDirty always builds the matrix.
	 */
	public boolean dirty = true;
	public final Vector3 upVector = new Vector3(Axes.Z);

	public SceneCamera setScale(double value) {
		scale.x = value;
		scale.y = value;
		scale.z = value;
		markDirty();
		return this;
	}

	public SceneCamera setScaleY(double value) {
		scale.y = value;
		markDirty();
		return this;
	}

	public SceneCamera setScaleZ(double value) {
		scale.z = value;
		markDirty();
		return this;
	}

	public SceneCamera setScaleVector(Vector3 scaleVector) {
		scale.set(scaleVector);
		markDirty();
		return this;
	}

	public SceneCamera setScaleXYZ(double x, double y, double z) {
		scale.x = x;
		scale.y = y;
		scale.z = z;
		markDirty();
		return this;
	}

	public SceneCamera setScaleX(double value) {
		scale.x = value;
		markDirty();
		return this;
	}

	/**
	 * Returns the live field, so editing it directly skips markDirty and the matrix is not
	 * rebuilt.
	 */
	public Vector3 getScale() {
		return scale;
	}

	public double getScaleX() {
		return scale.x;
	}

	public double getScaleY() {
		return scale.y;
	}

	public double getScaleZ() {
		return scale.z;
	}

	public double getRotationX() {
		return rotation.getX();
	}

	public double getRotationY() {
		return rotation.getY();
	}

	public double getRotationZ() {
		return rotation.getZ();
	}

	public Vector3 getLookAt() {
		return lookAt;
	}

	/**
	 * Moves position, not rotation, by degrees units along the local X axis (Axes.X turned by the
	 * current rotation, then normalized); when tracking, the target shifts by the same offset so
	 * the view direction is kept.
	 */
	public void rotateAlongX(double degrees) {
		tempMatrix.set(Axes.X);
		tempMatrix.rotate(rotation).normalize();
		tempMatrix.scaleBy(degrees);
		position.add(tempMatrix);
		if (lookAtEnabled && valid) {
			lookAt.add(tempMatrix);
			updateLookAt();
		}
		markDirty();
	}

	public void rotateAlongY(double degrees) {
		tempMatrix.set(Axes.Y);
		tempMatrix.rotate(rotation).normalize();
		tempMatrix.scaleBy(degrees);
		position.add(tempMatrix);
		if (lookAtEnabled && valid) {
			lookAt.add(tempMatrix);
			updateLookAt();
		}
		markDirty();
	}

	public void rotateAlongZ(double degrees) {
		tempMatrix.set(Axes.Z);
		tempMatrix.rotate(rotation).normalize();
		tempMatrix.scaleBy(degrees);
		position.add(tempMatrix);
		if (lookAtEnabled && valid) {
			lookAt.add(tempMatrix);
			updateLookAt();
		}
		markDirty();
	}

	/**
	 * Recalculates the matrix if it is dirty and notifies the frame listener.
	 *
	 * @param projectionMatrix {@link Matrix4} to multiply into the result, or null.
	 * @return A boolean value that is true if the view matrix was updated, false if not.
	 */
	public boolean updateViewMatrixIfDirty(Matrix4 projectionMatrix) {
		// The matrix is rebuilt before the listener runs so it sees the new values; dirty is
		// cleared afterwards, so a markDirty called from inside the listener is undone here.
		if (dirty) {
			calculateViewMatrix(projectionMatrix);
			if (frameListener != null)
				frameListener.onCameraChanged(this);
			dirty = false;
			return true;
		}
		return false;
	}

	public SceneCamera updateLookAt() {
		return applyTransform(upVector);
	}

	/**
	 * Fills tempMatrix from lookAt and position, optionally inverts it, then sets rotation with
	 * setFromTo toward up; marking valid lets later position changes keep re-aiming.
	 */
	public SceneCamera applyTransform(Vector3 up) {
		tempMatrix.setLookAt(lookAt, position);
		if (normalizeOnSet) {
			tempMatrix.invert();
		}
		rotation.setFromTo(tempMatrix, up);
		valid = true;
		markDirty();
		return this;
	}

	/**
	 * Rebuilds rotation only while tracking, from the lookAt point itself rather than the
	 * position-relative vector applyTransform uses.
	 */
	public SceneCamera resetUpVector() {
		upVector.set(Vector3.axisVector(Vector3.Axis.Y));
		if (lookAtEnabled && valid) {
			rotation.setFromTo(lookAt, upVector);
			markDirty();
		}
		return this;
	}

	public SceneCamera setRotationAxisAngle(double angle, double x, double y, double z) {
		// Multiplies onto the current rotation instead of replacing it, so two calls apply two
		// rotations in sequence; setRotationQuaternion overwrites instead.
		rotation.multiply(tempRotation.set(angle, x, y, z));
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRotationMatrix(Matrix4 rotation) {
		this.rotation.multiply(tempRotation.setFromMatrix(rotation));
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRotation(Quaternion quaternion) {
		rotation.multiply(quaternion);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera rotateAxis(Vector3.Axis axis, double degrees) {
		rotation.multiply(tempRotation.setFromAxis(axis, degrees));
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera rotateAroundVector(Vector3 vector3, double degrees) {
		rotation.multiply(tempRotation.setFromAxisAngle(vector3, degrees));
		valid = false;
		markDirty();
		return this;
	}

	public void rotateAround(Vector3 axis, double angle) {
		rotateAroundAxis(axis, angle, true);
	}

	/**
	 * True multiplies onto the current rotation, false overwrites it; unlike most rotation setters
	 * this leaves valid unchanged.
	 */
	public void rotateAroundAxis(Vector3 axis, double angle, boolean relative) {
		if (relative) {
			rotation.multiply(tempRotation.setFromAxisAngle(axis, angle));
		} else {
			rotation.setFromAxisAngle(axis, angle);
		}
		markDirty();
	}

	public boolean isScaleZero() {
		// Exact test: -0.0 counts as zero, but 1e-9 on any axis gives false.
		return scale.x == 0.0 && scale.y == 0.0 && scale.z == 0.0;
	}

	public boolean isLookAtEnabled() {
		return lookAtEnabled;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public boolean isValid() {
		return valid;
	}

	public Vector3 getPosition() {
		return position;
	}

	public double getPositionX() {
		return position.x;
	}

	public double getPositionY() {
		return position.y;
	}

	public double getPositionZ() {
		return position.z;
	}

	public void setPositionX(double x) {
		position.x = x;
		if (lookAtEnabled && valid) {
			updateLookAt();
		}
		markDirty();
	}

	public void setPositionY(double y) {
		position.y = y;
		if (lookAtEnabled && valid) {
			updateLookAt();
		}
		markDirty();
	}

	public void setPositionZ(double z) {
		position.z = z;
		if (lookAtEnabled && valid) {
			updateLookAt();
		}
		markDirty();
	}

	public void setPositionXYZ(double x, double y, double z) {
		position.setXYZ(x, y, z);
		if (lookAtEnabled && valid) {
			updateLookAt();
		}
		markDirty();
	}

	public void setPositionVector(Vector3 vector) {
		position.set(vector);
		if (lookAtEnabled && valid) {
			updateLookAt();
		}
		markDirty();
	}

	public void markDirty() {
		dirty = true;
	}

	public SceneCamera setRotationByAxis(Vector3.Axis axis, double angle) {
		rotation.setFromAxis(axis, angle);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRotationFromVector(Vector3 vector) {
		// Uses the slot order setRollPitchYaw fills with pitch, yaw, roll, so y acts as pitch, z
		// as yaw and x as roll.
		rotation.setEuler(vector.y, vector.z, vector.x);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRotationMatrixValues(Matrix4 rotation) {
		this.rotation.setFromMatrix(rotation);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRotationValues(Quaternion rotation) {
		this.rotation.setFrom(rotation);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRotationQuaternion(double w, double x, double y, double z) {
		rotation.set(w, x, y, z);
		valid = false;
		markDirty();
		return this;
	}

	/**
	 * @return the rotation, copied into the shared scratch quaternion.
	 */
	public Quaternion getRotation() {
		return getRotationInto(tempRotation);
	}

	public Quaternion getRotationInto(Quaternion target) {
		target.setFrom(rotation);
		return target;
	}

	public SceneCamera setRotationVector(Quaternion quaternion) {
		rotation.setFrom(quaternion);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRotationFromAxis(Vector3 axis, double angle) {
		rotation.setFromAxisAngle(axis, angle);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setRollPitchYaw(double roll, double pitch, double yaw) {
		rotation.setEuler(pitch, yaw, roll);
		valid = false;
		markDirty();
		return this;
	}

	// 57.29577951308232 converts radians to degrees
	public SceneCamera setRoll(double value) {
		// Only value enters unchanged; the other two angles are read back and scaled, so a getY()
		// of 0.5 gives a pitch slot of about 28.65.
		rotation.setEuler(rotation.getY() * 57.29577951308232, 57.29577951308232 * rotation.getX(), value);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setPitch(double value) {
		// Same mapping as setRoll: getX() feeds the yaw slot and getZ() the roll slot.
		rotation.setEuler(value, rotation.getX() * 57.29577951308232, rotation.getZ() * 57.29577951308232);
		valid = false;
		markDirty();
		return this;
	}

	public SceneCamera setYaw(double value) {
		rotation.setEuler(rotation.getY() * 57.29577951308232, value, rotation.getZ() * 57.29577951308232);
		valid = false;
		markDirty();
		return this;
	}

	public void enableLookAt() {
		lookAtEnabled = true;
		// Aims at once, so valid becomes true and later moves keep re-aiming.
		updateLookAt();
	}

	public void disableLookAt() {
		lookAtEnabled = false;
	}

	public SceneCamera setLookAt(Vector3 lookAt) {
		// Applies the target even when look-at is disabled, which also sets valid.
		if (lookAt == null) {
			throw new IllegalArgumentException("As of Rajawali v0.10, you cannot set a null look target. "
					+ "If you want to remove the look target, use clearLookAt(boolean) instead.");
		}
		this.lookAt.set(lookAt);
		updateLookAt();
		markDirty();
		return this;
	}

	public SceneCamera setUpVector(double x, double y, double z) {
		upVector.setXYZ(x, y, z);
		// Rebuilds rotation only while tracking; otherwise the up vector waits for the next
		// updateLookAt and nothing is marked dirty.
		if (lookAtEnabled && valid) {
			rotation.setFromTo(lookAt, upVector);
			markDirty();
		}
		return this;
	}

	public SceneCamera setUpAxis(Vector3.Axis axis) {
		upVector.setAxis(axis);
		if (lookAtEnabled && valid) {
			rotation.setFromTo(lookAt, upVector);
			markDirty();
		}
		return this;
	}

	public SceneCamera setUpVectorFrom(Vector3 vector) {
		upVector.set(vector);
		if (lookAtEnabled && valid) {
			rotation.setFromTo(lookAt, upVector);
			markDirty();
		}
		return this;
	}

	public SceneCamera setLookAtPosition(double x, double y, double z) {
		lookAt.x = x;
		lookAt.y = y;
		lookAt.z = z;
		updateLookAt();
		markDirty();
		return this;
	}

	public Matrix4 getViewMatrixRef() {
		return viewMatrix;
	}

	@Override
	public Vector3 getViewMatrix() {
		return viewMatrix.getTranslation(tempMatrix);
	}

	@Override
	public void setFrameListener(FrameListener listener, boolean animate) {
		// The listener runs from updateViewMatrixIfDirty whenever it is non-null; animate only
		// sets the flag that isEnabled reports.
		frameListener = listener;
		enabled = animate;
	}

	@Override
	public FrameListener getFrameListener() {
		return frameListener;
	}

	@Override
	public Frustum getFrustum() {
		return null;
	}

	public void calculateViewMatrix(Matrix4 projectionMatrix) {
		// A null projectionMatrix leaves the plain position, scale and rotation transform.
		viewMatrix.setToTransform(position, scale, rotation);
		if (projectionMatrix != null) {
			viewMatrix.multiply(projectionMatrix);
		}
	}

	public FrameListener frameListener;
	public boolean enabled = false;
}

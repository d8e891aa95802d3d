/*
 * Mutable description of one OpenGL ES buffer, pairing its GL handle and binding settings with the
 * java.nio data to upload; only the no-argument constructor sets usage to GL_STATIC_DRAW.
 */
package app.scene;

import android.opengl.GLES20;

import java.nio.Buffer;

public class GlBuffer {
	public int key = -1;
	public int handle = -1;
	public int offset = 0;
	public int stride = 0;
	public int dataType = GLES20.GL_FLOAT;
	public int usage;
	public GlTypes.BufferType type;
	public int target;
	public int byteSize;
	public Buffer data;

	public GlBuffer() {
		usage = GLES20.GL_STATIC_DRAW;
	}

	@Override
	public String toString() {
		return "Key: " + key + " Handle: " + handle + " type: " + type + " target: " + target
				+ " byteSize: " + byteSize + " usage: " + usage;
	}

	public GlBuffer(GlTypes.BufferType type, Buffer data) {
		this.type = type;
		this.data = data;
	}
}

/*
 * Extends RenderTarget with a rotation value; both constructors only forward their arguments to
 * the matching superclass constructor.
 */
package app.render;

import android.graphics.Bitmap;

public class BitmapLayer extends RenderTarget {

    /**
     * Public and unchecked, defaulting to 0; any int is accepted, whether assigned directly or
     * passed through setRotation.
     */
    public int rotation;
	public BitmapLayer(String name,int width,int height,int x,int y,boolean firstOption,boolean secondOption,int format,Bitmap.Config config,te.d_2.a_2 mode,te.d_2.d_3 textureType) {
		super(name,width,height,x,y,firstOption,secondOption,format,config,mode,textureType);
	}
	public BitmapLayer(String name, int width, int height) {
		super(name, width, height);
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}


}

package app.render;

import android.graphics.SurfaceTexture;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Interface for objects that respond to drawing events.
 */
public interface RendererListener {

  /**
   * Sets the target's camera.
   */
  void setCamera(Ke.c_2 camera);

  /**
   * Sets the rectangle for drawing onto the screen.
   */
  void setScreenRect(float left, float right, float top, float bottom, int width, int height);

  /**
   * Called when the target surface is created.
   */
  void onSurfaceCreated(EGLConfig config, GL10 gl, int width, int height);

  /**
   * Called when the target surface is changed.
   */
  void onSurfaceChanged(GL10 gl, int width, int height);

  /**
   * Called to output a rendered frame.
   */
  void onDrawFrame(GL10 gl);

  /**
   * Called with the surface texture used by the renderer.
   */
  void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);

  /**
   * Called when a touch event arrives for the surface.
   */
  void onTouch(MotionEvent event);

  /**
   * Set how many frames per second to render.
   */
  void setFrameRate(double framesPerSecond);

  /**
   * Returns the rendering rate.
   */
  double getFrameRate();

  /**
   * Call this when the renderer is paused
   */
  void onPause();

  /**
   * Counterpart of onPause; called when rendering resumes.
   */
  void onResume();

  /**
   * Sets the anti-aliasing mode
   */
  void setAntiAliasingMode(Ke.c_2.a_2 mode);

  /**
   * Sets the render mode
   */
  void setRenderMode(int mode);
}

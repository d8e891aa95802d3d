/*
 * A renderer with an empty scene setup that ignores touch and screen-rect changes. It logs a
 * message when constructed and asks for a render once its surface texture is available.
 */
package app.render;

import Ie.k_2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;

/**
 * A placeholder renderer with no scene and no input handling.
 */
public final class RendererFragment extends BaseRenderer {

  public RendererFragment(Context context) {
    super(context, false);
    k_2.j(this + ": Fragment created without renderer!");
  }

  @Override
  public void initScene() {
  }

  @Override
  public void onTouch(MotionEvent event) {
    // Intentional no-op.
  }

  @Override
  public void setScreenRect(float left, float right, float top, float bottom, int width,
      int height) {
    // Intentional no-op.
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
    super.onSurfaceTextureAvailable(surfaceTexture);
    // Runs only after the superclass has processed the texture.
    requestRender();
  }
}

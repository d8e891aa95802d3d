package app.render;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

/**
 * A renderer that creates a picture-in-picture display.
 */
public class PipRenderer extends BaseRenderer {

  public static final String TAG = "PipRenderer";
  public final float pipScale;
  public final float pipOffsetX;
  public final float pipOffsetY;
  /**
   * Screen-space bounds of the mini display area
   */
  public float pipLeft;
  public float pipRight;
  public float pipTop;
  public float pipBottom;
  /**
   * The textures to display
   */
  public je.b_2 mainTexture;
  public je.b_2 miniTexture;
  /**
   * The passes rendered into the main and mini targets.
   */
  public De.a_2 mainPass;
  public De.a_2 miniPass;
  /**
   * The render targets for the main and mini passes.
   */
  public RenderTarget mainTarget;
  public RenderTarget miniTarget;
  /**
   * The elements showing the main and mini textures.
   */
  public De.b_2 mainScene;
  public De.b_2 miniScene;

  /**
   * The compositor that is responsible for drawing.
   */
  public Fe.b_2 compositor;

  /**
   * @param pipScale   The size of the mini display proportional to the screen.
   * @param pipOffsetX The X axis offset to position the displays in pixels.
   * @param pipOffsetY The Y offset to position the displays.
   */
  public PipRenderer(Context ctx, float pipScale, float pipOffsetX, float pipOffsetY) {
    super(ctx, false);
    this.pipScale = pipScale;
    this.pipOffsetX = pipOffsetX;
    this.pipOffsetY = pipOffsetY;
  }

  public void setMainPass(De.a_2 pass) {
    mainPass = pass;
  }

  public void setMiniPass(De.a_2 pass) {
    miniPass = pass;
  }

  /**
   * Compute the bounds of the mini display in screen-space.
   */
  public final void computeBounds() {
    // pipScale is a fraction of the screen; offsets are pixels in from the right and top. With
    // width 1000, scale 0.25 and offsetX 20: left 730, right 980.
    pipLeft = width * (1 - pipScale - pipOffsetX / (float) width);
    pipRight = width * (1 - pipOffsetX / (float) width);
    // This reduces to pipOffsetY. With height 800 and offsetY 20: top 20, bottom 220.
    pipTop = height * (1 - (1 - pipOffsetY / (float) height));
    pipBottom = height * (1 - (1 - pipScale - pipOffsetY / (float) height));
  }

  @Override
  public void initScene() {
    mainTexture = new je.b_2(false);
    mainTexture.t = 0;
    miniTexture = new je.b_2(false);
    miniTexture.t = 0;

    // Initialize rendering sub-elements
    mainScene = new De.b_2(true);
    mainScene.M1(mainTexture);
    mainScene.V1(true);
    // Needs width and height set; a zero size makes the divisions non-finite and the bounds NaN.
    computeBounds();
    miniScene = new De.b_2(true);
    miniScene.p0(pipScale);
    // Position is relative to the centre: scale 0.25, offset 20 and width 1000 give 0.5 - 0.125 -
    // 0.02 = 0.355.
    miniScene.y0(.5 - (pipScale / 2.0) - pipOffsetX / width);
    miniScene.z0(.5 - (pipScale / 2.0) - pipOffsetY / height);
    miniScene.M1(miniTexture);

    mainTarget = new RenderTarget("pipMainRT", width, height);
    mainTarget.enabled = false;
    miniTarget = new RenderTarget("pipMiniRT", width, height);
    miniTarget.enabled = false;
    addTarget(mainTarget);
    addTarget(miniTarget);
    compositor = createCompositor();
    // Add both scenes to the compositor
    compositor.o(mainScene);
    compositor.o(miniScene);
    try {
      // If binding fails, the trace is printed and setup stops with an exception.
      miniTexture.c(miniTarget.getTexture());
      mainTexture.c(mainTarget.getTexture());
    } catch (te.d_2.b_2 e) {
      e.printStackTrace();
      throw new RuntimeException("Failed to bind render target textures.", e);
    }
    // Both passes must be set through their setters before initScene; a null pass throws here.
    mainPass.e();
    miniPass.e();
  }

  @Override
  public void drawFrame(long timeNs, double intervalSecs) {
    try {
      // Order matters: the mini and main passes render into their targets first, then the
      // compositor draws both onto the screen (null target).
      setRenderable(miniPass.d());
      miniPass.a();
      bindTarget(miniTarget);
      renderFrame(timeNs, intervalSecs);
      setRenderable(mainPass.d());
      mainPass.a();
      bindTarget(mainTarget);
      renderFrame(timeNs, intervalSecs);
      // Compositor
      setRenderable(compositor);
      bindTarget(null);
      renderFrame(timeNs, intervalSecs);
    } catch (Throwable t) {
      // Any Throwable is logged and the rest of this frame is skipped; the next frame still runs.
      Log.e(TAG, "Exception in render loop.", t);
    }
  }


  @Override
  public void onTouch(MotionEvent event) {
    final float touchX = event.getX();
    final float touchY = event.getY();
    // Only checks that the pass for the touched area is set.
    if (touchX > pipLeft && touchX < pipRight && touchY > pipTop && touchY < pipBottom) {
      // getClass throws NullPointerException when the pass is unset.
      miniPass.getClass();
    } else {
      mainPass.getClass();
    }
  }

  @Override
  public void setScreenRect(float left, float right, float top, float bottom, int width,
      int height) {
  }
}

/*
 * Toggles immersive full-screen through the decor view's system UI flags, shows or hides the soft
 * keyboard via InputMethodManager, and reads an asset file as UTF-8 text.
 */
package app.core.util

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object UiHelper {
  
  fun hideSystemUi(
    window: Window
  ) {
    // Sticky immersive lets a swipe reveal the bars briefly, and the LAYOUT flags keep content
    // laid out as if the bars were hidden so it does not jump when they show.
    window.decorView.systemUiVisibility = (
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        or View.SYSTEM_UI_FLAG_LOW_PROFILE
      )
  }
  
  fun showSystemUi(
    window: Window
  ) {
    // Zero clears every flag set above.
    window.decorView.systemUiVisibility = 0
  }

  fun toggleKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Toggling hides the keyboard if shown and forces it up if hidden.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
  }
  
  fun hideKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Needs the view's window token, so the view must be attached to a window.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }
  
  fun readAssetText(
    ctx: Context,
    jsonFileName: String
  ): String {
    var json = ""
    try {
      val stream: InputStream = ctx.assets.open(jsonFileName)
      val size: Int = stream.available()
      val buffer = ByteArray(size)
      stream.read(buffer)
      stream.close()
      val charset: java.nio.charset.Charset = Charset.forName("UTF-8")
      // Bytes are decoded as UTF-8.
      json = String(buffer, charset)
    } catch (ex: IOException) {
      // On failure the stack trace is printed and the empty string is returned.
      ex.printStackTrace()
    }
    return json
  }
  
}

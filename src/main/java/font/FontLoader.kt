/*
 * Reads a styled font attribute as a Typeface on API 26 and later, throwing if no font results.
 */
package font

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(26)
object FontLoader{
    @JvmStatic
    @DoNotInline
    fun loadFont(array: TypedArray, @StyleableRes index: Int): Typeface {
        return array.getFont(index)!!
    }
}

/*
 * Resolves the current theme's selectableItemBackground drawable from a context.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class ThemeUtils {

  public static Drawable getSelectableBackground(@NonNull final Context appContext) {
    // The TypedArray has a single entry, so index 0 below refers to selectableItemBackground.
    TypedArray theme = appContext.getTheme().obtainStyledAttributes(
        new int[]{android.R.attr.selectableItemBackground});
    try {
      return theme.getDrawable(0);
    } finally {
      // The finally block recycles the TypedArray even if getDrawable throws, and only after the
      // drawable has been read.
      theme.recycle();
    }
  }
}

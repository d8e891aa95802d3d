/*
 * Wraps an inflated item_weekday layout: a LinearLayout root with a single text view, wdName. With
 * only one child to check, bind uses a plain if rather than a labelled block, and both inflate
 * paths end in bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.player.R;

public final class ItemWeekdayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView wdName;

  public ItemWeekdayBinding(@NonNull LinearLayout rootView, @NonNull TextView wdName) {
    this.rootView = rootView;
    this.wdName = wdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout itself; attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekdayBinding bind(@NonNull View rootView) {
    int id = R.id.wdName;
    TextView wdName = ViewBindings.findChildViewById(rootView, id);
    if (wdName == null) {
      // getResourceName gives the full name of the missing id for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemWeekdayBinding((LinearLayout) rootView, wdName);
  }
}

/*
 * Wraps an inflated item_play_list layout: a LinearLayout root holding a play/pause image and a
 * title text. Both inflate overloads create the view unattached, optionally add it to the parent,
 * and then call bind, which checks that both children exist before building the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.player.R;

public final class ItemPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final TextView title;

  public ItemPlayListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView playPause,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.playPause = playPause;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout itself; a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_play_list, parent, false);
    // attachToParent true needs a non-null parent; addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.playPause;
      // playPause is checked before title, so when both are missing the error names playPause.
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this happens after both
      // lookups pass.
      return new ItemPlayListBinding((LinearLayout) rootView, playPause, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

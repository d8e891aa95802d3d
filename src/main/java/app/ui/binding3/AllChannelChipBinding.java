/*
 * Wraps the MaterialCardView root of a chip layout that has no child views to look up, so each
 * binding holds only that root. Both inflate overloads create the view from the layout and pass it
 * to bind, which rejects null and casts the root to MaterialCardView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AllChannelChipBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public AllChannelChipBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllChannelChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllChannelChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new card rather than the parent, while a
    // non-null parent still supplies its layout params; attaching is done by hand below.
    View root = inflater.inflate(com.cylara.uikit.R.layout.item_view_all_channel_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllChannelChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AllChannelChipBinding((MaterialCardView) rootView);
  }
}

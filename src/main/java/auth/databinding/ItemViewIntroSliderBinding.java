/*
 * Binds item_view_intro_slider, whose whole layout is a single AppCompatImageView. The root and
 * slideImage are therefore the same object, and no child lookup is needed.
 */
package auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cylara.auth.R;

public final class ItemViewIntroSliderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView slideImage;

  public ItemViewIntroSliderBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView slideImage) {
    this.rootView = rootView;
    this.slideImage = slideImage;
  }

  @NonNull
  public AppCompatImageView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_intro_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewIntroSliderBinding bind(@NonNull View rootView) {
    // Stands in for the ID lookups of the other bindings; a null root fails here with the message
    // rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, since the image is the root
    // itself.
    AppCompatImageView slideImage = (AppCompatImageView) rootView;

    return new ItemViewIntroSliderBinding((AppCompatImageView) rootView, slideImage);
  }
}

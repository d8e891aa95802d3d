/*
 * View binding for a slider page whose whole layout is a single AppCompatImageView. inflate builds
 * that view and passes it to bind. bind rejects a null root and exposes the same image view both
 * as the root and as the image field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cylara.uikit.UikitResources;

public final class ItemViewSliderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  public ItemViewSliderBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added manually when attachToParent is true, so
    // parent must be non-null then.
    View root = inflater.inflate(UikitResources.layout.item_view_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSliderBinding bind(@NonNull View rootView) {
    // This explicit null check exists because bind performs no child lookups that could fail on a
    // bad root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is the image, so image and rootView always refer
    // to the same object. A root of another class throws ClassCastException here.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ItemViewSliderBinding((AppCompatImageView) rootView, image);
  }
}

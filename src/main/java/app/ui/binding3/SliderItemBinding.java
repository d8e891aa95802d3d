/*
 * Binds a slider item under a RelativeLayout root with a description text, a poster image and a
 * title text. bind looks up desc, then poster, then takes the root itself as container, then looks
 * up title. The binding is built only when every lookup succeeds. container and rootView end up as
 * the same RelativeLayout object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class SliderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView title;

  public SliderItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView poster, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.poster = poster;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so it is the view returned and bound. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(com.cylara.uikit.UikitResources.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.cylara.uikit.UikitResources.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.poster;
      AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // container is not searched for: it is the root cast to RelativeLayout, so it cannot be
      // missing. This cast runs before title is looked up, so a root of another type throws
      // ClassCastException even when title is absent.
      RelativeLayout container = (RelativeLayout) rootView;

      id = com.cylara.uikit.UikitResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SliderItemBinding((RelativeLayout) rootView, desc, poster, container, title);
    }
    // When title is the missing child, id was set just before its lookup, so the message names
    // title's id even though container was assigned in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

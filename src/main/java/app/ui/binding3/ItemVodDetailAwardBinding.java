/*
 * View binding for an award entry on the VOD detail screen. It holds a LinearLayout root, an arrow
 * image and an award title. A container field refers to the root itself. inflate creates the view
 * and hands it to bind. bind looks up the arrow and the title by ID and throws if either is
 * missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.UikitResources;

public final class ItemVodDetailAwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView awardTitle;

  @NonNull
  public final LinearLayout container;

  public ItemVodDetailAwardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatTextView awardTitle, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.awardTitle = awardTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodDetailAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodDetailAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached by hand only when attachToParent is true. A
    // null parent in that case would throw.
    View root = inflater.inflate(UikitResources.layout.item_vod_detail_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodDetailAwardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the arrow if it is absent and the title
    // otherwise.
    missingId: {
      id = UikitResources.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = UikitResources.id.award_title;
      AppCompatTextView awardTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardTitle == null) {
        break missingId;
      }

      // The container is not looked up: it is the root cast to LinearLayout, so container and
      // rootView are the same object.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemVodDetailAwardBinding((LinearLayout) rootView, arrow, awardTitle, container);
    }
    // Only the two looked-up children can reach this point, so the message always names arrow or
    // award_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

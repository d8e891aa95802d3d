/*
 * Binds a settings row: an action image, a card, and title and description texts inside a
 * ConstraintLayout root. It follows the FAQ item binding with setting ids in place of faq ones.
 * inflate loads the row and attaches it only when asked. bind resolves the four children,
 * returning a holder or throwing with the name of the first missing id.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class ItemViewUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionSetting;

  /**
   * A CardView nested inside the root rather than the root itself; found by id like the other
   * children.
   */
  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final AppCompatTextView descriptionSetting;

  @NonNull
  public final AppCompatTextView titleSetting;

  private ItemViewUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionSetting, @NonNull CardView cardSetting,
      @NonNull AppCompatTextView descriptionSetting, @NonNull AppCompatTextView titleSetting) {
    this.rootView = rootView;
    this.actionSetting = actionSetting;
    this.cardSetting = cardSetting;
    this.descriptionSetting = descriptionSetting;
    this.titleSetting = titleSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so no layout parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the parent add happens in one place, just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_setting;
      AppCompatImageView actionSetting = ViewBindings.findChildViewById(rootView, id);
      if (actionSetting == null) {
        break missingId;
      }

      // The CardView type here must match the layout; the unchecked cast in findChildViewById
      // makes a mismatch fail with ClassCastException at this assignment.
      id = R.id.card_setting;
      CardView cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.description_setting;
      AppCompatTextView descriptionSetting = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSetting == null) {
        break missingId;
      }

      id = R.id.title_setting;
      AppCompatTextView titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      return new ItemViewUserSettingBinding((ConstraintLayout) rootView, actionSetting,
          cardSetting, descriptionSetting, titleSetting);
    }
    // Only reached via break. getResourceName gives the full package:id/name text, e.g. ending in
    // id/card_setting when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

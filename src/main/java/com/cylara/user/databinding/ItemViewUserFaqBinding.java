/*
 * Wraps one inflated FAQ item layout and keeps typed references to its image, card and two text
 * views, so callers reach them without searching again. Both inflate overloads end in bind, which
 * resolves each child once and either builds the holder or throws with the name of the first id it
 * could not find. getRoot hands back the top ConstraintLayout for placing in a parent.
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

public final class ItemViewUserFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionFaq;

  @NonNull
  public final CardView cardFaq;

  @NonNull
  public final AppCompatTextView descriptionFaq;

  @NonNull
  public final AppCompatTextView titleFaq;

  private ItemViewUserFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionFaq, @NonNull CardView cardFaq,
      @NonNull AppCompatTextView descriptionFaq, @NonNull AppCompatTextView titleFaq) {
    this.rootView = rootView;
    this.actionFaq = actionFaq;
    this.cardFaq = cardFaq;
    this.descriptionFaq = descriptionFaq;
    this.titleFaq = titleFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses parent only for layout parameters;
    // attaching is done by hand below. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_view_user_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserFaqBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_faq;
      AppCompatImageView actionFaq = ViewBindings.findChildViewById(rootView, id);
      if (actionFaq == null) {
        break missingId;
      }

      id = R.id.card_faq;
      CardView cardFaq = ViewBindings.findChildViewById(rootView, id);
      if (cardFaq == null) {
        break missingId;
      }

      id = R.id.description_faq;
      AppCompatTextView descriptionFaq = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFaq == null) {
        break missingId;
      }

      id = R.id.title_faq;
      AppCompatTextView titleFaq = ViewBindings.findChildViewById(rootView, id);
      if (titleFaq == null) {
        break missingId;
      }

      return new ItemViewUserFaqBinding((ConstraintLayout) rootView, actionFaq, cardFaq,
          descriptionFaq, titleFaq);
    }
    // Example: if card_faq is absent, id still holds R.id.card_faq, so the message ends in its
    // full resource name, package:id/card_faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

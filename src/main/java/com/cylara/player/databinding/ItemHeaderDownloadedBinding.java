/*
 * Binds the item_header_downloaded layout, a MaterialCardView root holding four text views and a
 * circular progress indicator, to typed final fields. The inflate overloads delegate to bind. bind
 * looks up allSpace, percentUsage, progressBar, title and usedSpace in that order and stops at the
 * first absent one with a NullPointerException that names it.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cylara.player.R;

public final class ItemHeaderDownloadedBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlMain is this same card, cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView allSpace;

  @NonNull
  public final TextView percentUsage;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView rlMain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usedSpace;

  private ItemHeaderDownloadedBinding(@NonNull MaterialCardView rootView, @NonNull TextView allSpace,
      @NonNull TextView percentUsage, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialCardView rlMain, @NonNull TextView title, @NonNull TextView usedSpace) {
    this.rootView = rootView;
    this.allSpace = allSpace;
    this.percentUsage = percentUsage;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.title = title;
    this.usedSpace = usedSpace;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens after inflation and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_header_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDownloadedBinding bind(@NonNull View rootView) {
    int id;
    // Break target for failed lookups; id keeps the failing id so the code after the block can
    // name it.
    missingId: {
      id = R.id.allSpace;
      TextView allSpace = ViewBindings.findChildViewById(rootView, id);
      if (allSpace == null) {
        break missingId;
      }

      id = R.id.percentUsage;
      TextView percentUsage = ViewBindings.findChildViewById(rootView, id);
      if (percentUsage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rlMain needs no lookup because it is the root cast to MaterialCardView. A root of a
      // different type fails here with ClassCastException before title and usedSpace are checked.
      MaterialCardView rlMain = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usedSpace;
      TextView usedSpace = ViewBindings.findChildViewById(rootView, id);
      if (usedSpace == null) {
        break missingId;
      }

      return new ItemHeaderDownloadedBinding((MaterialCardView) rootView, allSpace, percentUsage,
          progressBar, rlMain, title, usedSpace);
    }
    // Reached only through a break; the resource name makes the exception message readable instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_downloaded layout, whose root is a MaterialCardView, to typed final
 * fields so callers avoid repeated id lookups. Both inflate overloads funnel into bind. bind looks
 * up each required child by id in a fixed order and, at the first one it cannot find, throws a
 * NullPointerException naming that id. Instances come only from bind through the private
 * constructor, so a returned binding always has every field set.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cylara.player.R;

public final class ItemDownloadedBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it with the same object as rlMain, so the two
   * refer to one card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Group downloadingGroup;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgState;

  /**
   * The root card itself rather than a child: it is cast from the view passed to bind and never
   * looked up by id.
   */
  @NonNull
  public final MaterialCardView rlMain;

  @NonNull
  public final TextView sizeCaption;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtState;

  private ItemDownloadedBinding(@NonNull MaterialCardView rootView, @NonNull TextView caption,
      @NonNull Group downloadingGroup, @NonNull Guideline guideline2,
      @NonNull ImageView imgBackground, @NonNull ImageView imgDelete, @NonNull ImageView imgPlay,
      @NonNull ImageView imgState, @NonNull MaterialCardView rlMain, @NonNull TextView sizeCaption,
      @NonNull TextView textView3, @NonNull TextView title, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.caption = caption;
    this.downloadingGroup = downloadingGroup;
    this.guideline2 = guideline2;
    this.imgBackground = imgBackground;
    this.imgDelete = imgDelete;
    this.imgPlay = imgPlay;
    this.imgState = imgState;
    this.rlMain = rlMain;
    this.sizeCaption = sizeCaption;
    this.textView3 = textView3;
    this.title = title;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never lets the inflater attach, so the root still gets
    // layout parameters for that parent; attaching is done by hand below. With attachToParent
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // so the code after the block reports exactly which view is missing; only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.downloadingGroup;
      Group downloadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (downloadingGroup == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, if the inflated root
      // is not a MaterialCardView.
      MaterialCardView rlMain = (MaterialCardView) rootView;

      id = R.id.sizeCaption;
      TextView sizeCaption = ViewBindings.findChildViewById(rootView, id);
      if (sizeCaption == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      return new ItemDownloadedBinding((MaterialCardView) rootView, caption, downloadingGroup,
          guideline2, imgBackground, imgDelete, imgPlay, imgState, rlMain, sizeCaption, textView3,
          title, txtState);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example one ending in id/title when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

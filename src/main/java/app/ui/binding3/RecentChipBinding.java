/*
 * Binds a chip-style row under a ConstraintLayout root, with a rounded image named delete and a
 * title text. bind resolves delete first and title second, and builds the binding only when both
 * exist. Otherwise it throws NullPointerException with the resource name of the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.uikit.RoundedImageView;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class RecentChipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView delete;

  @NonNull
  public final AppCompatTextView title;

  public RecentChipBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView delete,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row itself. addView runs only for a true attachToParent and
    // then needs a non-null parent.
    View root = inflater.inflate(com.cylara.uikit.UikitResources.layout.item_view_chip_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentChipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If delete is missing, title is never looked up, so a layout lacking both reports only
    // delete.
    missingId: {
      id = com.cylara.uikit.UikitResources.id.delete;
      RoundedImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children are present here. A root that is not a ConstraintLayout fails at this cast
      // with ClassCastException.
      return new RecentChipBinding((ConstraintLayout) rootView, delete, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

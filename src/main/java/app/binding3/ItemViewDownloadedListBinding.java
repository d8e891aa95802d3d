/*
 * Binds the item_view_downloaded_list layout to typed fields: a ConstraintLayout root plus grey
 * and red line views, a RecyclerView, a show-more button and a title text view. Both inflate
 * overloads funnel into bind, so every binding, however built, has passed the same null checks.
 * bind queries b_2.a with five ids in a fixed order and stops at the first null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cylara.user.R;

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

/**
 * A view binding class for the layout item_view_downloaded_list.xml.
 */
public final class ItemViewDownloadedListBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final RecyclerView downloadedRecyclerView;

  @O_2
  public final View greyLine;

  @O_2
  public final View redLine;

  @O_2
  public final MaterialButton showMoreButton;

  @O_2
  public final AppCompatTextView titleText;

  public ItemViewDownloadedListBinding(@O_2 ConstraintLayout rootView, @O_2 View greyLine,
      @O_2 RecyclerView downloadedRecyclerView, @O_2 View redLine,
      @O_2 MaterialButton showMoreButton, @O_2 AppCompatTextView titleText) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.downloadedRecyclerView = downloadedRecyclerView;
    this.redLine = redLine;
    this.showMoreButton = showMoreButton;
    this.titleText = titleText;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static ItemViewDownloadedListBinding inflate(@O_2 LayoutInflater inflater) {
    // With no parent, the layout's root params are not applied and nothing is attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @O_2
  public static ItemViewDownloadedListBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_downloaded_list, parent, false);
    // addView runs after inflating with attachToRoot false, so inflate still returns the layout
    // root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ItemViewDownloadedListBinding bind(@O_2 View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.grey_line;
      View greyLine = b_2.a(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.inner_downloaded_list;
      // Casting null succeeds in Java, so the explicit null test, not the cast, is what catches a
      // missing view.
      RecyclerView downloadedRecyclerView = (RecyclerView) b_2.a(rootView, id);
      if (downloadedRecyclerView == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = b_2.a(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.show_more_downloaded_list;
      MaterialButton showMoreButton = (MaterialButton) b_2.a(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.title_downloaded_list;
      AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemViewDownloadedListBinding((ConstraintLayout) rootView, greyLine,
          downloadedRecyclerView, redLine, showMoreButton, titleText);
    }
    // Only reached through a break, so id always names a lookup that gave null; for example, it is
    // R.id.show_more_downloaded_list if the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the item_view_favorite_list layout so callers reach them through final
 * fields. inflate builds the tree from R.layout.item_view_favorite_list and attaches it when
 * asked. bind then requires grey_line, inner_favorite_list, red_line, show_more_favorite_list and
 * title_favorite_list, in that order. It throws a NullPointerException carrying the resource name
 * of the first id whose b_2.a result is null.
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
 * A view binding class for the layout item_view_favorite_list.xml.
 */
public final class ItemViewFavoriteListBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final View greyLine;

  @O_2
  public final RecyclerView favoriteRecyclerView;

  @O_2
  public final View redLine;

  @O_2
  public final MaterialButton showMoreButton;

  @O_2
  public final AppCompatTextView titleText;

  /**
   * Performs no null checks; the arguments are known to be non-null only when this constructor is
   * reached through bind.
   */
  public ItemViewFavoriteListBinding(@O_2 ConstraintLayout rootView,
      @O_2 View greyLine, @O_2 RecyclerView favoriteRecyclerView, @O_2 View redLine,
      @O_2 MaterialButton showMoreButton, @O_2 AppCompatTextView titleText) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.favoriteRecyclerView = favoriteRecyclerView;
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
  public static ItemViewFavoriteListBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ItemViewFavoriteListBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root;
    // attachToParent decides separately whether addView is called.
    View root = inflater.inflate(R.layout.item_view_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ItemViewFavoriteListBinding bind(@O_2 View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.grey_line;
      View greyLine = b_2.a(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      // Example: with grey_line present and this id absent, the block exits here and the message
      // names inner_favorite_list; red_line and the later ids are never queried.
      id = R.id.inner_favorite_list;
      RecyclerView favoriteRecyclerView = (RecyclerView) b_2.a(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = b_2.a(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.show_more_favorite_list;
      MaterialButton showMoreButton = (MaterialButton) b_2.a(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.title_favorite_list;
      AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemViewFavoriteListBinding((ConstraintLayout) rootView, greyLine,
          favoriteRecyclerView, redLine, showMoreButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name, in the package:type/entry
    // form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_view_playlist_list layout in final fields for its ConstraintLayout root, two line
 * views, a RecyclerView, a MaterialButton and a title text view. Callers get an instance either
 * through inflate, which builds the tree and optionally attaches it, or through bind on an
 * existing tree. Both paths end in the same five ordered null checks on b_2.a results, and the
 * first failure throws a NullPointerException naming that id.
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
 * A view binding class for the layout item_view_playlist_list.xml.
 */
public final class ItemViewPlaylistListBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final View greyLine;

  @O_2
  public final RecyclerView playlistRecyclerView;

  @O_2
  public final View redLine;

  @O_2
  public final MaterialButton showMoreButton;

  @O_2
  public final AppCompatTextView titleText;

  public ItemViewPlaylistListBinding(@O_2 ConstraintLayout rootView, @O_2 View greyLine,
      @O_2 RecyclerView playlistRecyclerView, @O_2 View redLine,
      @O_2 MaterialButton showMoreButton, @O_2 AppCompatTextView titleText) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.playlistRecyclerView = playlistRecyclerView;
    this.redLine = redLine;
    this.showMoreButton = showMoreButton;
    this.titleText = titleText;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the same object bind was given.
    return rootView;
  }

  @O_2
  public static ItemViewPlaylistListBinding inflate(@O_2 LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @O_2
  public static ItemViewPlaylistListBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ItemViewPlaylistListBinding bind(@O_2 View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.grey_line;
      View greyLine = b_2.a(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.inner_playlist_list;
      // The RecyclerView cast applies only to a non-null result; a view of another class at this
      // id throws ClassCastException instead of the missing-view error.
      RecyclerView playlistRecyclerView = (RecyclerView) b_2.a(rootView, id);
      if (playlistRecyclerView == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = b_2.a(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.show_more_playlist_list;
      MaterialButton showMoreButton = (MaterialButton) b_2.a(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.title_playlist_list;
      AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor takes greyLine before playlistRecyclerView, and greyLine and redLine share
      // the View type, so swapping those two arguments would compile unnoticed.
      return new ItemViewPlaylistListBinding((ConstraintLayout) rootView, greyLine,
          playlistRecyclerView, redLine, showMoreButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

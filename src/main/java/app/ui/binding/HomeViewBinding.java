/*
 * Binds the vod_home_view layout, whose root is a SwipeRefreshLayout holding three toolbar icons,
 * a title and a RecyclerView. inflate builds the tree and passes it to bind, which fetches each
 * child by id, throws on the first one absent, and hands the found views to the constructor; the
 * public fields then expose them to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylara.vod.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

import annotation.NonNull;
import annotation.Nullable;

public final class HomeViewBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Not a separate child: bind stores the root itself here, so this field and rootView always hold
   * the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final RecyclerView homeRecyclerView;

  public HomeViewBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppCompatImageView appIcon,
      @NonNull AppCompatImageView profileIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView toolbarTitle,
      @NonNull RecyclerView homeRecyclerView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.profileIcon = profileIcon;
    this.searchIcon = searchIcon;
    this.swipeRefresh = swipeRefresh;
    this.toolbarTitle = toolbarTitle;
    this.homeRecyclerView = homeRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root comes back; the parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.vod_home_view, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // Field names differ from the ids here (profileIcon from icProfile, searchIcon from
      // icSearch), so renaming in the layout must be matched by id, not by field name.
      id = R.id.icProfile;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.icSearch;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed: the root is cast, so a root of another type
      // throws ClassCastException, and the stale id is harmless since no break follows the cast.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vod_home_recycler_view;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same object as swipeRefresh.
      return new HomeViewBinding((SwipeRefreshLayout) rootView, appIcon, profileIcon, searchIcon,
          swipeRefresh, toolbarTitle, homeRecyclerView);
    }
    // Reached only through a break, with id holding the lookup that failed; e.g. a missing
    // toolbar_title gives that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the aod_episode_list_view layout, whose root is a ConstraintLayout, to two typed child
 * fields. inflate passes the inflated root to bind, which looks up both ids in order. If either id
 * is missing, bind throws a NullPointerException naming that id's resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

public final class EpisodeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final FrameLayout toolbarSpace;

  public EpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView episodeList, @NonNull FrameLayout toolbarSpace) {
    this.rootView = rootView;
    this.episodeList = episodeList;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, so bind and its ConstraintLayout cast see
    // that view even when a parent is given.
    View root = inflater.inflate(R.layout.aod_episode_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block, leaving its id in id.
    int id;
    missingId: {
      // Checked first, so if both ids are missing, the message names
      // aod_episode_list_recycler_view.
      id = R.id.aod_episode_list_recycler_view;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EpisodeListBinding((ConstraintLayout) rootView, episodeList, toolbarSpace);
    }
    // Reached only through a break, with id left at the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

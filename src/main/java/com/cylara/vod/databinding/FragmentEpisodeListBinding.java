/*
 * Wraps the fragment_episode_list layout, exposing its episode RecyclerView, back icon, season
 * Spinner and an included loading-and-error section. inflate inflates the layout detached,
 * optionally adds it to a parent, and then delegates to bind. bind resolves the children in order,
 * and for the included section it finds the container view and wraps it in that section's own
 * binding, so callers reach its inner views through a nested binding object rather than a plain
 * View. Any missing id stops binding and throws with that id's resource name; the root must be a
 * ConstraintLayout.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.core.databinding.LoadingAndErrorBinding;
import com.cylara.vod.R;

public final class FragmentEpisodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final AppCompatImageView icBack;

  /**
   * Holds a nested binding, so the included section's inner views are reached through
   * preDataContainer's fields, not looked up on this root.
   */
  @NonNull
  public final LoadingAndErrorBinding preDataContainer;

  @NonNull
  public final Spinner seasonSpinner;

  private FragmentEpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView episodeList, @NonNull AppCompatImageView icBack,
      @NonNull LoadingAndErrorBinding preDataContainer, @NonNull Spinner seasonSpinner) {
    this.rootView = rootView;
    this.episodeList = episodeList;
    this.icBack = icBack;
    this.preDataContainer = preDataContainer;
    this.seasonSpinner = seasonSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: episodeList, ic_back, preDataContainer, seasonSpinner. For example, if
    // ic_back is absent, the block exits with id equal to R.id.ic_back and the later views are
    // never searched.
    missingId: {
      id = R.id.episodeList;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.preDataContainer;
      // Found as a plain View first, because its own binding is built from it in the next step.
      View preDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (preDataContainer == null) {
        break missingId;
      }
      // Done right after the null check, so the nested binding is built from the view just found
      // before the spinner lookup runs.
      LoadingAndErrorBinding binding_preDataContainer = LoadingAndErrorBinding.bind(preDataContainer);

      id = R.id.seasonSpinner;
      Spinner seasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonSpinner == null) {
        break missingId;
      }

      return new FragmentEpisodeListBinding((ConstraintLayout) rootView, episodeList, icBack,
          binding_preDataContainer, seasonSpinner);
    }
    // Only reached after a break, so id names the first required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

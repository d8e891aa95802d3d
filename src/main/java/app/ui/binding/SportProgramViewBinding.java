/*
 * Binds the vod_sport_program_view layout: a NestedScrollView holding a back icon, a guideline, a
 * description text, an episode RecyclerView, an image and an info card. inflate builds the tree
 * and passes it to bind. bind looks up the six children by id in a fixed order and throws, naming
 * the first one missing. Otherwise it builds the binding, whose public fields give callers direct
 * access to each widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.vod.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

import annotation.NonNull;
import annotation.Nullable;

public final class SportProgramViewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * A Guideline is an invisible ConstraintLayout positioning helper, yet it is still required
   * here: a layout without it makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RecyclerView episodeRecyclerView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView info;

  /**
   * Stores the given references without checking them; bind is the path that guarantees they all
   * came from one tree.
   */
  public SportProgramViewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull Guideline guideline,
      @NonNull AppCompatTextView description, @NonNull RecyclerView episodeRecyclerView,
      @NonNull AppCompatImageView image, @NonNull CardView info) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideline = guideline;
    this.description = description;
    this.episodeRecyclerView = episodeRecyclerView;
    this.image = image;
    this.info = info;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportProgramViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportProgramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.vod_sport_program_view, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportProgramViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The back icon is found under R.id.back, while the views below use vod_content_detail ids;
      // the field names drop those prefixes, so search by id when changing the layout.
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_episode_recycler_view;
      RecyclerView episodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (episodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_info;
      CardView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new SportProgramViewBinding((NestedScrollView) rootView, backButton, guideline,
          description, episodeRecyclerView, image, info);
    }
    // Reached only through a break, while id holds the failing lookup; e.g. a layout lacking the
    // info card yields the name of R.id.vod_content_detail_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

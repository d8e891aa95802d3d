/*
 * Binds the all_clip_view layout to typed fields. inflate inflates the layout and hands the root
 * to bind, which looks up six required child views by ID and builds the binding, or throws naming
 * the first ID not found. The root must be a ConstraintLayout, since bind casts it. The fields are
 * final, so a binding always reflects the view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.cylara.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AllClipViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final RecyclerView clipsRecyclerView;

  @NonNull
  public final ChipGroup programChipsGroup;

  @NonNull
  public final HorizontalScrollView programChipsScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public AllClipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelsRecyclerView, @NonNull RecyclerView clipsRecyclerView,
      @NonNull ChipGroup programChipsGroup, @NonNull HorizontalScrollView programChipsScrollView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.channelsRecyclerView = channelsRecyclerView;
    this.clipsRecyclerView = clipsRecyclerView;
    this.programChipsGroup = programChipsGroup;
    this.programChipsScrollView = programChipsScrollView;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllClipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from the root tag are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllClipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so the inflated root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.all_clip_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with parent null this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllClipViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was
    // missing. Checks run in field order, and the first failure wins.
    missingId: {
      id = R.id.channels_recycler_view;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.clips_recycler_view;
      RecyclerView clipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.program_chips_group;
      ChipGroup programChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (programChipsGroup == null) {
        break missingId;
      }

      id = R.id.program_chips_group_scroll;
      HorizontalScrollView programChipsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (programChipsScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AllClipViewBinding((ConstraintLayout) rootView, channelsRecyclerView,
          clipsRecyclerView, programChipsGroup, programChipsScrollView, progressBar, titleText);
    }
    // Example: if tv_title is absent, id still equals R.id.tv_title, and the message ends with its
    // full resource name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

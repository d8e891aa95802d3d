/*
 * Gives typed access to the views of one layout: a day tab row, a program list, an empty-list
 * text, a progress bar and a constraint Group around the program content. inflate creates the tree
 * and delegates to bind, and bind also works on a tree inflated elsewhere. Lookups run in a fixed
 * order and stop at the first absent id, which is the only one reported in the thrown exception,
 * even if later ids are missing too.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveContentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView emptyList;

  @NonNull
  public final TabLayout dayTab;

  @NonNull
  public final RecyclerView programRecyclerView;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by id like the others.
   * The field holds the Group, not the views it references.
   */
  @NonNull
  public final Group programContentContainer;

  @NonNull
  public final ProgressBar progressBar;

  public LiveContentDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView emptyList, @NonNull TabLayout dayTab,
      @NonNull RecyclerView programRecyclerView, @NonNull Group programContentContainer,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.emptyList = emptyList;
    this.dayTab = dayTab;
    this.programRecyclerView = programRecyclerView;
    this.programContentContainer = programContentContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_content_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContentDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.empty_list;
      AppCompatTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.live_content_detail_channel_day_tab;
      TabLayout dayTab = ViewBindings.findChildViewById(rootView, id);
      if (dayTab == null) {
        break missingId;
      }

      id = R.id.live_content_detail_channel_program_recycler_view;
      RecyclerView programRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_program_content_container;
      Group programContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (programContentContainer == null) {
        break missingId;
      }

      // LiveHomeChannelBinding binds the same progressBar id, but each binding searches only its
      // own rootView, so the two do not interfere.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LiveContentDetailBinding((ConstraintLayout) rootView, emptyList, dayTab,
          programRecyclerView, programContentContainer, progressBar);
    }
    // Example: if empty_list and the day tab exist but the program list does not, the break leaves
    // id set to the program list's id, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one layout: a category tab row, a channel list, a toolbar
 * and a frame for it. inflate creates the view tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind builds the instance only when every required child is
 * found, and otherwise throws with the name of the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.live.R;

import com.cylara.uikit.databinding.ToolbarViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllChannelViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout channelCategoryTab;

  @NonNull
  public final RecyclerView channelListRecyclerView;

  /**
   * This is a nested binding built in bind from the toolbar child view, not a raw view, so callers
   * reach the toolbar's own children through it.
   */
  @NonNull
  public final ToolbarViewBinding toolbar;

  @NonNull
  public final FrameLayout toolbarSpace;

  public AllChannelViewBinding(@NonNull ConstraintLayout root,
      @NonNull TabLayout channelCategoryTab, @NonNull RecyclerView channelListRecyclerView,
      @NonNull ToolbarViewBinding toolbar, @NonNull FrameLayout toolbarSpace) {
    this.root = root;
    this.channelCategoryTab = channelCategoryTab;
    this.channelListRecyclerView = channelListRecyclerView;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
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
  public static AllChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it returns the parent instead
    // of the new view, and bind would then search the wrong tree. Passing parent still gives the
    // root layout params suited to it. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.live_all_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllChannelViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.live_channel_list_category_tab;
      TabLayout channelCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (channelCategoryTab == null) {
        break missingId;
      }

      id = R.id.live_channel_list_recycler_view;
      RecyclerView channelListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      return new AllChannelViewBinding((ConstraintLayout) rootView, channelCategoryTab,
          channelListRecyclerView, binding_toolbar, toolbarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

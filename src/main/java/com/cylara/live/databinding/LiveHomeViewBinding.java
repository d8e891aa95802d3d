/*
 * Holds typed references to the views of the live_home_view layout, so callers reach them through
 * fields instead of repeated ID lookups. A caller either inflates the layout through an inflate
 * overload, which hands the root to bind, or passes an already inflated root straight to bind.
 * bind resolves each required child by ID in a fixed order. It then either builds an immutable
 * binding or throws an error naming the first ID it could not find. The root must be a
 * DrawerLayout, and drawer refers to that same root object.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cylara.live.R;
import com.cylara.uikit.RoundedImageView;

public final class LiveHomeViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot to satisfy ViewBinding; bind sets it to the same
   * DrawerLayout object it stores in drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Not found by a child lookup: bind fills it by casting the root itself, so for every instance
   * drawer and getRoot() are the same object.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final AppCompatImageView liveHomeCurrentChannelBookmark;

  @NonNull
  public final MaterialButton liveHomeCurrentChannelFutureProgram;

  @NonNull
  public final CardView liveHomeCurrentChannelInfo;

  @NonNull
  public final RoundedImageView liveHomeCurrentChannelLogo;

  @NonNull
  public final AppCompatTextView liveHomeCurrentChannelName;

  @NonNull
  public final AppCompatTextView liveHomeCurrentChannelProgramName;

  @NonNull
  public final AppCompatImageView liveHomeCurrentChannelShare;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView playListRv;

  @NonNull
  public final Group portraitViews;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  @NonNull
  public final TabLayout tabLayoutDrawer;

  /**
   * Private, so every instance comes from bind after all sixteen view fields are resolved; it
   * stores them without checks, relying on bind having rejected any null lookup.
   */
  private LiveHomeViewBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawer, @NonNull Barrier headerBarrier,
      @NonNull AppCompatImageView liveHomeCurrentChannelBookmark,
      @NonNull MaterialButton liveHomeCurrentChannelFutureProgram,
      @NonNull CardView liveHomeCurrentChannelInfo,
      @NonNull RoundedImageView liveHomeCurrentChannelLogo,
      @NonNull AppCompatTextView liveHomeCurrentChannelName,
      @NonNull AppCompatTextView liveHomeCurrentChannelProgramName,
      @NonNull AppCompatImageView liveHomeCurrentChannelShare, @NonNull MotionLayout motionLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView playListRv,
      @NonNull Group portraitViews, @NonNull SwipeRefreshLayout pullToRefreshLayout,
      @NonNull TabLayout tabLayoutDrawer) {
    this.rootView = rootView;
    this.container = container;
    this.drawer = drawer;
    this.headerBarrier = headerBarrier;
    this.liveHomeCurrentChannelBookmark = liveHomeCurrentChannelBookmark;
    this.liveHomeCurrentChannelFutureProgram = liveHomeCurrentChannelFutureProgram;
    this.liveHomeCurrentChannelInfo = liveHomeCurrentChannelInfo;
    this.liveHomeCurrentChannelLogo = liveHomeCurrentChannelLogo;
    this.liveHomeCurrentChannelName = liveHomeCurrentChannelName;
    this.liveHomeCurrentChannelProgramName = liveHomeCurrentChannelProgramName;
    this.liveHomeCurrentChannelShare = liveHomeCurrentChannelShare;
    this.motionLayout = motionLayout;
    this.nestedScrollView = nestedScrollView;
    this.playListRv = playListRv;
    this.portraitViews = portraitViews;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.tabLayoutDrawer = tabLayoutDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params during
    // inflation; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.live_home_view, parent, false);
    // With attachToParent true and a null parent, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing, which the error message below relies on.
    int id;
    // The labeled block gives every failure a single exit: each null check breaks out to the
    // throw, and only the path where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.container;
      // Each lookup takes its target type from the variable; if a view with this ID exists but has
      // another class, the assignment throws ClassCastException instead of breaking out.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and only after container is found. A missing
      // container therefore reports the missing-ID error first, while a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_bookmark;
      AppCompatImageView liveHomeCurrentChannelBookmark = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelBookmark == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_future_program;
      MaterialButton liveHomeCurrentChannelFutureProgram = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelFutureProgram == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_info;
      CardView liveHomeCurrentChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelInfo == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_logo;
      RoundedImageView liveHomeCurrentChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelLogo == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_name;
      AppCompatTextView liveHomeCurrentChannelName = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelName == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_program_name;
      AppCompatTextView liveHomeCurrentChannelProgramName = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelProgramName == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_share;
      AppCompatImageView liveHomeCurrentChannelShare = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelShare == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.playListRv;
      RecyclerView playListRv = ViewBindings.findChildViewById(rootView, id);
      if (playListRv == null) {
        break missingId;
      }

      id = R.id.portraitViews;
      Group portraitViews = ViewBindings.findChildViewById(rootView, id);
      if (portraitViews == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutDrawer;
      TabLayout tabLayoutDrawer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDrawer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the same root object is passed
      // twice, once as the root and once through drawer.
      return new LiveHomeViewBinding((DrawerLayout) rootView, container, drawer, headerBarrier,
          liveHomeCurrentChannelBookmark, liveHomeCurrentChannelFutureProgram,
          liveHomeCurrentChannelInfo, liveHomeCurrentChannelLogo, liveHomeCurrentChannelName,
          liveHomeCurrentChannelProgramName, liveHomeCurrentChannelShare, motionLayout,
          nestedScrollView, playListRv, portraitViews, pullToRefreshLayout, tabLayoutDrawer);
    }
    // Example: if container and headerBarrier resolve but the bookmark image does not, id still
    // equals R.id.live_home_current_channel_bookmark and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

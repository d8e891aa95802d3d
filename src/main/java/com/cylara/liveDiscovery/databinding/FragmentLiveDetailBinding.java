/*
 * Keeps typed references to twenty child views of the fragment_live_detail layout, each found by
 * id, plus its SwipeRefreshLayout root, so callers reach them without repeated lookups. The
 * inflate overloads build the tree and pass it to bind; bind also accepts a tree inflated
 * elsewhere. bind looks up the views in a fixed order, stops at the first absent one and throws
 * NullPointerException naming its id, and otherwise casts the root and fills the private
 * constructor. All fields are final and set once, and getRoot and pullToRefreshLayout both return
 * the root.
 */
package com.cylara.liveDiscovery.databinding;

import com.cylara.liveDiscovery.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentLiveDetailBinding implements ViewBinding {
  /**
   * Same object as pullToRefreshLayout; it stays private and is handed out as a SwipeRefreshLayout
   * through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ImgBack;

  @NonNull
  public final ViewPager2 discoveryPager;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by id like the others,
   * and if it is absent bind fails just the same.
   */
  @NonNull
  public final Group everyThingExceptPlayer;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icPrevious;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final AppCompatImageView imgFullScreen;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final CardView liveHomeCurrentChannelInfo;

  @NonNull
  public final AppCompatTextView liveHomeCurrentChannelName;

  @NonNull
  public final AppCompatImageView liveHomeCurrentChannelShare;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout notStartedContainer;

  /**
   * Not a child: bind stores the root in this field, so it and getRoot return the same instance.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  @NonNull
  public final CircularProgressIndicator remainingProgressBar;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleDay;

  @NonNull
  public final TextView txtRemaining;

  /**
   * bind only requires this StyledPlayerView to exist; nothing here attaches a player to it.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final RelativeLayout videoViewClickContainer;

  /**
   * Private, so each instance comes from bind after all twenty lookups succeed; the argument order
   * must match the call in bind whenever a view is added or removed.
   */
  private FragmentLiveDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ImgBack, @NonNull ViewPager2 discoveryPager,
      @NonNull Group everyThingExceptPlayer, @NonNull ImageView icNext,
      @NonNull ImageView icPrevious, @NonNull ImageView imagePlay,
      @NonNull AppCompatImageView imgFullScreen, @NonNull AppCompatImageView itemImage,
      @NonNull CardView liveHomeCurrentChannelInfo,
      @NonNull AppCompatTextView liveHomeCurrentChannelName,
      @NonNull AppCompatImageView liveHomeCurrentChannelShare, @NonNull ProgressBar loading,
      @NonNull RelativeLayout notStartedContainer,
      @NonNull SwipeRefreshLayout pullToRefreshLayout,
      @NonNull CircularProgressIndicator remainingProgressBar, @NonNull MaterialButton retry,
      @NonNull TextView titleDate, @NonNull TextView titleDay, @NonNull TextView txtRemaining,
      @NonNull StyledPlayerView videoView, @NonNull RelativeLayout videoViewClickContainer) {
    this.rootView = rootView;
    this.ImgBack = ImgBack;
    this.discoveryPager = discoveryPager;
    this.everyThingExceptPlayer = everyThingExceptPlayer;
    this.icNext = icNext;
    this.icPrevious = icPrevious;
    this.imagePlay = imagePlay;
    this.imgFullScreen = imgFullScreen;
    this.itemImage = itemImage;
    this.liveHomeCurrentChannelInfo = liveHomeCurrentChannelInfo;
    this.liveHomeCurrentChannelName = liveHomeCurrentChannelName;
    this.liveHomeCurrentChannelShare = liveHomeCurrentChannelShare;
    this.loading = loading;
    this.notStartedContainer = notStartedContainer;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.remainingProgressBar = remainingProgressBar;
    this.retry = retry;
    this.titleDate = titleDate;
    this.titleDay = titleDay;
    this.txtRemaining = txtRemaining;
    this.videoView = videoView;
    this.videoViewClickContainer = videoViewClickContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container and never attaches, so the caller adds getRoot to a parent itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach; addView
    // below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.fragment_live_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the nullable annotation holds only while attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this fixed order, which decides which id the error names when several
      // views are absent at once.
      id = R.id.ImgBack;
      AppCompatImageView ImgBack = ViewBindings.findChildViewById(rootView, id);
      if (ImgBack == null) {
        break missingId;
      }

      id = R.id.discoveryPager;
      ViewPager2 discoveryPager = ViewBindings.findChildViewById(rootView, id);
      if (discoveryPager == null) {
        break missingId;
      }

      id = R.id.everyThingExceptPlayer;
      Group everyThingExceptPlayer = ViewBindings.findChildViewById(rootView, id);
      if (everyThingExceptPlayer == null) {
        break missingId;
      }

      id = R.id.icNext;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.icPrevious;
      ImageView icPrevious = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.imgFullScreen;
      AppCompatImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      // Ids with underscores, such as item_image, fill camelCase fields like itemImage; the id
      // constants keep the layout's spelling.
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_info;
      CardView liveHomeCurrentChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelInfo == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_name;
      AppCompatTextView liveHomeCurrentChannelName = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelName == null) {
        break missingId;
      }

      id = R.id.live_home_current_channel_share;
      AppCompatImageView liveHomeCurrentChannelShare = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelShare == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.notStartedContainer;
      RelativeLayout notStartedContainer = ViewBindings.findChildViewById(rootView, id);
      if (notStartedContainer == null) {
        break missingId;
      }

      // The root fills this slot with no lookup and leaves id unchanged, so a root of the wrong
      // type ends in ClassCastException, not the missing-view message.
      SwipeRefreshLayout pullToRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.remainingProgressBar;
      CircularProgressIndicator remainingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (remainingProgressBar == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleDay;
      TextView titleDay = ViewBindings.findChildViewById(rootView, id);
      if (titleDay == null) {
        break missingId;
      }

      id = R.id.txtRemaining;
      TextView txtRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtRemaining == null) {
        break missingId;
      }

      id = R.id.videoView;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewClickContainer;
      RelativeLayout videoViewClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewClickContainer == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and pullToRefreshLayout end up
      // as one object.
      return new FragmentLiveDetailBinding((SwipeRefreshLayout) rootView, ImgBack, discoveryPager,
          everyThingExceptPlayer, icNext, icPrevious, imagePlay, imgFullScreen, itemImage,
          liveHomeCurrentChannelInfo, liveHomeCurrentChannelName, liveHomeCurrentChannelShare,
          loading, notStartedContainer, pullToRefreshLayout, remainingProgressBar, retry, titleDate,
          titleDay, txtRemaining, videoView, videoViewClickContainer);
    }
    // If only videoView is absent, the eighteen earlier lookups succeed, id equals R.id.videoView,
    // videoViewClickContainer is never searched for, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

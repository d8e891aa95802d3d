/*
 * Holds typed references to the views of the live_home_view layout, so callers reach them without
 * repeated ID lookups. An instance comes from inflate, which builds the view tree and hands its
 * root to bind, or from calling bind on a root that is already inflated. bind looks up sixteen
 * child views by ID in a fixed order and takes the drawer from the root itself. It either returns
 * a binding with every field filled or throws, naming the first ID it failed to find. The binding
 * keeps no other state: every field is final and is set once in the constructor.
 */
package app.databinding;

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
import com.google.android.material.card.MaterialCardView;
import com.cylara.live.R;
import com.cylara.uikit.RoundedImageView;

public final class LiveHomeViewBinding implements ViewBinding {
  /**
   * Root of the layout, which must itself be a DrawerLayout; getRoot and getRootView both return
   * this object.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same instance as rootView. bind takes it by casting the root, so no child view is searched for
   * under a separate ID.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A ConstraintLayout helper that draws nothing itself, yet bind still fails when it is absent.
   */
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
  public final MaterialCardView liveHomeCurrentChannelLogoCard;

  @NonNull
  public final AppCompatTextView liveHomeCurrentChannelName;

  @NonNull
  public final AppCompatTextView liveHomeCurrentChannelProgramName;

  @NonNull
  public final AppCompatImageView liveHomeCurrentChannelShare;

  @NonNull
  public final AppCompatImageView liveHomeCurrentDownload;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView playListRv;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views are shown or hidden together.
   */
  @NonNull
  public final Group portraitViews;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  /**
   * Stores each view exactly as passed, with no lookups or checks. bind is the path that takes all
   * of them from one inflated root.
   */
  public LiveHomeViewBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull Barrier headerBarrier,
      @NonNull AppCompatImageView liveHomeCurrentChannelBookmark,
      @NonNull MaterialButton liveHomeCurrentChannelFutureProgram,
      @NonNull CardView liveHomeCurrentChannelInfo,
      @NonNull RoundedImageView liveHomeCurrentChannelLogo,
      @NonNull MaterialCardView liveHomeCurrentChannelLogoCard,
      @NonNull AppCompatTextView liveHomeCurrentChannelName,
      @NonNull AppCompatTextView liveHomeCurrentChannelProgramName,
      @NonNull AppCompatImageView liveHomeCurrentChannelShare,
      @NonNull AppCompatImageView liveHomeCurrentDownload, @NonNull MotionLayout motionLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView playListRv,
      @NonNull Group portraitViews, @NonNull SwipeRefreshLayout pullToRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.headerBarrier = headerBarrier;
    this.liveHomeCurrentChannelBookmark = liveHomeCurrentChannelBookmark;
    this.liveHomeCurrentChannelFutureProgram = liveHomeCurrentChannelFutureProgram;
    this.liveHomeCurrentChannelInfo = liveHomeCurrentChannelInfo;
    this.liveHomeCurrentChannelLogo = liveHomeCurrentChannelLogo;
    this.liveHomeCurrentChannelLogoCard = liveHomeCurrentChannelLogoCard;
    this.liveHomeCurrentChannelName = liveHomeCurrentChannelName;
    this.liveHomeCurrentChannelProgramName = liveHomeCurrentChannelProgramName;
    this.liveHomeCurrentChannelShare = liveHomeCurrentChannelShare;
    this.liveHomeCurrentDownload = liveHomeCurrentDownload;
    this.motionLayout = motionLayout;
    this.nestedScrollView = nestedScrollView;
    this.playListRv = playListRv;
    this.portraitViews = portraitViews;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  /**
   * Returns the root with its concrete DrawerLayout type, sparing callers the cast that getRoot
   * would need.
   */
  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  /**
   * ViewBinding contract: this is the view to hand to setContentView or to return from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied and the root is left unattached.
   */
  @NonNull
  public static LiveHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params can be built. Attaching stays false here
    // and is done by hand below, so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.live_home_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the exception can name the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block, and a complete set of lookups returns from
    // inside it, so the throw below runs only after a break. With several views missing, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.container;
      // The generic result is cast to the declared type at assignment. A view of another class
      // under this ID therefore throws ClassCastException instead of yielding null.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a DrawerLayout throws
      // ClassCastException here, which happens only once container has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.live_home_current_channel_logo_card;
      MaterialCardView liveHomeCurrentChannelLogoCard = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentChannelLogoCard == null) {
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

      id = R.id.live_home_current_download;
      AppCompatImageView liveHomeCurrentDownload = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeCurrentDownload == null) {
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

      // The root is cast again for the rootView parameter, so rootView and drawerLayout end up
      // holding the same instance.
      return new LiveHomeViewBinding((DrawerLayout) rootView, container, drawerLayout, headerBarrier,
          liveHomeCurrentChannelBookmark, liveHomeCurrentChannelFutureProgram,
          liveHomeCurrentChannelInfo, liveHomeCurrentChannelLogo, liveHomeCurrentChannelLogoCard,
          liveHomeCurrentChannelName, liveHomeCurrentChannelProgramName,
          liveHomeCurrentChannelShare, liveHomeCurrentDownload, motionLayout, nestedScrollView,
          playListRv, portraitViews, pullToRefreshLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

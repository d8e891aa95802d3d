/*
 * Binds the user home screen, whose root is a SwipeRefreshLayout wrapping the profile header and a
 * row of shortcut containers. inflate builds the tree from the R_2 home layout and passes its root
 * to bind. bind looks up sixteen children by id, stops at the first one absent, and builds the
 * binding from the rest. The root is stored twice: as the private rootView returned by getRoot(),
 * and as the public pullToRefreshLayout. Both refer to the same object, so refresh handling can
 * use either. Nothing is kept beyond these fixed references.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.RoundedImageView;
import com.cylara.user.R_2;

public final class UserHomeViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView avatarName;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View greyLine;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  @NonNull
  public final View redLine;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final AppCompatTextView titleSpaceList;

  @NonNull
  public final RoundedImageView userHomeAvatar;

  @NonNull
  public final FrameLayout userHomeBookmark;

  @NonNull
  public final FrameLayout userHomeDownloaded;

  @NonNull
  public final FrameLayout userHomeFavorite;

  @NonNull
  public final AppCompatTextView userHomePhoneNumber;

  @NonNull
  public final FrameLayout userHomePlaylist;

  @NonNull
  public final FrameLayout userHomeReminder;

  @NonNull
  public final AppCompatImageView userHomeSetting;

  @NonNull
  public final ConstraintLayout userHomeSpace;

  @NonNull
  public final FrameLayout userHomeSubscription;

  private UserHomeViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView avatarName, @NonNull AppCompatImageView back,
      @NonNull View greyLine, @NonNull SwipeRefreshLayout pullToRefreshLayout,
      @NonNull View redLine, @NonNull View subToolbarSpace, @NonNull AppCompatTextView titleSpaceList,
      @NonNull RoundedImageView userHomeAvatar, @NonNull FrameLayout userHomeBookmark,
      @NonNull FrameLayout userHomeDownloaded, @NonNull FrameLayout userHomeFavorite,
      @NonNull AppCompatTextView userHomePhoneNumber, @NonNull FrameLayout userHomePlaylist,
      @NonNull FrameLayout userHomeReminder, @NonNull AppCompatImageView userHomeSetting,
      @NonNull ConstraintLayout userHomeSpace, @NonNull FrameLayout userHomeSubscription) {
    this.rootView = rootView;
    this.avatarName = avatarName;
    this.back = back;
    this.greyLine = greyLine;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.redLine = redLine;
    this.subToolbarSpace = subToolbarSpace;
    this.titleSpaceList = titleSpaceList;
    this.userHomeAvatar = userHomeAvatar;
    this.userHomeBookmark = userHomeBookmark;
    this.userHomeDownloaded = userHomeDownloaded;
    this.userHomeFavorite = userHomeFavorite;
    this.userHomePhoneNumber = userHomePhoneNumber;
    this.userHomePlaylist = userHomePlaylist;
    this.userHomeReminder = userHomeReminder;
    this.userHomeSetting = userHomeSetting;
    this.userHomeSpace = userHomeSpace;
    this.userHomeSubscription = userHomeSubscription;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root itself, not the parent. bind
    // relies on that because it casts this view to SwipeRefreshLayout.
    View root = inflater.inflate(R_2.layout.user_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a forward jump: a null lookup breaks to the throw below, with id
    // still set to that lookup's resource id.
    missingId: {
      id = R_2.id.avatar_name;
      AppCompatTextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R_2.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R_2.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      // The root view itself is the pull-to-refresh layout
      SwipeRefreshLayout pullToRefreshLayout = (SwipeRefreshLayout) rootView;

      // The refresh layout is taken from the root instead of by id because the child lookup
      // searches only under the root and would not find the root itself.
      id = R_2.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R_2.id.sub_toolbar_space;
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R_2.id.title_space_list;
      AppCompatTextView titleSpaceList = ViewBindings.findChildViewById(rootView, id);
      if (titleSpaceList == null) {
        break missingId;
      }

      id = R_2.id.user_home_avatar;
      // If the view under this id is not a RoundedImageView, the assignment throws
      // ClassCastException before the null check is reached.
      RoundedImageView userHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userHomeAvatar == null) {
        break missingId;
      }

      id = R_2.id.user_home_bookmark;
      FrameLayout userHomeBookmark = ViewBindings.findChildViewById(rootView, id);
      if (userHomeBookmark == null) {
        break missingId;
      }

      id = R_2.id.user_home_downloaded;
      FrameLayout userHomeDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (userHomeDownloaded == null) {
        break missingId;
      }

      id = R_2.id.user_home_favorite;
      FrameLayout userHomeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (userHomeFavorite == null) {
        break missingId;
      }

      id = R_2.id.user_home_phone_number;
      AppCompatTextView userHomePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userHomePhoneNumber == null) {
        break missingId;
      }

      id = R_2.id.user_home_playlist;
      FrameLayout userHomePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (userHomePlaylist == null) {
        break missingId;
      }

      id = R_2.id.user_home_reminder;
      FrameLayout userHomeReminder = ViewBindings.findChildViewById(rootView, id);
      if (userHomeReminder == null) {
        break missingId;
      }

      id = R_2.id.user_home_setting;
      AppCompatImageView userHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (userHomeSetting == null) {
        break missingId;
      }

      id = R_2.id.user_home_space;
      // Unlike the root, this ConstraintLayout is found by id. It is a descendant of the swipe
      // layout, not the root.
      ConstraintLayout userHomeSpace = ViewBindings.findChildViewById(rootView, id);
      if (userHomeSpace == null) {
        break missingId;
      }

      id = R_2.id.user_home_subscription;
      FrameLayout userHomeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (userHomeSubscription == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so both arguments end up as
      // the same instance.
      return new UserHomeViewBinding((SwipeRefreshLayout) rootView, avatarName, back, greyLine,
          pullToRefreshLayout, redLine, subToolbarSpace, titleSpaceList, userHomeAvatar,
          userHomeBookmark, userHomeDownloaded, userHomeFavorite, userHomePhoneNumber,
          userHomePlaylist, userHomeReminder, userHomeSetting, userHomeSpace, userHomeSubscription);
    }
    // Example: if user_home_reminder is absent, id was last set at that step, so the message ends
    // with its resource name and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

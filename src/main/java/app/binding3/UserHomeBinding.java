/*
 * Wraps the user_home_view layout, whose root is a SwipeRefreshLayout, in a holder of seventeen
 * child view fields plus the root. Both inflate overloads end in bind. bind checks sixteen ids in
 * a fixed order and takes the seventeenth reference by casting the root. It throws on the first id
 * not found, so the constructor only ever receives complete sets from it.
 */
package app.binding3;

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
import com.cylara.user.R;

public final class UserHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView avatarName;

  /**
   * Filled from the id back, so renaming this field does not change which id bind looks up.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View greyLine;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup, so no id is
   * checked for it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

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

  public UserHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView avatarName, @NonNull AppCompatImageView backButton,
      @NonNull View greyLine, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View redLine,
      @NonNull View subToolbarSpace, @NonNull AppCompatTextView titleSpaceList,
      @NonNull RoundedImageView userHomeAvatar, @NonNull FrameLayout userHomeBookmark,
      @NonNull FrameLayout userHomeDownloaded, @NonNull FrameLayout userHomeFavorite,
      @NonNull AppCompatTextView userHomePhoneNumber, @NonNull FrameLayout userHomePlaylist,
      @NonNull FrameLayout userHomeReminder, @NonNull AppCompatImageView userHomeSetting,
      @NonNull ConstraintLayout userHomeSpace, @NonNull FrameLayout userHomeSubscription) {
    this.rootView = rootView;
    this.avatarName = avatarName;
    this.backButton = backButton;
    this.greyLine = greyLine;
    this.refreshLayout = refreshLayout;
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
  public static UserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: no layout params come from a container, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the view is added afterwards so bind
    // still receives the layout's root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The lookups stop at the first miss, so when several children are absent only the earliest in
    // this sequence is reported.
    missingId: {
      id = R.id.avatar_name;
      AppCompatTextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      // The cast comes after three lookups. If avatar_name, back or grey_line is missing, the
      // missing-view exception is thrown before the root's type is checked. Once they are found, a
      // root that is not a SwipeRefreshLayout fails here with a ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.sub_toolbar_space;
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.title_space_list;
      AppCompatTextView titleSpaceList = ViewBindings.findChildViewById(rootView, id);
      if (titleSpaceList == null) {
        break missingId;
      }

      id = R.id.user_home_avatar;
      RoundedImageView userHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userHomeAvatar == null) {
        break missingId;
      }

      id = R.id.user_home_bookmark;
      FrameLayout userHomeBookmark = ViewBindings.findChildViewById(rootView, id);
      if (userHomeBookmark == null) {
        break missingId;
      }

      id = R.id.user_home_downloaded;
      FrameLayout userHomeDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (userHomeDownloaded == null) {
        break missingId;
      }

      id = R.id.user_home_favorite;
      FrameLayout userHomeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (userHomeFavorite == null) {
        break missingId;
      }

      id = R.id.user_home_phone_number;
      AppCompatTextView userHomePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userHomePhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_home_playlist;
      FrameLayout userHomePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (userHomePlaylist == null) {
        break missingId;
      }

      id = R.id.user_home_reminder;
      FrameLayout userHomeReminder = ViewBindings.findChildViewById(rootView, id);
      if (userHomeReminder == null) {
        break missingId;
      }

      id = R.id.user_home_setting;
      AppCompatImageView userHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (userHomeSetting == null) {
        break missingId;
      }

      id = R.id.user_home_space;
      ConstraintLayout userHomeSpace = ViewBindings.findChildViewById(rootView, id);
      if (userHomeSpace == null) {
        break missingId;
      }

      id = R.id.user_home_subscription;
      FrameLayout userHomeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (userHomeSubscription == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It is the same reference as refreshLayout,
      // so both fields point to one view.
      return new UserHomeBinding((SwipeRefreshLayout) rootView, avatarName, backButton, greyLine,
          refreshLayout, redLine, subToolbarSpace, titleSpaceList, userHomeAvatar, userHomeBookmark,
          userHomeDownloaded, userHomeFavorite, userHomePhoneNumber, userHomePlaylist, userHomeReminder,
          userHomeSetting, userHomeSpace, userHomeSubscription);
    }
    // Worked case: if only user_home_space is absent, the fourteen lookups before it succeed and
    // id is left at user_home_space. The message then ends with id/user_home_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

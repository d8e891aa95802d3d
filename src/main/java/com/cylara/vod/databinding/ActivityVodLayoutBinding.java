/*
 * Wraps the activity_vod_layout layout, whose root is a DrawerLayout, and exposes the drawer
 * together with its playlist RecyclerView, dividers, title and tab layout. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and then call bind. bind treats the
 * root itself as the drawer, then looks up five child ids in order and throws on the first one
 * that is missing, naming it by resource name. Because the drawer is the root cast to
 * DrawerLayout, inflating any layout whose root is not a DrawerLayout fails with a
 * ClassCastException before any lookup runs.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cylara.vod.R;

public final class ActivityVodLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView; it gives callers a named handle on the drawer next to the
   * other fields.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RecyclerView playListRv;

  @NonNull
  public final View seasonsDivider1;

  @NonNull
  public final View seasonsDivider2;

  @NonNull
  public final TextView seasonsTitle;

  @NonNull
  public final TabLayout tabLayoutDrawer;

  private ActivityVodLayoutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull RecyclerView playListRv, @NonNull View seasonsDivider1,
      @NonNull View seasonsDivider2, @NonNull TextView seasonsTitle,
      @NonNull TabLayout tabLayoutDrawer) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.playListRv = playListRv;
    this.seasonsDivider1 = seasonsDivider1;
    this.seasonsDivider2 = seasonsDivider2;
    this.seasonsTitle = seasonsTitle;
    this.tabLayoutDrawer = tabLayoutDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns this layout's DrawerLayout root rather
    // than the parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_vod_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is the root cast to DrawerLayout rather than a child found by id, so this step
      // has no null check and cannot take the missing-id path.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // Child lookups run in order: playListRv, seasonsDivider1, seasonsDivider2, seasonsTitle,
      // then tabLayoutDrawer; the first that is missing leaves its id in id and exits the block.
      id = R.id.playListRv;
      RecyclerView playListRv = ViewBindings.findChildViewById(rootView, id);
      if (playListRv == null) {
        break missingId;
      }

      id = R.id.seasonsDivider1;
      View seasonsDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (seasonsDivider1 == null) {
        break missingId;
      }

      id = R.id.seasonsDivider2;
      View seasonsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (seasonsDivider2 == null) {
        break missingId;
      }

      id = R.id.seasonsTitle;
      TextView seasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTitle == null) {
        break missingId;
      }

      id = R.id.tabLayoutDrawer;
      TabLayout tabLayoutDrawer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDrawer == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and the drawer, so getRoot() and drawer
      // refer to the same view.
      return new ActivityVodLayoutBinding((DrawerLayout) rootView, drawer, playListRv,
          seasonsDivider1, seasonsDivider2, seasonsTitle, tabLayoutDrawer);
    }
    // Only reachable through a break, so id is always the child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

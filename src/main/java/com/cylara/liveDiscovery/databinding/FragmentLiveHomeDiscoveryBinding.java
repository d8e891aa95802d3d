/*
 * Keeps typed references to thirteen views of the fragment_live_home_discovery layout, twelve
 * found by id and one that is the SwipeRefreshLayout root itself. The inflate overloads build the
 * tree and pass it to bind, which can also wrap a tree inflated elsewhere. bind checks the twelve
 * ids in a fixed order and throws NullPointerException naming the first absent one; otherwise it
 * casts the root and calls the private constructor, so every field is final, set once and
 * non-null.
 */
package com.cylara.liveDiscovery.databinding;

import com.cylara.liveDiscovery.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveHomeDiscoveryBinding implements ViewBinding {
  /**
   * The same instance as pullToRefreshLayout; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  /**
   * One of two ViewPager2 fields; they are told apart only by their ids, discoveryPager and pager,
   * so swapping those ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final ViewPager2 discoveryPager;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icPrevious;

  @NonNull
  public final AppCompatImageView icProfile;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Filled with the root rather than a child, so it always equals getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleDay;

  /**
   * A ConstraintLayout child found by id, separate from the root, which here is a
   * SwipeRefreshLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind; the argument order must match the call in bind
   * whenever a view is added or removed.
   */
  private FragmentLiveHomeDiscoveryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull ViewPager2 discoveryPager,
      @NonNull ImageView icNext, @NonNull ImageView icPrevious,
      @NonNull AppCompatImageView icProfile, @NonNull AppCompatImageView icSearch,
      @NonNull TabLayout indicator, @NonNull ViewPager2 pager,
      @NonNull SwipeRefreshLayout pullToRefreshLayout, @NonNull TextView titleDate,
      @NonNull TextView titleDay, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.discoveryPager = discoveryPager;
    this.icNext = icNext;
    this.icPrevious = icPrevious;
    this.icProfile = icProfile;
    this.icSearch = icSearch;
    this.indicator = indicator;
    this.pager = pager;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.titleDate = titleDate;
    this.titleDay = titleDay;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches; a true attachToParent needs the other overload with a
    // non-null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching is done by addView just below, and only on request.
    View root = inflater.inflate(R.layout.fragment_live_home_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveHomeDiscoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if appIcon and pager are both
      // absent, only appIcon is named, because the block ends at the first null.
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.discoveryPager;
      ViewPager2 discoveryPager = ViewBindings.findChildViewById(rootView, id);
      if (discoveryPager == null) {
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

      id = R.id.icProfile;
      AppCompatImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.icSearch;
      AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Takes no lookup and leaves id unchanged, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException here, before titleDate, titleDay, toolbar and toolbar_title are
      // checked.
      SwipeRefreshLayout pullToRefreshLayout = (SwipeRefreshLayout) rootView;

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

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id keeps the layout's underscore spelling, toolbar_title, while the field is
      // toolbarTitle.
      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and pullToRefreshLayout
      // end up as one object.
      return new FragmentLiveHomeDiscoveryBinding((SwipeRefreshLayout) rootView, appIcon,
          discoveryPager, icNext, icPrevious, icProfile, icSearch, indicator, pager,
          pullToRefreshLayout, titleDate, titleDay, toolbar, toolbarTitle);
    }
    // id holds the lookup that failed; getResourceName turns it into the full resource name used
    // in the message, so a missing toolbar reports R.id.toolbar after eleven lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

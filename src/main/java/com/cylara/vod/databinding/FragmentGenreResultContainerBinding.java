/*
 * Wraps the fragment_genre_result_container layout, exposing an app bar, back image, title text,
 * tab layout and ViewPager2 as typed fields. Both inflate overloads inflate the layout detached,
 * attach it to a parent only on request, and then pass the root to bind. bind looks up the five
 * children in a fixed order and returns only when all of them are present; the first missing one
 * ends the lookup and is reported by resource name in a NullPointerException. The root must be a
 * ConstraintLayout because bind casts it.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cylara.vod.R;

public final class FragmentGenreResultContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtTitle;

  /**
   * Held as ViewPager2; the view with this id in the layout must be that type for the assignment
   * from the lookup to hold.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private FragmentGenreResultContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgBack, @NonNull TabLayout tabLayout,
      @NonNull TextView txtTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that a caller places into its own hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentGenreResultContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenreResultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because attaching here would return the parent rather than the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_genre_result_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreResultContainerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order: appBarLayout, imgBack, tabLayout, txtTitle, viewpager. For example,
    // with only txtTitle missing, the first three lookups succeed and the block exits with id set
    // to R.id.txtTitle.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new object is
      // non-null.
      return new FragmentGenreResultContainerBinding((ConstraintLayout) rootView, appBarLayout,
          imgBack, tabLayout, txtTitle, viewpager);
    }
    // Turns the failing numeric id into its full resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

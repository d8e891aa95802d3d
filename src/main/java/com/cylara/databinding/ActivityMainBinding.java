/*
 * Binds the main activity layout: a LinearLayout root holding a bottom navigation view, a fragment
 * container and a text view, each exposed as a typed field. Both inflate overloads route into
 * bind. bind looks up the three children in a fixed order and reuses the root as mainContainer. It
 * then either returns a complete instance or throws an error naming the first absent ID.
 */
package com.cylara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylara.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView btmNavMain;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final AppCompatTextView txtVpn;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView btmNavMain, @NonNull LinearLayout mainContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull AppCompatTextView txtVpn) {
    this.rootView = rootView;
    this.btmNavMain = btmNavMain;
    this.mainContainer = mainContainer;
    this.navHostFragment = navHostFragment;
    this.txtVpn = txtVpn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout parameters and leaves insertion
    // to the check below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The btm_nav_main lookup runs before the root cast, so a missing navigation view is reported
    // even when the root is not a LinearLayout.
    missingId: {
      id = R.id.btm_nav_main;
      BottomNavigationView btmNavMain = ViewBindings.findChildViewById(rootView, id);
      if (btmNavMain == null) {
        break missingId;
      }

      // mainContainer needs no lookup: it is the root cast to LinearLayout, so it always equals
      // getRoot().
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.txt_vpn;
      AppCompatTextView txtVpn = ViewBindings.findChildViewById(rootView, id);
      if (txtVpn == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, btmNavMain, mainContainer,
          navHostFragment, txtVpn);
    }
    // id holds the last ID assigned. If nav_host_fragment is missing, the message names it,
    // because btm_nav_main was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the endpoint selection layout and exposes four radio buttons and the RadioGroup as typed
 * fields under a ConstraintLayout root. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves the five children in declaration order and only then constructs the
 * instance, so a returned binding never holds a null field. Which button is checked is neither
 * read nor set here.
 */
package com.cylara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.R;

public final class SelectEndpointViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton local;

  @NonNull
  public final AppCompatRadioButton preProduction;

  @NonNull
  public final AppCompatRadioButton preProductionPublic;

  @NonNull
  public final AppCompatRadioButton production;

  @NonNull
  public final RadioGroup selectionEndpointGroup;

  private SelectEndpointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton local, @NonNull AppCompatRadioButton preProduction,
      @NonNull AppCompatRadioButton preProductionPublic,
      @NonNull AppCompatRadioButton production, @NonNull RadioGroup selectionEndpointGroup) {
    this.rootView = rootView;
    this.local = local;
    this.preProduction = preProduction;
    this.preProductionPublic = preProductionPublic;
    this.production = production;
    this.selectionEndpointGroup = selectionEndpointGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectEndpointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEndpointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.select_endpoint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEndpointViewBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one id variable. If local and preProduction are present but
    // preProductionPublic is absent, the block breaks with id equal to R.id.preProductionPublic,
    // and production and selectionEndpointGroup are never searched.
    missingId: {
      id = R.id.local;
      AppCompatRadioButton local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.preProduction;
      AppCompatRadioButton preProduction = ViewBindings.findChildViewById(rootView, id);
      if (preProduction == null) {
        break missingId;
      }

      id = R.id.preProductionPublic;
      AppCompatRadioButton preProductionPublic = ViewBindings.findChildViewById(rootView, id);
      if (preProductionPublic == null) {
        break missingId;
      }

      id = R.id.production;
      AppCompatRadioButton production = ViewBindings.findChildViewById(rootView, id);
      if (production == null) {
        break missingId;
      }

      id = R.id.selectionEndpointGroup;
      RadioGroup selectionEndpointGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionEndpointGroup == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top of the layout; any other type
      // throws ClassCastException, and only after all five lookups have succeeded.
      return new SelectEndpointViewBinding((ConstraintLayout) rootView, local, preProduction,
          preProductionPublic, production, selectionEndpointGroup);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

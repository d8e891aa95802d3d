/*
 * Inflates or wraps the aod_filter_view layout and holds typed references to its fifteen required
 * child views plus the NestedScrollView root. Both inflate overloads end in bind, so bind is the
 * one place where views are looked up and checked. Lookups run in a fixed order inside a labeled
 * block. The first absent id leaves the block and raises a NullPointerException naming that id, so
 * a binding that is returned never has a null field.
 */
package com.cylara.aod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.aod.R;

public final class AodFilterViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once by the constructor. The non-null annotation holds
   * because bind refuses to build an instance while any lookup is null.
   */
  @NonNull
  public final MaterialButton aodFilterApply;

  @NonNull
  public final AutoCompleteTextView aodFilterCountry;

  @NonNull
  public final TextInputLayout aodFilterCountryLayout;

  @NonNull
  public final AppCompatTextView aodFilterCountryTitle;

  @NonNull
  public final AppCompatTextView aodFilterDateTitle;

  @NonNull
  public final AutoCompleteTextView aodFilterEndDate;

  @NonNull
  public final TextInputLayout aodFilterEndDateLayout;

  @NonNull
  public final AutoCompleteTextView aodFilterFromDate;

  @NonNull
  public final TextInputLayout aodFilterFromDateLayout;

  @NonNull
  public final ChipGroup aodFilterGenreChipsGroup;

  @NonNull
  public final AppCompatTextView aodFilterGenreTitle;

  @NonNull
  public final AppCompatImageView aodListClearFilter;

  @NonNull
  public final View greyLineDate;

  @NonNull
  public final View greyLineGenre;

  @NonNull
  public final FrameLayout toolbarSpace;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check there.
   */
  private AodFilterViewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton aodFilterApply, @NonNull AutoCompleteTextView aodFilterCountry,
      @NonNull TextInputLayout aodFilterCountryLayout,
      @NonNull AppCompatTextView aodFilterCountryTitle,
      @NonNull AppCompatTextView aodFilterDateTitle,
      @NonNull AutoCompleteTextView aodFilterEndDate,
      @NonNull TextInputLayout aodFilterEndDateLayout,
      @NonNull AutoCompleteTextView aodFilterFromDate,
      @NonNull TextInputLayout aodFilterFromDateLayout, @NonNull ChipGroup aodFilterGenreChipsGroup,
      @NonNull AppCompatTextView aodFilterGenreTitle,
      @NonNull AppCompatImageView aodListClearFilter, @NonNull View greyLineDate,
      @NonNull View greyLineGenre, @NonNull FrameLayout toolbarSpace) {
    this.rootView = rootView;
    this.aodFilterApply = aodFilterApply;
    this.aodFilterCountry = aodFilterCountry;
    this.aodFilterCountryLayout = aodFilterCountryLayout;
    this.aodFilterCountryTitle = aodFilterCountryTitle;
    this.aodFilterDateTitle = aodFilterDateTitle;
    this.aodFilterEndDate = aodFilterEndDate;
    this.aodFilterEndDateLayout = aodFilterEndDateLayout;
    this.aodFilterFromDate = aodFilterFromDate;
    this.aodFilterFromDateLayout = aodFilterFromDateLayout;
    this.aodFilterGenreChipsGroup = aodFilterGenreChipsGroup;
    this.aodFilterGenreTitle = aodFilterGenreTitle;
    this.aodListClearFilter = aodListClearFilter;
    this.greyLineDate = greyLineDate;
    this.greyLineGenre = greyLineGenre;
    this.toolbarSpace = toolbarSpace;
  }

  /**
   * Returns the same root object on every call. The narrowed return type satisfies the ViewBinding
   * contract while keeping the concrete class.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root therefore gets no parent-derived layout
   * params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static AodFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AodFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent together with false lets the inflater build layout params from the parent
    // but delays attaching the view. Attachment happens only through addView below, so bind
    // receives the same root in both cases.
    View root = inflater.inflate(R.layout.aod_filter_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, even though the parameter is marked
      // nullable, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AodFilterViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Every failed lookup breaks out of this block to the throw that follows it. Only a pass where
    // all fifteen checks succeed reaches the return.
    missingId: {
      id = R.id.aod_filter_apply;
      // findChildViewById looks beneath rootView. Its generic result is cast to the declared type
      // on assignment, so a view whose id matches but whose class differs fails with a
      // ClassCastException rather than the missing-id error.
      MaterialButton aodFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterApply == null) {
        break missingId;
      }

      id = R.id.aod_filter_country;
      AutoCompleteTextView aodFilterCountry = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterCountry == null) {
        break missingId;
      }

      id = R.id.aod_filter_country_layout;
      TextInputLayout aodFilterCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterCountryLayout == null) {
        break missingId;
      }

      id = R.id.aod_filter_country_title;
      AppCompatTextView aodFilterCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterCountryTitle == null) {
        break missingId;
      }

      id = R.id.aod_filter_date_title;
      AppCompatTextView aodFilterDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterDateTitle == null) {
        break missingId;
      }

      id = R.id.aod_filter_end_date;
      AutoCompleteTextView aodFilterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterEndDate == null) {
        break missingId;
      }

      id = R.id.aod_filter_end_date_layout;
      TextInputLayout aodFilterEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterEndDateLayout == null) {
        break missingId;
      }

      id = R.id.aod_filter_from_date;
      AutoCompleteTextView aodFilterFromDate = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterFromDate == null) {
        break missingId;
      }

      id = R.id.aod_filter_from_date_layout;
      TextInputLayout aodFilterFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterFromDateLayout == null) {
        break missingId;
      }

      id = R.id.aod_filter_genre_chips_group;
      ChipGroup aodFilterGenreChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterGenreChipsGroup == null) {
        break missingId;
      }

      id = R.id.aod_filter_genre_title;
      AppCompatTextView aodFilterGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodFilterGenreTitle == null) {
        break missingId;
      }

      id = R.id.aod_list_clear_filter;
      AppCompatImageView aodListClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (aodListClearFilter == null) {
        break missingId;
      }

      id = R.id.grey_line_date;
      View greyLineDate = ViewBindings.findChildViewById(rootView, id);
      if (greyLineDate == null) {
        break missingId;
      }

      id = R.id.grey_line_genre;
      View greyLineGenre = ViewBindings.findChildViewById(rootView, id);
      if (greyLineGenre == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView. Any other root type throws ClassCastException
      // at this cast, after all child checks have passed.
      return new AodFilterViewBinding((NestedScrollView) rootView, aodFilterApply,
          aodFilterCountry, aodFilterCountryLayout, aodFilterCountryTitle, aodFilterDateTitle,
          aodFilterEndDate, aodFilterEndDateLayout, aodFilterFromDate, aodFilterFromDateLayout,
          aodFilterGenreChipsGroup, aodFilterGenreTitle, aodListClearFilter, greyLineDate,
          greyLineGenre, toolbarSpace);
    }
    // Resolves the last id that was tried into its package-qualified resource name. For example,
    // if both aod_filter_country and aod_filter_end_date are absent, the block breaks at the
    // country check, so only aod_filter_country appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vod_filter_view layout, whose root is a NestedScrollView, to fifteen typed view
 * fields. Three text inputs each appear twice, once as the AutoCompleteTextView and once as its
 * TextInputLayout. inflate creates the tree and passes it to bind, and bind can also be called on
 * a tree the caller already has. bind resolves the fifteen ids one after another and constructs
 * the binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * id that failed.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Space;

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
import com.cylara.vod.R;

public final class VodFilterViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View greyLineDate;

  @NonNull
  public final View greyLineGenre;

  @NonNull
  public final Space toolbarSpace;

  @NonNull
  public final MaterialButton vodFilterApply;

  /**
   * The country, end date and from date inputs each have two fields, an AutoCompleteTextView and a
   * TextInputLayout, found by separate ids, so a layout lacking either one makes bind fail.
   */
  @NonNull
  public final AutoCompleteTextView vodFilterCountry;

  @NonNull
  public final TextInputLayout vodFilterCountryLayout;

  @NonNull
  public final AppCompatTextView vodFilterCountryTitle;

  @NonNull
  public final AppCompatTextView vodFilterDateTitle;

  @NonNull
  public final AutoCompleteTextView vodFilterEndDate;

  @NonNull
  public final TextInputLayout vodFilterEndDateLayout;

  @NonNull
  public final AutoCompleteTextView vodFilterFromDate;

  @NonNull
  public final TextInputLayout vodFilterFromDateLayout;

  /**
   * The ChipGroup is bound as a container only; its chips are not fields here, so code that reads
   * them must go through the group.
   */
  @NonNull
  public final ChipGroup vodFilterGenreChipsGroup;

  @NonNull
  public final AppCompatTextView vodFilterGenreTitle;

  @NonNull
  public final AppCompatImageView vodListClearFilter;

  private VodFilterViewBinding(@NonNull NestedScrollView rootView, @NonNull View greyLineDate,
      @NonNull View greyLineGenre, @NonNull Space toolbarSpace,
      @NonNull MaterialButton vodFilterApply,
      @NonNull AutoCompleteTextView vodFilterCountry,
      @NonNull TextInputLayout vodFilterCountryLayout,
      @NonNull AppCompatTextView vodFilterCountryTitle,
      @NonNull AppCompatTextView vodFilterDateTitle,
      @NonNull AutoCompleteTextView vodFilterEndDate,
      @NonNull TextInputLayout vodFilterEndDateLayout,
      @NonNull AutoCompleteTextView vodFilterFromDate,
      @NonNull TextInputLayout vodFilterFromDateLayout,
      @NonNull ChipGroup vodFilterGenreChipsGroup, @NonNull AppCompatTextView vodFilterGenreTitle,
      @NonNull AppCompatImageView vodListClearFilter) {
    this.rootView = rootView;
    this.greyLineDate = greyLineDate;
    this.greyLineGenre = greyLineGenre;
    this.toolbarSpace = toolbarSpace;
    this.vodFilterApply = vodFilterApply;
    this.vodFilterCountry = vodFilterCountry;
    this.vodFilterCountryLayout = vodFilterCountryLayout;
    this.vodFilterCountryTitle = vodFilterCountryTitle;
    this.vodFilterDateTitle = vodFilterDateTitle;
    this.vodFilterEndDate = vodFilterEndDate;
    this.vodFilterEndDateLayout = vodFilterEndDateLayout;
    this.vodFilterFromDate = vodFilterFromDate;
    this.vodFilterFromDateLayout = vodFilterFromDateLayout;
    this.vodFilterGenreChipsGroup = vodFilterGenreChipsGroup;
    this.vodFilterGenreTitle = vodFilterGenreTitle;
    this.vodListClearFilter = vodListClearFilter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree has no parent and no layout parameters
    // taken from one; it must be added to a container separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because inflating with attach returns the
    // parent instead of the new root, and bind needs the root. The parent is still used for layout
    // parameters.
    View root = inflater.inflate(R.layout.vod_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the root has already been added
    // to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static VodFilterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.grey_line_date;
      // findChildViewById returns null for an absent id, and its result is cast to the declared
      // type on assignment, so a view of another class under this id raises ClassCastException
      // instead of the missing-view error.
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
      Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.vod_filter_apply;
      MaterialButton vodFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterApply == null) {
        break missingId;
      }

      id = R.id.vod_filter_country;
      AutoCompleteTextView vodFilterCountry = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterCountry == null) {
        break missingId;
      }

      id = R.id.vod_filter_country_layout;
      TextInputLayout vodFilterCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterCountryLayout == null) {
        break missingId;
      }

      id = R.id.vod_filter_country_title;
      AppCompatTextView vodFilterCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterCountryTitle == null) {
        break missingId;
      }

      id = R.id.vod_filter_date_title;
      AppCompatTextView vodFilterDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterDateTitle == null) {
        break missingId;
      }

      id = R.id.vod_filter_end_date;
      AutoCompleteTextView vodFilterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterEndDate == null) {
        break missingId;
      }

      id = R.id.vod_filter_end_date_layout;
      TextInputLayout vodFilterEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterEndDateLayout == null) {
        break missingId;
      }

      id = R.id.vod_filter_from_date;
      AutoCompleteTextView vodFilterFromDate = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterFromDate == null) {
        break missingId;
      }

      id = R.id.vod_filter_from_date_layout;
      TextInputLayout vodFilterFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterFromDateLayout == null) {
        break missingId;
      }

      id = R.id.vod_filter_genre_chips_group;
      ChipGroup vodFilterGenreChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterGenreChipsGroup == null) {
        break missingId;
      }

      id = R.id.vod_filter_genre_title;
      AppCompatTextView vodFilterGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterGenreTitle == null) {
        break missingId;
      }

      id = R.id.vod_list_clear_filter;
      AppCompatImageView vodListClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (vodListClearFilter == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView; the fifteen found
      // views are passed in the same order as the constructor parameters.
      return new VodFilterViewBinding((NestedScrollView) rootView, greyLineDate, greyLineGenre,
          toolbarSpace, vodFilterApply, vodFilterCountry, vodFilterCountryLayout,
          vodFilterCountryTitle, vodFilterDateTitle, vodFilterEndDate, vodFilterEndDateLayout,
          vodFilterFromDate, vodFilterFromDateLayout, vodFilterGenreChipsGroup,
          vodFilterGenreTitle, vodListClearFilter);
    }
    // Example: if vod_filter_country and vod_filter_genre_title are both absent, the block exits
    // at vod_filter_country because that check comes first. getResourceName turns the id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

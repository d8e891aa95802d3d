/*
 * Holds typed references to the widgets of the vod_filter_view layout, all under a
 * NestedScrollView root: a country field, a from/end date pair, a genre chip group, section
 * titles, two divider lines, an apply button and a clear icon. The inflate overloads build the
 * view tree from that layout and hand it to bind. bind looks up every child by id, fails on the
 * first one absent, and otherwise passes the found views to the constructor, which only stores
 * them. Callers reach each widget through the public final fields, and getRoot returns the scroll
 * view for placing in a window or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.vod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FilterViewBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it is given to this type, so this is the same object
   * that was passed to bind.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View greyLineDate;

  @NonNull
  public final View greyLineGenre;

  @NonNull
  public final Space toolbarSpace;

  @NonNull
  public final MaterialButton filterApply;

  @NonNull
  public final AutoCompleteTextView filterCountry;

  @NonNull
  public final TextInputLayout filterCountryLayout;

  @NonNull
  public final AppCompatTextView filterCountryTitle;

  @NonNull
  public final AppCompatTextView filterDateTitle;

  /**
   * Each date field has its own TextInputLayout holder, looked up under a separate id, so both the
   * field and its holder must exist in the layout.
   */
  @NonNull
  public final AutoCompleteTextView filterEndDate;

  @NonNull
  public final TextInputLayout filterEndDateLayout;

  @NonNull
  public final AutoCompleteTextView filterFromDate;

  @NonNull
  public final TextInputLayout filterFromDateLayout;

  @NonNull
  public final ChipGroup filterGenreChips;

  @NonNull
  public final AppCompatTextView filterGenreTitle;

  @NonNull
  public final AppCompatImageView clearFilter;

  /**
   * Only stores the references and does no lookup or checking of its own, so the views passed here
   * must come from one inflated tree for the fields to agree.
   */
  public FilterViewBinding(@NonNull NestedScrollView rootView, @NonNull View greyLineDate,
      @NonNull View greyLineGenre, @NonNull Space toolbarSpace,
      @NonNull MaterialButton filterApply, @NonNull AutoCompleteTextView filterCountry,
      @NonNull TextInputLayout filterCountryLayout, @NonNull AppCompatTextView filterCountryTitle,
      @NonNull AppCompatTextView filterDateTitle, @NonNull AutoCompleteTextView filterEndDate,
      @NonNull TextInputLayout filterEndDateLayout, @NonNull AutoCompleteTextView filterFromDate,
      @NonNull TextInputLayout filterFromDateLayout, @NonNull ChipGroup filterGenreChips,
      @NonNull AppCompatTextView filterGenreTitle, @NonNull AppCompatImageView clearFilter) {
    this.rootView = rootView;
    this.greyLineDate = greyLineDate;
    this.greyLineGenre = greyLineGenre;
    this.toolbarSpace = toolbarSpace;
    this.filterApply = filterApply;
    this.filterCountry = filterCountry;
    this.filterCountryLayout = filterCountryLayout;
    this.filterCountryTitle = filterCountryTitle;
    this.filterDateTitle = filterDateTitle;
    this.filterEndDate = filterEndDate;
    this.filterEndDateLayout = filterEndDateLayout;
    this.filterFromDate = filterFromDate;
    this.filterFromDateLayout = filterFromDateLayout;
    this.filterGenreChips = filterGenreChips;
    this.filterGenreTitle = filterGenreTitle;
    this.clearFilter = clearFilter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // parent, while still returning the layout's own root rather than the parent; bind needs that
    // root to find the children and cast it.
    View root = inflater.inflate(R.layout.vod_filter_view, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block
    // and is reported by its resource name.
    int id;
    // Success returns from inside the block, so the lines after it run only when a break has
    // fired, that is, when a required view is missing.
    missingId: {
      // Setting id before each lookup keeps it naming the view being sought; e.g. if
      // vod_filter_apply is absent, id still holds R.id.vod_filter_apply at the break, and the
      // error names that entry rather than an earlier one.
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
      Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.vod_filter_apply;
      MaterialButton filterApply = ViewBindings.findChildViewById(rootView, id);
      if (filterApply == null) {
        break missingId;
      }

      id = R.id.vod_filter_country;
      AutoCompleteTextView filterCountry = ViewBindings.findChildViewById(rootView, id);
      if (filterCountry == null) {
        break missingId;
      }

      id = R.id.vod_filter_country_layout;
      TextInputLayout filterCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryLayout == null) {
        break missingId;
      }

      id = R.id.vod_filter_country_title;
      AppCompatTextView filterCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryTitle == null) {
        break missingId;
      }

      id = R.id.vod_filter_date_title;
      AppCompatTextView filterDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTitle == null) {
        break missingId;
      }

      id = R.id.vod_filter_end_date;
      AutoCompleteTextView filterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (filterEndDate == null) {
        break missingId;
      }

      id = R.id.vod_filter_end_date_layout;
      TextInputLayout filterEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterEndDateLayout == null) {
        break missingId;
      }

      id = R.id.vod_filter_from_date;
      AutoCompleteTextView filterFromDate = ViewBindings.findChildViewById(rootView, id);
      if (filterFromDate == null) {
        break missingId;
      }

      id = R.id.vod_filter_from_date_layout;
      TextInputLayout filterFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterFromDateLayout == null) {
        break missingId;
      }

      id = R.id.vod_filter_genre_chips_group;
      ChipGroup filterGenreChips = ViewBindings.findChildViewById(rootView, id);
      if (filterGenreChips == null) {
        break missingId;
      }

      id = R.id.vod_filter_genre_title;
      AppCompatTextView filterGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterGenreTitle == null) {
        break missingId;
      }

      id = R.id.vod_list_clear_filter;
      AppCompatImageView clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new FilterViewBinding((NestedScrollView) rootView, greyLineDate, greyLineGenre,
          toolbarSpace, filterApply, filterCountry, filterCountryLayout, filterCountryTitle,
          filterDateTitle, filterEndDate, filterEndDateLayout, filterFromDate, filterFromDateLayout,
          filterGenreChips, filterGenreTitle, clearFilter);
    }
    // getResourceName turns the id that caused the break into its full package:type/entry name,
    // used only for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; either every field is set or
    // the caller gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

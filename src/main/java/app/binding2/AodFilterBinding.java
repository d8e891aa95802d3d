/*
 * Holds typed references to the views of the aod_filter_view layout, so callers reach them as
 * fields instead of repeating ID lookups. A binding comes either from inflate, which inflates the
 * layout and passes the new root to bind, or from calling bind directly on a view that is already
 * inflated. bind looks up fifteen child views by ID in a fixed order and casts the root to
 * NestedScrollView. It builds the object only when every lookup succeeds; the first missing ID
 * aborts with a NullPointerException that names it. All fields are final and set once in the
 * constructor, so a binding always points at the tree it was built from.
 */
package app.binding2;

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

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the class is final and
 * has no state beyond the view references.
 */
public final class AodFilterBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it is given to NestedScrollView, so a layout
     * with another root class fails there with a ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialButton aodFilterApply;

    /**
     * The country, from-date and end-date entries are AutoCompleteTextView fields. Each is paired
     * with a TextInputLayout field that bind looks up separately under its own ID, so both IDs
     * must exist.
     */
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

    /**
     * Found by ID only; nothing here adds chips, so it holds whatever the layout declares until
     * callers change it.
     */
    @NonNull
    public final ChipGroup aodFilterGenreChipsGroup;

    @NonNull
    public final AppCompatTextView aodFilterGenreTitle;

    @NonNull
    public final AppCompatImageView aodListClearFilter;

    /**
     * greyLineDate and greyLineGenre are typed as plain View, so any view class under those IDs is
     * accepted without a narrower cast.
     */
    @NonNull
    public final View greyLineDate;

    @NonNull
    public final View greyLineGenre;

    @NonNull
    public final FrameLayout toolbarSpace;

    public AodFilterBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton aodFilterApply,
            @NonNull AutoCompleteTextView aodFilterCountry,
            @NonNull TextInputLayout aodFilterCountryLayout,
            @NonNull AppCompatTextView aodFilterCountryTitle,
            @NonNull AppCompatTextView aodFilterDateTitle,
            @NonNull AutoCompleteTextView aodFilterEndDate,
            @NonNull TextInputLayout aodFilterEndDateLayout,
            @NonNull AutoCompleteTextView aodFilterFromDate,
            @NonNull TextInputLayout aodFilterFromDateLayout,
            @NonNull ChipGroup aodFilterGenreChipsGroup,
            @NonNull AppCompatTextView aodFilterGenreTitle,
            @NonNull AppCompatImageView aodListClearFilter,
            @NonNull View greyLineDate,
            @NonNull View greyLineGenre,
            @NonNull FrameLayout toolbarSpace
    ) {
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
     * Returns the same object as getRoot, but typed as NestedScrollView so callers can use scroll
     * methods without a cast.
     */
    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * ViewBinding contract: the view to hand to setContentView or to return from a fragment's
     * onCreateView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attaching. The root then gets no layout params from a
     * parent, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static AodFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return AodFilterBinding.inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false. parent is still passed so the inflater can build
     * layout params for the root, and the view is then added by hand. When attachToParent is true,
     * parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static AodFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.aod_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws after the root has already been
        // added to the parent.
        return AodFilterBinding.bind(root);
    }

    /**
     * Each step writes its ID into id before calling findChildViewById, so when the chain falls
     * through, id holds the first ID that was not found. For example, if everything through
     * aod_filter_genre_title exists but aod_list_clear_filter does not, the nested ifs stop there
     * and the message names aod_list_clear_filter. findChildViewById searches the root's
     * descendants but not the root itself. A view of the wrong class under an ID throws
     * ClassCastException at the assignment instead of returning null.
     */
    @NonNull
    public static AodFilterBinding bind(@NonNull View rootView) {
        int id = R.id.aod_filter_apply;
        MaterialButton aodFilterApply = ViewBindings.findChildViewById(rootView, id);
        if (aodFilterApply != null) {
            id = R.id.aod_filter_country;
            AutoCompleteTextView aodFilterCountry = ViewBindings.findChildViewById(rootView, id);
            if (aodFilterCountry != null) {
                id = R.id.aod_filter_country_layout;
                TextInputLayout aodFilterCountryLayout = ViewBindings.findChildViewById(rootView, id);
                if (aodFilterCountryLayout != null) {
                    id = R.id.aod_filter_country_title;
                    AppCompatTextView aodFilterCountryTitle = ViewBindings.findChildViewById(rootView, id);
                    if (aodFilterCountryTitle != null) {
                        id = R.id.aod_filter_date_title;
                        AppCompatTextView aodFilterDateTitle = ViewBindings.findChildViewById(rootView, id);
                        if (aodFilterDateTitle != null) {
                            id = R.id.aod_filter_end_date;
                            AutoCompleteTextView aodFilterEndDate = ViewBindings.findChildViewById(rootView, id);
                            if (aodFilterEndDate != null) {
                                id = R.id.aod_filter_end_date_layout;
                                TextInputLayout aodFilterEndDateLayout = ViewBindings.findChildViewById(rootView, id);
                                if (aodFilterEndDateLayout != null) {
                                    id = R.id.aod_filter_from_date;
                                    AutoCompleteTextView aodFilterFromDate = ViewBindings.findChildViewById(rootView, id);
                                    if (aodFilterFromDate != null) {
                                        id = R.id.aod_filter_from_date_layout;
                                        TextInputLayout aodFilterFromDateLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (aodFilterFromDateLayout != null) {
                                            id = R.id.aod_filter_genre_chips_group;
                                            ChipGroup aodFilterGenreChipsGroup = ViewBindings.findChildViewById(rootView, id);
                                            if (aodFilterGenreChipsGroup != null) {
                                                id = R.id.aod_filter_genre_title;
                                                AppCompatTextView aodFilterGenreTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (aodFilterGenreTitle != null) {
                                                    id = R.id.aod_list_clear_filter;
                                                    AppCompatImageView aodListClearFilter = ViewBindings.findChildViewById(rootView, id);
                                                    if (aodListClearFilter != null) {
                                                        id = R.id.grey_line_date;
                                                        View greyLineDate = ViewBindings.findChildViewById(rootView, id);
                                                        if (greyLineDate != null) {
                                                            id = R.id.grey_line_genre;
                                                            View greyLineGenre = ViewBindings.findChildViewById(rootView, id);
                                                            if (greyLineGenre != null) {
                                                                id = R.id.toolbar_space;
                                                                FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
                                                                if (toolbarSpace != null) {
                                                                    // Only reached when all fifteen lookups succeed; the
                                                                    // root is cast here, after the children have been
                                                                    // found.
                                                                    return new AodFilterBinding(
                                                                            (NestedScrollView) rootView,
                                                                            aodFilterApply,
                                                                            aodFilterCountry,
                                                                            aodFilterCountryLayout,
                                                                            aodFilterCountryTitle,
                                                                            aodFilterDateTitle,
                                                                            aodFilterEndDate,
                                                                            aodFilterEndDateLayout,
                                                                            aodFilterFromDate,
                                                                            aodFilterFromDateLayout,
                                                                            aodFilterGenreChipsGroup,
                                                                            aodFilterGenreTitle,
                                                                            aodListClearFilter,
                                                                            greyLineDate,
                                                                            greyLineGenre,
                                                                            toolbarSpace
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

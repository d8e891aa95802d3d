/*
 * Holds typed references to the views of the live home discovery screen: a toolbar with icon,
 * title, profile and search buttons, two ViewPager2s, a TabLayout indicator, previous and next
 * arrows, and date texts. inflate() builds the layout and passes its root to bind(). bind()
 * resolves twelve child IDs in a fixed order, throws on the first one missing, and casts the root
 * to SwipeRefreshLayout partway through. The root then fills both rootView and refreshLayout.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylara.liveDiscovery.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_live_home_discovery.xml
 * Provides type-safe view references with @NonNull/@Nullable annotations
 */
public final class FragmentLiveHomeDiscoveryBinding implements ViewBinding {
    /**
     * This is the same object as refreshLayout, taken from the cast root rather than from an ID
     * lookup.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView appIcon;

    /**
     * This is one of two ViewPager2 fields: this one comes from R.id.discoveryPager, and the
     * other, pager, comes from R.id.pager.
     */
    @NonNull
    public final ViewPager2 discoveryPager;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final AppCompatImageView profileButton;

    @NonNull
    public final AppCompatImageView searchButton;

    /**
     * A TabLayout bound from R.id.indicator; this class does not connect it to either pager.
     */
    @NonNull
    public final TabLayout indicator;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleDateText;

    @NonNull
    public final TextView titleDayText;

    /**
     * The toolbar ConstraintLayout. toolbarTitle is looked up under the root, not under this view.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Arguments are stored in parameter order, without checks. Several parameters share a type:
     * the two pagers; the next and previous buttons; appIcon, profileButton and searchButton; and
     * the two date texts. Swapping arguments within any of these groups still compiles.
     */
    public FragmentLiveHomeDiscoveryBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppCompatImageView appIcon,
            @NonNull ViewPager2 discoveryPager,
            @NonNull ImageView nextButton,
            @NonNull ImageView previousButton,
            @NonNull AppCompatImageView profileButton,
            @NonNull AppCompatImageView searchButton,
            @NonNull TabLayout indicator,
            @NonNull ViewPager2 pager,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView titleDateText,
            @NonNull TextView titleDayText,
            @NonNull ConstraintLayout toolbar,
            @NonNull AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.discoveryPager = discoveryPager;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.profileButton = profileButton;
        this.searchButton = searchButton;
        this.indicator = indicator;
        this.pager = pager;
        this.refreshLayout = refreshLayout;
        this.titleDateText = titleDateText;
        this.titleDayText = titleDayText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot(), typed as SwipeRefreshLayout.
     */
    @NonNull
    public SwipeRefreshLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and is not attached.
     */
    @NonNull
    public static FragmentLiveHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; a given parent only supplies layout params, and the
        // addView below attaches when asked.
        View root = inflater.inflate(R.layout.fragment_live_home_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any addView, so a missing ID throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Each lookup ends the method at the first absent ID, with a NullPointerException naming it.
     * For example, without R.id.toolbar the failure comes only after ten lookups and the root cast
     * succeed.
     */
    @NonNull
    public static FragmentLiveHomeDiscoveryBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that the error names the ID that failed.
        int id;

        id = R.id.appIcon;
        AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
        if (appIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.discoveryPager;
        ViewPager2 discoveryPager = ViewBindings.findChildViewById(rootView, id);
        if (discoveryPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icNext;
        ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icPrevious;
        ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
        if (previousButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // profileButton and searchButton come from R.id.icProfile and R.id.icSearch.
        id = R.id.icProfile;
        AppCompatImageView profileButton = ViewBindings.findChildViewById(rootView, id);
        if (profileButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icSearch;
        AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.indicator;
        TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This is the eighth lookup, and the root cast follows it. A root that is not a
        // SwipeRefreshLayout therefore throws ClassCastException only once these eight IDs are
        // found.
        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root view is itself the refresh layout
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

        id = R.id.titleDate;
        TextView titleDateText = ViewBindings.findChildViewById(rootView, id);
        if (titleDateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleDay;
        TextView titleDayText = ViewBindings.findChildViewById(rootView, id);
        if (titleDayText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // toolbar_title is the last required ID; its absence fails the whole bind.
        id = R.id.toolbar_title;
        AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // refreshLayout fills the first and the tenth arguments, matching the rootView and
        // refreshLayout parameters.
        return new FragmentLiveHomeDiscoveryBinding(
            refreshLayout,
            appIcon,
            discoveryPager,
            nextButton,
            previousButton,
            profileButton,
            searchButton,
            indicator,
            pager,
            refreshLayout,
            titleDateText,
            titleDayText,
            toolbar,
            toolbarTitle
        );
    }
}

/*
 * Holds typed references to the views of the live discovery list: a RecyclerView, a loading
 * ProgressBar, a retry button and an empty-state text. inflate() builds the layout and passes its
 * root to bind(). bind() resolves the four child IDs in order, throws on the first one missing,
 * and casts the root to ConstraintLayout only while building the result.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cylara.liveDiscovery.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_live_discovery.xml
 * Provides type-safe view references with @NonNull/@Nullable annotations
 */
public final class FragmentLiveDiscoveryBinding implements ViewBinding {
    /**
     * The inflated root; bind() fills it by casting rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView discoveryList;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final TextView emptyStateText;

    /**
     * Stores the views as given, without checks; bind() verifies them before calling this.
     */
    public FragmentLiveDiscoveryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView discoveryList,
            @NonNull ProgressBar loadingProgress,
            @NonNull MaterialButton retryButton,
            @NonNull TextView emptyStateText) {
        this.rootView = rootView;
        this.discoveryList = discoveryList;
        this.loadingProgress = loadingProgress;
        this.retryButton = retryButton;
        this.emptyStateText = emptyStateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot(), typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and is not attached.
     */
    @NonNull
    public static FragmentLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; a given parent only supplies layout params, and the
        // addView below attaches when asked.
        View root = inflater.inflate(R.layout.fragment_live_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is discoveryList, loading, retry, then txtEmptyState. The first absent ID
     * ends the method with a NullPointerException that names it.
     */
    @NonNull
    public static FragmentLiveDiscoveryBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.discoveryList;
        RecyclerView discoveryList = ViewBindings.findChildViewById(rootView, id);
        if (discoveryList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.loading;
        ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
        if (loadingProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.retry;
        MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The empty-state text is R.id.txtEmptyState, the last required ID.
        id = R.id.txtEmptyState;
        TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
        if (emptyStateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast happens here, after all lookups. A root that has every ID but is not a
        // ConstraintLayout therefore throws ClassCastException rather than NullPointerException.
        return new FragmentLiveDiscoveryBinding(
            (ConstraintLayout) rootView,
            discoveryList,
            loadingProgress,
            retryButton,
            emptyStateText
        );
    }
}

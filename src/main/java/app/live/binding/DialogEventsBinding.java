/*
 * Holds typed references to the views of the events dialog layout. inflate() builds the layout and
 * hands its root to bind(). bind() looks up each required child by ID, throws on the first one
 * missing, and then passes the found views to the constructor. The root ConstraintLayout is stored
 * twice, as rootView and as contentLayout, so both fields name one object.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cylara.liveDiscovery.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for dialog_events.xml
 * Provides type-safe view references with @NonNull/@Nullable annotations
 */
public final class DialogEventsBinding implements ViewBinding {
    /**
     * This is the same object as contentLayout, because bind() casts the inflated root to
     * ConstraintLayout to fill both fields.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView eventsList;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView seeLaterText;

    /**
     * Stores the given views without checking them; bind() is what verifies that each one exists
     * before calling this.
     */
    public DialogEventsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView container,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView eventsList,
            @NonNull ImageView imageView,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView seeLaterText) {
        this.rootView = rootView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.eventsList = eventsList;
        this.imageView = imageView;
        this.titleText = titleText;
        this.seeLaterText = seeLaterText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot(), typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left detached.
     */
    @NonNull
    public static DialogEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root; a non-null parent here only
        // supplies layout params, and attaching is done explicitly with addView below.
        View root = inflater.inflate(R.layout.dialog_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any addView, so a layout missing a required ID throws from bind()
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogEventsBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup so that each error message names the ID being
        // resolved when it failed. For example, a layout lacking txtSeeLater throws only after the
        // four earlier lookups pass.
        int id;

        id = R.id.container;
        MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root layout also serves as the content layout
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // The cast just above throws ClassCastException before this lookup if the root is not a
        // ConstraintLayout.
        id = R.id.eventsList;
        RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
        if (eventsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The titleText field is read from R.id.title, so the field name and the ID differ.
        id = R.id.title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtSeeLater;
        TextView seeLaterText = ViewBindings.findChildViewById(rootView, id);
        if (seeLaterText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // contentLayout fills both the rootView slot and the contentLayout slot, so getRoot()
        // returns the same view as the contentLayout field.
        return new DialogEventsBinding(
            contentLayout,
            container,
            contentLayout,
            eventsList,
            imageView,
            titleText,
            seeLaterText
        );
    }
}

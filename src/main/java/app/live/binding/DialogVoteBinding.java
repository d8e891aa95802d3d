/*
 * Holds typed references to the views of the vote dialog layout: two buttons, a card container, a
 * RatingBarSvg and a title text. inflate() builds the layout and passes its root to bind(). bind()
 * looks up each child by ID, throws on the first one missing, and then casts the root to
 * ConstraintLayout. That single root object fills both rootView and contentLayout.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.live.presentation.vote.RatingBarSvg;
import com.cylara.liveDiscovery.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for dialog_vote.xml
 * Provides type-safe view references with @NonNull/@Nullable annotations
 */
public final class DialogVoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * cancelButton and submitButton share one type, so swapping their constructor arguments would
     * still compile; bind() passes them in the order the parameters declare.
     */
    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final RatingBarSvg ratingBar;

    @NonNull
    public final TextView titleRatingText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Stores the views as given, with no checks; bind() is where their presence is verified.
     */
    public DialogVoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton submitButton,
            @NonNull MaterialCardView container,
            @NonNull RatingBarSvg ratingBar,
            @NonNull TextView titleRatingText,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.container = container;
        this.ratingBar = ratingBar;
        this.titleRatingText = titleRatingText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot(), with its ConstraintLayout type.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; a non-null parent only supplies layout params, and the
        // addView below attaches when requested.
        View root = inflater.inflate(R.layout.dialog_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order and stop at the first absent ID. The NullPointerException
     * message carries that ID's resource name, taken from the root's Resources.
     */
    @NonNull
    public static DialogVoteBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the message always names the ID that just failed.
        int id;

        id = R.id.btn_cancel;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btn_submit;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.container;
        MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rating_bar;
        RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
        if (ratingBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after this last lookup. A root that has every ID but is not a
        // ConstraintLayout therefore fails with ClassCastException rather than
        // NullPointerException.
        id = R.id.title_rating;
        TextView titleRatingText = ViewBindings.findChildViewById(rootView, id);
        if (titleRatingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root layout also serves as the content layout
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // contentLayout is passed in the first and the last slots, so rootView and contentLayout
        // hold one view.
        return new DialogVoteBinding(
            contentLayout,
            cancelButton,
            submitButton,
            container,
            ratingBar,
            titleRatingText,
            contentLayout
        );
    }
}

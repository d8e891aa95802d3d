/*
 * Gives typed, non-null access to the views of the crew detail layout. The inflate overloads
 * create the layout and pass its root to bind. bind looks up each required child by ID, in a fixed
 * order, and wraps them all in one instance. The first missing view stops the lookup and throws an
 * exception naming that view's ID. The fields are set once in the private constructor and exposed
 * directly, with the root available through getRoot.
 */
package com.cylara.aod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

/**
 * Instances are created only through bind, so every public field refers to a view that was found
 * under the same root.
 */
public final class AodCrewDetailViewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView aodCrewDetailBirthday;

    @NonNull
    public final AppCompatTextView aodCrewDetailDescription;

    @NonNull
    public final AppCompatImageView aodCrewDetailImage;

    @NonNull
    public final CardView aodCrewDetailInfo;

    @NonNull
    public final AppCompatTextView aodCrewDetailName;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final RecyclerView castCrewRv;

    @NonNull
    public final Spinner crewAwards;

    @NonNull
    public final Guideline guideline;

    private AodCrewDetailViewBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView aodCrewDetailBirthday,
            @NonNull AppCompatTextView aodCrewDetailDescription,
            @NonNull AppCompatImageView aodCrewDetailImage, @NonNull CardView aodCrewDetailInfo,
            @NonNull AppCompatTextView aodCrewDetailName, @NonNull AppCompatImageView back,
            @NonNull RecyclerView castCrewRv, @NonNull Spinner crewAwards,
            @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.aodCrewDetailBirthday = aodCrewDetailBirthday;
        this.aodCrewDetailDescription = aodCrewDetailDescription;
        this.aodCrewDetailImage = aodCrewDetailImage;
        this.aodCrewDetailInfo = aodCrewDetailInfo;
        this.aodCrewDetailName = aodCrewDetailName;
        this.back = back;
        this.castCrewRv = castCrewRv;
        this.crewAwards = crewAwards;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AodCrewDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build the root view's layout parameters
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AodCrewDetailViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, which is the view bind needs; attaching is then done by hand on the
        // next lines.
        View root = inflater.inflate(R.layout.aod_crew_detail_view, parent, false);
        if (attachToRoot) {
            // The caller must supply a non-null parent whenever attachToRoot is true, otherwise
            // this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AodCrewDetailViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id variable is assigned before each lookup, so when a lookup fails and breaks out of
        // this block, id still holds the failing ID. A successful run returns from inside the
        // block, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.aod_crew_detail_birthday;
            // The search covers the descendants of rootView and yields null when no view carries
            // the ID.
            AppCompatTextView aodCrewDetailBirthday = ViewBindings.findChildViewById(rootView, id);
            if (aodCrewDetailBirthday == null) {
                break missingId;
            }

            id = R.id.aod_crew_detail_description;
            AppCompatTextView aodCrewDetailDescription = ViewBindings.findChildViewById(rootView, id);
            if (aodCrewDetailDescription == null) {
                break missingId;
            }

            id = R.id.aod_crew_detail_image;
            AppCompatImageView aodCrewDetailImage = ViewBindings.findChildViewById(rootView, id);
            if (aodCrewDetailImage == null) {
                break missingId;
            }

            id = R.id.aod_crew_detail_info;
            CardView aodCrewDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (aodCrewDetailInfo == null) {
                break missingId;
            }

            id = R.id.aod_crew_detail_name;
            AppCompatTextView aodCrewDetailName = ViewBindings.findChildViewById(rootView, id);
            if (aodCrewDetailName == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.castCrewRv;
            RecyclerView castCrewRv = ViewBindings.findChildViewById(rootView, id);
            if (castCrewRv == null) {
                break missingId;
            }

            id = R.id.crew_awards;
            Spinner crewAwards = ViewBindings.findChildViewById(rootView, id);
            if (crewAwards == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a NestedScrollView; any other root type
            // raises ClassCastException here.
            return new AodCrewDetailViewBinding((NestedScrollView) rootView, aodCrewDetailBirthday,
                    aodCrewDetailDescription, aodCrewDetailImage, aodCrewDetailInfo, aodCrewDetailName,
                    back, castCrewRv, crewAwards, guideline);
        }
        // getResourceName turns the numeric ID back into its full resource name. For example, if
        // the back view is absent, the message ends with the name of R.id.back in the form
        // package:id/back.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding with a null field is never returned to callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

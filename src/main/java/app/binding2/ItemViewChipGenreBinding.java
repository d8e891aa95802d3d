/*
 * Binds item_view_chip_genre, whose root is itself a Chip with no children to find. inflate
 * inflates the layout and calls bind, which only checks for null and casts. getChip and getRoot
 * return the same Chip.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.cylara.aod.R;

public final class ItemViewChipGenreBinding implements ViewBinding {
    @NonNull
    public final Chip rootView;

    public ItemViewChipGenreBinding(
            @NonNull Chip rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public Chip getChip() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChipGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemViewChipGenreBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChipGenreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_view_chip_genre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemViewChipGenreBinding.bind(root);
    }

    @NonNull
    public static ItemViewChipGenreBinding bind(@NonNull View rootView) {
        // Runtime check, because @NonNull is only an annotation. A null root fails here with the
        // message rootView, rather than at a later use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException.
        return new ItemViewChipGenreBinding((Chip) rootView);
    }
}

/*
 * Binds the aod_list_view layout: a ConstraintLayout root with a filter icon, a RecyclerView, a
 * Space and an included toolbar. bind finds the three direct views by ID. It wraps the view found
 * under include2 in a ToolbarViewBinding through that class's bind, so the nested binding is built
 * before the last lookup runs. A missing ID ends in a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding3.ToolbarViewBinding;

import com.cylara.aod.R;

public final class AodListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView aodListFilter;

    @NonNull
    public final RecyclerView aodListRecyclerView;

    /**
     * Holds a binding, not a view; reach the included toolbar's views through it.
     */
    @NonNull
    public final ToolbarViewBinding include2;

    @NonNull
    public final Space toolbarSpace;

    public AodListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView aodListFilter,
        @NonNull RecyclerView aodListRecyclerView,
        @NonNull ToolbarViewBinding include2,
        @NonNull Space toolbarSpace
    ) {
        this.rootView = rootView;
        this.aodListFilter = aodListFilter;
        this.aodListRecyclerView = aodListRecyclerView;
        this.include2 = include2;
        this.toolbarSpace = toolbarSpace;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AodListBinding inflate(@NonNull LayoutInflater inflater) {
        return AodListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static AodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.aod_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AodListBinding.bind(root);
    }

    @NonNull
    public static AodListBinding bind(@NonNull View rootView) {
        int id = R.id.aod_list_filter;
        // The explicit casts act like the generic return: a view of another class under the ID
        // throws ClassCastException.
        AppCompatImageView aodListFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (aodListFilter != null) {
            id = R.id.aod_list_recycler_view;
            RecyclerView aodListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (aodListRecyclerView != null) {
                id = R.id.include2;
                View include2 = ViewBindings.findChildViewById(rootView, id);
                if (include2 != null) {
                    // Runs as soon as include2 is found, before toolbar_space is checked. Whatever
                    // ToolbarViewBinding.bind throws for the included layout propagates from here,
                    // ahead of that check.
                    ToolbarViewBinding toolbarViewBinding = ToolbarViewBinding.bind(include2);
                    id = R.id.toolbar_space;
                    Space toolbarSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                    if (toolbarSpace != null) {
                        return new AodListBinding((ConstraintLayout) rootView, aodListFilter, aodListRecyclerView, toolbarViewBinding, toolbarSpace);
                    }
                }
            }
        }
        // Covers only the three direct lookups; failures inside ToolbarViewBinding.bind never
        // reach this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

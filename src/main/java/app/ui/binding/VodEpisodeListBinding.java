/*
 * Gives typed references to the views of the vod_episode_list_view layout: an included view
 * wrapped in a ToolbarViewBinding, a toolbar_space frame and a RecyclerView. inflate builds the
 * tree and passes its root to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one missing. The root itself must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.vod.R;

import app.ui.binding3.ToolbarViewBinding;

public final class VodEpisodeListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the nested binding made from the view at R.id.include3, not the view itself; the field
     * name does not match that id.
     */
    @androidx.annotation.NonNull
    public final ToolbarViewBinding includedLayout;

    @androidx.annotation.NonNull
    public final FrameLayout toolbarSpace;

    @androidx.annotation.NonNull
    public final RecyclerView vodEpisodeListRecyclerView;

    public VodEpisodeListBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ToolbarViewBinding includedLayout, @androidx.annotation.NonNull FrameLayout toolbarSpace, @androidx.annotation.NonNull RecyclerView vodEpisodeListRecyclerView) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.toolbarSpace = toolbarSpace;
        this.vodEpisodeListRecyclerView = vodEpisodeListRecyclerView;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static VodEpisodeListBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include3;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout != null) {
                // The included view is bound as soon as it is found, before toolbar_space is
                // checked. An exception from this call leaves bind without the missing-id report.
                ToolbarViewBinding binding_includedLayout = ToolbarViewBinding.bind(includedLayout);
                id = R.id.toolbar_space;
                FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
                if (toolbarSpace != null) {
                    id = R.id.vod_episode_list_recycler_view;
                    RecyclerView vodEpisodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (vodEpisodeListRecyclerView != null) {
                        // The root is cast only after all three lookups pass, so a root of another
                        // class throws ClassCastException here rather than the missing-id error.
                        return new VodEpisodeListBinding((ConstraintLayout) rootView, binding_includedLayout, toolbarSpace, vodEpisodeListRecyclerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static VodEpisodeListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VodEpisodeListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. Attaching is done just below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vod_episode_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

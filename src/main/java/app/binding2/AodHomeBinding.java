/*
 * Binds the aod_home_view layout, whose root is a SwipeRefreshLayout that wraps a RecyclerView
 * found by ID. inflate inflates the layout and calls bind. bind needs only that one child lookup
 * and reuses the root as the swipeRefresh field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

public final class AodHomeBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView aodHomeRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * rootView and swipeRefresh are expected to be the same object; bind passes the root for both.
     */
    public AodHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView aodHomeRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.aodHomeRecyclerView = aodHomeRecyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public SwipeRefreshLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AodHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return AodHomeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static AodHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent) {
        // parent only supplies layout params here; attaching happens through addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.aod_home_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AodHomeBinding.bind(root);
    }

    @NonNull
    public static AodHomeBinding bind(@NonNull View rootView) {
        int id = R.id.aod_home_recycler_view;
        RecyclerView aodHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (aodHomeRecyclerView != null) {
            // The swipe layout is the root itself rather than a child, so it is cast instead of
            // looked up and cannot be missing. A root of another class throws ClassCastException
            // here.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            return new AodHomeBinding((SwipeRefreshLayout) rootView, aodHomeRecyclerView, swipeRefresh);
        }
        // Only aod_home_recycler_view is ever looked up, so the message always names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * View binding for the mini slider item. It holds a CoordinatorLayout root and one RecyclerView,
 * and resolves both from R rather than the UikitResources constants used by the other bindings
 * here. inflate builds the view and passes it to bind, which requires the RecyclerView and throws
 * with its resource name when the view is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.R;

public final class ItemViewGeneralMiniSliderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView miniSliderRv;

  public ItemViewGeneralMiniSliderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView miniSliderRv) {
    this.rootView = rootView;
    this.miniSliderRv = miniSliderRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralMiniSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralMiniSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_general_mini_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralMiniSliderBinding bind(@NonNull View rootView) {
    // There is only one required child, so the check and the exception are inline and no labeled
    // block is needed.
    int id = R.id.mini_slider_rv;
    RecyclerView miniSliderRv = ViewBindings.findChildViewById(rootView, id);
    if (miniSliderRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires the layout's top view to be a CoordinatorLayout.
    return new ItemViewGeneralMiniSliderBinding((CoordinatorLayout) rootView, miniSliderRv);
  }
}

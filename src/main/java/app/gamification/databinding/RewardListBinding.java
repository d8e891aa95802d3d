/*
 * Wraps the fragment_reward_list layout, a ConstraintLayout root holding one RecyclerView. The
 * inflate overloads build the tree first, then bind checks for that list and throws if it is
 * absent.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RewardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the ID rewardsList; it is the only required child.
   */
  @NonNull
  public final RecyclerView rewardsList;

  public RewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rewardsList) {
    this.rootView = rootView;
    this.rewardsList = rewardsList;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardsList;
      RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsList == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after the list is found, so a layout
      // lacking the list reports the missing ID before any type mismatch.
      return new RewardListBinding((ConstraintLayout) rootView, rewardsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

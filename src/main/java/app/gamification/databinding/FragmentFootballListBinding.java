/*
 * Binds the fragment_football_list layout, whose ConstraintLayout root must hold a RecyclerView
 * questionList and a TextView txtEmptyState. inflate produces the root and bind looks up the two
 * children, throwing a NullPointerException with the name of the first absent one.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.gamification.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFootballListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView txtEmptyState;

  /**
   * Stores both views unchecked; bind is the checked way in.
   */
  public FragmentFootballListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView questionList, @NonNull TextView txtEmptyState) {
    this.rootView = rootView;
    this.questionList = questionList;
    this.txtEmptyState = txtEmptyState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; the parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_football_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.questionList;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.txtEmptyState;
      TextView txtEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyState == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a ConstraintLayout or throws
      // ClassCastException.
      return new FragmentFootballListBinding((ConstraintLayout) rootView, questionList,
          txtEmptyState);
    }
    // If questionList is absent, txtEmptyState is never searched and the message names
    // questionList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

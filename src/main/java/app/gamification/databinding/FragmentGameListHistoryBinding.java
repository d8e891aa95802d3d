/*
 * Binds the fragment_game_list_history layout: a ConstraintLayout root holding a RecyclerView
 * questionList and a TextView txtEmptyState. inflate builds the tree and passes its root to bind.
 * bind finds both children in that order and returns the binding, or throws a NullPointerException
 * naming the first one missing.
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

public final class FragmentGameListHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView txtEmptyState;

  /**
   * Takes the views unchecked; bind is the checked route.
   */
  public FragmentGameListHistoryBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * No parent, so no container layout params and no attaching.
   */
  @NonNull
  public static FragmentGameListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching follows only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListHistoryBinding bind(@NonNull View rootView) {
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

      // Both children were found; the cast requires a ConstraintLayout root.
      return new FragmentGameListHistoryBinding((ConstraintLayout) rootView, questionList,
          txtEmptyState);
    }
    // If both children are absent, only questionList is named, because the block exits before
    // txtEmptyState is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the storage usage card: a CardView root containing an inner ConstraintLayout, a
 * ProgressBar and five text views for percentage, title, possible space, space type and used
 * space. The inflate factories create item_view_user_space and pass it to bind; bind resolves
 * seven children in a fixed order and constructs the binding only after all seven are found. The
 * binding only stores these references; nothing here sets the progress value or any text.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.user.R_2;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class SpaceItemBinding implements a_2 {
  @O_2
  public final CardView rootView;

  @O_2
  public final ProgressBar userSpaceProgress;

  @O_2
  public final AppCompatTextView userSpaceProgressPercent;

  /**
   * A ConstraintLayout inside the card, distinct from rootView, which is the CardView itself.
   */
  @O_2
  public final ConstraintLayout userSpaceRoot;

  @O_2
  public final AppCompatTextView userSpaceTitleUsage;

  @O_2
  public final AppCompatTextView userSpaceValuePossibleSpace;

  @O_2
  public final AppCompatTextView userSpaceValueSpaceType;

  @O_2
  public final AppCompatTextView userSpaceValueUsedSpace;

  public SpaceItemBinding(@O_2 CardView rootView,
      @O_2 ProgressBar userSpaceProgress,
      @O_2 AppCompatTextView userSpaceProgressPercent,
      @O_2 ConstraintLayout userSpaceRoot, @O_2 AppCompatTextView userSpaceTitleUsage,
      @O_2 AppCompatTextView userSpaceValuePossibleSpace,
      @O_2 AppCompatTextView userSpaceValueSpaceType,
      @O_2 AppCompatTextView userSpaceValueUsedSpace) {
    this.rootView = rootView;
    this.userSpaceProgress = userSpaceProgress;
    this.userSpaceProgressPercent = userSpaceProgressPercent;
    this.userSpaceRoot = userSpaceRoot;
    this.userSpaceTitleUsage = userSpaceTitleUsage;
    this.userSpaceValuePossibleSpace = userSpaceValuePossibleSpace;
    this.userSpaceValueSpaceType = userSpaceValueSpaceType;
    this.userSpaceValueUsedSpace = userSpaceValueUsedSpace;
  }

  /**
   * Returns the root typed as CardView; getRoot returns the same object as a View.
   */
  @O_2
  public CardView getRootCard() {
    return rootView;
  }

  @Override
  @O_2
  public View getRoot() {
    return rootView;
  }

  @O_2
  public static SpaceItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static SpaceItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R_2.layout.item_view_user_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static SpaceItemBinding bind(@O_2 View rootView) {
    // Holds the id being tried; the seven lookups share it, so after a break it names the view
    // that failed.
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.user_space_progress;
      ProgressBar userSpaceProgress = b_2.a(rootView, id);
      if (userSpaceProgress == null) {
        break missingId;
      }

      id = R_2.id_2.user_space_progress_percent;
      AppCompatTextView userSpaceProgressPercent = b_2.a(rootView, id);
      if (userSpaceProgressPercent == null) {
        break missingId;
      }

      id = R_2.id_2.user_space_root;
      ConstraintLayout userSpaceRoot = b_2.a(rootView, id);
      if (userSpaceRoot == null) {
        break missingId;
      }

      // Worked case: if user_space_title_usage is missing, the first three lookups succeed, this
      // fourth one breaks, the three views found are discarded and the message names
      // user_space_title_usage, while the last three ids are never looked up.
      id = R_2.id_2.user_space_title_usage;
      AppCompatTextView userSpaceTitleUsage = b_2.a(rootView, id);
      if (userSpaceTitleUsage == null) {
        break missingId;
      }

      id = R_2.id_2.user_space_value_possible_space;
      AppCompatTextView userSpaceValuePossibleSpace = b_2.a(rootView, id);
      if (userSpaceValuePossibleSpace == null) {
        break missingId;
      }

      id = R_2.id_2.user_space_value_space_type;
      AppCompatTextView userSpaceValueSpaceType = b_2.a(rootView, id);
      if (userSpaceValueSpaceType == null) {
        break missingId;
      }

      id = R_2.id_2.user_space_value_used_space;
      AppCompatTextView userSpaceValueUsedSpace = b_2.a(rootView, id);
      if (userSpaceValueUsedSpace == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup passed; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new SpaceItemBinding((CardView) rootView, userSpaceProgress,
          userSpaceProgressPercent, userSpaceRoot, userSpaceTitleUsage,
          userSpaceValuePossibleSpace, userSpaceValueSpaceType, userSpaceValueUsedSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

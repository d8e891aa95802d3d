/*
 * Binds the user_terms_view layout to a ConstraintLayout root, a spacer view, a FrameLayout and a
 * text view. bind runs b_2.a for sub_toolbar_space, toolbar_space and user_terms_message, in that
 * order. It builds the binding when all three are non-null and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.user.R;

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

/**
 * A view binding class for the layout user_terms_view.xml.
 */
public final class UserTermsViewBinding implements a_2 {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final View subToolbarSpace;

  /**
   * The field name differs from its id, since bind fills it from R.id.toolbar_space.
   */
  @O_2
  public final FrameLayout toolbar;

  @O_2
  public final AppCompatTextView userTermsMessage;

  public UserTermsViewBinding(@O_2 ConstraintLayout rootView, @O_2 View subToolbarSpace,
      @O_2 FrameLayout toolbar, @O_2 AppCompatTextView userTermsMessage) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbar = toolbar;
    this.userTermsMessage = userTermsMessage;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static UserTermsViewBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static UserTermsViewBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; addView attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.user_terms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static UserTermsViewBinding bind(@O_2 View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.sub_toolbar_space;
      View subToolbarSpace = b_2.a(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      // Reached only if sub_toolbar_space was found; if this lookup returns null, the message
      // names toolbar_space.
      id = R.id.toolbar_space;
      FrameLayout toolbar = (FrameLayout) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_terms_message;
      AppCompatTextView userTermsMessage = (AppCompatTextView) b_2.a(rootView, id);
      if (userTermsMessage == null) {
        break missingId;
      }

      return new UserTermsViewBinding((ConstraintLayout) rootView, subToolbarSpace, toolbar,
          userTermsMessage);
    }
    // id holds the last id tried, which is the missing one, because each assignment directly
    // precedes its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main layout to typed view references. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws an error naming the first id it could not find. The
 * binding holds only these references and keeps no other state. rootView and container refer to
 * the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import q.O_2;
import q.Q_2;

public final class MainActivityBinding implements ViewBinding {
  @O_2
  public final LinearLayout rootView;

  @O_2
  public final BottomNavigationView bottomNavigation;

  @O_2
  public final LinearLayout container;

  @O_2
  public final FragmentContainerView fragmentContainer;

  @O_2
  public final AppCompatTextView titleText;

  public MainActivityBinding(@O_2 LinearLayout rootView,
      @O_2 BottomNavigationView bottomNavigation, @O_2 LinearLayout container,
      @O_2 FragmentContainerView fragmentContainer, @O_2 AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }

  @Override
  @O_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @O_2
  public static MainActivityBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static MainActivityBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater size the root with the
    // parent's layout params without adding it. The root is then added by hand only when asked, so
    // a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static MainActivityBinding bind(@O_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // container is the root itself, not a child, so it needs no lookup. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, bottomNavigation, container,
          fragmentContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

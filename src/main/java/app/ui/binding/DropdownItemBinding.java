/*
 * Wraps the selected_dropdown_item layout, whose root is itself the only bound view: inflate
 * creates it, and bind casts the root to TextView and stores it as both rootView and textView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.vod.R;

import O1.a_2;

import q.O_2;
import q.Q_2;

public final class DropdownItemBinding implements a_2 {
  @O_2
  public final TextView rootView;

  @O_2
  public final TextView textView;

  public DropdownItemBinding(@O_2 TextView rootView, @O_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @O_2
  public TextView getRoot() {
    return rootView;
  }

  @O_2
  public static DropdownItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static DropdownItemBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.selected_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static DropdownItemBinding bind(@O_2 View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast; a root
    // that is not a TextView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new DropdownItemBinding((TextView) rootView, textView);
  }
}

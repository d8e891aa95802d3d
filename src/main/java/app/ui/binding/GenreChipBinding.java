package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.cylara.vod.R;

import O1.a_2;

import q.O_2;
import q.Q_2;

/**
 * The layout's root is the chip itself, so the binding holds no other view.
 */
public final class GenreChipBinding implements a_2 {
  @O_2
  public final Chip rootView;

  public GenreChipBinding(@O_2 Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @O_2
  public Chip getRoot() {
    return rootView;
  }

  @O_2
  public static GenreChipBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static GenreChipBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_chip_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static GenreChipBinding bind(@O_2 View rootView) {
    // No child lookup touches rootView, so null is checked explicitly; a root that is not a Chip
    // throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GenreChipBinding((Chip) rootView);
  }
}

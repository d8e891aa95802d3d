/*
 * Binds the sort_options layout: four radio buttons and the RadioGroup, all under a
 * ConstraintLayout root. bind looks up the buttons in order from one to four and then the group.
 * It stops at the first absent id and throws with that id's resource name; otherwise it returns a
 * binding holding every reference. inflate only creates the view tree and optionally attaches it
 * before delegating to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import q.O_2;
import q.Q_2;

public final class SortOptionsBinding implements ViewBinding {
  @O_2
  public final ConstraintLayout rootView;

  @O_2
  public final AppCompatRadioButton radioOne;

  @O_2
  public final AppCompatRadioButton radioTwo;

  @O_2
  public final AppCompatRadioButton radioThree;

  @O_2
  public final AppCompatRadioButton radioFour;

  @O_2
  public final RadioGroup radioGroup;

  public SortOptionsBinding(@O_2 ConstraintLayout rootView,
      @O_2 AppCompatRadioButton radioOne, @O_2 AppCompatRadioButton radioTwo,
      @O_2 AppCompatRadioButton radioThree, @O_2 AppCompatRadioButton radioFour,
      @O_2 RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioGroup = radioGroup;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @O_2
  public static SortOptionsBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static SortOptionsBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root itself. Attachment,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static SortOptionsBinding bind(@O_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The group is resolved last, so a layout missing both a button and the group reports the
    // button.
    missingId: {
      id = R.id.radioButton1;
      AppCompatRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      AppCompatRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      AppCompatRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      AppCompatRadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new SortOptionsBinding((ConstraintLayout) rootView, radioOne, radioTwo, radioThree,
          radioFour, radioGroup);
    }
    // id still holds the failed lookup, and its resource name goes into the message. For example,
    // a missing radioButton3 gives an error ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

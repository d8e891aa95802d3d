/*
 * Holds typed references to the views of the vod_crew_detail_view layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and hands it to bind. bind finds
 * nine required children by id under the root and fails with a NullPointerException naming the
 * first one that is absent. Otherwise it builds the binding around the root cast to
 * NestedScrollView. Fields are final and set once in the constructor, so a binding stays tied to
 * one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.vod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CrewDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView castCrewRv;

  @NonNull
  public final Spinner crewAwards;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView vodCrewDetailBirthday;

  @NonNull
  public final AppCompatTextView vodCrewDetailDescription;

  @NonNull
  public final AppCompatImageView vodCrewDetailImage;

  @NonNull
  public final CardView vodCrewDetailInfo;

  @NonNull
  public final AppCompatTextView vodCrewDetailName;

  /**
   * Stores the given views without checking them; bind is the path that ensures each one was
   * found, so direct callers must pass matching non-null views.
   */
  public CrewDetailBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView back,
      @NonNull RecyclerView castCrewRv, @NonNull Spinner crewAwards, @NonNull Guideline guideline,
      @NonNull AppCompatTextView vodCrewDetailBirthday,
      @NonNull AppCompatTextView vodCrewDetailDescription,
      @NonNull AppCompatImageView vodCrewDetailImage, @NonNull CardView vodCrewDetailInfo,
      @NonNull AppCompatTextView vodCrewDetailName) {
    this.rootView = rootView;
    this.back = back;
    this.castCrewRv = castCrewRv;
    this.crewAwards = crewAwards;
    this.guideline = guideline;
    this.vodCrewDetailBirthday = vodCrewDetailBirthday;
    this.vodCrewDetailDescription = vodCrewDetailDescription;
    this.vodCrewDetailImage = vodCrewDetailImage;
    this.vodCrewDetailInfo = vodCrewDetailInfo;
    this.vodCrewDetailName = vodCrewDetailName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the inflated root itself rather than the
    // parent. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vod_crew_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves id holding the id that failed. For example, if back is found but castCrewRv
    // is not, the break after castCrewRv skips the remaining lookups and the message names
    // castCrewRv.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.castCrewRv;
      RecyclerView castCrewRv = ViewBindings.findChildViewById(rootView, id);
      if (castCrewRv == null) {
        break missingId;
      }

      id = R.id.crew_awards;
      Spinner crewAwards = ViewBindings.findChildViewById(rootView, id);
      if (crewAwards == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_birthday;
      AppCompatTextView vodCrewDetailBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vodCrewDetailBirthday == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_description;
      AppCompatTextView vodCrewDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (vodCrewDetailDescription == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_image;
      AppCompatImageView vodCrewDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (vodCrewDetailImage == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_info;
      CardView vodCrewDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (vodCrewDetailInfo == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_name;
      AppCompatTextView vodCrewDetailName = ViewBindings.findChildViewById(rootView, id);
      if (vodCrewDetailName == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a
      // NestedScrollView throws ClassCastException here rather than the missing-view error.
      return new CrewDetailBinding((NestedScrollView) rootView, back, castCrewRv, crewAwards,
          guideline, vodCrewDetailBirthday, vodCrewDetailDescription, vodCrewDetailImage,
          vodCrewDetailInfo, vodCrewDetailName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the aod_crew_detail_view layout to typed fields. The inflate methods inflate the layout,
 * and bind looks up nine child ids in order before constructing the instance. The first id not
 * found stops the lookups, and a NullPointerException naming that id's resource is thrown. The
 * root must be a NestedScrollView, because bind casts it to one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

public final class CrewDetailBinding implements ViewBinding {
  /**
   * The inflated root, cast to NestedScrollView by bind; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView birthday;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView info;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Bound to R.id.castCrewRv, whose name does not follow the field.
   */
  @NonNull
  public final RecyclerView castCrewRecycler;

  /**
   * Bound to R.id.crew_awards.
   */
  @NonNull
  public final Spinner crewAwards;

  @NonNull
  public final Guideline guideline;

  /**
   * Performs no checks; the non-null promise comes from bind, which calls this only after all
   * lookups succeed.
   */
  public CrewDetailBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView birthday,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull CardView info, @NonNull AppCompatTextView name, @NonNull AppCompatImageView back,
      @NonNull RecyclerView castCrewRecycler, @NonNull Spinner crewAwards,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.description = description;
    this.image = image;
    this.info = info;
    this.name = name;
    this.back = back;
    this.castCrewRecycler = castCrewRecycler;
    this.crewAwards = crewAwards;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params, since false is passed to inflate; it must be non-null
   * when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static CrewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aod_crew_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block, leaving its id in id.
    int id;
    // On a break, id holds the first id that was not found. For example, if aod_crew_detail_image
    // is absent, the lookups for info and everything after it never run.
    missingId: {
      id = R.id.aod_crew_detail_birthday;
      AppCompatTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.aod_crew_detail_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.aod_crew_detail_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.aod_crew_detail_info;
      CardView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.aod_crew_detail_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.castCrewRv;
      RecyclerView castCrewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (castCrewRecycler == null) {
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

      // The cast is the only check on the root's own type; a root of another class throws
      // ClassCastException here.
      return new CrewDetailBinding((NestedScrollView) rootView, birthday, description, image, info,
          name, back, castCrewRecycler, crewAwards, guideline);
    }
    // Converts the failed id into its package:type/entry resource name for the message; a
    // NullPointerException, not a null return, signals the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

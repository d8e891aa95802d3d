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

import O1.a_2;
import O1.b_2;

import q.O_2;
import q.Q_2;

/**
 * Binds the crew detail screen, rooted at a NestedScrollView; all nine children are required,
 * including the guideline, and each is non-null once bind returns.
 */
public final class CrewDetailBinding implements a_2 {
  @O_2
  public final NestedScrollView rootView;

  @O_2
  public final AppCompatImageView back;

  @O_2
  public final RecyclerView castCrewRv;

  @O_2
  public final Spinner crewAwards;

  @O_2
  public final Guideline guideline;

  @O_2
  public final AppCompatTextView vodCrewDetailBirthday;

  @O_2
  public final AppCompatTextView vodCrewDetailDescription;

  @O_2
  public final AppCompatImageView vodCrewDetailImage;

  @O_2
  public final CardView vodCrewDetailInfo;

  @O_2
  public final AppCompatTextView vodCrewDetailName;

  public CrewDetailBinding(@O_2 NestedScrollView rootView, @O_2 AppCompatImageView back,
      @O_2 RecyclerView castCrewRv, @O_2 Spinner crewAwards, @O_2 Guideline guideline,
      @O_2 AppCompatTextView vodCrewDetailBirthday,
      @O_2 AppCompatTextView vodCrewDetailDescription,
      @O_2 AppCompatImageView vodCrewDetailImage, @O_2 CardView vodCrewDetailInfo,
      @O_2 AppCompatTextView vodCrewDetailName) {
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
  @O_2
  public NestedScrollView getRoot() {
    return rootView;
  }

  @O_2
  public static CrewDetailBinding inflate(@O_2 LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @O_2
  public static CrewDetailBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below; inflating with true as well would add the root to the
    // parent a second time.
    View root = inflater.inflate(R.layout.vod_crew_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static CrewDetailBinding bind(@O_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = b_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.castCrewRv;
      RecyclerView castCrewRv = b_2.a(rootView, id);
      if (castCrewRv == null) {
        break missingId;
      }

      id = R.id.crew_awards;
      Spinner crewAwards = b_2.a(rootView, id);
      if (crewAwards == null) {
        break missingId;
      }

      // The guideline is required like any other child, so removing it from the layout makes bind
      // throw.
      id = R.id.guideline;
      Guideline guideline = b_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_birthday;
      AppCompatTextView vodCrewDetailBirthday = b_2.a(rootView, id);
      if (vodCrewDetailBirthday == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_description;
      AppCompatTextView vodCrewDetailDescription = b_2.a(rootView, id);
      if (vodCrewDetailDescription == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_image;
      AppCompatImageView vodCrewDetailImage = b_2.a(rootView, id);
      if (vodCrewDetailImage == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_info;
      CardView vodCrewDetailInfo = b_2.a(rootView, id);
      if (vodCrewDetailInfo == null) {
        break missingId;
      }

      id = R.id.vod_crew_detail_name;
      AppCompatTextView vodCrewDetailName = b_2.a(rootView, id);
      if (vodCrewDetailName == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type surfaces as ClassCastException.
      return new CrewDetailBinding((NestedScrollView) rootView, back, castCrewRv, crewAwards,
          guideline, vodCrewDetailBirthday, vodCrewDetailDescription, vodCrewDetailImage,
          vodCrewDetailInfo, vodCrewDetailName);
    }
    // The name takes the package:type/entry form, ending in :id/back when the back view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of R.layout.aod_detail_view in an object whose fields hold typed references
 * to the child views it looks up by id, so callers reach them without repeated lookups. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind resolves the views in a fixed order and
 * builds the object only once every one is found. The first missing id ends the process with an
 * exception naming it. The view under preDataContainer is exposed as a nested
 * LoadingAndErrorBinding rather than as a raw view.
 */
package com.cylara.aod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.cylara.aod.R;
import com.cylara.core.databinding.LoadingAndErrorBinding;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * and bind is the only path to a new instance, so a live object always has all its views present.
 */
public final class AodDetailViewBinding implements ViewBinding {
  /**
   * The layout's root, typed as FrameLayout because bind casts to that class; it is kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is never null on a constructed instance, since bind returns
   * only after each lookup has succeeded. The fields hold the views themselves, so changes made
   * through them act on the inflated tree.
   */
  @NonNull
  public final Spinner aodContentAwards;

  @NonNull
  public final AppCompatImageView aodContentDetailBookmark;

  @NonNull
  public final RecyclerView aodContentDetailCrewRecyclerView;

  @NonNull
  public final AppCompatTextView aodContentDetailCrewTitle;

  @NonNull
  public final AppCompatTextView aodContentDetailDescription;

  @NonNull
  public final AppCompatTextView aodContentDetailEnName;

  @NonNull
  public final RecyclerView aodContentDetailEpisodeRecyclerView;

  @NonNull
  public final AppCompatTextView aodContentDetailEpisodeTitle;

  @NonNull
  public final RecyclerView aodContentDetailExtraRecyclerView;

  @NonNull
  public final AppCompatTextView aodContentDetailExtraTitle;

  @NonNull
  public final ChipGroup aodContentDetailGenreChipsGroup;

  @NonNull
  public final AppCompatImageView aodContentDetailImage;

  @NonNull
  public final CardView aodContentDetailInfo;

  @NonNull
  public final AppCompatTextView aodContentDetailName;

  @NonNull
  public final AppCompatTextView aodContentDetailRate;

  @NonNull
  public final AppCompatImageView aodContentDetailRateBar;

  @NonNull
  public final RecyclerView aodContentDetailRelatedContentRecyclerView;

  @NonNull
  public final AppCompatTextView aodContentDetailRelatedContentTitle;

  @NonNull
  public final RecyclerView aodContentDetailSeasonRecyclerView;

  @NonNull
  public final AppCompatTextView aodContentDetailSeasonTitle;

  @NonNull
  public final AppCompatImageView aodContentDetailShare;

  @NonNull
  public final TabLayout aodContentDetailTab;

  @NonNull
  public final AppCompatImageView aodContentDetailTrailer;

  @NonNull
  public final MaterialButton aodContentPlay;

  @NonNull
  public final AppCompatTextView aodDetailViewAge;

  @NonNull
  public final AppCompatTextView aodDetailViewDubbed;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FrameLayout flTrailer;

  @NonNull
  public final AppCompatTextView fromTen;

  /**
   * Typed as plain View, so bind accepts any view class under grey_line; the same holds for the
   * other grey and red line fields.
   */
  @NonNull
  public final View greyLine;

  @NonNull
  public final View greyLineCrew;

  @NonNull
  public final View greyLineEpisode;

  @NonNull
  public final View greyLineExtra;

  @NonNull
  public final View greyLineSeason;

  /**
   * Although Guideline is a ConstraintLayout helper, bind still requires it, so removing it from
   * the layout makes every bind call throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Holds a nested binding rather than a view: it is built by passing the view found under
   * R.id.preDataContainer to LoadingAndErrorBinding.bind, and that view's inner views are reached
   * through this object.
   */
  @NonNull
  public final LoadingAndErrorBinding preDataContainer;

  @NonNull
  public final View redLine;

  @NonNull
  public final View redLineCrew;

  @NonNull
  public final View redLineEpisode;

  @NonNull
  public final View redLineExtra;

  @NonNull
  public final View redLineSeason;

  @NonNull
  public final AppCompatTextView slash;

  @NonNull
  public final TextView trailerTitle;

  /**
   * Private so that only bind can build an instance, after all lookups succeed. The parameter
   * order must match the argument list in bind exactly; because many parameters share a type, a
   * swap there would still compile but wire the wrong view to a field.
   */
  private AodDetailViewBinding(@NonNull FrameLayout rootView, @NonNull Spinner aodContentAwards,
      @NonNull AppCompatImageView aodContentDetailBookmark,
      @NonNull RecyclerView aodContentDetailCrewRecyclerView,
      @NonNull AppCompatTextView aodContentDetailCrewTitle,
      @NonNull AppCompatTextView aodContentDetailDescription,
      @NonNull AppCompatTextView aodContentDetailEnName,
      @NonNull RecyclerView aodContentDetailEpisodeRecyclerView,
      @NonNull AppCompatTextView aodContentDetailEpisodeTitle,
      @NonNull RecyclerView aodContentDetailExtraRecyclerView,
      @NonNull AppCompatTextView aodContentDetailExtraTitle,
      @NonNull ChipGroup aodContentDetailGenreChipsGroup,
      @NonNull AppCompatImageView aodContentDetailImage, @NonNull CardView aodContentDetailInfo,
      @NonNull AppCompatTextView aodContentDetailName,
      @NonNull AppCompatTextView aodContentDetailRate,
      @NonNull AppCompatImageView aodContentDetailRateBar,
      @NonNull RecyclerView aodContentDetailRelatedContentRecyclerView,
      @NonNull AppCompatTextView aodContentDetailRelatedContentTitle,
      @NonNull RecyclerView aodContentDetailSeasonRecyclerView,
      @NonNull AppCompatTextView aodContentDetailSeasonTitle,
      @NonNull AppCompatImageView aodContentDetailShare, @NonNull TabLayout aodContentDetailTab,
      @NonNull AppCompatImageView aodContentDetailTrailer, @NonNull MaterialButton aodContentPlay,
      @NonNull AppCompatTextView aodDetailViewAge, @NonNull AppCompatTextView aodDetailViewDubbed,
      @NonNull AppCompatImageView back, @NonNull NestedScrollView container,
      @NonNull FrameLayout flTrailer, @NonNull AppCompatTextView fromTen, @NonNull View greyLine,
      @NonNull View greyLineCrew, @NonNull View greyLineEpisode, @NonNull View greyLineExtra,
      @NonNull View greyLineSeason, @NonNull Guideline guideline,
      @NonNull LoadingAndErrorBinding preDataContainer, @NonNull View redLine,
      @NonNull View redLineCrew, @NonNull View redLineEpisode, @NonNull View redLineExtra,
      @NonNull View redLineSeason, @NonNull AppCompatTextView slash,
      @NonNull TextView trailerTitle) {
    // Plain reference assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.aodContentAwards = aodContentAwards;
    this.aodContentDetailBookmark = aodContentDetailBookmark;
    this.aodContentDetailCrewRecyclerView = aodContentDetailCrewRecyclerView;
    this.aodContentDetailCrewTitle = aodContentDetailCrewTitle;
    this.aodContentDetailDescription = aodContentDetailDescription;
    this.aodContentDetailEnName = aodContentDetailEnName;
    this.aodContentDetailEpisodeRecyclerView = aodContentDetailEpisodeRecyclerView;
    this.aodContentDetailEpisodeTitle = aodContentDetailEpisodeTitle;
    this.aodContentDetailExtraRecyclerView = aodContentDetailExtraRecyclerView;
    this.aodContentDetailExtraTitle = aodContentDetailExtraTitle;
    this.aodContentDetailGenreChipsGroup = aodContentDetailGenreChipsGroup;
    this.aodContentDetailImage = aodContentDetailImage;
    this.aodContentDetailInfo = aodContentDetailInfo;
    this.aodContentDetailName = aodContentDetailName;
    this.aodContentDetailRate = aodContentDetailRate;
    this.aodContentDetailRateBar = aodContentDetailRateBar;
    this.aodContentDetailRelatedContentRecyclerView = aodContentDetailRelatedContentRecyclerView;
    this.aodContentDetailRelatedContentTitle = aodContentDetailRelatedContentTitle;
    this.aodContentDetailSeasonRecyclerView = aodContentDetailSeasonRecyclerView;
    this.aodContentDetailSeasonTitle = aodContentDetailSeasonTitle;
    this.aodContentDetailShare = aodContentDetailShare;
    this.aodContentDetailTab = aodContentDetailTab;
    this.aodContentDetailTrailer = aodContentDetailTrailer;
    this.aodContentPlay = aodContentPlay;
    this.aodDetailViewAge = aodDetailViewAge;
    this.aodDetailViewDubbed = aodDetailViewDubbed;
    this.back = back;
    this.container = container;
    this.flTrailer = flTrailer;
    this.fromTen = fromTen;
    this.greyLine = greyLine;
    this.greyLineCrew = greyLineCrew;
    this.greyLineEpisode = greyLineEpisode;
    this.greyLineExtra = greyLineExtra;
    this.greyLineSeason = greyLineSeason;
    this.guideline = guideline;
    this.preDataContainer = preDataContainer;
    this.redLine = redLine;
    this.redLineCrew = redLineCrew;
    this.redLineEpisode = redLineEpisode;
    this.redLineExtra = redLineExtra;
    this.redLineSeason = redLineSeason;
    this.slash = slash;
    this.trailerTitle = trailerTitle;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use the root's
   * FrameLayout API without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element have no parent
   * to build LayoutParams from, and are dropped until the view is added somewhere.
   */
  @NonNull
  public static AodDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the call
   * reaches parent.addView and throws.
   */
  @NonNull
  public static AodDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root itself rather than parent;
    // parent still serves to generate the root's LayoutParams from its XML attributes.
    View root = inflater.inflate(R.layout.aod_detail_view, parent, false);
    // Attaching happens before bind, so a bind failure still leaves the new view inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and wraps them. rootView must be a FrameLayout,
   * because it is cast at the end. The method fails with a NullPointerException on the first
   * absent id, and with a ClassCastException if the root or a found view has a different class
   * than its field expects.
   */
  @NonNull
  public static AodDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // id is assigned before each lookup, so at any break it holds exactly the id that was not
    // found. Code after the block runs only on that path, because success returns from inside the
    // block.
    missingId: {
      // Lookups run in a fixed order, and that order decides which id is reported when several are
      // missing: only the first absent one is named, and later ones are never checked.
      id = R.id.aod_content_awards;
      // findChildViewById is generic in its return type, so the Spinner type is checked only by
      // the implicit cast on assignment. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
      Spinner aodContentAwards = ViewBindings.findChildViewById(rootView, id);
      if (aodContentAwards == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_bookmark;
      AppCompatImageView aodContentDetailBookmark = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailBookmark == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_crew_recycler_view;
      RecyclerView aodContentDetailCrewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailCrewRecyclerView == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_crew_title;
      AppCompatTextView aodContentDetailCrewTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailCrewTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_description;
      AppCompatTextView aodContentDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailDescription == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_en_name;
      AppCompatTextView aodContentDetailEnName = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailEnName == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_episode_recycler_view;
      RecyclerView aodContentDetailEpisodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailEpisodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_episode_title;
      AppCompatTextView aodContentDetailEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_extra_recycler_view;
      RecyclerView aodContentDetailExtraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailExtraRecyclerView == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_extra_title;
      AppCompatTextView aodContentDetailExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailExtraTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_genre_chips_group;
      ChipGroup aodContentDetailGenreChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailGenreChipsGroup == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_image;
      AppCompatImageView aodContentDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailImage == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_info;
      CardView aodContentDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailInfo == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_name;
      AppCompatTextView aodContentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailName == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_rate;
      AppCompatTextView aodContentDetailRate = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailRate == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_rate_bar;
      AppCompatImageView aodContentDetailRateBar = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailRateBar == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_related_content_recycler_view;
      RecyclerView aodContentDetailRelatedContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailRelatedContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_related_content_title;
      AppCompatTextView aodContentDetailRelatedContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailRelatedContentTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_season_recycler_view;
      RecyclerView aodContentDetailSeasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailSeasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_season_title;
      AppCompatTextView aodContentDetailSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailSeasonTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_share;
      AppCompatImageView aodContentDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailShare == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_tab;
      TabLayout aodContentDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailTab == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_trailer;
      AppCompatImageView aodContentDetailTrailer = ViewBindings.findChildViewById(rootView, id);
      if (aodContentDetailTrailer == null) {
        break missingId;
      }

      id = R.id.aod_content_play;
      MaterialButton aodContentPlay = ViewBindings.findChildViewById(rootView, id);
      if (aodContentPlay == null) {
        break missingId;
      }

      id = R.id.aod_detail_view_age;
      AppCompatTextView aodDetailViewAge = ViewBindings.findChildViewById(rootView, id);
      if (aodDetailViewAge == null) {
        break missingId;
      }

      id = R.id.aod_detail_view_dubbed;
      AppCompatTextView aodDetailViewDubbed = ViewBindings.findChildViewById(rootView, id);
      if (aodDetailViewDubbed == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_trailer;
      FrameLayout flTrailer = ViewBindings.findChildViewById(rootView, id);
      if (flTrailer == null) {
        break missingId;
      }

      id = R.id.from_ten;
      AppCompatTextView fromTen = ViewBindings.findChildViewById(rootView, id);
      if (fromTen == null) {
        break missingId;
      }

      // Fetched as plain View, so this lookup can fail only when the id is absent, never because
      // of the view's class.
      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.grey_line_crew;
      View greyLineCrew = ViewBindings.findChildViewById(rootView, id);
      if (greyLineCrew == null) {
        break missingId;
      }

      id = R.id.grey_line_episode;
      View greyLineEpisode = ViewBindings.findChildViewById(rootView, id);
      if (greyLineEpisode == null) {
        break missingId;
      }

      id = R.id.grey_line_extra;
      View greyLineExtra = ViewBindings.findChildViewById(rootView, id);
      if (greyLineExtra == null) {
        break missingId;
      }

      id = R.id.grey_line_season;
      View greyLineSeason = ViewBindings.findChildViewById(rootView, id);
      if (greyLineSeason == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.preDataContainer;
      // Fetched as plain View because its field takes a nested binding, which is built from this
      // view just below.
      View preDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (preDataContainer == null) {
        break missingId;
      }
      // The nested layout is bound here, in the middle of the sequence, so any exception it raises
      // stops bind before red_line and the ids after it are looked up.
      LoadingAndErrorBinding binding_preDataContainer = LoadingAndErrorBinding.bind(preDataContainer);

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.red_line_crew;
      View redLineCrew = ViewBindings.findChildViewById(rootView, id);
      if (redLineCrew == null) {
        break missingId;
      }

      id = R.id.red_line_episode;
      View redLineEpisode = ViewBindings.findChildViewById(rootView, id);
      if (redLineEpisode == null) {
        break missingId;
      }

      id = R.id.red_line_extra;
      View redLineExtra = ViewBindings.findChildViewById(rootView, id);
      if (redLineExtra == null) {
        break missingId;
      }

      id = R.id.red_line_season;
      View redLineSeason = ViewBindings.findChildViewById(rootView, id);
      if (redLineSeason == null) {
        break missingId;
      }

      id = R.id.slash;
      AppCompatTextView slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.trailer_title;
      // Last required view; getting past this check means every lookup succeeded.
      TextView trailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all lookups pass, so a root of another class
      // surfaces as a ClassCastException here rather than as a missing-id error. The argument
      // order mirrors the constructor's parameter list.
      return new AodDetailViewBinding((FrameLayout) rootView, aodContentAwards,
          aodContentDetailBookmark, aodContentDetailCrewRecyclerView, aodContentDetailCrewTitle,
          aodContentDetailDescription, aodContentDetailEnName, aodContentDetailEpisodeRecyclerView,
          aodContentDetailEpisodeTitle, aodContentDetailExtraRecyclerView, aodContentDetailExtraTitle,
          aodContentDetailGenreChipsGroup, aodContentDetailImage, aodContentDetailInfo,
          aodContentDetailName, aodContentDetailRate, aodContentDetailRateBar,
          aodContentDetailRelatedContentRecyclerView, aodContentDetailRelatedContentTitle,
          aodContentDetailSeasonRecyclerView, aodContentDetailSeasonTitle, aodContentDetailShare,
          aodContentDetailTab, aodContentDetailTrailer, aodContentPlay, aodDetailViewAge,
          aodDetailViewDubbed, back, container, flTrailer, fromTen, greyLine, greyLineCrew,
          greyLineEpisode, greyLineExtra, greyLineSeason, guideline, binding_preDataContainer,
          redLine, redLineCrew, redLineEpisode, redLineExtra, redLineSeason, slash, trailerTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form. For example, if every view through container is found but fl_trailer is absent, the
    // message ends in id/fl_trailer, and from_ten onward is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, in line with the @NonNull contract of bind: the method
    // never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

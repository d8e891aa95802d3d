/*
 * Gives typed, final references to the views of the aod_detail_view layout, so callers use fields
 * instead of looking views up by id. Both inflate methods inflate that layout and pass its root to
 * bind. bind looks up each child id in a fixed order, wraps the preDataContainer view in a
 * LoadingAndErrorBinding, and passes everything to the constructor. If any id is absent, bind
 * stops at the first one and throws a NullPointerException that names it. As a result, an instance
 * built through bind exists only when all 44 children were found.
 */
package app.binding2;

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

import com.cylara.core.databinding.LoadingAndErrorBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.cylara.aod.R;

/**
 * Final and implementing ViewBinding, so code written against ViewBinding can hold it and call
 * getRoot without knowing this layout.
 */
public final class ContentDetailBinding implements ViewBinding {
  /**
   * The layout's root, stored as the FrameLayout that bind casts it to; getRoot returns this same
   * instance.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to R.id.aod_content_awards, which lacks the aod_content_detail_ prefix most ids here
   * share; field names often differ from their ids, so check bind for the mapping.
   */
  @NonNull
  public final Spinner awardsSpinner;

  @NonNull
  public final AppCompatImageView bookmark;

  @NonNull
  public final RecyclerView crewRecycler;

  @NonNull
  public final AppCompatTextView crewTitle;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Bound to R.id.aod_content_detail_en_name rather than an id that matches the field name.
   */
  @NonNull
  public final AppCompatTextView englishName;

  @NonNull
  public final RecyclerView episodeRecycler;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final RecyclerView extraRecycler;

  @NonNull
  public final AppCompatTextView extraTitle;

  @NonNull
  public final ChipGroup genreChips;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView rate;

  @NonNull
  public final AppCompatImageView rateBar;

  @NonNull
  public final RecyclerView relatedRecycler;

  /**
   * Bound to R.id.aod_content_detail_related_content_title; the paired list is relatedRecycler,
   * bound to related_content_recycler_view.
   */
  @NonNull
  public final AppCompatTextView relatedTitle;

  @NonNull
  public final RecyclerView seasonRecycler;

  @NonNull
  public final AppCompatTextView seasonTitle;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatImageView trailer;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final AppCompatTextView dubbed;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final NestedScrollView container;

  /**
   * Bound to R.id.fl_trailer; the field name does not follow the id.
   */
  @NonNull
  public final FrameLayout trailerFrame;

  @NonNull
  public final AppCompatTextView fromTen;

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

  @NonNull
  public final Guideline guideline;

  /**
   * Not a View but a nested binding. bind builds it with LoadingAndErrorBinding.bind from the view
   * found under R.id.preDataContainer, so that view's own children are reached through this
   * object.
   */
  @NonNull
  public final LoadingAndErrorBinding preData;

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

  public ContentDetailBinding(@NonNull FrameLayout rootView, @NonNull Spinner awardsSpinner,
      @NonNull AppCompatImageView bookmark, @NonNull RecyclerView crewRecycler,
      @NonNull AppCompatTextView crewTitle, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView englishName, @NonNull RecyclerView episodeRecycler,
      @NonNull AppCompatTextView episodeTitle, @NonNull RecyclerView extraRecycler,
      @NonNull AppCompatTextView extraTitle, @NonNull ChipGroup genreChips,
      @NonNull AppCompatImageView image, @NonNull CardView infoCard, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView rate, @NonNull AppCompatImageView rateBar,
      @NonNull RecyclerView relatedRecycler, @NonNull AppCompatTextView relatedTitle,
      @NonNull RecyclerView seasonRecycler, @NonNull AppCompatTextView seasonTitle,
      @NonNull AppCompatImageView share, @NonNull TabLayout tabs,
      @NonNull AppCompatImageView trailer, @NonNull MaterialButton playButton,
      @NonNull AppCompatTextView age, @NonNull AppCompatTextView dubbed,
      @NonNull AppCompatImageView back, @NonNull NestedScrollView container,
      @NonNull FrameLayout trailerFrame, @NonNull AppCompatTextView fromTen,
      @NonNull View greyLine, @NonNull View greyLineCrew, @NonNull View greyLineEpisode,
      @NonNull View greyLineExtra, @NonNull View greyLineSeason, @NonNull Guideline guideline,
      @NonNull LoadingAndErrorBinding preData, @NonNull View redLine, @NonNull View redLineCrew,
      @NonNull View redLineEpisode, @NonNull View redLineExtra, @NonNull View redLineSeason,
      @NonNull AppCompatTextView slash, @NonNull TextView trailerTitle) {
    this.rootView = rootView;
    this.awardsSpinner = awardsSpinner;
    this.bookmark = bookmark;
    this.crewRecycler = crewRecycler;
    this.crewTitle = crewTitle;
    this.description = description;
    this.englishName = englishName;
    this.episodeRecycler = episodeRecycler;
    this.episodeTitle = episodeTitle;
    this.extraRecycler = extraRecycler;
    this.extraTitle = extraTitle;
    this.genreChips = genreChips;
    this.image = image;
    this.infoCard = infoCard;
    this.name = name;
    this.rate = rate;
    this.rateBar = rateBar;
    this.relatedRecycler = relatedRecycler;
    this.relatedTitle = relatedTitle;
    this.seasonRecycler = seasonRecycler;
    this.seasonTitle = seasonTitle;
    this.share = share;
    this.tabs = tabs;
    this.trailer = trailer;
    this.playButton = playButton;
    this.age = age;
    this.dubbed = dubbed;
    this.back = back;
    this.container = container;
    this.trailerFrame = trailerFrame;
    this.fromTen = fromTen;
    this.greyLine = greyLine;
    this.greyLineCrew = greyLineCrew;
    this.greyLineEpisode = greyLineEpisode;
    this.greyLineExtra = greyLineExtra;
    this.greyLineSeason = greyLineSeason;
    this.guideline = guideline;
    this.preData = preData;
    this.redLine = redLine;
    this.redLineCrew = redLineCrew;
    this.redLineEpisode = redLineEpisode;
    this.redLineExtra = redLineExtra;
    this.redLineSeason = redLineSeason;
    this.slash = slash;
    this.trailerTitle = trailerTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has nothing to build layout params for the root
   * from the layout's attributes, and attaching the root is left to the caller.
   */
  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root. Passing false keeps the
   * returned view as the layout root instead of the parent. parent must be non-null whenever
   * attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aod_detail_view, parent, false);
    // Attaching by hand after inflating with false gives the same layout params as attaching in
    // inflate, while root stays the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, so its lookups and its FrameLayout cast apply to
    // the inflated view.
    return bind(root);
  }

  /**
   * Also serves views inflated elsewhere from this layout. Each id is searched under rootView in
   * the order written, and the first miss ends the search. rootView must itself be a FrameLayout,
   * or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ContentDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block, leaving its id in id.
    int id;
    // The block ends with a return, so control only leaves it through a break. That means the two
    // lines after it run solely for a missing view.
    missingId: {
      // id is set before each lookup so that, on a miss, it already holds the failed id. For
      // example, if aod_content_awards is found but aod_content_detail_bookmark is not, id stays
      // R.id.aod_content_detail_bookmark, and that name appears in the message.
      id = R.id.aod_content_awards;
      // findChildViewById is generic and takes its type from the target variable. A view with this
      // id but another class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      Spinner awardsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (awardsSpinner == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_bookmark;
      AppCompatImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_crew_recycler_view;
      RecyclerView crewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (crewRecycler == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_crew_title;
      AppCompatTextView crewTitle = ViewBindings.findChildViewById(rootView, id);
      if (crewTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_en_name;
      AppCompatTextView englishName = ViewBindings.findChildViewById(rootView, id);
      if (englishName == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_episode_recycler_view;
      RecyclerView episodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (episodeRecycler == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_episode_title;
      AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_extra_recycler_view;
      RecyclerView extraRecycler = ViewBindings.findChildViewById(rootView, id);
      if (extraRecycler == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_extra_title;
      AppCompatTextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_genre_chips_group;
      ChipGroup genreChips = ViewBindings.findChildViewById(rootView, id);
      if (genreChips == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_info;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_rate;
      AppCompatTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_rate_bar;
      AppCompatImageView rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_related_content_recycler_view;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_related_content_title;
      AppCompatTextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_season_recycler_view;
      RecyclerView seasonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seasonRecycler == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_season_title;
      AppCompatTextView seasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonTitle == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_tab;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.aod_content_detail_trailer;
      AppCompatImageView trailer = ViewBindings.findChildViewById(rootView, id);
      if (trailer == null) {
        break missingId;
      }

      id = R.id.aod_content_play;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.aod_detail_view_age;
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.aod_detail_view_dubbed;
      AppCompatTextView dubbed = ViewBindings.findChildViewById(rootView, id);
      if (dubbed == null) {
        break missingId;
      }

      // Short ids such as back, container and guideline are found by the same search. If more than
      // one view under the root carries the id, only one of them is bound.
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
      FrameLayout trailerFrame = ViewBindings.findChildViewById(rootView, id);
      if (trailerFrame == null) {
        break missingId;
      }

      id = R.id.from_ten;
      AppCompatTextView fromTen = ViewBindings.findChildViewById(rootView, id);
      if (fromTen == null) {
        break missingId;
      }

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

      // preDataContainer is fetched as a plain View, because the field keeps a binding built from
      // it, not the view itself.
      id = R.id.preDataContainer;
      View preData = ViewBindings.findChildViewById(rootView, id);
      if (preData == null) {
        break missingId;
      }
      // Runs before the red_line lookups, so anything this nested bind throws surfaces ahead of a
      // missing-view error for those later ids.
      LoadingAndErrorBinding binding_preData = LoadingAndErrorBinding.bind(preData);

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
      TextView trailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order, with binding_preData in the slot of the preData field.
      return new ContentDetailBinding((FrameLayout) rootView, awardsSpinner, bookmark, crewRecycler,
          crewTitle, description, englishName, episodeRecycler, episodeTitle, extraRecycler,
          extraTitle, genreChips, image, infoCard, name, rate, rateBar, relatedRecycler,
          relatedTitle, seasonRecycler, seasonTitle, share, tabs, trailer, playButton, age, dubbed,
          back, container, trailerFrame, fromTen, greyLine, greyLineCrew, greyLineEpisode,
          greyLineExtra, greyLineSeason, guideline, binding_preData, redLine, redLineCrew,
          redLineEpisode, redLineExtra, redLineSeason, slash, trailerTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for instance one ending in id/aod_content_detail_tab. It throws
    // Resources.NotFoundException if rootView's resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance. Only
    // the first missing id is named, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

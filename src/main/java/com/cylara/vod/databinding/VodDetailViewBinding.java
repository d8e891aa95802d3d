/*
 * Gives typed access to the views of the vod_detail_view layout, so callers reach each one through
 * a final field instead of repeated id lookups. Either inflate method builds the layout and hands
 * its root to bind. bind walks a fixed sequence of ids beneath that root, casts each view it finds
 * to its field's type, and wraps the preDataContainer view in its own LoadingAndErrorBinding
 * before calling the private constructor. Because only bind reaches the constructor, every
 * instance holds non-null references for all its fields, and the root must be a LinearLayout. A
 * missing id stops binding with a NullPointerException that names it.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.cylara.core.databinding.LoadingAndErrorBinding;
import com.cylara.vod.R;

/**
 * Holds one reference per bound view; all fields are final and set once in the constructor, so an
 * instance stays tied to the view tree it was bound against and must be rebuilt if that tree is
 * re-inflated.
 */
public final class VodDetailViewBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed through getRoot; it is the same object
   * that rootContainer points to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView EnglishTitle;

  @NonNull
  public final NestedScrollView container;

  /**
   * Declared as a plain View, so bind stores whatever view carries this id without a cast and
   * accepts any view class there; infoGreyLineCrew, infoRedLineCrew, redLine and redLineCrew
   * follow the same rule.
   */
  @NonNull
  public final View greyLine;

  @NonNull
  public final View greyLineCrew;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  /**
   * The cast in bind requires the view under this id to be an AppCompatImageView or a subclass; a
   * plain ImageView in the layout would make bind throw ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatImageView imgAge;

  @NonNull
  public final AppCompatImageView imgAgeSeprator;

  @NonNull
  public final ImageView imgBackGround;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final AppCompatImageView imgRate;

  @NonNull
  public final View infoGreyLineCrew;

  @NonNull
  public final View infoRedLineCrew;

  @NonNull
  public final AppCompatTextView infoTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView nextItemContainer;

  @NonNull
  public final MaterialCardView otherItemContainer;

  @NonNull
  public final TextView plus18;

  /**
   * Unlike the other fields this is a nested binding, not a view; bind finds the view with id
   * preDataContainer and passes it to LoadingAndErrorBinding.bind, so the child views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LoadingAndErrorBinding preDataContainer;

  @NonNull
  public final View redLine;

  @NonNull
  public final View redLineCrew;

  /**
   * Not found by id but taken by casting the root itself, so it is the same instance as rootView
   * and as the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout textDetail;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationBadge;

  @NonNull
  public final TextView txtEpisodeSeason;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNextItemCounter;

  @NonNull
  public final TextView txtNextItemTitle;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtSubtitleBadge;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final TextView txtotherItemTitle;

  @NonNull
  public final AppCompatImageView vodContentDetailBookmark;

  /**
   * Only the reference is held here; no adapter or layout manager is attached in this class, so
   * callers must set them before the list can show any items. The same holds for
   * vodContentDetailRelatedContentRecyclerView.
   */
  @NonNull
  public final RecyclerView vodContentDetailCrewRecyclerView;

  @NonNull
  public final AppCompatTextView vodContentDetailCrewTitle;

  @NonNull
  public final AppCompatTextView vodContentDetailDescription;

  @NonNull
  public final AppCompatTextView vodContentDetailDescriptionMore;

  /**
   * The group arrives holding whatever the layout declares; this class adds no chips, so callers
   * that fill it must add chips themselves.
   */
  @NonNull
  public final ChipGroup vodContentDetailGenreChipsGroup;

  @NonNull
  public final RecyclerView vodContentDetailRelatedContentRecyclerView;

  @NonNull
  public final AppCompatTextView vodContentDetailRelatedContentTitle;

  @NonNull
  public final AppCompatImageView vodContentDetailShare;

  /**
   * No tabs are created or listeners attached here; callers configure the TabLayout after binding.
   */
  @NonNull
  public final TabLayout vodContentDetailTab;

  @NonNull
  public final MaterialButton vodContentPlay;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the parameter order must match the argument list in bind exactly, since several parameters
   * share a type and a swap would still compile.
   */
  private VodDetailViewBinding(@NonNull LinearLayout rootView, @NonNull TextView EnglishTitle,
      @NonNull NestedScrollView container, @NonNull View greyLine, @NonNull View greyLineCrew,
      @NonNull AppCompatImageView icBack, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView5,
      @NonNull AppCompatImageView imgAge, @NonNull AppCompatImageView imgAgeSeprator,
      @NonNull ImageView imgBackGround, @NonNull ImageView imgCover,
      @NonNull AppCompatImageView imgDownload, @NonNull AppCompatImageView imgRate,
      @NonNull View infoGreyLineCrew, @NonNull View infoRedLineCrew,
      @NonNull AppCompatTextView infoTitle, @NonNull LinearLayout linearLayout2,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView nextItemContainer,
      @NonNull MaterialCardView otherItemContainer, @NonNull TextView plus18,
      @NonNull LoadingAndErrorBinding preDataContainer, @NonNull View redLine,
      @NonNull View redLineCrew, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout textDetail, @NonNull TextView txtCountry, @NonNull TextView txtDate,
      @NonNull TextView txtDuration, @NonNull TextView txtDurationBadge,
      @NonNull TextView txtEpisodeSeason, @NonNull TextView txtLanguage,
      @NonNull TextView txtMessage, @NonNull TextView txtNextItemCounter,
      @NonNull TextView txtNextItemTitle, @NonNull TextView txtPercent, @NonNull TextView txtRate,
      @NonNull TextView txtSubtitle, @NonNull TextView txtSubtitleBadge,
      @NonNull TextView txtTitle, @NonNull TextView txtYear, @NonNull TextView txtotherItemTitle,
      @NonNull AppCompatImageView vodContentDetailBookmark,
      @NonNull RecyclerView vodContentDetailCrewRecyclerView,
      @NonNull AppCompatTextView vodContentDetailCrewTitle,
      @NonNull AppCompatTextView vodContentDetailDescription,
      @NonNull AppCompatTextView vodContentDetailDescriptionMore,
      @NonNull ChipGroup vodContentDetailGenreChipsGroup,
      @NonNull RecyclerView vodContentDetailRelatedContentRecyclerView,
      @NonNull AppCompatTextView vodContentDetailRelatedContentTitle,
      @NonNull AppCompatImageView vodContentDetailShare, @NonNull TabLayout vodContentDetailTab,
      @NonNull MaterialButton vodContentPlay) {
    // Plain assignments in parameter order; adding a view means adding a field, a parameter, an
    // assignment here and a lookup in bind, all kept in step.
    this.rootView = rootView;
    this.EnglishTitle = EnglishTitle;
    this.container = container;
    this.greyLine = greyLine;
    this.greyLineCrew = greyLineCrew;
    this.icBack = icBack;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imgAge = imgAge;
    this.imgAgeSeprator = imgAgeSeprator;
    this.imgBackGround = imgBackGround;
    this.imgCover = imgCover;
    this.imgDownload = imgDownload;
    this.imgRate = imgRate;
    this.infoGreyLineCrew = infoGreyLineCrew;
    this.infoRedLineCrew = infoRedLineCrew;
    this.infoTitle = infoTitle;
    this.linearLayout2 = linearLayout2;
    this.materialCardView = materialCardView;
    this.nextItemContainer = nextItemContainer;
    this.otherItemContainer = otherItemContainer;
    this.plus18 = plus18;
    this.preDataContainer = preDataContainer;
    this.redLine = redLine;
    this.redLineCrew = redLineCrew;
    this.rootContainer = rootContainer;
    this.textDetail = textDetail;
    this.txtCountry = txtCountry;
    this.txtDate = txtDate;
    this.txtDuration = txtDuration;
    this.txtDurationBadge = txtDurationBadge;
    this.txtEpisodeSeason = txtEpisodeSeason;
    this.txtLanguage = txtLanguage;
    this.txtMessage = txtMessage;
    this.txtNextItemCounter = txtNextItemCounter;
    this.txtNextItemTitle = txtNextItemTitle;
    this.txtPercent = txtPercent;
    this.txtRate = txtRate;
    this.txtSubtitle = txtSubtitle;
    this.txtSubtitleBadge = txtSubtitleBadge;
    this.txtTitle = txtTitle;
    this.txtYear = txtYear;
    this.txtotherItemTitle = txtotherItemTitle;
    this.vodContentDetailBookmark = vodContentDetailBookmark;
    this.vodContentDetailCrewRecyclerView = vodContentDetailCrewRecyclerView;
    this.vodContentDetailCrewTitle = vodContentDetailCrewTitle;
    this.vodContentDetailDescription = vodContentDetailDescription;
    this.vodContentDetailDescriptionMore = vodContentDetailDescriptionMore;
    this.vodContentDetailGenreChipsGroup = vodContentDetailGenreChipsGroup;
    this.vodContentDetailRelatedContentRecyclerView = vodContentDetailRelatedContentRecyclerView;
    this.vodContentDetailRelatedContentTitle = vodContentDetailRelatedContentTitle;
    this.vodContentDetailShare = vodContentDetailShare;
    this.vodContentDetailTab = vodContentDetailTab;
    this.vodContentPlay = vodContentPlay;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflater has no parent from which to build layout
   * params for the root; they take effect only once the caller adds the root to a container.
   */
  @NonNull
  public static VodDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent throws NullPointerException at that call.
   */
  @NonNull
  public static VodDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, while still passing parent so the root gets layout
    // params generated from it; inflating with true would return the parent instead of the new
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.vod_detail_view, parent, false);
    // The root is added to the parent by hand only after inflation, so the returned binding still
    // points at the inflated root whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so an inflated layout that lacks a required id fails in the
    // same way as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every id below; it can
   * bind a view that was inflated elsewhere, such as one an adapter already holds.
   */
  @NonNull
  public static VodDetailViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The id variable is assigned before each lookup, so when a break leaves this block id still
    // holds the id that failed, and the code after the block can name it without keeping separate
    // state.
    missingId: {
      id = R.id.EnglishTitle;
      // Lookups run in the order written, so when several views are missing only the first in this
      // sequence is reported. For example, if both txtRate and vod_content_play are absent, the
      // exception names txtRate, and fixing that then reveals the next one.
      TextView EnglishTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (EnglishTitle == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.grey_line;
      // No cast follows this lookup because the field type is View, so any view with this id
      // passes as long as it exists.
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.grey_line_crew;
      View greyLineCrew = ViewBindings.findChildViewById(rootView, id);
      if (greyLineCrew == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgAge;
      AppCompatImageView imgAge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAge == null) {
        break missingId;
      }

      id = R.id.imgAgeSeprator;
      AppCompatImageView imgAgeSeprator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAgeSeprator == null) {
        break missingId;
      }

      id = R.id.imgBackGround;
      ImageView imgBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackGround == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      AppCompatImageView imgDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgRate;
      AppCompatImageView imgRate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.info_grey_line_crew;
      View infoGreyLineCrew = ViewBindings.findChildViewById(rootView, id);
      if (infoGreyLineCrew == null) {
        break missingId;
      }

      id = R.id.info_red_line_crew;
      View infoRedLineCrew = ViewBindings.findChildViewById(rootView, id);
      if (infoRedLineCrew == null) {
        break missingId;
      }

      id = R.id.info_title;
      AppCompatTextView infoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.nextItemContainer;
      MaterialCardView nextItemContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (nextItemContainer == null) {
        break missingId;
      }

      id = R.id.otherItemContainer;
      MaterialCardView otherItemContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (otherItemContainer == null) {
        break missingId;
      }

      id = R.id.plus18;
      TextView plus18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plus18 == null) {
        break missingId;
      }

      id = R.id.preDataContainer;
      // The view is looked up as a plain View and checked for null before the nested bind runs, so
      // a missing preDataContainer is reported here under its own id.
      View preDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (preDataContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding always receives an existing
      // view; the nested object, not the raw view, is what goes to the constructor.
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

      // The root is cast rather than looked up, so this line is reached only after every earlier
      // lookup has succeeded; a root that is not a LinearLayout then fails with ClassCastException
      // instead of the missing-view message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Lookups continue after the root cast, so an absent textDetail or any later id is still
      // reported through the same break and message path.
      id = R.id.textDetail;
      LinearLayout textDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtDurationBadge;
      TextView txtDurationBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDurationBadge == null) {
        break missingId;
      }

      id = R.id.txtEpisodeSeason;
      TextView txtEpisodeSeason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodeSeason == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNextItemCounter;
      TextView txtNextItemCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNextItemCounter == null) {
        break missingId;
      }

      id = R.id.txtNextItemTitle;
      TextView txtNextItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNextItemTitle == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtSubtitleBadge;
      TextView txtSubtitleBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleBadge == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Uses the field name exactly as written, with a lower-case other, so the lookup and the
      // constructor argument must keep that spelling to match.
      id = R.id.txtotherItemTitle;
      TextView txtotherItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtotherItemTitle == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_bookmark;
      AppCompatImageView vodContentDetailBookmark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailBookmark == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_crew_recycler_view;
      RecyclerView vodContentDetailCrewRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailCrewRecyclerView == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_crew_title;
      AppCompatTextView vodContentDetailCrewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailCrewTitle == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_description;
      AppCompatTextView vodContentDetailDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailDescription == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_description_more;
      AppCompatTextView vodContentDetailDescriptionMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailDescriptionMore == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_genre_chips_group;
      ChipGroup vodContentDetailGenreChipsGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailGenreChipsGroup == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_related_content_recycler_view;
      RecyclerView vodContentDetailRelatedContentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailRelatedContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_related_content_title;
      AppCompatTextView vodContentDetailRelatedContentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailRelatedContentTitle == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_share;
      AppCompatImageView vodContentDetailShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailShare == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_tab;
      TabLayout vodContentDetailTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailTab == null) {
        break missingId;
      }

      // Last required lookup; when it succeeds every local is non-null and control falls through
      // to the constructor call.
      id = R.id.vod_content_play;
      MaterialButton vodContentPlay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (vodContentPlay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for the rootView parameter while rootContainer
      // carries the earlier cast of the same object, so both fields end up referring to one view.
      return new VodDetailViewBinding((LinearLayout) rootView, EnglishTitle, container, greyLine,
          greyLineCrew, icBack, imageView2, imageView3, imageView5, imgAge, imgAgeSeprator,
          imgBackGround, imgCover, imgDownload, imgRate, infoGreyLineCrew, infoRedLineCrew,
          infoTitle, linearLayout2, materialCardView, nextItemContainer, otherItemContainer, plus18,
          binding_preDataContainer, redLine, redLineCrew, rootContainer, textDetail, txtCountry,
          txtDate, txtDuration, txtDurationBadge, txtEpisodeSeason, txtLanguage, txtMessage,
          txtNextItemCounter, txtNextItemTitle, txtPercent, txtRate, txtSubtitle, txtSubtitleBadge,
          txtTitle, txtYear, txtotherItemTitle, vodContentDetailBookmark,
          vodContentDetailCrewRecyclerView, vodContentDetailCrewTitle, vodContentDetailDescription,
          vodContentDetailDescriptionMore, vodContentDetailGenreChipsGroup,
          vodContentDetailRelatedContentRecyclerView, vodContentDetailRelatedContentTitle,
          vodContentDetailShare, vodContentDetailTab, vodContentPlay);
    }
    // Reached only through a break, since the success path has already returned; getResourceName
    // turns the numeric id into its full package:type/entry resource name, so the message reads as
    // a layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown so that a layout lacking a required view fails at bind time,
    // not later when a null field would be used; the message joins the fixed text with the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

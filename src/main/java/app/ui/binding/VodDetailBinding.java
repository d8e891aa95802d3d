/*
 * Gives typed references to the views of the vod_detail_view layout, so callers read views from
 * fields instead of searching by id. inflate builds that tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required child by resource id in a fixed order,
 * wraps the preDataContainer child in a PreDataBinding, and hands all results to the constructor.
 * The first lookup that returns null ends the chain, and bind throws a NullPointerException naming
 * that id. Fields are set once, and rootView and rootContent end up as the same root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.cylara.vod.R;

/**
 * Implements ViewBinding, whose one required method is getRoot; the rest is lookup and storage.
 * Every field is public and final, so callers read views directly but cannot replace one. A
 * changed tree needs a new instance from bind or inflate.
 */
public final class VodDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by both getRoot and getRootLayout. bind fills it by casting
     * the view it receives, so that view must be a LinearLayout, and it is the same object that is
     * also stored in rootContent.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    /**
     * Found under R.id.EnglishTitle, the first id bind checks, so a layout lacking it fails before
     * any other child is searched. The field keeps the id's leading capital as written.
     */
    @androidx.annotation.NonNull
    public final TextView EnglishTitle;

    /**
     * Found under R.id.container and typed as NestedScrollView. The generic lookup result is cast
     * at assignment, so if that id sits on a view of another class, bind fails with
     * ClassCastException instead of the missing-id report.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView container;

    /**
     * Found under R.id.grey_line, not greyLine: the field is camelCase while the id is
     * underscored, so search the layout for grey_line when tracing it. It is typed as plain View,
     * so any view class at that id passes.
     */
    @androidx.annotation.NonNull
    public final View greyLine;

    /**
     * Found under R.id.grey_line_crew; unlike greyLine, this field keeps the underscored id name
     * unchanged. As a plain View, only its presence is checked, not its class.
     */
    @androidx.annotation.NonNull
    public final View grey_line_crew;

    /**
     * Found under R.id.ic_back and cast to AppCompatImageView, so the view at that id must be that
     * class or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView ic_back;

    /**
     * Found under R.id.imageView2. The imageView fields are numbered 2, 3 and 5 after their ids.
     * Each is a separate required lookup, so removing any of them from the layout makes bind
     * throw.
     */
    @androidx.annotation.NonNull
    public final ImageView imageView2;

    /**
     * Found under R.id.imageView3. It is typed as ImageView, so a plain ImageView or any subclass,
     * AppCompatImageView included, passes the cast.
     */
    @androidx.annotation.NonNull
    public final ImageView imageView3;

    /**
     * Found under R.id.imageView5, the last of the numbered image views that bind checks.
     */
    @androidx.annotation.NonNull
    public final ImageView imageView5;

    /**
     * Found under R.id.imgAge and cast to AppCompatImageView. A plain ImageView at this id would
     * fail the cast, even though the imageView fields above accept one.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView imgAge;

    /**
     * Found under R.id.imgAgeSeprator; the field spelling matches the id. bind refers to
     * R.id.imgAgeSeprator by that spelling, so renaming the id in the layout needs the same change
     * in bind.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView imgAgeSeprator;

    /**
     * Found under R.id.imgBackGround. It is typed as ImageView rather than AppCompatImageView, so
     * either class works at that id in the layout.
     */
    @androidx.annotation.NonNull
    public final ImageView imgBackGround;

    /**
     * Found under R.id.imgCover and, like imgBackGround, typed as plain ImageView.
     */
    @androidx.annotation.NonNull
    public final ImageView imgCover;

    /**
     * Found under R.id.imgDownload and cast to AppCompatImageView.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView imgDownload;

    /**
     * Found under R.id.imgRate and cast to AppCompatImageView. It is checked right after
     * imgDownload, so when both are missing, the error names imgDownload only.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView imgRate;

    /**
     * Found under R.id.info_grey_line_crew. As a plain View, only its presence matters to bind.
     */
    @androidx.annotation.NonNull
    public final View info_grey_line_crew;

    /**
     * Found under R.id.info_red_line_crew, a plain View checked directly after
     * info_grey_line_crew.
     */
    @androidx.annotation.NonNull
    public final View info_red_line_crew;

    /**
     * Found under R.id.info_title and cast to AppCompatTextView. That is narrower than the
     * TextView used by most text fields here, so a plain TextView at this id fails the cast.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView info_title;

    /**
     * Found under R.id.linearLayout2. It is distinct from rootContent, which is the root itself
     * and is never looked up by id.
     */
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout2;

    /**
     * Found under R.id.materialCardView, the first of three MaterialCardView fields that bind
     * checks one after another.
     */
    @androidx.annotation.NonNull
    public final MaterialCardView materialCardView;

    /**
     * Found under R.id.nextItemContainer. It shares a type with the cards on either side, so the
     * constructor cannot tell the three apart: argument order alone decides which field gets which
     * card.
     */
    @androidx.annotation.NonNull
    public final MaterialCardView nextItemContainer;

    /**
     * Found under R.id.otherItemContainer, the third card in both lookup order and parameter
     * order.
     */
    @androidx.annotation.NonNull
    public final MaterialCardView otherItemContainer;

    /**
     * Found under R.id.plus18 as a TextView; this is the last lookup before the nested binding is
     * built.
     */
    @androidx.annotation.NonNull
    public final TextView plus18;

    /**
     * Holds the object that predata.PreDataBinding.bind made from the view at
     * R.id.preDataContainer, not that view itself. Views inside that child are reached through
     * this object.
     */
    @androidx.annotation.NonNull
    public final predata.PreDataBinding preDataContainer;

    /**
     * Found under R.id.red_line, a plain View looked up only after the nested binding has been
     * built.
     */
    @androidx.annotation.NonNull
    public final View red_line;

    /**
     * Found under R.id.red_line_crew, the last lookup before bind casts the root to LinearLayout.
     */
    @androidx.annotation.NonNull
    public final View red_line_crew;

    /**
     * Not looked up by id. bind casts the root view itself to LinearLayout and passes it both here
     * and as rootView, so when built by bind the two fields name one object.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootContent;

    /**
     * Found under R.id.textDetail and cast to LinearLayout. It is the first lookup after the root
     * cast, so a root of another class fails before this id is ever checked.
     */
    @androidx.annotation.NonNull
    public final LinearLayout textDetail;

    /**
     * Found under R.id.txtCountry. This field and every txt field below it are declared TextView,
     * so the cast accepts a TextView or any subclass, AppCompatTextView included.
     */
    @androidx.annotation.NonNull
    public final TextView txtCountry;

    /**
     * Found under R.id.txtDate, checked right after txtCountry.
     */
    @androidx.annotation.NonNull
    public final TextView txtDate;

    /**
     * Found under R.id.txtDuration. This id is separate from txtDurationBadge below, and both must
     * exist.
     */
    @androidx.annotation.NonNull
    public final TextView txtDuration;

    /**
     * Found under R.id.txtDurationBadge. It is checked after txtDuration, so if both are missing,
     * only txtDuration is named in the error.
     */
    @androidx.annotation.NonNull
    public final TextView txtDurationBadge;

    /**
     * Found under R.id.txtEpisodeSeason as a TextView.
     */
    @androidx.annotation.NonNull
    public final TextView txtEpisodeSeason;

    /**
     * Found under R.id.txtLanguage as a TextView.
     */
    @androidx.annotation.NonNull
    public final TextView txtLanguage;

    /**
     * Found under R.id.txtMessage as a TextView.
     */
    @androidx.annotation.NonNull
    public final TextView txtMessage;

    /**
     * Found under R.id.txtNextItemCounter, ahead of txtNextItemTitle in both lookup order and
     * constructor order.
     */
    @androidx.annotation.NonNull
    public final TextView txtNextItemCounter;

    /**
     * Found under R.id.txtNextItemTitle as a TextView.
     */
    @androidx.annotation.NonNull
    public final TextView txtNextItemTitle;

    /**
     * Found under R.id.txtPercent. bind only finds and stores it; no text, visibility or listener
     * is set on it or on any other view here.
     */
    @androidx.annotation.NonNull
    public final TextView txtPercent;

    /**
     * Found under R.id.txtRate. It is distinct from imgRate, which is looked up under its own id.
     */
    @androidx.annotation.NonNull
    public final TextView txtRate;

    /**
     * Found under R.id.txtSubtitle as a TextView.
     */
    @androidx.annotation.NonNull
    public final TextView txtSubtitle;

    /**
     * Found under R.id.txtSubtitleBadge, checked right after txtSubtitle.
     */
    @androidx.annotation.NonNull
    public final TextView txtSubtitleBadge;

    /**
     * Found under R.id.txtTitle. It is separate from EnglishTitle, which is checked first of all.
     */
    @androidx.annotation.NonNull
    public final TextView txtTitle;

    /**
     * Found under R.id.txtYear as a TextView.
     */
    @androidx.annotation.NonNull
    public final TextView txtYear;

    /**
     * Found under R.id.txtotherItemTitle; the lowercase o follows the id as written. It is the
     * last lookup whose id is spelled the same as its field.
     */
    @androidx.annotation.NonNull
    public final TextView txtotherItemTitle;

    /**
     * Found under R.id.vod_content_detail_bookmark. From here on, each field is the camelCase form
     * of an underscored id, so the layout spells this one vod_content_detail_bookmark.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView vodContentDetailBookmark;

    /**
     * Found under R.id.vod_content_detail_crew_recycler_view as a RecyclerView. bind attaches no
     * adapter or layout manager; it only stores the view.
     */
    @androidx.annotation.NonNull
    public final RecyclerView vodContentDetailCrewRecyclerView;

    /**
     * Found under R.id.vod_content_detail_crew_title and cast to AppCompatTextView, so a plain
     * TextView at that id fails the cast.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView vodContentDetailCrewTitle;

    /**
     * Found under R.id.vod_content_detail_description as an AppCompatTextView.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView vodContentDetailDescription;

    /**
     * Found under R.id.vod_content_detail_description_more, checked directly after the
     * description.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView vodContentDetailDescriptionMore;

    /**
     * Found under R.id.vod_content_detail_genre_chips_group and cast to ChipGroup; bind adds no
     * chips to it.
     */
    @androidx.annotation.NonNull
    public final ChipGroup vodContentDetailGenreChipsGroup;

    /**
     * Found under R.id.vod_content_detail_related_content_recycler_view. It has the same type as
     * the crew list, so the two must keep their parameter positions, since a swap would still
     * compile.
     */
    @androidx.annotation.NonNull
    public final RecyclerView vodContentDetailRelatedContentRecyclerView;

    /**
     * Found under R.id.vod_content_detail_related_content_title as an AppCompatTextView.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView vodContentDetailRelatedContentTitle;

    /**
     * Found under R.id.vod_content_detail_share as an AppCompatImageView.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView vodContentDetailShare;

    /**
     * Found under R.id.vod_content_detail_tab as a TabLayout; bind adds no tabs to it.
     */
    @androidx.annotation.NonNull
    public final TabLayout vodContentDetailTab;

    /**
     * Found under R.id.vod_content_play, the last id bind checks; the binding is built only once
     * this lookup succeeds.
     */
    @androidx.annotation.NonNull
    public final MaterialButton vodContentPlay;

    /**
     * Stores each argument unchanged in the field of the same name, with no null checks, so
     * nothing enforces the NonNull marks at run time. Many parameters share a type, such as the
     * long run of TextViews, so swapping two arguments still compiles but sends views to the wrong
     * fields. bind passes them in field order. Because the constructor is public, it can also be
     * given different objects for rootView and rootContent, which bind never does.
     */
    public VodDetailBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView EnglishTitle, @androidx.annotation.NonNull NestedScrollView container, @androidx.annotation.NonNull View greyLine, @androidx.annotation.NonNull View grey_line_crew, @androidx.annotation.NonNull AppCompatImageView ic_back, @androidx.annotation.NonNull ImageView imageView2, @androidx.annotation.NonNull ImageView imageView3, @androidx.annotation.NonNull ImageView imageView5, @androidx.annotation.NonNull AppCompatImageView imgAge, @androidx.annotation.NonNull AppCompatImageView imgAgeSeprator, @androidx.annotation.NonNull ImageView imgBackGround, @androidx.annotation.NonNull ImageView imgCover, @androidx.annotation.NonNull AppCompatImageView imgDownload, @androidx.annotation.NonNull AppCompatImageView imgRate, @androidx.annotation.NonNull View info_grey_line_crew, @androidx.annotation.NonNull View info_red_line_crew, @androidx.annotation.NonNull AppCompatTextView info_title, @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull MaterialCardView materialCardView, @androidx.annotation.NonNull MaterialCardView nextItemContainer, @androidx.annotation.NonNull MaterialCardView otherItemContainer, @androidx.annotation.NonNull TextView plus18, @androidx.annotation.NonNull predata.PreDataBinding preDataContainer, @androidx.annotation.NonNull View red_line, @androidx.annotation.NonNull View red_line_crew, @androidx.annotation.NonNull LinearLayout rootContent, @androidx.annotation.NonNull LinearLayout textDetail, @androidx.annotation.NonNull TextView txtCountry, @androidx.annotation.NonNull TextView txtDate, @androidx.annotation.NonNull TextView txtDuration, @androidx.annotation.NonNull TextView txtDurationBadge, @androidx.annotation.NonNull TextView txtEpisodeSeason, @androidx.annotation.NonNull TextView txtLanguage, @androidx.annotation.NonNull TextView txtMessage, @androidx.annotation.NonNull TextView txtNextItemCounter, @androidx.annotation.NonNull TextView txtNextItemTitle, @androidx.annotation.NonNull TextView txtPercent, @androidx.annotation.NonNull TextView txtRate, @androidx.annotation.NonNull TextView txtSubtitle, @androidx.annotation.NonNull TextView txtSubtitleBadge, @androidx.annotation.NonNull TextView txtTitle, @androidx.annotation.NonNull TextView txtYear, @androidx.annotation.NonNull TextView txtotherItemTitle, @androidx.annotation.NonNull AppCompatImageView vodContentDetailBookmark, @androidx.annotation.NonNull RecyclerView vodContentDetailCrewRecyclerView, @androidx.annotation.NonNull AppCompatTextView vodContentDetailCrewTitle, @androidx.annotation.NonNull AppCompatTextView vodContentDetailDescription, @androidx.annotation.NonNull AppCompatTextView vodContentDetailDescriptionMore, @androidx.annotation.NonNull ChipGroup vodContentDetailGenreChipsGroup, @androidx.annotation.NonNull RecyclerView vodContentDetailRelatedContentRecyclerView, @androidx.annotation.NonNull AppCompatTextView vodContentDetailRelatedContentTitle, @androidx.annotation.NonNull AppCompatImageView vodContentDetailShare, @androidx.annotation.NonNull TabLayout vodContentDetailTab, @androidx.annotation.NonNull MaterialButton vodContentPlay) {
        this.rootView = rootView;
        this.EnglishTitle = EnglishTitle;
        this.container = container;
        this.greyLine = greyLine;
        this.grey_line_crew = grey_line_crew;
        this.ic_back = ic_back;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.imgAge = imgAge;
        this.imgAgeSeprator = imgAgeSeprator;
        this.imgBackGround = imgBackGround;
        this.imgCover = imgCover;
        this.imgDownload = imgDownload;
        this.imgRate = imgRate;
        this.info_grey_line_crew = info_grey_line_crew;
        this.info_red_line_crew = info_red_line_crew;
        this.info_title = info_title;
        this.linearLayout2 = linearLayout2;
        this.materialCardView = materialCardView;
        this.nextItemContainer = nextItemContainer;
        this.otherItemContainer = otherItemContainer;
        this.plus18 = plus18;
        this.preDataContainer = preDataContainer;
        this.red_line = red_line;
        this.red_line_crew = red_line_crew;
        this.rootContent = rootContent;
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
     * Returns the same object as getRoot, but typed as LinearLayout so callers can use
     * LinearLayout methods without a cast.
     */
    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Meets the ViewBinding contract by returning rootView, the top of the tree that inflate
     * created or that bind was given.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Finds every required child of rootView. The lookups are nested inside one another's success
     * branches, so each runs only when all earlier ones succeeded. On full success it returns a
     * new binding. Otherwise control falls out of the labeled block with id holding the failed id,
     * and a NullPointerException naming it is thrown. For example, if every view exists but
     * txtLanguage, the checks pass through txtEpisodeSeason, the txtLanguage check fails, and the
     * message names txtLanguage.
     */
    @androidx.annotation.NonNull
    public static VodDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set just before each lookup, so after a failure it still holds the id that lookup used;
        // the error report below the block reads it.
        int id;
        // The return inside leaves this labeled block on success. Any failed null check skips the
        // rest of its branch, runs off the end of the block and reaches the throw. The label and
        // the String declared below share the name missingId, which Java allows because labels and
        // variables live in separate namespaces.
        missingId: {
            id = R.id.EnglishTitle;
            // findChildViewById returns null when no view under rootView carries the id. Its
            // generic result is cast to the declared local type, here TextView, at this
            // assignment.
            TextView EnglishTitle = ViewBindings.findChildViewById(rootView, id);
            if (EnglishTitle != null) {
                id = R.id.container;
                NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.grey_line;
                    View greyLine = ViewBindings.findChildViewById(rootView, id);
                    if (greyLine != null) {
                        id = R.id.grey_line_crew;
                        View grey_line_crew = ViewBindings.findChildViewById(rootView, id);
                        if (grey_line_crew != null) {
                            id = R.id.ic_back;
                            AppCompatImageView ic_back = ViewBindings.findChildViewById(rootView, id);
                            if (ic_back != null) {
                                id = R.id.imageView2;
                                ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                if (imageView2 != null) {
                                    id = R.id.imageView3;
                                    ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                    if (imageView3 != null) {
                                        id = R.id.imageView5;
                                        ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                        if (imageView5 != null) {
                                            id = R.id.imgAge;
                                            AppCompatImageView imgAge = ViewBindings.findChildViewById(rootView, id);
                                            if (imgAge != null) {
                                                id = R.id.imgAgeSeprator;
                                                AppCompatImageView imgAgeSeprator = ViewBindings.findChildViewById(rootView, id);
                                                if (imgAgeSeprator != null) {
                                                    id = R.id.imgBackGround;
                                                    ImageView imgBackGround = ViewBindings.findChildViewById(rootView, id);
                                                    if (imgBackGround != null) {
                                                        id = R.id.imgCover;
                                                        ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
                                                        if (imgCover != null) {
                                                            id = R.id.imgDownload;
                                                            AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
                                                            if (imgDownload != null) {
                                                                id = R.id.imgRate;
                                                                AppCompatImageView imgRate = ViewBindings.findChildViewById(rootView, id);
                                                                if (imgRate != null) {
                                                                    id = R.id.info_grey_line_crew;
                                                                    View info_grey_line_crew = ViewBindings.findChildViewById(rootView, id);
                                                                    if (info_grey_line_crew != null) {
                                                                        id = R.id.info_red_line_crew;
                                                                        View info_red_line_crew = ViewBindings.findChildViewById(rootView, id);
                                                                        if (info_red_line_crew != null) {
                                                                            id = R.id.info_title;
                                                                            AppCompatTextView info_title = ViewBindings.findChildViewById(rootView, id);
                                                                            if (info_title != null) {
                                                                                id = R.id.linearLayout2;
                                                                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (linearLayout2 != null) {
                                                                                    id = R.id.materialCardView;
                                                                                    MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (materialCardView != null) {
                                                                                        id = R.id.nextItemContainer;
                                                                                        MaterialCardView nextItemContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (nextItemContainer != null) {
                                                                                            id = R.id.otherItemContainer;
                                                                                            MaterialCardView otherItemContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (otherItemContainer != null) {
                                                                                                id = R.id.plus18;
                                                                                                TextView plus18 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (plus18 != null) {
                                                                                                    id = R.id.preDataContainer;
                                                                                                    // Looked up as a plain View because only its
                                                                                                    // presence is checked here; its children are bound
                                                                                                    // on the next line.
                                                                                                    View preDataContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (preDataContainer != null) {
                                                                                                        // Binds the included child at once, before red_line
                                                                                                        // is even checked. This runs only if every earlier
                                                                                                        // lookup succeeded. Any exception it throws leaves
                                                                                                        // bind directly, skipping the missing-id report,
                                                                                                        // while id still holds R.id.preDataContainer.
                                                                                                        predata.PreDataBinding binding_preDataContainer = predata.PreDataBinding.bind(preDataContainer);
                                                                                                        id = R.id.red_line;
                                                                                                        View red_line = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (red_line != null) {
                                                                                                            id = R.id.red_line_crew;
                                                                                                            View red_line_crew = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (red_line_crew != null) {
                                                                                                                // The root is cast here, not looked up, and id stays
                                                                                                                // R.id.red_line_crew. A root of another class
                                                                                                                // therefore throws ClassCastException at this point,
                                                                                                                // but only after the 25 earlier lookups have
                                                                                                                // succeeded. If a child earlier in the chain is
                                                                                                                // missing, the missing-id report comes first.
                                                                                                                LinearLayout rootContent = (LinearLayout) rootView;
                                                                                                                id = R.id.textDetail;
                                                                                                                LinearLayout textDetail = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textDetail != null) {
                                                                                                                    id = R.id.txtCountry;
                                                                                                                    TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (txtCountry != null) {
                                                                                                                        id = R.id.txtDate;
                                                                                                                        TextView txtDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (txtDate != null) {
                                                                                                                            id = R.id.txtDuration;
                                                                                                                            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (txtDuration != null) {
                                                                                                                                id = R.id.txtDurationBadge;
                                                                                                                                TextView txtDurationBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (txtDurationBadge != null) {
                                                                                                                                    id = R.id.txtEpisodeSeason;
                                                                                                                                    TextView txtEpisodeSeason = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (txtEpisodeSeason != null) {
                                                                                                                                        id = R.id.txtLanguage;
                                                                                                                                        TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (txtLanguage != null) {
                                                                                                                                            id = R.id.txtMessage;
                                                                                                                                            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (txtMessage != null) {
                                                                                                                                                id = R.id.txtNextItemCounter;
                                                                                                                                                TextView txtNextItemCounter = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (txtNextItemCounter != null) {
                                                                                                                                                    id = R.id.txtNextItemTitle;
                                                                                                                                                    TextView txtNextItemTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (txtNextItemTitle != null) {
                                                                                                                                                        id = R.id.txtPercent;
                                                                                                                                                        TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (txtPercent != null) {
                                                                                                                                                            id = R.id.txtRate;
                                                                                                                                                            TextView txtRate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (txtRate != null) {
                                                                                                                                                                id = R.id.txtSubtitle;
                                                                                                                                                                TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (txtSubtitle != null) {
                                                                                                                                                                    id = R.id.txtSubtitleBadge;
                                                                                                                                                                    TextView txtSubtitleBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (txtSubtitleBadge != null) {
                                                                                                                                                                        id = R.id.txtTitle;
                                                                                                                                                                        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (txtTitle != null) {
                                                                                                                                                                            id = R.id.txtYear;
                                                                                                                                                                            TextView txtYear = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (txtYear != null) {
                                                                                                                                                                                id = R.id.txtotherItemTitle;
                                                                                                                                                                                TextView txtotherItemTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (txtotherItemTitle != null) {
                                                                                                                                                                                    id = R.id.vod_content_detail_bookmark;
                                                                                                                                                                                    AppCompatImageView vodContentDetailBookmark = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (vodContentDetailBookmark != null) {
                                                                                                                                                                                        id = R.id.vod_content_detail_crew_recycler_view;
                                                                                                                                                                                        RecyclerView vodContentDetailCrewRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (vodContentDetailCrewRecyclerView != null) {
                                                                                                                                                                                            id = R.id.vod_content_detail_crew_title;
                                                                                                                                                                                            AppCompatTextView vodContentDetailCrewTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (vodContentDetailCrewTitle != null) {
                                                                                                                                                                                                id = R.id.vod_content_detail_description;
                                                                                                                                                                                                AppCompatTextView vodContentDetailDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (vodContentDetailDescription != null) {
                                                                                                                                                                                                    id = R.id.vod_content_detail_description_more;
                                                                                                                                                                                                    AppCompatTextView vodContentDetailDescriptionMore = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (vodContentDetailDescriptionMore != null) {
                                                                                                                                                                                                        id = R.id.vod_content_detail_genre_chips_group;
                                                                                                                                                                                                        ChipGroup vodContentDetailGenreChipsGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (vodContentDetailGenreChipsGroup != null) {
                                                                                                                                                                                                            id = R.id.vod_content_detail_related_content_recycler_view;
                                                                                                                                                                                                            RecyclerView vodContentDetailRelatedContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (vodContentDetailRelatedContentRecyclerView != null) {
                                                                                                                                                                                                                id = R.id.vod_content_detail_related_content_title;
                                                                                                                                                                                                                AppCompatTextView vodContentDetailRelatedContentTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (vodContentDetailRelatedContentTitle != null) {
                                                                                                                                                                                                                    id = R.id.vod_content_detail_share;
                                                                                                                                                                                                                    AppCompatImageView vodContentDetailShare = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (vodContentDetailShare != null) {
                                                                                                                                                                                                                        id = R.id.vod_content_detail_tab;
                                                                                                                                                                                                                        TabLayout vodContentDetailTab = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (vodContentDetailTab != null) {
                                                                                                                                                                                                                            id = R.id.vod_content_play;
                                                                                                                                                                                                                            MaterialButton vodContentPlay = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            // Final check; only when this lookup and all before
                                                                                                                                                                                                                            // it are non-null is a binding constructed.
                                                                                                                                                                                                                            if (vodContentPlay != null) {
                                                                                                                                                                                                                                // rootContent is passed twice, as the first and the
                                                                                                                                                                                                                                // twenty-seventh argument, which is why rootView and
                                                                                                                                                                                                                                // rootContent hold the same LinearLayout. The
                                                                                                                                                                                                                                // PreDataBinding goes in, not the raw
                                                                                                                                                                                                                                // preDataContainer view.
                                                                                                                                                                                                                                return new VodDetailBinding(rootContent, EnglishTitle, container, greyLine, grey_line_crew, ic_back, imageView2, imageView3, imageView5, imgAge, imgAgeSeprator, imgBackGround, imgCover, imgDownload, imgRate, info_grey_line_crew, info_red_line_crew, info_title, linearLayout2, materialCardView, nextItemContainer, otherItemContainer, plus18, binding_preDataContainer, red_line, red_line_crew, rootContent, textDetail, txtCountry, txtDate, txtDuration, txtDurationBadge, txtEpisodeSeason, txtLanguage, txtMessage, txtNextItemCounter, txtNextItemTitle, txtPercent, txtRate, txtSubtitle, txtSubtitleBadge, txtTitle, txtYear, txtotherItemTitle, vodContentDetailBookmark, vodContentDetailCrewRecyclerView, vodContentDetailCrewTitle, vodContentDetailDescription, vodContentDetailDescriptionMore, vodContentDetailGenreChipsGroup, vodContentDetailRelatedContentRecyclerView, vodContentDetailRelatedContentTitle, vodContentDetailShare, vodContentDetailTab, vodContentPlay);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed null check. getResourceName turns the numeric id into its
        // full name, of the form package:type/entry, so a missing txtYear gives a message ending
        // in :id/txtYear.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that handle an
        // incomplete layout must catch that type. A ClassCastException from a view of the wrong
        // class is a different type and never reaches this report.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attaching, then binds. With a null parent, LayoutInflater
     * creates no layout params for the root from its layout_ attributes in the XML.
     */
    @androidx.annotation.NonNull
    public static VodDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.vod_detail_view, adds the root to parent when attachToParent is true, then
     * binds it. parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException before bind runs.
     */
    @androidx.annotation.NonNull
    public static VodDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root rather than parent. parent, when given, still supplies layout params for that root.
        View root = inflater.inflate(R.layout.vod_detail_view, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws, the view stays attached
            // to parent.
            parent.addView(root);
        }
        // bind receives the inflated root, so the root element of vod_detail_view must be a
        // LinearLayout for the cast in bind to succeed.
        return bind(root);
    }
}

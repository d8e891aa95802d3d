/*
 * Holds typed references to the views of the live detail screen: navigation and playback controls,
 * a discovery pager, channel info, progress and retry views, date texts and a StyledPlayerView.
 * inflate() builds the layout and passes its root to bind(). bind() resolves twenty child IDs in a
 * fixed order, throws on the first one missing, and casts the root to SwipeRefreshLayout partway
 * through. The constructor then receives the root twice, as rootView and refreshLayout, so those
 * two fields name one object.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cylara.liveDiscovery.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_live_detail.xml
 * Provides type-safe view references with @NonNull/@Nullable annotations
 */
public final class FragmentLiveDetailBinding implements ViewBinding {
    /**
     * This is the same object as refreshLayout, because the screen's root is the swipe-to-refresh
     * container itself.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ViewPager2 discoveryPager;

    /**
     * Bound from R.id.everyThingExceptPlayer. As a ConstraintLayout Group it has no children of
     * its own; its visibility applies to the views it references in the layout.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final AppCompatImageView fullScreenButton;

    @NonNull
    public final AppCompatImageView itemImage;

    /**
     * The three fields from here on come from IDs prefixed live_home_current_channel: the card
     * (_info), its name text (_name) and a share image (_share).
     */
    @NonNull
    public final CardView channelInfoCard;

    @NonNull
    public final AppCompatTextView channelNameText;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RelativeLayout notStartedContainer;

    /**
     * Filled from the cast root rather than from an ID lookup, so it is never a separate view from
     * rootView.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A material CircularProgressIndicator bound from R.id.remainingProgressBar, distinct from the
     * ProgressBar held in loadingProgress.
     */
    @NonNull
    public final CircularProgressIndicator remainingProgress;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final TextView titleDateText;

    @NonNull
    public final TextView titleDayText;

    @NonNull
    public final TextView remainingText;

    /**
     * ExoPlayer's StyledPlayerView, bound from R.id.videoView. This class holds only the view and
     * attaches no player to it.
     */
    @NonNull
    public final StyledPlayerView videoView;

    /**
     * A RelativeLayout bound from R.id.videoViewClickContainer; it has the same type as
     * notStartedContainer.
     */
    @NonNull
    public final RelativeLayout videoClickContainer;

    /**
     * Stores the 22 views as given, in parameter order. Many parameters share a type: three
     * ImageViews, three TextViews, two RelativeLayouts, four AppCompatImageViews and two
     * SwipeRefreshLayouts. A swapped argument therefore compiles and binds the wrong view without
     * any error.
     */
    public FragmentLiveDetailBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull ViewPager2 discoveryPager,
            @NonNull Group contentGroup,
            @NonNull ImageView nextButton,
            @NonNull ImageView previousButton,
            @NonNull ImageView playButton,
            @NonNull AppCompatImageView fullScreenButton,
            @NonNull AppCompatImageView itemImage,
            @NonNull CardView channelInfoCard,
            @NonNull AppCompatTextView channelNameText,
            @NonNull AppCompatImageView shareButton,
            @NonNull ProgressBar loadingProgress,
            @NonNull RelativeLayout notStartedContainer,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CircularProgressIndicator remainingProgress,
            @NonNull MaterialButton retryButton,
            @NonNull TextView titleDateText,
            @NonNull TextView titleDayText,
            @NonNull TextView remainingText,
            @NonNull StyledPlayerView videoView,
            @NonNull RelativeLayout videoClickContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.discoveryPager = discoveryPager;
        this.contentGroup = contentGroup;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.fullScreenButton = fullScreenButton;
        this.itemImage = itemImage;
        this.channelInfoCard = channelInfoCard;
        this.channelNameText = channelNameText;
        this.shareButton = shareButton;
        this.loadingProgress = loadingProgress;
        this.notStartedContainer = notStartedContainer;
        this.refreshLayout = refreshLayout;
        this.remainingProgress = remainingProgress;
        this.retryButton = retryButton;
        this.titleDateText = titleDateText;
        this.titleDayText = titleDayText;
        this.remainingText = remainingText;
        this.videoView = videoView;
        this.videoClickContainer = videoClickContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot(), typed as SwipeRefreshLayout so refresh listeners can
     * be set without a cast.
     */
    @NonNull
    public SwipeRefreshLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and is not attached.
     */
    @NonNull
    public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; a given parent only supplies layout params, and the
        // addView below attaches when asked.
        View root = inflater.inflate(R.layout.fragment_live_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any addView, so a missing ID throws with the root already in parent.
        return bind(root);
    }

    /**
     * Each lookup ends the method at the first absent ID, with a NullPointerException naming that
     * ID's resource name. For example, a layout without R.id.retry fails only after the fourteen
     * lookups and the root cast before it succeed.
     */
    @NonNull
    public static FragmentLiveDetailBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that the error always names the ID that failed.
        int id;

        // backButton is read from R.id.ImgBack; several fields here have names unlike their IDs.
        id = R.id.ImgBack;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.discoveryPager;
        ViewPager2 discoveryPager = ViewBindings.findChildViewById(rootView, id);
        if (discoveryPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.everyThingExceptPlayer;
        Group contentGroup = ViewBindings.findChildViewById(rootView, id);
        if (contentGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icNext;
        ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icPrevious;
        ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
        if (previousButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // playButton comes from R.id.imagePlay, and fullScreenButton comes from R.id.imgFullScreen
        // on the next lookup.
        id = R.id.imagePlay;
        ImageView playButton = ViewBindings.findChildViewById(rootView, id);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgFullScreen;
        AppCompatImageView fullScreenButton = ViewBindings.findChildViewById(rootView, id);
        if (fullScreenButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_image;
        AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.live_home_current_channel_info;
        CardView channelInfoCard = ViewBindings.findChildViewById(rootView, id);
        if (channelInfoCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.live_home_current_channel_name;
        AppCompatTextView channelNameText = ViewBindings.findChildViewById(rootView, id);
        if (channelNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.live_home_current_channel_share;
        AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This ProgressBar is R.id.loading; remainingProgress further down is a separate
        // indicator.
        id = R.id.loading;
        ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
        if (loadingProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.notStartedContainer;
        RelativeLayout notStartedContainer = ViewBindings.findChildViewById(rootView, id);
        if (notStartedContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root view is itself the refresh layout
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

        // The cast just above runs after thirteen lookups. A root that is not a SwipeRefreshLayout
        // therefore throws ClassCastException only once those thirteen IDs are all present.
        id = R.id.remainingProgressBar;
        CircularProgressIndicator remainingProgress = ViewBindings.findChildViewById(rootView, id);
        if (remainingProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.retry;
        MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleDate;
        TextView titleDateText = ViewBindings.findChildViewById(rootView, id);
        if (titleDateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleDay;
        TextView titleDayText = ViewBindings.findChildViewById(rootView, id);
        if (titleDayText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // remainingText is R.id.txtRemaining, the last of three plain TextViews looked up in a
        // row.
        id = R.id.txtRemaining;
        TextView remainingText = ViewBindings.findChildViewById(rootView, id);
        if (remainingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.videoView;
        StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This is the last lookup; a layout lacking only this ID still fails the whole bind.
        id = R.id.videoViewClickContainer;
        RelativeLayout videoClickContainer = ViewBindings.findChildViewById(rootView, id);
        if (videoClickContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // refreshLayout is passed as both the first and the fifteenth argument, matching the
        // rootView and refreshLayout parameters.
        return new FragmentLiveDetailBinding(
            refreshLayout,
            backButton,
            discoveryPager,
            contentGroup,
            nextButton,
            previousButton,
            playButton,
            fullScreenButton,
            itemImage,
            channelInfoCard,
            channelNameText,
            shareButton,
            loadingProgress,
            notStartedContainer,
            refreshLayout,
            remainingProgress,
            retryButton,
            titleDateText,
            titleDayText,
            remainingText,
            videoView,
            videoClickContainer
        );
    }
}

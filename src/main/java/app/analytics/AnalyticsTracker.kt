/*
 * Sends analytics hits through the Matomo TrackHelper to the tracker that RootApp supplies, and
 * keeps one campaign name and keyword in object-wide state. trackCampaign or the setters store
 * that campaign, and page views and titled screen views then carry it. While the stored name is
 * not blank, each event or search also sends a titled screen view, so that hit is tied to the
 * campaign as well. clearCampaign resets both values to empty.
 */
package app.analytics

import com.cylara.RootApp
import org.matomo.sdk.extra.TrackHelper

object AnalyticsTracker {

    // constants for analytics events
    const val REGISTRATION_OTP_REQUEST = "registration_otp_request"
    const val REGISTRATION_SUCCESS = "registration_success"
    const val PURCHASE_ATTEMPT = "purchase_attempt"
    const val PURCHASE_SUCCESS = "purchase_success"
    const val SEARCH = "search"
    const val PROFILE_ADD_SUBSCRIPTION = "profile_add_subscription"
    const val VIDEO = "video"
    const val AUDIO = "audio"
    const val LIVE_CATEGORY = "live_category"
    const val WATCH = "watch"
    const val RATE = "RATE"
    const val BANNER = "banner"
    const val SHOW_MORE = "show_more"
    const val CARD_CLICK = "card_click"
    const val LIVE_TAB_SELECT = "live_tab_select"
    const val VOD_HOME = "VODHome"
    const val AOD_HOME = "AodHome"
    const val LIVE_HOME = "LiveHome"
    const val SEARCH_HOME = "SearchHome"
    const val PROFILE_HOME = "ProfileHome"
    const val CONTACT_US = "contact_us"
    const val LOG_IN = "log_in"
    const val FORGET_PASSWORD = "forget_password"
    const val VIDEO_SLIDER_LINK = "video_slider_link"
    const val VIDEO_SLIDER = "video_slider"
    const val LABEL_TEXT = "منتخب سردبیر"
    const val AUDIO_SLIDER = "audio_slider"
    const val GENRE_SEARCH = "genre_search"
    const val AUDIO_CARD = "audio_card"
    const val VIDEO_CARD = "video_card"
    const val REGISTRATION_ATTEMPT = "registration_attempt"

    /**
     * trackPageView and trackScreen read this, and the event and search methods check it for
     * blank; while it is blank, those methods send no extra screen view.
     */
    private var campaignName = ""
    private var campaignKeyword = ""

    fun getCampaignName(): String {
        return campaignName
    }

    fun getCampaignKeyword(): String {
        return campaignKeyword
    }

    fun clearCampaign() {
        campaignName = ""
        campaignKeyword = ""
    }

    fun trackCampaign(path: String, campaignName: String, keyword: String, application: RootApp) {
        // The screen hit is skipped for a blank name, but the name and keyword below are stored
        // either way, so a blank name also turns off the extra campaign screen views for later
        // events.
        if (!campaignName.isBlank()) {
            TrackHelper.track().screen(path).campaign(campaignName, keyword).with(application.getTracker())
        }
        // The names are qualified with the object because the parameters shadow the properties of
        // the same name.
        AnalyticsTracker.campaignName = campaignName
        AnalyticsTracker.campaignKeyword = keyword

    }

    /**
     * With campaign set, category "video", action "watch", name "x" and value 2.0f also send a
     * screen with path "video - watch" and title "x - 2.0".
     */
    fun trackEvent(category: String, action: String, name: String, value: Float,  application: RootApp) {
        TrackHelper.track().event(category, action).name(name).value(value).with(application.getTracker())

        if (!campaignName.isBlank()) {
            trackScreen(category + " - " + action, name + " - " + value, application)
        }
    }

    fun trackEventWithoutValue(category: String, action: String, name: String, application: RootApp) {
        TrackHelper.track().event(category, action).name(name).with(application.getTracker())

        if (!campaignName.isBlank()) {
            trackScreen(category + " - " + action, name, application)
        }
    }

    /**
     * One string serves as category, action and name, and no value is sent.
     */
    fun logEvent(name: String, application: RootApp) = trackEventWithoutValue(name, name, name, application)

    fun trackPageView(path: String?, application: RootApp) {
        // A null path sends nothing at all.
        if (path == null) {
            return
        }
        TrackHelper.track().screen(path).campaign(campaignName, campaignKeyword).with(application.getTracker())
    }

    // tracking screen with title
    fun trackScreen(path: String, title: String, application: RootApp) {
        // The stored campaign is attached as is, even when both values are still empty.
        TrackHelper.track().screen(path).title(title).campaign(campaignName, campaignKeyword).with(application.getTracker())
    }

    // tracking search
    fun trackSearch(searchText: String, application: RootApp) {
        TrackHelper.track().search(searchText).with(application.getTracker())

        if (!campaignName.isBlank()) {
            // The screen path is the SEARCH constant and the title is the raw query.
            trackScreen(SEARCH, searchText, application)
        }
    }

    /**
     * Unlike trackCampaign, the setters only change the stored value and send no hit.
     */
    fun setCampaignName(campaignName: String) {
        AnalyticsTracker.campaignName = campaignName
    }

    fun setCampaignKeyword(campaignKeyword: String) {
        AnalyticsTracker.campaignKeyword = campaignKeyword
    }
}

/*
 * Plays a live channel full screen starting from its id. startPlayer shows the guest dialog for
 * guest sessions and otherwise queries the channel through a ChannelController, whose by-id
 * success callback starts MainPlayer's TV player. When the task is built with analytics enabled, a
 * recommendation event carrying the channel name and the one-based slider position is sent before
 * playback starts.
 */
package com.huawei.phone.mqm.right.subtask;

import android.app.Activity;

import com.huawei.ott.controller.tv.ChannelCallbackInterface;
import com.huawei.ott.controller.tv.ChannelController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;

import java.util.List;

/**
 * Queries a TV channel by id and plays it full screen
 */
public class PlayChannelTask {

    private Activity activity;

    private String channelId;

    private ChannelController channelController;

    /**
     * Stays false with the two-argument constructor, so fullScreenPlay sends no analytics for that
     * case.
     */
    private boolean isAnalyticEnabled;

    private int recommendedItemPosition;

    /**
     * Plays the channel without analytics
     * @param activity activity
     * @param channelId channel id
     */
    public PlayChannelTask(Activity activity, String channelId) {
        this.activity = activity;
        this.channelId = channelId;
    }

    /**
     * Field initializers run before either constructor body, so this callback already exists when
     * getChannelDetail passes it on. Only the by-id success is acted on; list results and channel
     * exceptions do nothing, so a failed query leaves the screen as it was.
     */
    private ChannelCallbackInterface channelCallbackInterface = new ChannelCallbackInterface() {
            @Override
            public void onQueryChannelByIdSuccess(Channel channel) {
                fullScreenPlay(channel);
            }

            @Override
            public void onQueryChannelListSuccess(int countTotal, List<Channel> channels) {

            }

            @Override
            public void onQueryChannelListByIdSuccess(int countTotal, List<Channel> channels) {

            }

            @Override
            public void onChannelException(int retcode) {

            }
    };

    /**
     * Plays a recommended channel, optionally reporting it to analytics
     * @param activity activity
     * @param channelId channel id
     * @param recommendationIsEnabled whether analytics are reported
     * @param recommendedItemPosition position of the recommended item
     */
    public PlayChannelTask(Activity activity, String channelId, boolean recommendationIsEnabled, int recommendedItemPosition) {
        this.activity = activity;
        this.channelId = channelId;
        this.isAnalyticEnabled = recommendationIsEnabled;
        this.recommendedItemPosition = recommendedItemPosition;
    }

    /**
     * Nothing is queried or played until this is called; a guest session gets the dialog and no
     * query.
     */
    public void startPlayer() {
        if (SessionService.getInstance().getSession().isGuestUser()) {
            GuestUserUtil.showGuestUserDialog(activity);
        } else {
            getChannelDetail(channelId);
        }
    }

    private void getChannelDetail(String channelId) {
        // Each call builds a new controller and replaces any earlier one held in the field.
        channelController = new ChannelController(activity, channelCallbackInterface);
        channelController.queryChannelById(channelId);
    }

    private void fullScreenPlay(Channel channel) {
        if (isAnalyticEnabled) {
            // The stored position is zero-based and the label is one-based: item 0 is reported as
            // 1.
            AnalyticsUtil.updateAnalytics(activity, "[RECOMMENDATION]",
                    AnalyticsUtil.getRecommendationSliderLabel(channel.getName(), recommendedItemPosition + 1));
        }
        // A fresh MainPlayer and PlayCheckStatus are created for every play; null goes as the
        // third argument of startTvPlayer.
        MainPlayer mainPlayer = new MainPlayer(new PlayCheckStatus());
        mainPlayer.startTvPlayer(activity, channel, null);
    }

}

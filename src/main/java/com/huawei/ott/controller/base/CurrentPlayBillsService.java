/*
 * Refreshes stored playbills for a set of channels through one batch request, covering one day per
 * channel version. updatePlayBillInVersions builds one request per version, spanning that
 * version's date to the end of the same day, and then blocks on MemService for the batch. It then
 * replaces the stored playbills of every channel whose response carries a version, and broadcasts
 * a refresh intent. A single lazily created instance holds the store and the MemService it uses.
 */
package com.huawei.ott.controller.base;

import android.content.Context;
import android.content.Intent;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.cache.PlayBillStore;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PlayBillVersion;
import com.huawei.ott.model.mem.request.BatchPlayBillListRequest;
import com.huawei.ott.model.mem.request.PlayBillListRequest;
import com.huawei.ott.model.mem.response.BatchPlayBillListResponse;
import com.huawei.ott.model.mem.response.PlayBillListResponse;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 处理节目单service
 * <p/>
 * 提供CurrentPlayBill的下载存储. 对于多个频道,提供批量的下载和存储.
 * <p/>
 * 更新节目单时,每个版本只更新其日期当天的节目单(单天).
 */
public final class CurrentPlayBillsService {

    /**
     * Created on the first getInstance call; the synchronized getter keeps concurrent first calls
     * from building two instances.
     */
    private static CurrentPlayBillsService gInstance = null;

    private final PlayBillStore playBillStore;

    private final MemService memService;

    /**
     * Requires SessionService to already hold an application context, because the store is built
     * from it here.
     */
    private CurrentPlayBillsService() {

        final Context appContext = SessionService.getAppContext();

        this.playBillStore = new PlayBillStore(appContext);

        this.memService = MemService.getInstance();
    }

    public static synchronized CurrentPlayBillsService getInstance() {

        if (null == gInstance) {

            gInstance = new CurrentPlayBillsService();
        }

        return gInstance;
    }

    /**
     * 更新当前各个频道正在播放的节目单
     *
     * @param versions 所有频道的节目单版本
     */

    public void updatePlayBillInVersions(final List<PlayBillVersion> versions) {

        DebugLog.info("updatePlayBillInVersions", "is called");
        List<PlayBill> result = new ArrayList<PlayBill>();

        BatchPlayBillListRequest batchRequest = new BatchPlayBillListRequest();
        List<PlayBillListRequest> playBillListRequests = new ArrayList<PlayBillListRequest>();

        // Each version becomes one request. For a version dated on a given day, the window runs
        // from the parsed date to the end of that same day, both in compact form, so only that day
        // is refreshed.
        for (PlayBillVersion v : versions) {

            Calendar beginCalendar = DateCalendarUtils.convertStringToCalendar(v
                    .getDate());
            Calendar endCalendar = DateCalendarUtils.endOfSomeDay(beginCalendar);

            String beginTime = DateCalendarUtils.formatCompact(beginCalendar
                    .getTime());
            String endTime = DateCalendarUtils.formatCompact(endCalendar.getTime());

            PlayBillListRequest playbillListRequest = new PlayBillListRequest();
            playbillListRequest.setListChannelid(v.getChannelId());
            playbillListRequest.setBeginTime(beginTime);
            playbillListRequest.setEndTime(endTime);
            playbillListRequest.setType(2);
            playbillListRequest.setOffset(0);
            playBillListRequests.add(playbillListRequest);

        }
        // An empty versions list still sends a batch, one with no requests.
        batchRequest.setRequests(playBillListRequests);
        // The call blocks; without a response the stored playbills stay as they are.
        BatchPlayBillListResponse response = this.memService
                .batchPlayBillList(batchRequest);
        if (null == response) {
            return;
        }

        List<PlayBillListResponse> playBillListResponses = response
                .getResponses();
        List<String> channelids = new ArrayList<String>();
        // Responses without a version are skipped: their playbills are not stored and their
        // channels are not cleared, so old entries for those channels remain.
        for (PlayBillListResponse res : playBillListResponses) {

            PlayBillVersion v = res.getVersion();
            if (null != v) {

                result.addAll(res.getPlayBillList());
                channelids.add(v.getChannelId());
            }
        }
        // Old entries are deleted before the new ones are added, so each refreshed channel holds
        // only this response's playbills. Reversing the order would delete what was just written.
        playBillStore.deleteAllPlaybillInChannels(channelids);
        playBillStore.putAll(result);
        final Context context = SessionService.getAppContext();
        // The broadcast goes out only after the store is updated, so receivers that reload on it
        // read the new playbills.
        final Intent intent = new Intent("com.turkcell.tv.core.models.REFRESH_PLAYBILLS");
        context.sendBroadcast(intent);


    }


}

/*
 * Queries the programme guide twice: for one channel over a time window, and for the programmes on
 * at a given moment across two channels. Each test compares its callback's list with the expected
 * shows. Neither test waits through the base class; each idles Robolectric's main looper itself
 * until its callback has recorded an event. Times are passed as 14-digit yyyyMMddHHmmss strings.
 */
package com.huawei.ott.controller.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.model.mem.node.PlayBill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Programme guide job: a channel's programmes in a time window (UTC).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybillControllerTest extends EpgClientTest {

    @Test
    public void programmesOfAChannelInAWindow() throws Exception {
        new PlaybillController(RuntimeEnvironment.getApplication(), new PlaybillCallbackInterface() {
            public void onQueryPlaybillListSuccess(List<PlayBill> playBillList) {
                List<String> shows = new ArrayList<String>();
                for (PlayBill show : playBillList) {
                    // Characters 11 to 15 of the start time are its hour and minute, for example
                    // 06:00 for the first show, so each expected entry pairs a time with a name.
                    shows.add(show.getStartTime().substring(11, 16) + " " + show.getName());
                }
                events.add(shows.toString());
            }
            public void onQueryPlaybillListSuccess(List<PlayBill> playBills, PlayBillTime time, String a, String b) { }
            public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playBillList) { }
            public void onQueryPlayBillContext(Map<String, List<PlayBill>> map) { }
            public void onException(int errorcode) { events.add("exception " + errorcode); }
        }).queryPlaybillList("101", null, "20261214080000", "20261214130000", 2);
        // Each round runs the pending main looper messages, where the controller's answer is
        // handled, then sleeps 25 ms. 400 rounds allow about 10 s before the assertion reports
        // whatever has arrived.
        for (int i = 0; i < 400 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("[[06:00 Morning Briefing, 09:00 World Today, 12:00 Midday News]]", events.toString());
    }

    @Test
    public void programmesOnNowComeInOneBatch() throws Exception {
        List<com.huawei.ott.model.mem.node.Channel> channels = new ArrayList<com.huawei.ott.model.mem.node.Channel>();
        // Only the ids are set; the two channel nodes are otherwise empty.
        for (String id : new String[]{"101", "102"}) {
            com.huawei.ott.model.mem.node.Channel channel = new com.huawei.ott.model.mem.node.Channel();
            channel.setId(id);
            channels.add(channel);
        }
        new PlaybillController(RuntimeEnvironment.getApplication(), new PlaybillCallbackInterface() {
            public void onQueryPlaybillListSuccess(List<PlayBill> playBillList) { }
            public void onQueryPlaybillListSuccess(List<PlayBill> playBills, PlayBillTime time, String a, String b) { }
            public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playBillList) {
                List<String> shows = new ArrayList<String>();
                for (PlayBill show : playBillList) {
                    shows.add(show.getName());
                }
                events.add(shows.toString());
            }
            public void onQueryPlayBillContext(Map<String, List<PlayBill>> map) { }
            public void onException(int errorcode) { events.add("exception " + errorcode); }
        }).queryCurrentPlaybillList(channels, "20261214100000");
        for (int i = 0; i < 400 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("[[World Today, Football Live]]", events.toString());
    }
}

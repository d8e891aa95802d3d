package com.huawei.ott.controller.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.ott.EpgSessionTest;
import com.huawei.ott.controller.login.LoginControllerTest;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.Vod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.RoboGuice;
import stubs.epg.EpgStandIn;

/**
 * Search job: a key finds the VOD whose names hold it, with their details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginControllerTest.OttApp.class)
public class SearchControllerTest {

    private EpgStandIn epg;

    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        RoboGuice.setUseAnnotationDatabases(false);
        epg = new EpgStandIn();
        epg.start(0);
        SessionService.setAppContext(RuntimeEnvironment.getApplication());
        SessionService.getInstance().setConfig(EpgSessionTest.config(epg.edsUrl()));
        SessionService.getInstance().clearSession();
        LoginControllerTest.logInAsTheScreenDoes("demo", "demo1234");
    }

    @After
    public void tearDown() {
        epg.stop();
    }

    @Test
    public void keyFindsVodByName() throws Exception {
        new SearchController(RuntimeEnvironment.getApplication(), new SearchCallbackInterface() {
            public void onSearchedSuccess(String resultType, SearchResults results) {
                List<String> names = new ArrayList<String>();
                for (Vod vod : results.getVodList()) {
                    names.add(vod.getName());
                }
                events.add(resultType + " " + results.getVodCountTotal() + " " + names);
            }
            public void onGetHotKeywordsSuccess(int terminalType, List<String> keywordList) { }
            public void onQueryHotKeySuccess(List<String> keywordList) { }
            public void onException(int which) { events.add("exception " + which); }
            public void onQueryRemindContent(Map<String, ReminderContent> result) { }
            public void onQueryChannel(Map<String, Channel> result) { }
        }).search("the", "VOD", 10, 0, 0, 0);
        for (int i = 0; i < 400 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("[VOD 1 [The Long Road]]", events.toString());
    }
}

/*
 * Logs in as the demo subscriber through the login screen's path, then searches VOD with a key. It
 * records the result type, the total count and the returned VOD names together as one event.
 */
package com.huawei.ott.controller.search;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.login.LoginControllerTest;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.Vod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Search job: a key finds the VOD whose names hold it, with their details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginControllerTest.OttApp.class)
public class SearchControllerTest extends EpgClientTest {

    @Override
    protected void logIn() throws Exception {
        LoginControllerTest.logInAsTheScreenDoes("demo", "demo1234");
    }

    @Test
    public void keyFindsVodByName() throws Exception {
        new SearchController(RuntimeEnvironment.getApplication(), new SearchCallbackInterface() {
            public void onSearchedSuccess(String resultType, SearchResults results) {
                List<String> names = new ArrayList<String>();
                for (Vod vod : results.getVodList()) {
                    names.add(vod.getName());
                }
                // Joining type, total and names into one string lets a single assertion check all
                // three. With a total of 1 and one name, the count and the list must agree.
                events.add(resultType + " " + results.getVodCountTotal() + " " + names);
            }
            public void onGetHotKeywordsSuccess(int terminalType, List<String> keywordList) { }
            public void onQueryHotKeySuccess(List<String> keywordList) { }
            // The failing task's number is recorded, so a failed search shows in the assertion
            // message instead of as no event.
            public void onException(int which) { events.add("exception " + which); }
            public void onQueryRemindContent(Map<String, ReminderContent> result) { }
            public void onQueryChannel(Map<String, Channel> result) { }
        }).search("the", "VOD", 10, 0, 0, 0);
        awaitEvents(1);
        assertEquals("[VOD 1 [The Long Road]]", events.toString());
    }
}

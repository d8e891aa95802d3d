package ir.dorravo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetrixTest {
    private final ApiStandIn api = new ApiStandIn();

    @Before
    public void start() throws Exception {
        Metrix.setBaseUrl(api.start(0) + "metrix");
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void eventsAndPushTokenReachTheAnalyticsServer() throws Exception {
        Metrix.initialize(RuntimeEnvironment.getApplication(), "app-test");
        Metrix.newEvent("hbben", Collections.singletonMap("query", "film"));
        Map<String, String> tooMany = new HashMap<>();
        for (int i = 0; i < 60; i++) tooMany.put("k" + i, "v"); // over the attribute count: dropped
        Metrix.newEvent("toolong", tooMany);
        Metrix.setPushToken("push-1");

        List<JsonObject> events = waitForEvents("app-test", 3);
        List<String> types = new ArrayList<>();
        for (JsonObject e : events) types.add(e.get("type").getAsString());
        // Only three types arrive: the 60-attribute event never reaches the server, and a session
        // start comes ahead of the custom event.
        assertEquals(List.of("sessionStart", "custom", "metrixMessage"), types);
        assertEquals("hbben", events.get(1).get("slug").getAsString());
        assertEquals("film", events.get(1).getAsJsonObject("attributes").get("query").getAsString());
        assertEquals("push-1", events.get(2).getAsJsonObject("data").get("token").getAsString());
        assertEquals(3, api.state().getAsJsonObject("metrixEvents").getAsJsonArray("app-test").size());
    }

    /**
     * Polls every 100 ms for up to 15 s. At the deadline it returns whatever it has, so a short
     * list fails the assertions above instead of hanging. A missing metrixEvents object or app
     * entry counts as an empty list.
     */
    private List<JsonObject> waitForEvents(String appId, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            List<JsonObject> list = new ArrayList<>();
            JsonObject all = api.state().getAsJsonObject("metrixEvents");
            JsonArray kept = all == null ? null : all.getAsJsonArray(appId);
            if (kept != null) for (JsonElement e : kept) list.add(e.getAsJsonObject());
            if (list.size() >= count || System.currentTimeMillis() > deadline) return list;
            Thread.sleep(100);
        }
    }
}

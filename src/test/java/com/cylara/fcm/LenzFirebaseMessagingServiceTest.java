package com.cylara.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.cylara.core.helper.network.AppPreferences;
import com.cylara.core.helper.network.NetworkManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import ir.dorravo.Metrix;
import java.util.Map;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.api.ApiStandIn;
import stubs.device.AndroidKeyStoreStandIn;

/**
 * Runs with a plain Application, so each test must first run the app start steps itself, as the
 * first lines of each test do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // RootApp's own start lines are run below
public class LenzFirebaseMessagingServiceTest {
    private final ApiStandIn api = new ApiStandIn();

    @Before
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, api.start(0));
        Metrix.setBaseUrl(api.baseUrl() + "metrix");
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void pushIsReportedAndShownAndNewTokenIsStoredAndSynced() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.Companion.initPreferences(app);
        NetworkManager.INSTANCE.setApplicationContext(app);
        // Metrix is initialised only in the first test, which is the one that checks Metrix
        // events.
        Metrix.initialize(app, "app-push");
        AppPreferences.Companion.getPreferences().saveBoolean("AUTH_IS_GUEST", false, 0);
        LenzFirebaseMessagingService service = Robolectric.setupService(LenzFirebaseMessagingService.class);

        service.onNewToken("token-1");
        assertEquals("token-1", AppPreferences.Companion.getPreferences().getString("FIREBASE_TOKEN", "", false));
        waitFor(s -> s.has("fcmTokens") && s.getAsJsonObject("fcmTokens").toString().contains("token-1"));
        waitFor(s -> s.has("metrixEvents") && s.getAsJsonObject("metrixEvents").toString().contains("token-1"));

        // A data-only message; the service must build the notification from these keys itself.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").setData(Map.of(
                "title", "New film", "body", "Watch it now", "deepLink", "cylara://vod/42", "campaign_id", "c-7")).build());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first posted notification; only one push is sent in this test.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New film", n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent must open the push's deep link.
        assertEquals("cylara://vod/42", shadowOf(n.contentIntent).getSavedIntent().getDataString());
        // The campaign from the push must be reported to the server with the state received.
        waitFor(s -> s.has("campaignStates")
                && s.getAsJsonObject("campaignStates").getAsJsonArray("c-7").get(0).getAsJsonObject().get("state").getAsString().equals("received"));
    }

    @Test
    public void aSecondPushOpensWithItsOwnCampaign() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.Companion.initPreferences(app);
        NetworkManager.INSTANCE.setApplicationContext(app);
        LenzFirebaseMessagingService service = Robolectric.setupService(LenzFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").setData(Map.of(
                "title", "New film", "deepLink", "cylara://vod/42", "campaign_id", "c-7")).build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").setData(Map.of(
                "title", "Still new", "deepLink", "cylara://vod/42", "campaign_id", "c-8")).build());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Still new", n.extras.getString(Notification.EXTRA_TITLE));
        // The campaign id rides on the content intent as an extra, so opening the notification
        // reports c-8, not the first push's c-7.
        assertEquals("c-8", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("PUSH_CAMPAIGN_ID_KEY"));
        // Both pushes are still reported to the server, each under its own campaign.
        waitFor(s -> s.has("campaignStates") && s.getAsJsonObject("campaignStates").has("c-7")
                && s.getAsJsonObject("campaignStates").has("c-8"));
    }

    private void waitFor(Predicate<JsonObject> done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.test(api.state())) {
            assertTrue("stand-in state never matched: " + api.state(), System.currentTimeMillis() < deadline);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}

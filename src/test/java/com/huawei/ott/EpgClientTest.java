package com.huawei.ott;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.ott.model.http.SessionService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import roboguice.RoboGuice;
import stubs.epg.EpgStandIn;

/** Base of the middleware client's tests: the stand-in up, "demo" logged in, the callbacks' events. */
public abstract class EpgClientTest {

    protected EpgStandIn epg;

    protected final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        RoboGuice.setUseAnnotationDatabases(false);
        epg = new EpgStandIn();
        epg.start(0);
        SessionService.setAppContext(RuntimeEnvironment.getApplication());
        SessionService.getInstance().setConfig(EpgSessionTest.config(epg.edsUrl()));
        SessionService.getInstance().clearSession();
        logIn();
    }

    /** "demo" logs in (Login, Authenticate); a test of the log-in itself or through its screen overrides it. */
    protected void logIn() throws Exception {
        assertEquals(0, EpgSessionTest.logIn("demo", "demo1234").getRetCode());
    }

    @After
    public void tearDown() {
        epg.stop();
    }

    protected void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 400 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Tomorrow's programme of a channel starting at hh:mm UTC (its id in the stand-in's programme guide). */
    protected static String programmeTomorrow(String channelId, String hhmm) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        return channelId + day.format(new Date(System.currentTimeMillis() + 86400000L)) + hhmm.replace(":", "") + "00";
    }
}

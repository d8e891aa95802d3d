package com.huawei.phone.mqm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.cylara.R;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.main.PhoneMainActivity;
import com.huawei.phone.mqm.utils.ConfigParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

import stubs.epg.EpgStandIn;
import stubs.ntp.NtpStandIn;

/**
 * The phone client's start: the splash opens the login screen after a second; the subscriber's
 * phone number and password log in against the middleware stand-in and the screen moves on. The
 * language it starts in: Farsi, or the one saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SplashLoginTest {

    private EpgStandIn epg;

    private final NtpStandIn ntp = new NtpStandIn();

    @Before
    public void setUp() throws Exception {
        epg = new EpgStandIn();
        epg.start(0);
        // The time server on a free port, named as the NTP domain of the middleware's customize config.
        epg.setNtpDomain(ntp.start(0));
        // As the server settings screen does: the EDS address is saved to files/config.xml.
        App app = (App) RuntimeEnvironment.getApplication();
        ConfigParam config = ConfigParam.getConfig(app);
        config.setEdsIp(epg.edsUrl());
        config.persist(app);
        // Android binds the app's NTP service for the login screen; Robolectric hands out the
        // binder the service itself returns.
        NtpTimeService ntpService = Robolectric.setupService(NtpTimeService.class);
        Intent bind = new Intent(app, NtpTimeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, NtpTimeService.class), ntpService.onBind(bind));
    }

    @After
    public void tearDown() {
        epg.stop();
        ntp.stop();
    }

    @Test
    public void splashOpensLoginAndTheSubscriberLogsIn() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edt)).setText("09120000001");
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("phone1234");
        // Clicked under the splash: once it ends, a start from the splash logs in as a guest, and no finger reaches the button.
        login.findViewById(R.id.login_login_btn).performClick();

        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            next = shadowOf(login).getNextStartedActivity();
        }
        assertNotNull("login did not move on; stand-in saw " + epg.requests(), next);
        assertEquals("989120000001", SessionService.getInstance().getSession().getUserIdValue());
        assertTrue(epg.requests().contains("/EPG/XML/Authenticate"));
        // No EULA to sign and one profile: the phone's main screen opens.
        assertEquals(PhoneMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionService.getInstance().getSession().isInSession());
    }

    @Test
    public void theClientStartsInFarsiAndTheNextStartInTheSavedLanguage() {
        // Nothing was saved when the client started (its Application, before this test): Farsi, saved.
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences setting = app.getSharedPreferences("SETTING_CONFIG", Context.MODE_PRIVATE);
        assertEquals("fa", setting.getString("CURRENT_LANGUAGE", null));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("fa", Locale.getDefault().getLanguage());
        assertFalse(splash.getResources().getBoolean(R.bool.pad_detail_panel_right));
        // English, as an earlier run's language button leaves it; the next start (the Application's, then the
        // launcher) applies it.
        setting.edit().putString("CURRENT_LANGUAGE", "en").commit();
        app.onCreate();
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("en", Locale.getDefault().getLanguage());
        assertTrue(splash.getResources().getBoolean(R.bool.pad_detail_panel_right));
    }
}

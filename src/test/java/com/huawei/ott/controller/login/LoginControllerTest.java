package com.huawei.ott.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.huawei.ott.EpgSessionTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import roboguice.RoboGuice;
import stubs.epg.EpgStandIn;

/**
 * The log-in screen's controller against the stand-in: a wrong password comes back as the
 * login failure with the error table's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginControllerTest {

    private EpgStandIn epg;

    private final List<String> events = new ArrayList<String>();

    private ErrorStringNode failure;

    @Before
    public void setUp() throws Exception {
        // The phone client's Application sets RoboGuice up without generated annotation databases.
        RoboGuice.setUseAnnotationDatabases(false);
        epg = new EpgStandIn();
        epg.start(0);
        SessionService.setAppContext(RuntimeEnvironment.getApplication());
        SessionService.getInstance().setConfig(EpgSessionTest.config(epg.edsUrl()));
        SessionService.getInstance().clearSession();
    }

    @After
    public void tearDown() {
        epg.stop();
    }

    @Test
    public void wrongPasswordFailsWithItsText() throws Exception {
        LoginCallbackInterface callback = new LoginCallbackInterface() {
            public void onLoginException(int exceptionType) { events.add("exception " + exceptionType); }
            public void onLoginFinalSuccess(String userName) { events.add("final " + userName); }
            public void onLoginFail(ErrorStringNode errorNode) { failure = errorNode; events.add("fail"); }
            public void onLoginFail(ErrorStringNode errorNode, String description) { failure = errorNode; events.add("fail"); }
            public void onLoginSuccess(String userName) { events.add("success " + userName); }
            public void onQueryLocationFail(ErrorStringNode errorNode) { events.add("location fail"); }
            public void onVivaSsoAuthSuccess() { events.add("sso"); }
            public void onLocationFail() { events.add("location"); }
            public void checkUpgrade() { }
        };
        LoginController controller = new LoginController(RuntimeEnvironment.getApplication(), callback, false,
                new LoginController.LoginProfileListener() {
                    public void getAllProfile(List<MultiProfile> profileList) { }
                    public void getAllSubscriber(List<VivacomSubscriber> subscribers) { }
                });
        controller.login("demo", "not-the-password", false, false);

        for (int i = 0; i < 200 && !events.contains("fail") && !events.toString().contains("exception"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("[fail]", events.toString());
        assertNotNull(failure);
        assertEquals("نام کاربری یا رمز عبور نادرست است.", failure.getErrorMessage());
    }
}

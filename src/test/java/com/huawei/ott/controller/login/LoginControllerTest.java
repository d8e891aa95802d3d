package com.huawei.ott.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;

import com.huawei.ott.EpgClientTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The log-in screen's controller against the stand-in: the right password logs in (Login,
 * Authenticate, customize config, location); a wrong one comes back as the login failure with the
 * error table's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginControllerTest.OttApp.class)
public class LoginControllerTest extends EpgClientTest {

    /** The client's Application keeps the ISO code table the controller hands it. */
    public static class OttApp extends android.app.Application implements com.huawei.ott.IApplication {
        java.util.Map<String, String> isoCodes;

        @Override
        public void setTempMap(java.util.Map<String, String> tempMap) {
            isoCodes = tempMap;
        }
    }

    private ErrorStringNode failure;

    @Override
    protected void logIn() {
        // the tests log in through the controller
    }

    private LoginController controller() {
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
        return new LoginController(RuntimeEnvironment.getApplication(), callback, false,
                new LoginController.LoginProfileListener() {
                    public void getAllProfile(List<MultiProfile> profileList) { }
                    public void getAllSubscriber(List<VivacomSubscriber> subscribers) { }
                });
    }

    /** Logs in through the controller as the log-in screen does (session, custom config, location). */
    public static void logInAsTheScreenDoes(String userId, String password) throws InterruptedException {
        LoginControllerTest test = new LoginControllerTest();
        test.controller().login(userId, password, false, false);
        test.awaitEvents(1);
        if (!test.events.contains("sso")) {
            throw new AssertionError("log-in failed: " + test.events);
        }
    }

    @Test
    public void rightPasswordLogsIn() throws Exception {
        LoginController controller = controller();
        controller.login("demo", "demo1234", false, false);
        awaitEvents(1);
        // Logged in, location allowed; the clock is not synced yet, so the screen goes on to NTP.
        assertEquals("[sso]", events.toString());
        assertEquals("demo", SessionService.getInstance().getSession().getUserIdValue());
        assertTrue(epg.requests().contains("/EPG/XML/QueryLocation"));

        // After the NTP step the screen asks the controller to finish: the subscriber's profile.
        events.clear();
        controller.ntpCallBack();
        awaitEvents(1);
        assertEquals("[final 0]", events.toString());
        assertEquals("Demo", SessionService.getInstance().getSession().getProfile().getName());
        assertTrue(SessionService.getInstance().getSession().isInSession());
    }

    @Test
    public void wrongPasswordFailsWithItsText() throws Exception {
        controller().login("demo", "not-the-password", false, false);
        awaitEvents(1);
        assertEquals("[fail]", events.toString());
        assertNotNull(failure);
        assertEquals("نام کاربری یا رمز عبور نادرست است.", failure.getErrorMessage());
    }

    @Test
    public void guestLogsInWithTheGuestAccount() throws Exception {
        controller().login(null, null, false, true);
        awaitEvents(1);
        assertEquals("[sso]", events.toString());
        assertEquals("guest01", SessionService.getInstance().getSession().getUserIdValue());
    }
}

package com.huawei.ott.controller.right.checkpassword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.ott.EpgSessionTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.login.LoginControllerTest;
import com.huawei.ott.model.http.SessionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;
import stubs.epg.EpgStandIn;

/**
 * Parental PIN job: the subscriber's PIN opens, another one is refused with its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginControllerTest.OttApp.class)
public class CheckPasswordControllerTest {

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

    private void check(String pin) throws InterruptedException {
        int before = events.size();
        new CheckPasswordController(RuntimeEnvironment.getApplication(), new CheckPasswordCallbackInterface() {
            public void onCheckPasswordSuccess() { events.add("ok"); }
            public void onCheckPasswordFailed(ErrorStringNode errorNode) { events.add(errorNode.getErrorMessage()); }
            public void onException(int taskId) { events.add("exception"); }
        }).checkPassword(pin, CheckPasswordControllerInterface.Type.MAIN_PROFILE_PASSWORD);
        for (int i = 0; i < 400 && events.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void parentalPinIsChecked() throws Exception {
        check("0000");
        check("1234");
        assertEquals("[ok, رمز عبور نادرست است.]", events.toString());
    }
}

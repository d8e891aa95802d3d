/*
 * Logs in as the demo subscriber the way the login screen does, then checks two parental PINs
 * against the main profile password. For each check it records either success or the failure's
 * message text.
 */
package com.huawei.ott.controller.right.checkpassword;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.login.LoginControllerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Parental PIN job: the subscriber's PIN opens, another one is refused with its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginControllerTest.OttApp.class)
public class CheckPasswordControllerTest extends EpgClientTest {

    @Override
    protected void logIn() throws Exception {
        LoginControllerTest.logInAsTheScreenDoes("demo", "demo1234");
    }

    /**
     * Takes the events count before the call, so each check waits for exactly one more callback,
     * whatever was recorded earlier.
     */
    private void check(String pin) throws InterruptedException {
        int before = events.size();
        new CheckPasswordController(RuntimeEnvironment.getApplication(), new CheckPasswordCallbackInterface() {
            public void onCheckPasswordSuccess() { events.add("ok"); }
            public void onCheckPasswordFailed(ErrorStringNode errorNode) { events.add(errorNode.getErrorMessage()); }
            public void onException(int taskId) { events.add("exception"); }
        }).checkPassword(pin, CheckPasswordControllerInterface.Type.MAIN_PROFILE_PASSWORD);
        awaitEvents(before + 1);
    }

    @Test
    public void parentalPinIsChecked() throws Exception {
        check("0000");
        // The refused PIN's event is the error node's message, so the expected text is exactly the
        // message that node carries.
        check("1234");
        assertEquals("[ok, رمز عبور نادرست است.]", events.toString());
    }
}

/*
 * Checks the session calls of MemService one after another on a single session: Login and
 * Authenticate, heartbeat, logout, a call made after logout, and a refused password. Its static
 * config and logIn are also what EpgClientTest and other tests use to reach the server and log in.
 * It overrides logIn with an empty method, so each test here logs in itself.
 */
package com.huawei.ott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.ott.config.ConfigInterface;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.model.exception.SessionExpiredException;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.AuthenticateRequest;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.request.HeartBitRequest;
import com.huawei.ott.model.mem.request.LogoutRequest;
import com.huawei.ott.model.mem.response.AuthenticateResponse;
import com.huawei.ott.model.mem.response.HeartBitResponse;
import com.huawei.ott.model.mem.response.LoginResponse;
import com.huawei.ott.model.mem.response.LogoutResponse;
import com.huawei.ott.utils.DESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.epg.EpgStandIn;

/**
 * Session job of the middleware client: EDS redirect to the EPG server, Login, Authenticate with
 * the 3DES authenticator, heartbeat and logout, through MemService against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EpgSessionTest extends EpgClientTest {

    /**
     * Only the EDS address is set. The HTTPS address, spare EDS and ad server entries are null,
     * and isUseHttps returns false.
     */
    public static ConfigInterface config(final String edsUrl) {
        return new ConfigInterface() {
            public String getHttpsIp() { return null; }
            public String getEdsIp() { return edsUrl; }
            public String getSpareEdsIp() { return null; }
            public boolean isUseHttps() { return false; }
            public String getAdServerUrl() { return null; }
            public String getAdServerReportUrl() { return null; }
        };
    }

    /** Logs in as the login controller does: Login, then Authenticate with the authenticator. */
    public static AuthenticateResponse logIn(String userId, String password) throws Exception {
        MemService service = MemService.getInstance();
        // Login supplies the encrypt token and the encryption type. The token is stored on the
        // session and also goes into the authenticator's text.
        LoginResponse login = service.login(userId);
        SessionService.getInstance().getSession().setEncryptToken(login.getEncryptToken());
        String mac = HttpUtils.getOttDeviceId(RuntimeEnvironment.getApplication());
        String token = "$" + login.getEncryptToken() + "$" + userId + "$" + mac + "$"
                + HttpUtils.getIPAddress(true) + "$" + mac;
        // generateAuthenticator combines that text with the password under the encryption type
        // that Login returned.
        return service.authenticate(new AuthenticateRequest(userId,
                DESUtil.generateAuthenticator(login.getEncryptionType(), token, password)));
    }

    @Override
    protected void logIn() {
        // the tests log in themselves
    }

    @Test
    public void logInHeartbeatAndLogOut() throws Exception {
        AuthenticateResponse auth = logIn("demo", "demo1234");
        assertEquals(0, auth.getRetCode());
        // The session's EPG URL equals the server's base URL, which shows that the EDS step
        // pointed the session there.
        assertEquals(epg.baseUrl(), SessionService.getInstance().getSession().getEpgUrl());

        HeartBitRequest beat = new HeartBitRequest();
        beat.setCurrentUserid("demo");
        HeartBitResponse heartBit = MemService.getInstance().heartBit(beat);
        // The heartbeat returns the user id and its validity as the string "true".
        assertEquals("demo", heartBit.getUserId());
        assertEquals("true", heartBit.getUservalid());

        LogoutResponse logout = MemService.getInstance().logout(new LogoutRequest(1));
        assertEquals(0, logout.getRetCode());
        // After logout the same session must be refused. The channel call has to throw
        // SessionExpiredException, and reaching the next line fails the test.
        try {
            MemService.getInstance().getChannelList(new ChannelListRequest(10, 0, ContentType.VIDEO_CHANNEL));
            throw new AssertionError("the ended session still answered");
        } catch (SessionExpiredException expected) {
            assertNotNull(expected.getResponse());
        }
        // The request log shows that Login went to the EDS path.
        assertTrue(epg.requests().contains("/EDS/XML/Login"));
    }

    @Test
    public void wrongPasswordIsRefusedWithItsText() throws Exception {
        AuthenticateResponse auth = logIn("demo", "not-the-password");
        // The return code is the server's WRONG_PASSWORD constant, and findError looks it up for
        // the Authenticate call.
        assertEquals(EpgStandIn.WRONG_PASSWORD, auth.getRetCode());
        // A new user's language is Persian ("fa"), so the local error table answers.
        assertEquals("نام کاربری یا رمز عبور نادرست است.",
                ErrorCode.findError("Authenticate", auth.getRetCode()).getErrorMessage());
    }
}

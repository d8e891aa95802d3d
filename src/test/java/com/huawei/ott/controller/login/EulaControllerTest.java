/*
 * Runs query, sign and query again through the EULA controllers on demo's session, with callbacks
 * that only append to events. It then checks the three results in order, and that a fresh log-in
 * no longer needs a signature.
 */
package com.huawei.ott.controller.login;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.EpgSessionTest;
import com.huawei.ott.model.mem.response.EULAInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** EULA job: a new subscriber must sign the latest EULA; once signed, it is the signed one and the next log-in asks no more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EulaControllerTest extends EpgClientTest {

    /**
     * Used for both queries. A missing signed EULA is written as "null", so the first query reads
     * "signed null".
     */
    private final QueryEULACallbackInterface queried = new QueryEULACallbackInterface() {
        public void onQueryEULASuccess(EULAInfo latest, EULAInfo signed) {
            events.add("latest " + latest.getEulaId() + " signed " + (signed == null ? null : signed.getEulaId()));
        }
        public void onQueryEULAFail(long errorCode) { events.add("query failed " + errorCode); }
        public void onQueryEULAException(long errorCode) { events.add("query exception"); }
    };

    @Test
    public void signedEulaIsKept() throws Exception {
        new QueryEULAController(RuntimeEnvironment.getApplication(), queried).queryEULA(null);
        awaitEvents(1);
        new SignEULAController(RuntimeEnvironment.getApplication(), new SignEULACallbackInterface() {
            public void onSignEULASuccess(long retCode) { events.add("signed"); }
            public void onSignEULAFail(long errorCode) { events.add("sign failed " + errorCode); }
            public void onSignEULAException(long errorCode) { events.add("sign exception"); }
        }).signEULA("3");
        awaitEvents(2);
        new QueryEULAController(RuntimeEnvironment.getApplication(), queried).queryEULA(null);
        awaitEvents(3);
        assertEquals("[latest 3 signed null, signed, latest 3 signed 3]", events.toString());
        // Once signed, the next log-in reports 0 for getNeedSignEula.
        assertEquals(0, EpgSessionTest.logIn("demo", "demo1234").getNeedSignEula());
    }
}

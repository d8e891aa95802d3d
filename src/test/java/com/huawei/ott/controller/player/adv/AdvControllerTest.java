/*
 * Checks ad selection and reporting. The session config is pointed at the local server's EDS and
 * ad URLs, and ads are fetched for the pre-roll slot. One ad's display is then reported, and the
 * same request is sent again. The second answer is expected to leave out the reported ad, so the
 * report must reach the server before the second fetch.
 */
package com.huawei.ott.controller.player.adv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.config.ConfigInterface;
import com.huawei.ott.model.adv.node.AdvItem;
import com.huawei.ott.model.adv.node.ReportItem;
import com.huawei.ott.model.adv.request.AdvReportReq;
import com.huawei.ott.model.adv.request.GetAdvReq;
import com.huawei.ott.model.adv.response.GetAdvResp;
import com.huawei.ott.model.http.SessionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pre-roll ads job: the slot's ads come back; an ad shown as often as it may be is left out after its display is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdvControllerTest extends EpgClientTest {

    @Test
    public void reportedAdIsLeftOutOnceShownEnough() throws Exception {
        // Both ad URLs, for fetching and for reporting, point to the same "/AD" path under the
        // server's base URL. HTTPS is off and the spare EDS is null.
        final String eds = epg.edsUrl();
        final String ads = epg.baseUrl() + "/AD";
        SessionService.getInstance().setConfig(new ConfigInterface() {
            public String getHttpsIp() { return null; }
            public String getEdsIp() { return eds; }
            public String getSpareEdsIp() { return null; }
            public boolean isUseHttps() { return false; }
            public String getAdServerUrl() { return ads; }
            public String getAdServerReportUrl() { return ads; }
        });
        AdvController controller = new AdvController(RuntimeEnvironment.getApplication(), new AdvCallbackInterface() {
            public void onGetAdvSuccess(GetAdvResp response) {
                List<String> keys = new ArrayList<String>();
                for (AdvItem item : response.getAdvItems()) {
                    keys.add(item.getAdvContentKey());
                }
                events.add(keys.toString());
            }
            public void onGetAdvError() { events.add("error"); }
        });
        // The same request object is reused for both fetches, so any difference between the two
        // answers comes from the report, not from the request.
        GetAdvReq request = new GetAdvReq();
        request.setAdvId("preroll");
        request.setSubscriberId("demo");
        request.setContentId("5001");
        request.setReqNum(5);
        controller.getAdv(request);
        awaitEvents(1);
        ReportItem shown = new ReportItem();
        // Only the content key is set on the report item. AD-1002 is the second key in the first
        // expected answer.
        shown.setAdvContentKey("AD-1002");
        AdvReportReq report = new AdvReportReq();
        report.setReportItems(Collections.singletonList(shown));
        controller.advReport(report);
        // advReport has no callback here, so the loop waits for "/AD/AdvReport" in the request
        // log. It idles the main looper every 25 ms for up to 400 tries. Without it, the second
        // fetch could reach the server before the report.
        for (int i = 0; i < 400 && !epg.requests().contains("/AD/AdvReport"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        controller.getAdv(request);
        awaitEvents(2);
        // Expected: both ads first, then only AD-1001, meaning that one report was enough to
        // exclude AD-1002.
        assertEquals("[[AD-1001, AD-1002], [AD-1001]]", events.toString());
    }
}

/*
 * Checks the three MyTV views after one purchase. A subscription to MOVIES is made straight
 * through the middleware service. The bill, dues and order controllers then run one after another,
 * each awaited before the next starts. Every success callback appends one entry, so the final list
 * shows bill, dues and subscription in call order. Any failure or exception appears as its own
 * entry instead.
 */
package com.huawei.ott.controller.mytv;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Bill;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.SubscriptionInfo;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.SubscribeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Bills and subscriptions job (MyTV): a package bought shows in this month's bills, the dues and the subscriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QueryBillControllerTest extends EpgClientTest {

    @Test
    public void boughtPackageIsBilledAndListed() throws Exception {
        // Subscribes directly and asserts return code 0 before any controller runs. A failed
        // purchase therefore stops the test here, not later as a mismatched list.
        assertEquals(0, MemService.getInstance().subscribe(new SubscribeRequest("MOVIES", 1, 0)).getRetCode());
        // The bill month is the current month as six digits, year then month. It is taken in UTC
        // so that it does not depend on the JVM's default time zone near a month boundary.
        SimpleDateFormat month = new SimpleDateFormat("yyyyMM", Locale.ROOT);
        month.setTimeZone(TimeZone.getTimeZone("UTC"));
        new QueryBillController(RuntimeEnvironment.getApplication(), new QueryBillCallbackInterface() {
            public void queryBillSuccessed(List<Bill> bills) {
                for (Bill bill : bills) {
                    events.add(bill.getName() + " " + bill.getFee());
                }
            }
            public void queryBillFailed(int methodId, ErrorStringNode errorNode) { events.add("failed"); }
            public void onException(int methodId) { events.add("exception"); }
        }).queryBill(null, 0, month.format(new Date()));
        awaitEvents(1);
        // Dues entries carry a "dues" prefix so they can't be confused with the bill line, even
        // though the same amount is expected in both.
        new GetDuesController(RuntimeEnvironment.getApplication(), new GetDuesCallBackInterface() {
            public void getDuesSuccessed(String billDetail) { events.add("dues " + billDetail); }
            public void getDuesFailed(int errorType, ErrorStringNode errorNode) { events.add("dues failed"); }
            public void onException(int methodId) { events.add("dues exception"); }
        }).getDues();
        awaitEvents(2);
        new SubPackOrderController(RuntimeEnvironment.getApplication(), new SubPackOrderCallbackInterface() {
            // Only the first subscription's name is recorded. An empty list would make get(0)
            // throw instead of adding an entry.
            public void QueryOrderSecceed(List<SubscriptionInfo> productList) {
                events.add("subscribed " + productList.get(0).getName());
            }
            public void QueryOrderFailed(int methodId, ErrorStringNode errorNode) { events.add("orders failed"); }
            public void onOrderException(int methodId) { events.add("orders exception"); }
            public void showMyContent(List<Content> conts) { }
            public void showContentDetail(List<Vod> vodlist) { }
            public void onGetVodContentDetailException(int exceptionReason) { }
            public void onQueryMyContentException(int exceptionReason) { }
        }).QueryOrder(null, 10, 0, -1, 0, 0, 0);
        awaitEvents(3);
        // 150000 appears both as the bill's fee and as the dues text, so both views must report
        // the same charge.
        assertEquals("[Movies 150000, dues 150000, subscribed Movies]", events.toString());
    }
}

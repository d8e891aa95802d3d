/*
 * Checks that VOD authorization follows the subscription state by asking the same controller three
 * times, around a subscribe and a cancel. The subscribe goes directly to the memory service and
 * adds no event. The cancel goes through its own controller and records one. That is why the
 * waited counts run 1, 2, 3, 4 across the four recorded callbacks, and the final assertion fixes
 * the whole sequence: offer, authorized, cancelled, offer.
 */
package com.huawei.ott.controller.right.authorization;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.subscribe.CancelSubscribeCallbackInterface;
import com.huawei.ott.controller.right.subscribe.CancelSubscribeController;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.request.CancelSubscribeRequest;
import com.huawei.ott.model.mem.request.SubscribeRequest;
import com.huawei.ott.model.mem.response.CancelSubscribeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Rights chain: a VOD not bought offers the products holding it; bought, it is authorized; cancelled, it is offered again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorizationControllerTest extends EpgClientTest {

    @Test
    public void cancelledSubscriptionNoLongerAuthorizes() throws Exception {
        AuthorizationController rights = new AuthorizationController(RuntimeEnvironment.getApplication(), new AuthorizationCallbackInterface() {
            public void onAuthorizationSuccess() { events.add("authorized"); }
            public void onAuthorizationWithProduct(ErrorStringNode error, List<Product> monthlist, List<Product> timelist) {
                // Only the first monthly product's name is kept, so the offer is identified by it
                // alone; the time-based list is never read.
                events.add("offer " + monthlist.get(0).getName());
            }
            public void onAuthorizationFailed(int errorcode, ErrorStringNode error) { events.add("failed " + errorcode); }
            public void onException(int errorcode) { events.add("exception " + errorcode); }
        });
        rights.authorization("5001", 0, 1, ContentType.VOD);
        awaitEvents(1);
        // The cancel below names the same product, MOVIES, which is what turns the third check
        // back into an offer.
        assertEquals(0, MemService.getInstance().subscribe(new SubscribeRequest("MOVIES", 1, 0)).getRetCode());
        rights.authorization("5001", 0, 1, ContentType.VOD);
        awaitEvents(2);
        new CancelSubscribeController(RuntimeEnvironment.getApplication(), new CancelSubscribeCallbackInterface() {
            public void onCancelSubscribeSuccess(CancelSubscribeResponse response) { events.add("cancelled"); }
            public void onCancelSubscribeFailed(ErrorStringNode error) { events.add("cancel failed"); }
            public void onException(int state) { events.add("cancel exception"); }
        }).cancelSubscribe(new CancelSubscribeRequest("MOVIES", 1));
        awaitEvents(3);
        // Reuses the controller built at the start; its listener still appends to the same events
        // list.
        rights.authorization("5001", 0, 1, ContentType.VOD);
        awaitEvents(4);
        assertEquals("[offer Movies, authorized, cancelled, offer Movies]", events.toString());
    }
}

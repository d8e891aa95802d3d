/*
 * Sets up a subscriber's history directly through the memory service, then asks for the poster
 * recommendation list and records only the name of its first VOD. Only the poster success and
 * exception callbacks record anything; the other callbacks are left empty because this request is
 * not expected to reach them.
 */
package com.huawei.ott.controller.recommended;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.mem.request.PlayRequest;
import com.huawei.ott.model.mem.request.SubscribeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Recommendations job: "everyone is watching" puts the most played VOD first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecommendedControllerTest extends EpgClientTest {

    @Test
    public void mostPlayedVodComesFirst() throws Exception {
        MemService service = MemService.getInstance();
        // Subscribing and playing are direct calls whose return codes are asserted, so a failure
        // stops the test here rather than showing up later as a wrong first name.
        assertEquals(0, service.subscribe(new SubscribeRequest("MOVIES", 1, 0)).getRetCode());
        assertEquals(0, service.play(new PlayRequest("5003")).getRetCode());
        new RecommendedController(RuntimeEnvironment.getApplication(), new RecommendedCallbackInterface() {
            public void onGetPosterForRecmVodListSuccess(int countTotal, List<Vod> recmVodList) {
                // Only the first entry is recorded, so the assertion checks the ordering, not the
                // list's length or its other entries.
                events.add(recmVodList.get(0).getName());
            }
            // Recording the exception makes a failed request visible in the final assertion's
            // message instead of leaving no event at all.
            public void onGetPosterForRecmVodListException(Exception exception) { events.add("exception"); }
            public void onGetSubItemForVodListSuccess(int countTotal, List<Vod> vodList) { }
            public void onGetSubItemForVodListException(Exception exception) { }
            public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal, List<Vod> recmContentlist) { }
            public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception exception) { }
            public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(int countTotal, List<Vod> recmVodList) { }
            public void onGetItemEveryoneIsWatchingForRecmVodListException(Exception exception) { }
            public void onGetItemsForCategoryListSuccess(int countTotal, List<VodCategory> categorylist) { }
            public void onGetItemsForCategoryListException(Exception exception) { }
        }).getPosterForRecmVodList(10, 0, 0);
        awaitEvents(1);
        assertEquals("[Deep Blue]", events.toString());
    }
}

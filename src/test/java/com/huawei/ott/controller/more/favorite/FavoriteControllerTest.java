/*
 * Checks that a favourite added through the VOD detail controller is then returned by the
 * favourites controller for the same subscriber. The detail view records only the favourite result
 * and any exception; every other view callback is left empty. The favourites query then adds the
 * listed VOD names as one entry. events therefore reads as a two-entry log in call order, and the
 * query is started only after the add has answered, so that the list can include VOD 5003.
 */
package com.huawei.ott.controller.more.favorite;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.vod.controller.IVodDetail;
import com.huawei.ott.controller.vod.controller.VodDetailController;
import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Vod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites job: a VOD added from its detail controller is then listed by the favourites
 * controller (FavoriteManagement, GetFavorite, ContentDetail kept by the stand-in per subscriber).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FavoriteControllerTest extends EpgClientTest {

    @Test
    public void addedVodIsListedAsFavourite() throws Exception {
        // The view is the detail controller's only output here: manageFarvorResult appends the
        // operation and its add flag, so a successful add shows as "ADD_FAVOR true".
        VodDetailController detail = new VodDetailController(new IVodDetailView() {
            public void showVodDetail(Vod vod) { }
            public void showSitcomList(List<Vod> vodList) { }
            public void showRecmVod(List<Vod> vodList) { }
            public void onSelectedVodDetailSuccess(Vod vod) { }
            public void sitcomIsInBookmark(String sitcomId) { }
            public void onException(String message) { events.add("exception " + message); }
            public void manageFarvorResult(IVodDetail.VodFavorOP op, boolean isAdd, ErrorStringNode error) {
                events.add(op + " " + isAdd);
            }
            public void manageVodScore(long score, String vodId) { }
            public void manageVodScoreError(ErrorStringNode error) { }
        }, RuntimeEnvironment.getApplication());
        detail.manageVodFavor("5003", ContentType.VIDEO_VOD, IVodDetail.VodFavorOP.ADD_FAVOR);
        // The count passed to awaitEvents is cumulative, matching the number of entries events
        // should hold: 1 after the add, 2 after the query.
        awaitEvents(1);
        assertEquals("[ADD_FAVOR true]", events.toString());

        new FavoriteController(RuntimeEnvironment.getApplication(), new FavoriteCallbackInterface() {
            public void onException(int taskId) { events.add("exception"); }
            // All names are joined into one list string, so the whole favourites list is a single
            // entry and its order is checked as well; an empty list would show as "[]".
            public void queryVODFavoriteSucceed(List<Vod> favoriteVods) {
                List<String> names = new ArrayList<String>();
                for (Vod vod : favoriteVods) {
                    names.add(vod.getName());
                }
                events.add(names.toString());
            }
            public void deleteChannelFavoriteSucceed() { }
            public void deleteChannelFavoriteFailed(int requestCode, ErrorStringNode reason) { }
            public void deleteVODFavoriteSucceed() { }
            public void deleteVODFavoriteFailed(int requestCode, ErrorStringNode reason) { }
        }).queryVODFavorite();
        awaitEvents(2);
        // The expected list holds exactly one name, so any other favourite already held for this
        // subscriber would make this fail.
        assertEquals("[ADD_FAVOR true, [Deep Blue]]", events.toString());
    }
}

/*
 * Checks that a play point saved through the bookmark service shows up in the watch history with
 * its VOD's name and time. None of the bookmark callbacks records anything, so the first wait
 * watches the server's request log instead of events. The history query then runs, and the test
 * waits for its first entry. Both waits idle the main looper and sleep 25 ms per try, for at most
 * 400 tries, which is about ten seconds.
 */
package com.huawei.ott.controller.more.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.vod.controller.IBookmarkCallback;
import com.huawei.ott.controller.vod.controller.VodBookmarkSerivce;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.BookmarkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Bookmarks job: the play point a player saves is listed in the watch history with its VOD.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryControllerTest extends EpgClientTest {

    @Test
    public void savedPlayPointIsInTheHistory() throws Exception {
        // Saves a VOD bookmark for content 5002 at time 300, with null as the second argument.
        new VodBookmarkSerivce(RuntimeEnvironment.getApplication(), new IBookmarkCallback() {
            public void onQueryBookmark(int time) { }
            public void onQueryBookmarkException(Exception e) { }
            public void onQuerySuccess(Bookmark bookmark) { }
        }).addBookmark("5002", null, 300, BookmarkType.VOD_BOOKMARK.getValue());
        // The history query should start only after BookmarkManagement has reached the server, or
        // the list could come back without this bookmark. The loop ends on that request or after
        // 400 tries, and it does not fail the test on its own.
        for (int i = 0; i < 400 && !epg.requests().contains("/EPG/XML/BookmarkManagement"); i++) {
            // Idling runs the tasks queued on the main looper, so callbacks posted there can fire
            // while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        new HistoryController(RuntimeEnvironment.getApplication(), new HistoryCallbackInterface() {
            public void getBookmarkSucceed(List<ComboBookmark> comboBookmarkList) {
                for (ComboBookmark combo : comboBookmarkList) {
                    // Each bookmark becomes one "name at time" entry, so the single expected entry
                    // also shows that exactly one bookmark was listed.
                    events.add(combo.getMyself().getName() + " at " + combo.getBookmark().getTime());
                }
            }
            public void deleteBookmarkSucceed() { }
            public void deleteBookmarkFailed(int errorType, ErrorStringNode ret) { }
            public void clearBookmarkFailed(int errorType, ErrorStringNode ret) { }
            public void clearBookmarkSucceed() { }
            public void onException(int exceptionType) { events.add("exception"); }
        }).getBookmark(BookmarkType.VOD_BOOKMARK);
        // Stops at the first entry. An exception also adds an entry, and the assertion then tells
        // the two cases apart.
        for (int i = 0; i < 400 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("[City Lights at 300]", events.toString());
    }
}

/*
 * Checks that a channel locked through the live-TV lock controller is returned by the
 * lock-settings controller. Two classes named LockController and two interfaces named
 * LockCallbackInterface are in play. The live-TV ones are written with full package names, and the
 * short names refer to this package's. events gets "locked" from the first controller, then one
 * entry from the second with the channel names and the category count.
 */
package com.huawei.ott.controller.more.lock;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.tv.LockCallbackInterface;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Locks job: a channel locked from the live screen is listed in the locks settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LockControllerTest extends EpgClientTest {

    @Test
    public void lockedChannelIsListed() throws Exception {
        // Locks channel 102 as a channel. Success, failure and exception each leave a different
        // entry, so the assertion shows which one came back.
        new com.huawei.ott.controller.tv.LockController(RuntimeEnvironment.getApplication(), new LockCallbackInterface() {
            public void onAddLockSuccess() { events.add("locked"); }
            public void onAddLockFailed(ErrorStringNode node) { events.add("lock failed"); }
            public void onDeleteLockSuccess() { }
            public void onDeleteLockFailed(ErrorStringNode node) { }
            public void onException(int errorcode) { events.add("exception " + errorcode); }
            public void queryLockChannelsSucceed(List<Channel> listChannel) { }
            public void onCheckLockSuccess(boolean isLock) { }
            public void onCheckPasswordSuccess() { }
            public void onCheckPasswordFailed(ErrorStringNode node) { }
        }).addLock("102", ContentType.CHANNEL);
        awaitEvents(1);
        assertEquals("[locked]", events.toString());

        // Runs only once the lock has answered, so the lock list is read after channel 102 was
        // locked.
        new LockController(RuntimeEnvironment.getApplication(),
                new com.huawei.ott.controller.more.lock.LockCallbackInterface() {
                    public void onException(int taskId) { events.add("exception"); }
                    public void getAllLockSucceed(List<Channel> channels, List<Category> categories) {
                        List<String> names = new ArrayList<String>();
                        for (Channel channel : channels) {
                            names.add(channel.getName());
                        }
                        // Combines channel names and category count in one entry. For example, one
                        // locked channel and no locked categories give "[Sport Live] 0".
                        events.add(names + " " + categories.size());
                    }
                    public void unLockContentSucceed() { }
                    public void unLockContentFailed(int errorCode, ErrorStringNode errorNode) { }
                }).getAllLock();
        // The count is cumulative: the lock entry plus this listing.
        awaitEvents(2);
        assertEquals("[locked, [Sport Live] 0]", events.toString());
    }
}

/*
 * Manages locked content through asynchronous tasks that report to the LockCallbackInterface given
 * at construction. Query and check read the lock map cached in MemCacheData; query then asks
 * MemService for details of every locked item and passes on the resulting channel list. Add and
 * delete send a LockMgmtRequest and, when the server accepts it, start an unregistered second task
 * that edits the cached map and then fires the success callback. Password checks go straight to
 * the server. Each public method starts its main task, registers it, and returns the id.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.CheckPasswordRequest;
import com.huawei.ott.model.mem.request.LockMgmtRequest;
import com.huawei.ott.model.mem.response.CheckPasswordResponse;
import com.huawei.ott.model.mem.response.ContentDetailResponse;
import com.huawei.ott.model.mem.response.LockMgmtResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LockController extends BaseController implements
        LockControllerInterface {

    protected LockCallbackInterface lockCallbackInterface;

    protected Context context;

    protected MemService service = null;

    public LockController(Context context,
            LockCallbackInterface lockCallbackInterface) {
        this.context = context;
        this.lockCallbackInterface = lockCallbackInterface;
        this.service = MemService.getInstance();


    }

    @Override
    public int queryLockChannels() {

        BaseAsyncTask<ContentDetailResponse> task = new BaseAsyncTask<ContentDetailResponse>(
                context) {

            @Override
            public ContentDetailResponse call() {
                // All locked items in the cache go out in a single getContentDetails request; an
                // empty map still makes the call, with an empty list.
                Map<String, Content> lockMap = MemCacheData.getInstance()
                        .getCachedLockMap();
                List<Content> contents = new ArrayList<Content>(
                        lockMap.values());
                ContentDetailResponse res = service
                        .getContentDetails(contents);
                return res;
            }

            @Override
            protected void onSuccess(ContentDetailResponse res) {

                // The channel list from the details response is handed to the callback unchanged.
                List<Channel> listChannel = res.getDetailChannelList();
                lockCallbackInterface.queryLockChannelsSucceed(listChannel);
            }

            @Override
            protected void handleOnException(Exception exceptionGetLock) {
                lockCallbackInterface
                        .onException(LockCallbackInterface.LOCK_MANAGEMENT_EXCEPTION);
                DebugLog.printException("", exceptionGetLock);

            }
        };

        task.execute();

        // registeTask(task) supplies the id returned to the caller; the task has already been
        // started at this point.
        return registeTask(task);
    }


    @Override
    public int addLock(final String contendid, final ContentType contenttype) {
        BaseAsyncTask<LockMgmtResponse> addLockTask = new BaseAsyncTask<LockMgmtResponse>(
                context) {

            // Set by call() when the server rejects the lock request; onSuccess then sees a null
            // response and forwards this node.
            ErrorStringNode errorNode = null;

            @Override
            public LockMgmtResponse call() {
                LockMgmtRequest request = new LockMgmtRequest(
                        ActionType.ACTION_TYPE_ADD, contendid,
                        contenttype);
                LockMgmtResponse response = service
                        .managerLock(request);

                // A rejected request is collapsed to a null result so onSuccess can choose between
                // updating the cache and reporting failure.
                if (!response.isSuccess()) {
                    errorNode = ErrorCode.findError(response.getMemType(), response.getErrorCode());
                    response = null;
                }

                return response;
            }

            @Override
            protected void onSuccess(LockMgmtResponse response) {
                if (null != response) {
                    // onAddLockSuccess comes later, from the cache task, once the item is in the
                    // cached lock map.
                    addLockChannelToCache(contendid, contenttype);

                } else {
                    lockCallbackInterface.onAddLockFailed(errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {

                lockCallbackInterface
                        .onException(LockCallbackInterface.LOCK_MANAGEMENT_EXCEPTION);

            }
        };

        addLockTask.execute();
        return registeTask(addLockTask);
    }

    @Override
    public int deleteLock(final String contendid, final ContentType contenttype) {
        BaseAsyncTask<LockMgmtResponse> deleteLockTask = new BaseAsyncTask<LockMgmtResponse>(
                context) {

            ErrorStringNode errorNode = null;

            @Override
            public LockMgmtResponse call() {
                LockMgmtRequest request = new LockMgmtRequest(
                        ActionType.ACTION_TYPE_DELETE, contendid,
                        contenttype);
                LockMgmtResponse response = service.managerLock(request);

                if (!response.isSuccess()) {
                    // The error is derived from the whole response here, while add uses its mem
                    // type and error code.
                    errorNode = ErrorCode.findError(response);
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(LockMgmtResponse response) {
                if (null != response) {
                    // Only the id is passed on, so the cached entry is removed by id whatever its
                    // content type.
                    deleteLockChannelFromCache(contendid);

                } else {
                    lockCallbackInterface.onDeleteLockFailed(errorNode);
                }

            }

            @Override
            protected void handleOnException(Exception e) {
                lockCallbackInterface
                        .onException(LockCallbackInterface.LOCK_MANAGEMENT_EXCEPTION);
            }

        };

        deleteLockTask.execute();
        return registeTask(deleteLockTask);

    }

    @Override
    public int checkPassword(final String password) {

        BaseAsyncTask<CheckPasswordResponse> checkPasswordTask = new BaseAsyncTask<CheckPasswordResponse>(
                context) {

            @Override
            public CheckPasswordResponse call() {
                // The request pairs the entered password with the MAIN_PROFILE_PASSWORD constant;
                // no cached state is read or changed.
                CheckPasswordRequest request = new CheckPasswordRequest(password,
                        MAIN_PROFILE_PASSWORD);
                CheckPasswordResponse response = service
                        .checkPassword(request);

                return response;
            }

            @Override
            protected void onSuccess(CheckPasswordResponse response) {
             
                // Only a return code equal to CHECK_PASSWORD_SUCCESS (0) counts as a match. Any
                // other code is mapped to an ErrorStringNode and reported through
                // onCheckPasswordFailed.
                long retCode = response.getRetCode();
                if (LockCallbackInterface.CHECK_PASSWORD_SUCCESS == retCode) {
                    /** Check the password success */
                    lockCallbackInterface
                            .onCheckPasswordSuccess();
                } else {
                    ErrorStringNode node = ErrorCode.findError(response);
                    lockCallbackInterface
                            .onCheckPasswordFailed(node);
                }

            }

            @Override
            protected void handleOnException(Exception e) {
                lockCallbackInterface
                        .onException(LockCallbackInterface.LOCK_MANAGEMENT_EXCEPTION);
            }
        };

        checkPasswordTask.execute();
        return registeTask(checkPasswordTask);
    }

    @Override
    public int checkLock(final String contendid, final ContentType contentType) {
        BaseAsyncTask<List<Content>> checkLockTask = new BaseAsyncTask<List<Content>>(
                context) {

            @Override
            public List<Content> call() {
                // Copies the cached lock values into a new list, which onSuccess then scans.
                List<Content> contentList = new ArrayList<Content>(
                        MemCacheData.getInstance().getCachedLockMap()
                                .values());

                return contentList;
            }

            @Override
            protected void onSuccess(List<Content> contentList) {

                boolean isLock = false;
                if (contentList == null || contentList.isEmpty()) {
                    isLock = false;

                } else {

                    for (Content content : contentList) {
                        // Both id and content type must match exactly, so an id cached under
                        // another type reports not locked. A null contendid would throw here when
                        // the list is non-empty.
                        if (contendid.equals(content.getId()) && contentType.equals(content.getContentType())) {
                            isLock = true;
                            break;
                        }
                    }
                }

                DebugLog.debug("LockController", "checkLockSUCCESSisLock="
                        + isLock);
                lockCallbackInterface.onCheckLockSuccess(isLock);
            }

            @Override
            protected void handleOnException(Exception e) {

                lockCallbackInterface
                        .onException(LockCallbackInterface.LOCK_MANAGEMENT_EXCEPTION);

            }
        };

        checkLockTask.execute();
        return registeTask(checkLockTask);
    }

    /**
     * Writes the new lock into the cached map keyed by content id, so locking an id already
     * present replaces its entry, type included. With no map, nothing is stored but
     * onAddLockSuccess is still reported. An exception is only logged, leaving the caller without
     * an add callback.
     */
    protected void addLockChannelToCache(final String contendid, final ContentType contenttype) {

        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(context) {
            @Override
            public Object call() {
                Map<String, Content> lockMap = MemCacheData.getInstance()
                        .getCachedLockMap();
                if (lockMap != null) {
                    Content content = new Content();
                    content.setId(contendid);
                    content.setContentType(contenttype);
                    lockMap.put(contendid, content);
                }
                return null;
            }

            @Override
            protected void onSuccess(Object object) {

                lockCallbackInterface.onAddLockSuccess();
                DebugLog.debug("LockController", "add Lock success");
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug("LockController",
                        "add Lock exception:" + e.getMessage());
                DebugLog.printException(e);
            }
        };

        task.execute();
    }

    /**
     * Removes the cached entry by id alone; with no map or no such entry, onDeleteLockSuccess is
     * still reported. Exceptions are only logged.
     */
    protected void deleteLockChannelFromCache(final String contendid) {

        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(context) {
            @Override
            public Object call() {
                Map<String, Content> lockMap = MemCacheData.getInstance()
                        .getCachedLockMap();
                if (lockMap != null) {
                    lockMap.remove(contendid);
                }
                return null;
            }

            @Override
            protected void onSuccess(Object object) {

                lockCallbackInterface.onDeleteLockSuccess();
                DebugLog.debug("LockController", "delete Lock success");

            }

            @Override
            protected void handleOnException(Exception e) {

                DebugLog.debug("LockController",
                        "delete Lock exception:" + e.getMessage());
                DebugLog.printException(e);
            }
        };

        task.execute();
    }
}

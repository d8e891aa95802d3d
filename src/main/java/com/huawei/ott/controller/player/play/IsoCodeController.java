/*
 * Loads the ISO 639 language code table on a background task. It queries MemService twice, once
 * for ISO 639-1 and once for ISO 639-2, and merges both item lists into one response for
 * IsoCodeControllerCallBack. The table's language follows the app's language setting. A null
 * result goes to getIsoCodeTableFailed, and exceptions from the task go to onException.
 */
package com.huawei.ott.controller.player.play;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.mem.request.GetISOCodeTableRequest;
import com.huawei.ott.model.mem.response.GetISOCodeTableResponse;

public class IsoCodeController extends BaseController implements IsoCodeControllerInterface{

    protected static final String TAG = "PlayerRecordController";

    private Context context = null;

    private IsoCodeControllerCallBack callBack = null;

    private MemService service = null;

    public IsoCodeController(Context context, IsoCodeControllerCallBack playerControllerCallback) {
        this.context = context;
        this.callBack = playerControllerCallback;
        service = MemService.getInstance();
    }

    /**
     *  Get ISO-639 language code set.
     */
    @Override
    public int getIsoCodeTable() {
        @SuppressWarnings("rawtypes")
        BaseAsyncTask<GetISOCodeTableResponse> task = new BaseAsyncTask<GetISOCodeTableResponse>(
                context) {
            @Override
            protected void onSuccess(GetISOCodeTableResponse response) {
                if (response != null) {
                    callBack.getIsoCodeTableSuccess(response);
                } else {
                    callBack.getIsoCodeTableFailed();
                }
            }

            @Override
            public GetISOCodeTableResponse call() throws Exception {
                GetISOCodeTableRequest request = new GetISOCodeTableRequest();
                // Only the setting "fa" asks for Persian names; every other setting falls back to
                // English.
                if(SettingLanguageUtil.getLanguage().equals("fa")){
                    request.language ="Persian";
                } else{
                    request.language ="English";
                }
                request.standard = "ISO 639-1";
                // The same request object is reused and only standard changes between the two
                // calls, so both queries share the chosen language.
                GetISOCodeTableResponse iso1Response =   service.getIsoCodeTable(request);
                request.standard = "ISO 639-2";
                GetISOCodeTableResponse iso2Response =  service.getIsoCodeTable(request);
                // The ISO 639-2 items are appended to the 639-1 response's list, so the returned
                // object is the 639-1 response, with its own entries first.
                iso1Response.getItemList().addAll(iso2Response.getItemList());
                return iso1Response;
            }

            @Override
            protected void handleOnException(Exception e) {
                callBack.onException();

            }

        };
        task.execute();
        return registeTask(task);
    }

}

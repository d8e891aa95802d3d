/*
 * Handles the SDK configuration response. It serializes the response with the custom Gson, stores
 * it under "sdk-configuration-key", refreshes the config holder, applies the disable-location
 * flag, checks the SDK version and, when in-app billing is enabled, creates an
 * InAppBillingManager.
 */
package ir.syvotra.app;

import android.content.Context;

import ir.syvotra.app.models.responseModels.DefaultErrorModel;
import ir.syvotra.app.models.responseModels.SdkConfigurationResponseModel;
import ir.syvotra.app.network.ResponseWithErrorHandling;
import ir.syvotra.app.utils.GsonHelper;

import retrofit2.Call;

class SdkConfigurationCallback extends ResponseWithErrorHandling<SdkConfigurationResponseModel, DefaultErrorModel> {
    public final Context context;

    /**
     * Transport failures are ignored.
     */
    @Override
    public void onFailureRequest(Call call, Throwable t) {
    }

    public SdkConfigurationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponseRequest(Call<SdkConfigurationResponseModel> call, SdkConfigurationResponseModel response) {
        SdkConfigurationResponseModel sdkConfig = response;
        AppConfigHolder config = AppConfigHolder.getInstance();
        String json = GsonHelper.getCustomGson()
                .toJson(sdkConfig);
        // The holder gets the context before the JSON is stored, and updateConfig runs only after
        // the JSON is in place.
        config.init(this.context);
        config.putString("sdk-configuration-key", json);
        AppConfigHolder.getInstance().updateConfig();
        AppConfigHolder.getInstance().setLocationConfig("disable-location", sdkConfig.getDisableLocation(), this.context);
        SyvotraUtils.checkSdkVersion();

        if (sdkConfig.isIabEnabled()) {
            // No reference to the manager is kept, so only its construction matters here.
            new InAppBillingManager(SyvotraPlatformController.application);
        }
    }

    /**
     * Error responses are ignored as well.
     */
    @Override
    public void onErrorRequest(Call<SdkConfigurationResponseModel> call, DefaultErrorModel defaultErrorModel) {
    }
}

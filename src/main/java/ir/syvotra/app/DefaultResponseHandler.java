/*
 * Response handler for calls with a Void body whose success, server-error and failure callbacks
 * are all empty, so every outcome of such a call is dropped.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.responseModels.DefaultErrorModel;
import ir.syvotra.app.network.ResponseWithErrorHandling;

import retrofit2.Call;

class DefaultResponseHandler extends ResponseWithErrorHandling<Void, DefaultErrorModel> {
    public DefaultResponseHandler() {
    }

    @Override
    public final void onErrorRequest(Call<Void> call, DefaultErrorModel errorEntity) {

    }

    @Override
    public final void onResponseRequest(Call<Void> call, Void responseEntity) {

    }

    @Override
    public final void onFailureRequest(Call<Void> call, Throwable t) {

    }
}

package ir.syvotra.app.network;

import com.google.gson.Gson;

import ir.syvotra.app.models.responseModels.DefaultErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the ad SDK: a 2xx body goes to onResponseRequest, an error body (read as
 * DefaultErrorModel) to onErrorRequest, a transport failure to onFailureRequest.
 */
public abstract class ResponseWithErrorHandling<T, E> implements Callback<T> {

    public abstract void onResponseRequest(Call<T> call, T response);

    public abstract void onErrorRequest(Call<T> call, E error);

    public abstract void onFailureRequest(Call<T> call, Throwable t);

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onResponseRequest(call, response.body());
            return;
        }
        DefaultErrorModel error = null;
        try {
            if (response.errorBody() != null) {
                error = new Gson().fromJson(response.errorBody().string(), DefaultErrorModel.class);
            }
        } catch (Exception ignored) {
            // An unreadable error body is reported with the status alone.
        }
        if (error == null) {
            error = new DefaultErrorModel();
            error.setMessage("HTTP " + response.code());
        }
        onErrorRequest(call, (E) error);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailureRequest(call, t);
    }
}

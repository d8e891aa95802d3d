package app.network;

import android.content.Context;

import callback.RequestListener;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards Retrofit results to listener, tagging each with requestCode so one listener can tell
 * requests apart.
 */
public class RetrofitErrorCallback<Any> implements Callback<Any> {
    public int requestCode;
    public RequestListener listener;

    public RetrofitErrorCallback(Context activityContext, int requestCode, RequestListener listener) {
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<Any> call, Throwable t) {
        // Timeouts, refused connections and unreachable hosts reach onError in their own branches,
        // and any other failure reaches it in the last one. The three types are unrelated, so at
        // most one branch matches.
        if (t instanceof SocketTimeoutException) {
            Objects.toString(t);
            listener.onError(t, requestCode);
        }
        if (t instanceof ConnectException) {
            Objects.toString(t);
            listener.onError(t, requestCode);
        }
        if (t instanceof NoRouteToHostException) {
            Objects.toString(t);
            listener.onError(t, requestCode);
        }
        if (!(t instanceof SocketTimeoutException || t instanceof ConnectException
                || t instanceof NoRouteToHostException)) {
            listener.onError(t, requestCode);
        }
    }

    @Override
    public void onResponse(Call<Any> call, Response<Any> response) {
        // Called for every HTTP status, not only 2xx. For unsuccessful codes, Retrofit's body() is
        // null.
        listener.onResult(requestCode, response.code(), response.body());
    }
}

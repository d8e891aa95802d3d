/*
 * Chooses one direct ad suggestion from the ad server's answer and hands it to the
 * AdSuggestionCallback. Before that, it saves any user id the answer carries under
 * "syvotra-user-id".
 */
package ir.syvotra.app;

import android.content.Context;

import java.util.List;
import java.util.Random;

import ir.syvotra.app.models.suggestionList.SuggestionListDirectResponseModel;
import ir.syvotra.app.models.suggestions.DirectAdSuggestion;

/** Picks the suggestion to show from the ad server's direct suggestions and tells the callback. */
public final class DirectAdLoader {
    public final Context context;
    public final AdSuggestionCallback callback;

    public DirectAdLoader(Context context, AdSuggestionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void onSuggestions(SuggestionListDirectResponseModel model) {
        List<DirectAdSuggestion> list = model == null ? null : model.getSuggestions();
        // A null answer and an empty list both fail the same way.
        if (list == null || list.isEmpty()) {
            callback.onFailed("No Ad Available");
            return;
        }
        if (model.getSyvotraUserId() != null) {
            AppConfigHolder holder = AppConfigHolder.getInstance();
            holder.initPreferences(context);
            holder.putString("syvotra-user-id", model.getSyvotraUserId().toString());
        }
        // Only an explicit TRUE picks at random; null or false takes the first suggestion. With
        // three suggestions, a random pick is index 0, 1 or 2.
        boolean random = Boolean.TRUE.equals(model.getSelectDirectAdRandomly());
        callback.onSuggestionLoaded(list.get(random ? new Random().nextInt(list.size()) : 0));
    }

    public void onFailed(String reason) {
        // A null reason, which a failure without a message produces, becomes "Ad request failed".
        callback.onFailed(reason == null ? "Ad request failed" : reason);
    }
}

/*
 * Sends each lifecycle state of an ad suggestion (doing, done with reward, filled) to the server
 * at most once per instance. The public report methods check and set a per-state flag kept in the
 * base model, then call a private helper that sends the state with the subclass's zone type.
 * Because the flag is set before the suggestion id is checked, a suggestion with a null id marks
 * the state as reported but sends nothing and never retries.
 */
package ir.syvotra.app.models.suggestions;

import android.content.Context;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.StateEnum;
import ir.syvotra.app.models.creatives.BaseCreativeModel;
import ir.syvotra.app.network.remote.AdRequester;

public abstract class BaseAdSuggestion<T extends BaseCreativeModel> extends BaseAdSuggestionModel<T> {

    /**
     * Each concrete suggestion supplies this zone type, and it is sent with every state report.
     */
    public abstract AdTypeEnum getZoneType();

    private void reportDoing(Context context) {
        if (getSuggestionId() != null) {
            AdRequester.reportState(getSuggestionId(), StateEnum.DOING, getZoneType(), context);
        }
    }

    private void reportDone(Context context) {
        if (getSuggestionId() != null) {
            AdRequester.reportState(getSuggestionId(), StateEnum.DONE_AND_GET_REWARD, getZoneType(), context);
        }
    }

    private void reportFilled(Context context) {
        if (getSuggestionId() != null) {
            AdRequester.reportState(getSuggestionId(), StateEnum.FILLED, getZoneType(), context);
        }
    }

    /**
     * Subclasses may override this, but this private reportDoing is still the one that runs when
     * an override calls super.
     */
    public void reportAdIsDoing(Context context) {
        if (!isDoingReported()) {
            setDoingIsReported(true);
            reportDoing(context);
        }
    }

    public void reportAdIsDone(Context context) {
        if (!isDoneReported()) {
            setDoneIsReported(true);
            reportDone(context);
        }
    }

    public void reportAdIsFilled(Context context) {
        if (!isFilledReported()) {
            setFilledIsReported(true);
            reportFilled(context);
        }
    }

}

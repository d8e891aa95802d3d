package ir.syvotra.app;

import ir.syvotra.app.models.syvotraModel.SyvotraAdModel;

import java.util.HashMap;

/** Holds the cached ads by key. */
public final class AdMapHolder {
    /**
     * AdCacheRepository.getAd reads this by ad key and never passes a null key.
     */
    public HashMap<String, SyvotraAdModel> adMap;

    public AdMapHolder() {
        adMap = new HashMap<>();
    }
}

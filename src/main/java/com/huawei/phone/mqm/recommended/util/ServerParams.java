/*
 * Serializable holder for the raw recommended-VOD settings as text, as read from the session's
 * custom config, before any validation. ServerParamsUtils.checkServerParams validates these
 * strings and parseServerParams turns them into the int-based ParsedServerParams.
 */
package com.huawei.phone.mqm.recommended.util;

import java.io.Serializable;

public class ServerParams implements Serializable {
    private String vodRecommendedCategoryId;
    /**
     * Counts stay strings here so empty or non-numeric values can reach checkServerParams instead
     * of failing at construction.
     */
    private String vodRecommendedFeaturedNumber;
    private String vodRecommendedListNumber;
    
    public ServerParams(String vodRecommendedCategoryId,
            String vodRecommendedFeaturedNumber, String vodRecommendedListNumber) {
        super();
        this.vodRecommendedCategoryId = vodRecommendedCategoryId;
        this.vodRecommendedFeaturedNumber = vodRecommendedFeaturedNumber;
        this.vodRecommendedListNumber = vodRecommendedListNumber;
    }

    public String getVodRecommendedCategoryId() {
        return vodRecommendedCategoryId;
    }

    public String getVodRecommendedFeaturedNumber() {
        return vodRecommendedFeaturedNumber;
    }

    public String getVodRecommendedListNumber() {
        return vodRecommendedListNumber;
    }

    @Override
    public String toString() {
        return "ServerParams [vodRecommendedCategoryId="
                + vodRecommendedCategoryId + ", vodRecommendedFeaturedNumber="
                + vodRecommendedFeaturedNumber + ", vodRecommendedListNumber="
                + vodRecommendedListNumber + "]";
    }
    
}

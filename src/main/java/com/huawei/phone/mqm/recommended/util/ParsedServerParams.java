/*
 * Serializable holder for the recommended-VOD settings after parsing: a category id plus the
 * featured and list counts as ints, set only in the constructor and never changed.
 * ServerParamsUtils.parseServerParams builds it from a ServerParams, so the counts it receives
 * there are already positive.
 */
package com.huawei.phone.mqm.recommended.util;

import java.io.Serializable;

public class ParsedServerParams implements Serializable {
    private String vodRecommendedCategoryId;

    private int vodRecommendedFeaturedNumber;

    private int vodRecommendedListNumber;

    public ParsedServerParams(String vodRecommendedCategoryId, int vodRecommendedFeaturedNumber,
            int vodRecommendedListNumber) {
        super();
        this.vodRecommendedCategoryId = vodRecommendedCategoryId;
        this.vodRecommendedFeaturedNumber = vodRecommendedFeaturedNumber;
        this.vodRecommendedListNumber = vodRecommendedListNumber;
    }

    public String getVodRecommendedCategoryId() {
        return vodRecommendedCategoryId;
    }

    public int getVodRecommendedFeaturedNumber() {
        return vodRecommendedFeaturedNumber;
    }

    public int getVodRecommendedListNumber() {
        return vodRecommendedListNumber;
    }

    /**
     * The label starts with ServerParams, the same prefix as ServerParams.toString, so log lines
     * from the two holders cannot be told apart by prefix.
     */
    @Override
    public String toString() {
        return "ServerParams [vodRecommendedCategoryId=" + vodRecommendedCategoryId
                + ", vodRecommendedFeaturedNumber=" + vodRecommendedFeaturedNumber + ", vodRecommendedListNumber="
                + vodRecommendedListNumber + "]";
    }
}

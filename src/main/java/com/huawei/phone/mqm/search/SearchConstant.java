package com.huawei.phone.mqm.search;

/**
 * Class Function : Constants used by the search pages
 */

public final class SearchConstant {

    /**
     * Number of hot search words
     */
    public static final int SEARCH_HOT_WORDS_NUM = 5;

    /**
     * Key of the search word
     */
    public static final String SEARCH_WORD = "searchWord";

    /**
     * The PAD and PHONE pairs below hold parallel values. Keep each pair in step when adding a
     * variant.
     */
    public static final int SEARCH_COUNT_ONECE_PAD = 20;

    public static final int SEARCH_COUNT_ONECE_PHONE = 12;

    public static final int CHANNEL_COLUMN_NUM_PAD = 8;

    public static final int CHANNEL_COLUMN_NUM_PHONE = 4;

    public static final int CHANNEL_GRID_VER_SPACE_PAD = 20;

    public static final int CHANNEL_GRID_VER_SPACE_PHONE = 14;

    public static final int VOD_GRID_HORIZ_SPACE_PHONE = 19;

    public static final int VOD_GRID_HORIZ_SPACE_TABLET = 45;

    public static final int TV_GRID_HORIZ_SPACE = 25;

    public static final int VOD_COLUMN_NUM_TABLET = 5;

    public static final int VOD_TABLET_HORIZ_SPACE = 8;

    public static final int VOD_COLUMN_NUM_PHONE = 3;

    public static final int TV_TABLET_HORIZ_SPACE = 25;

    public static final int VOD_TABLET_VER_SPACE = 30;

    public static final int TV_TABLET_VER_SPACE = 30;

    public static final int TV_COLUMN_NUM = 3;

    /**
     * Number of auto-complete search words
     */
    public static final int SEARCH_AUTO_COMPLETE_NUM = 5;

    /**
     * Input associated word delay time
     */
    public static final int SEARCH_ASSOCIATED_WORD_DELAY = 0;

    /**
     * Private constructor, so the class holds constants only and is never instantiated.
     */
    private SearchConstant() {

    }
}

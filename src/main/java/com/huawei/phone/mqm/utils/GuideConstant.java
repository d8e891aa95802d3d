package com.huawei.phone.mqm.utils;

/**
 * Guide ids accepted by GuidePopupWindow.getGuideLayout. An unknown id maps to the pad VOD layout.
 */
public final class GuideConstant
{
    private GuideConstant()
    {

    }

    public static final int HELP_RECORD = 256;

    public static final int HELP_REMIND = 257;

    public static final int HELP_VOD_SCREEN = 258;

    public static final int HELP_PLAY_PROGRESS = 259;

    public static final int HELP_PLAY_PROGRESS_VOD = 260;

    public static final int HELP_PLAY_RECORD = 261;

    public static final int HELP_SEARCH = 262;
}

package com.huawei.phone.mqm.utils;

public class ChannelNumberUtil {

    /**
     * Pads to three characters: "7" becomes "007" and "42" becomes "042". Longer and empty values
     * are returned unchanged.
     */
    public static String dealChannelNum(String channelNum) {
        if (channelNum.length() == 1) { //prepend "00" to channel number if it consists only one digit
            channelNum = "00" + channelNum;
        } else if (channelNum.length() == 2) { //prepend "0" to channel number if it consists only two digit
            channelNum = "0" + channelNum;
        }
        return channelNum;
    }

}

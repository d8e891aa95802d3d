/*
 * Holds fixed player defaults plus a per-instance pltvLength that starts at a set value and can be
 * overwritten through its setter.
 */
package com.huawei.phone.mqm.player.core;

public class PlayerCorePara
{
    public static final int MIN_BITRATE_DEFAULT = 200000;
    
    // 缓冲完成
    public static final int BUFFER_FINISH = 100;
    
    // pltv Length

    private int pltvLength = 7200000;

    public int getPltvLength()
    {
        return pltvLength;
    }

    public void setPltvLength(int pltvLength)
    {
        this.pltvLength = pltvLength;
    }

}

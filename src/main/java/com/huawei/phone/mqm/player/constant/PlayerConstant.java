/*
 * Groups player integer codes; interface fields are implicitly public static final, so
 * implementers inherit them.
 */
package com.huawei.phone.mqm.player.constant;

public interface PlayerConstant
{
    public int MOVIE_PLAY_SERIALS = -8001;
    
    public int PLAY_SERIALS_PRE = -8002;
    
    public int PLAY_SERIALS_NEXT = -8003;
    
    public interface Handler
    {
    }
    
}

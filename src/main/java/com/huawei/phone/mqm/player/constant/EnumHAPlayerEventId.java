/*
 * Lists the playback events the player core reports, from errors and buffering to preparation,
 * start, end and seek completion.
 */
package com.huawei.phone.mqm.player.constant;

public enum EnumHAPlayerEventId
{
    PLAY_ERROR_EVENT,
    
    START_BUFFERING_EVENT,
    
    END_BUFFERING_EVENT,
    
    UPDATE_BUFFERING_PERCENT_EVENT,
    
    END_PLAY_EVENT,
    
    PREPARED_PLAY_EVENT,
    
    START_PLAYING_EVENT,
    
    SEEK_COMPLETE
}

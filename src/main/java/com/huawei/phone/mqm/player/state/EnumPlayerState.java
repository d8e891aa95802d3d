package com.huawei.phone.mqm.player.state;

/**
 * Enumeration for player state, includes idle,error,ad,buffer,pausing...
 *
 */
public enum EnumPlayerState
{
    /**
     * idle state
     */
    IDLE_PLAYERSTATE,
    /**
     * error state
     */
    PLAY_ERROR_PLAYERSTATE,
    /**
     * ad state
     */
    ADVERTISEMENT_PLAYERSTATE,
    /**
     * buffering state
     */
    BUFFERING_PLAYERSTATE,
    /**
     * playing state
     */
    PLAYING_PLAYERSTATE,
    /**
     * pausing state
     */
    PAUSEING_PLAYERSTATE,
    /**
     * suspend state
     */
    SUSPEND_PLAYERSTATE,
    /**
     * play over state
     */
    PLAYOVER_PLAYERSTATE
}

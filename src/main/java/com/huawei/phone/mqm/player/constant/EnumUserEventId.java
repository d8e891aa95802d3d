/*
 * Names the user actions the player UI can raise, from surface and control-bar touches through
 * playback, volume, chapter, series, bitrate, audio and subtitle changes; a UserEvent carries one
 * as its id.
 */
package com.huawei.phone.mqm.player.constant;

public enum EnumUserEventId
{
    TOUCH_SURFACE_EVENT,
    
    TOUCH_CONTROL_BAR_EVENT,
    
    //播放操作
    SYNC_PLAY_EVENT,
    
    PAUSE_EVENT,
    
    SEEK_EVENT,
    
    PRE_PLAY_EVENT,
    
    RETURN_LIVETV,
    
    NEXT_PLAY_EVENT,
    
    //声音操作
    VOICE_CHANGE_EVENT,
    
    //在手机播放器上声音触摸中三角不可触摸
    VOICE_TOUCH_END_EVENT,
    
    //退出看电影
    ACTIVITY_BACK_EVENT,
    
    SHOW_CHAPTER_EVRNT,
    
    SHOW_INFO_EVENT,
    
    PLAY_CHAPTER_EVENT,
    
    PLAY_SERIES_EVENT,
    
    SHOW_CHANGE_BITRATE_EVENT,
    
    CHANGE_BITRATE_EVENT,
	SWIPE_EVENT,
	
	//audio and subtitle menu event
	SHOW_CHANGE_AUDIO_EVENT,
	
	CHANGE_AUDIO_EVENT,
	
	TOUCH_PLAY_TITLE,
	
	TOUCH_PLAY_CONTROL ,
	
	//subtitle
	SHOW_CHANGE_SUBTITLE_EVENT,
	
	CHANGE_SUBTITLE_EVENT;

}

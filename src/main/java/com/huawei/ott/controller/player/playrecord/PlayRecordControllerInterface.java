/*
 * Holds the int codes for play type and record type, and the one method a play-record controller
 * offers. playRecord takes strings, so callers must turn these codes into text themselves.
 */
package com.huawei.ott.controller.player.playrecord;

public interface PlayRecordControllerInterface {
	
	//play type
	interface PlayType{
		int PLAY_TYPE_LIVETV        = 1;
		int PLAY_TYPE_TSTV          = 2;
		int PLAY_TYPE_VOD           = 3;
		int PLAY_TYPE_CATCH_UP_TV   = 4;
		int PLAY_TYPE_VAS           = 5;
		int PLAY_TYPE_NPVR          = 6;
	}

	//record type
	interface RecordType{
		int RECORD_TYPE_WATCH_LIVE              = 0;
		int RECORD_TYPE_FINISH_WATCH_LIVE       = 1;
		int RECORD_TYPE_SWITCH_LIVE_TSTV        = 2;
		int RECORD_TYPE_SWITCH_CHANNEL          = 3;
		int RECORD_TYPE_WATCH_VOD               = 4;
		int RECORD_TYPE_FINISH_WATCH_VOD        = 5;
		
	}
	
	int playRecord(String recordtype, String channel, String playtype, String nextchannel);
}

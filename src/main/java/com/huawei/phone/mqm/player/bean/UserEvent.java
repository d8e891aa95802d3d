/*
 * Carries one user action on the player: an event id plus the optional values it may need, such as
 * a seek position, volume, chapter, series, bitrate, audio or subtitle name, and two flags. Every
 * field is a plain mutable value with a getter and setter and no checks; unset objects stay null,
 * unset ints 0 and flags false.
 */
package com.huawei.phone.mqm.player.bean;

import com.huawei.phone.mqm.player.constant.EnumUserEventId;

public class UserEvent
{
    private EnumUserEventId eventId;
    
    /**
     * Seek and volume positions are held as strings, so readers must parse them themselves.
     */
    private String seekProgress;

    private String voiceProgress;
	private String audioName;
	private String subtitleName;
    
    private int chapterId;
    
    private int seriesId;
    private int bitrate;
    
    /**
     * 拖动进度条之后是否停止拖动，停止拖动为true;触摸拖动seekbar为false
     **/
    private boolean bStopTrack = false;
    
    private boolean bend = false;
    
    /**
     * Leaves every field at its default until the setters are called.
     */
    public UserEvent()
    {
        
    }
    
    public void setId(EnumUserEventId id)
    {
        eventId = id;
    }
    
    public EnumUserEventId getId()
    {
        return eventId;
    }
    
    public void setSeekPosition(String position)
    {
        this.seekProgress = position;
    }
    
    public String getSeekPosition()
    {
        return seekProgress;
    }
    
    public void setVoice(String voice)
    {
        this.voiceProgress = voice;
    }
    
    public String getVoice()
    {
        return voiceProgress;
    }
    
   
    
    public void setChapterId(int id)
    {
    	chapterId = id;
    }
    
    public int getChapterId()
    {
    	return chapterId;
    }
    
    public void setSeriesId(int id)
    {
    	seriesId = id;
    }
    
    public int getSeriesId()
    {
    	return seriesId;
    }
    
    public void setBitrate(int rate)
    {
    	bitrate = rate;
    }
    
    public int getBitrate()
    {
    	return bitrate;
    }
    
    public void setTrackStop(boolean bStop)
    {
        this.bStopTrack = bStop;
    }
    
    public boolean isTrackStop()
    {
        return bStopTrack;
    }

	public boolean isBend()
	{
		return bend;
	}

	public void setBend(boolean bend)
	{
		this.bend = bend;
	}

	public String getAudioName() {
		return audioName;
	}

	public void setAudioName(String audioName) {
		this.audioName = audioName;
	}

	public String getSubtitleName() {
		return subtitleName;
	}

	public void setSubtitleName(String subtitleName) {
		this.subtitleName = subtitleName;
	}
    
}

/*
 * Keeps a list of EIT events as JSON objects. For a playback position it finds the event that
 * covers it, builds a report string for that event and works out whether a blackout applies and
 * where to seek past it. mVideoType picks the timing model: 0 uses StartTimeOffset/EndTimeOffset,
 * and any other value uses absolute start times with no end. The shared mEitInfo,
 * lastReportedEvent and mCurrentEventTime carry state between getEitInfo calls. setVideoType
 * should be called before addEitInfo, because the append ordering key depends on it.
 */
package com.huawei.playerinterface.dteit;

import com.huawei.dmpbase.PlayerLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*** 
 * 新增类： 适配DTEIT特性
 *
 */
public class DtEit {
    private static final String BLACK_OUT = "BlackOut";
    private static final String END_TIME_OFFSET = "EndTimeOffset";
    private static final String EVENTID = "EventId";
    private static final String EVENT_DESCRIPTION = "EventDescription";
    private static final String EVENT_DURATION = "EventDuration";
    private static final String EVENT_END_TIME_ABSOLUTE = "EndTimeAbsolute";
    private static final String EVENT_NAME = "EventName";
    private static final String EVENT_START_TIME = "EventStartTime";
    private static final String EVENT_START_TIME_ABSOLUTE = "StartTimeAbsolute";
    private static final String PARENT_CONTROL_RATING = "ParentControlRating";
    private static final String START_TIME_OFFSET = "StartTimeOffset";
    
    private static final String TAG = "HAPlayer_DtEit";
	/**
	 * Only appended to by addEitInfo, which needs each new event's ordering key to be strictly
	 * greater than the last one's, so the list stays ascending by that key; update removes expired
	 * entries in non-zero mode.
	 */
	private ArrayList<JSONObject> mBlackEventList = new ArrayList<JSONObject>();	

    /**
     * One instance is reused and returned by every getEitInfo call, so a caller holding it sees it
     * overwritten on the next call.
     */
    private EitInfo mEitInfo = new EitInfo();
    /**
     * mNeedProcess is true only after getEitInfo reported a new event; mBlackSeekTime is in
     * seconds, or -1 when there is no blackout seek.
     */
    public class EitInfo {
		public void clear(){
			mNeedProcess = false;
			mEitInfoStr = "";
			mNeedBlack  = false;	
			mBlackSeekTime = -1;
		}
		public boolean mNeedProcess = false;
		public String mEitInfoStr = "";
		public boolean mNeedBlack = false;
    	public long  mBlackSeekTime = -1;
    }
    
    /**
     * Compared by isEqual on content keys, not by reference, so a re-added copy of the same event
     * is still treated as already reported.
     */
    private JSONObject lastReportedEvent = null;
    private int mVideoType = 0;
    /**
     * Start of the last reported event in milliseconds; -1 means none, and it is only set when
     * mVideoType is non-zero.
     */
    private long mCurrentEventTime = -1;
    
    public DtEit(){

    }
    private boolean processEitInfo(int index) throws JSONException{
    	// Numeric fields are written as quoted strings; a missing key throws JSONException, which
    	// makes getEitInfo return with mNeedProcess still false.
    	mEitInfo.mEitInfoStr = "{\"event_name\":\"" +  mBlackEventList.get(index).getString(EVENT_NAME)
					+ "\",\"text_char\":\"" + mBlackEventList.get(index).getString(EVENT_DESCRIPTION)
					+ "\",\"EventID\":\"" + mBlackEventList.get(index).getInt(EVENTID) 
					+ "\",\"ParentControlCode\":\"" + mBlackEventList.get(index).getInt(PARENT_CONTROL_RATING) 
					+ "\",\"startTime\":\"" +mBlackEventList.get(index).getInt(EVENT_START_TIME) 
					+ "\",\"Duration\":\"" + mBlackEventList.get(index).getInt(EVENT_DURATION) + "\"}";
    	return true;
    }
    
    private boolean processBlackOut(int index) throws JSONException{
    	// Boolean.valueOf gives true only for "true" in any letter case; any other text, such as
    	// "1", counts as no blackout.
    	Boolean ret_bool = Boolean.valueOf( mBlackEventList.get(index).getString(BLACK_OUT)).booleanValue();
    	mEitInfo.mNeedBlack = ret_bool;
    	return true;
    }
    
    private boolean processBlackOutSeekTime(int index) throws JSONException{
    	mEitInfo.mBlackSeekTime = getBlackOutSeekTimeByIndex(index);
    	return true;
    }
    /*
     * 获取下一个黑屏事件跳过的时间点,时间单位为“秒”
     * 如果当前为非黑屏事件或者window端无保存下一个事件的信息，则返回为-1
    */
    private long getBlackOutSeekTimeByIndex(int index) throws JSONException{
    	
    	Boolean blackOutFlag = Boolean.valueOf( mBlackEventList.get(index).getString(BLACK_OUT)).booleanValue();
    	if(blackOutFlag == false)
    	{
    		return -1;
    	}
		
    	long endTimeSec = -1;
    	// The offset is in seconds, e.g. EndTimeOffset "120" returns 120; getEitSeekTime later
    	// scales it to milliseconds.
    	if(mVideoType == 0)
		{
    		// 点播
			endTimeSec = Long.parseLong(mBlackEventList.get(index).getString(END_TIME_OFFSET));
			PlayerLog.i(TAG, "GetBlackOutSeekTime endTimeSec is:" + endTimeSec);
			return endTimeSec; 
		}
		else
		{
			//直播
			return -1;
		}
    }
    
    /**
     * timems is a position in milliseconds, passed straight to getEITIndex.
     */
    private long getBlackOutSeekTimeByTime(int timems) throws NumberFormatException, JSONException{
    	int index = getEITIndex(timems);
    	if(index == -1)
    	{
    		return -1;
    	}
    	return getBlackOutSeekTimeByIndex(index);
    }
    
    /**
     * The event list is kept; only per-session report state and the video type are reset.
     */
    public void clear()
    {
    	mEitInfo.clear();
    	lastReportedEvent = null;
    	mCurrentEventTime = -1;
        mVideoType = 0; 
    }
    private long getCurrentEventTime()
    {
    	return mCurrentEventTime;
    }
    private void setCurrentEventTime(int index) throws NumberFormatException, JSONException{
    	if(index >=0 && index <= mBlackEventList.size())
    	{
    		if (mVideoType == 0){
    			return;//点播不处理
    		}
    		PlayerLog.d(TAG, "setCurrentEventTime index:" + index);
    		// Seconds to milliseconds, e.g. StartTimeAbsolute "5000" gives 5000000.
    		mCurrentEventTime = Long.parseLong(mBlackEventList.get(index).getString(EVENT_START_TIME_ABSOLUTE));
    		mCurrentEventTime *= 1000;
    	    PlayerLog.d(TAG, "setCurrentEventTime time:" + mCurrentEventTime);
    	}
    }
    //返回EIT有效下标
    //返回 -1 EIT信息无效 
    private int getEITIndex(long curPos) throws NumberFormatException, JSONException
    {
    	if(mBlackEventList.size() <= 0)
    	{
    		return -1;
    	}		
    	// The position is shifted 500 ms ahead so an event is picked just before it starts, and
    	// shifted 500 ms back in non-zero mode while a blackout is active. Example in mode 0:
    	// offsets 10 to 20 s give a window of 10000 to 20000 ms, and curPos 9600 plus 500 is
    	// 10100, which matches.
    	int seekShift = 500;
		if((mVideoType != 0) && mEitInfo.mNeedBlack)
    	{
			seekShift = -500;
    	}
		// The scan runs from the end, so the highest matching index wins. The tmpStart > current
		// check skips events starting at or before the one already reported.
		for(int i=mBlackEventList.size()-1; i>=0; i--)
		{	
			long tmpStart = getEitStartTime(i);//epg可能乱序，毫秒数
			long tmpEnd = getEitEndTime(i);
			//字幕时间提前，取500ms
			if(curPos + seekShift >= tmpStart && tmpStart > getCurrentEventTime() && (curPos + seekShift) < tmpEnd)  
			{
				return i;
			}
		}
		return -1;
    }
    private long getEitStartTime(int index) throws NumberFormatException, JSONException{
    	long time = 0;
    	if(index < 0 || index > mBlackEventList.size())
    	{
    		return time;
    	}
    	String timeName = START_TIME_OFFSET;
    	if (mVideoType != 0)
    	{
    		timeName = EVENT_START_TIME_ABSOLUTE;
    	}
    	time = Long.parseLong(mBlackEventList.get(index).getString(timeName));    	
    	return time*1000;//转成毫秒
    }
    
    private long getEitEndTime(int index) throws NumberFormatException, JSONException{
    	long time = 0;
     	if(mVideoType != 0)
     	{
     		// In non-zero mode events never end here, so any started, newer event matches;
     		// removing expired events is left to update.
     		return Long.MAX_VALUE - 1;
     	}
    	if(index < 0 || index > mBlackEventList.size())
    	{
    		return time;
    	}
    	time = Long.parseLong(mBlackEventList.get(index).getString(END_TIME_OFFSET));    	
    	return time*1000;//转成毫秒
    }
    //ture 相同
    //false 不相同
    private boolean isEqual(JSONObject objThis,JSONObject objThat) throws JSONException
    {  	
    	if (objThis == null || objThat == null)
    	{
    		return false;  
    	}
    	// Only these keys are compared, not offsets or absolute times. Object.equals treats an
    	// Integer and a String holding the same digits as different.
    	String[] arr = {EVENTID,EVENT_NAME,EVENT_DESCRIPTION,EVENT_START_TIME,EVENT_DURATION,BLACK_OUT,PARENT_CONTROL_RATING};
    	for (String key : arr)
    	{    
    		if (!objThis.get(key).equals(objThat.get(key)))
    		{
    			return false;
    		}  
    	}
    	return true;
    	
    }
    /**
     * Returns false for an event equal to the last reported one, so each distinct event is
     * reported once in a row.
     */
    private boolean processEventID(int index) throws JSONException
    {
    	JSONObject tmp = mBlackEventList.get(index);
    	if(lastReportedEvent == null)
    	{
    		PlayerLog.i(TAG, "processEventID   lastReportedEvent==null");
    		lastReportedEvent = tmp;
    	}
    	else if(isEqual(lastReportedEvent, tmp))
    	{
    		PlayerLog.i(TAG, "processEventID   isEqual :" + tmp.toString());    		
    		return false;
    	}
    	else
    	{
    		lastReportedEvent = tmp;
    		PlayerLog.i(TAG, "processEventID   not isEqual" + tmp.toString());
    	}
    	    	
    	return true;
    }
    
    public void addEitInfo(String jsonstr) {
        JSONObject jsonobj = null;
        if(jsonstr == null || jsonstr.equals(""))
        {
        	return;
        }

        try
        {
        	//点播PVR 是isEqual(newEvent,last)
			jsonobj = new JSONObject(jsonstr);
			PlayerLog.i(TAG, "add eit info is :" + jsonstr);
			//判断链表是否为空
			if(mBlackEventList.isEmpty())
			{
				PlayerLog.i(TAG, "add eit to Head Succeed: " + jsonstr);
				mBlackEventList.add(jsonobj);
			}
			else
			{
				// The key is read with getLong. An event that is equal to the tail, or not
				// strictly later than it, is dropped, not inserted earlier in the list.
				String timeName = START_TIME_OFFSET;
				if (mVideoType != 0)
				{
					timeName = EVENT_END_TIME_ABSOLUTE;
				}
			    JSONObject tmp = mBlackEventList.get(mBlackEventList.size()-1);
				if(!isEqual(jsonobj,tmp) && (jsonobj.getLong(timeName) > tmp.getLong(timeName)))
				{
					PlayerLog.i(TAG, "add eit to Tail Succeed: " + jsonstr);
					mBlackEventList.add(jsonobj);
				}
				else
				{
					PlayerLog.i(TAG, "add eit failed: " + jsonstr);	
				}
			}

			
		}
		catch(JSONException e)
		{
			PlayerLog.w(TAG, "parse json data error info is :" + e.getLocalizedMessage());
		}
    }
    
    /**
     * seekPos is in milliseconds. In non-zero mode every lookup returns -1, so seekPos comes back
     * unchanged.
     */
    public int getEitSeekTime(int seekPos)
    {
    	if(mBlackEventList.size() <= 0)
    	{
    		return seekPos;
    	}
    	long blackOutSeekTime = 0;
		try {
			blackOutSeekTime = getBlackOutSeekTimeByTime(seekPos);
			if(blackOutSeekTime < 0)
			{
				PlayerLog.d(TAG, "blackOutSeekTime<0:" + blackOutSeekTime);
				// If a blackout begins within the next second, the seek moves back 1000 ms. Else,
				// if one was active a second earlier, it moves forward 1000 ms. A seek time of
				// exactly 0 is not counted.
				if(getBlackOutSeekTimeByTime(seekPos+1000) > 0)
				{
					seekPos= seekPos-1000;
				}
				else if(getBlackOutSeekTimeByTime(seekPos>1000?seekPos-1000:seekPos) > 0)
				{
					seekPos= seekPos+1000;
				}
			}
			else
			{
				PlayerLog.d(TAG, "blackOutSeekTime>=0:" + blackOutSeekTime);
				// Converts the end offset from seconds to milliseconds, e.g. 120 becomes 120000.
				seekPos = (int)blackOutSeekTime * 1000;
			}
		} catch (NumberFormatException e) {
			PlayerLog.w(TAG, "getEitSeekTime() data format is fault");
		} catch (JSONException e) {
			PlayerLog.w(TAG, "getEitSeekTime() json data format is fault");
		}
    	
    	PlayerLog.i(TAG, "blackOutSeekTime:" + blackOutSeekTime);
    	return seekPos;
    }
    
    /*
     * 获取时间点位置的EIT信息,包含eit信息字符串和黑屏信息
     * 如果不需要处理黑屏，则BlackSeekTime为-1
     * 如果该时间点位置没有eit信息，则mNeedProcess为false
    */
    public EitInfo getEitInfo(long presentTime) {    	
    	// Only this flag is reset here; the string and blackout fields keep their previous values
    	// when no new event is found.
    	mEitInfo.mNeedProcess = false;
		try {			
			int index = getEITIndex(presentTime);
			if(index == -1)
	    	{
	    		return mEitInfo;
	    	}
			// This marks the event as reported before its fields are read, so a parse failure
			// after this point still stops it from being reported on later calls.
			if(!processEventID(index))
			{
				return mEitInfo;
			}
			processEitInfo(index);
			processBlackOut(index);
			processBlackOutSeekTime(index);
			// Run last, so that the next lookup ignores this event and any that start earlier.
			setCurrentEventTime(index);
			mEitInfo.mNeedProcess = true;
			PlayerLog.i(TAG, "getEitInfo presentTime:" + presentTime/1000 + " eitInfo:" + mBlackEventList.get(index));
		
		} catch (NumberFormatException e) {
			PlayerLog.w(TAG, "getEitInfo() data format is fault");
		} catch (JSONException e) {
			PlayerLog.w(TAG, "getEitInfo() json data format is fault");
		}
		
		return mEitInfo;
    }
    
    public void setVideoType(int type)
    {
    	mVideoType = type;
    }
    
    /**
     * Only used in non-zero mode. It removes events whose EndTimeAbsolute, in seconds times 1000,
     * is before presentTime; e.g. EndTimeAbsolute 1000 is removed once presentTime passes 1000000.
     */
    public void update(long presentTime)
    {
    	if(mVideoType == 0)
    	{
    		return;
    	}
    	for (int i = 0; i < mBlackEventList.size(); i++)
    	{
    		try {
				if (presentTime > mBlackEventList.get(i).getLong(EVENT_END_TIME_ABSOLUTE) * 1000)
				{
					mBlackEventList.remove(i);
					// stay on this index, the next event has moved into it
					i--;
				}
			} catch (JSONException e) {
				PlayerLog.w(TAG, "update() json data format is fault");
			}
    	}
    }
}

package com.huawei.phone.mqm.live.reminder;

import java.io.Serializable;

/**
 * Serializable value holder for one reminder. toString prints every field, including the two
 * flags.
 */
public class ReminderInfo implements Serializable
{
    /**
     * A fixed serialVersionUID keeps existing serialized instances readable after compatible field
     * changes. Changing it makes those forms fail to deserialize.
     */
    private static final long serialVersionUID = -8847757195208034804L;
    
    /**
     * url
     */
    private String url;
    
    /**
     * 播放时间
     */
    private long arrivedTime;
    
    /**
     * 频道id
     */
    private String channelId;
    
    /**
     * 节目id
     */
    private String programId;
    
    /**
     * 内容
     */
    private String content;
    
    private boolean isTVms = false;
    
    /**
     * Becomes true whenever setTVms is called, so callers can tell an explicit isTVms value from
     * the default false. setInitial can also set or clear it directly.
     */
    private boolean initial = false;
    
    /**
     * @param initial the initial to set
     */
    public void setInitial(boolean initial)
    {
        this.initial = initial;
    }

    public boolean isInitial()
    {
        return initial;
    }

    /**
     * @return the isTVms
     */
    public boolean isTVms()
    {
        return isTVms;
    }
    
    
    /**
     * @param isTVms the isTVms to set
     */
    public void setTVms(boolean isTVms)
    {
        this.isTVms = isTVms;
        // Marks the info as initialised even when isTVms is set to false.
        initial = true;
    }

    /**
     * @return the channelId
     */
    public String getChannelId()
    {
        return channelId;
    }
    
    
    /**
     * @param channelId the channelId to set
     */
    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }
    
    
    /**
     * @return the programId
     */
    public String getProgramId()
    {
        return programId;
    }
    
    
    /**
     * @param programId the programId to set
     */
    public void setProgramId(String programId)
    {
        this.programId = programId;
    }
    
    
    /**
     * @return the content
     */
    public String getContent()
    {
        return content;
    }
    
    
    /**
     * @param content the content to set
     */
    public void setContent(String content)
    {
        this.content = content;
    }
    
    /**
     * @return the url
     */
    public String getUrl()
    {
        return url;
    }
    
    
    /**
     * @param url the url to set
     */
    public void setUrl(String url)
    {
        this.url = url;
    }
    
    
    /**
     * @return the arrivedTime
     */
    public long getArrivedTime()
    {
        return arrivedTime;
    }
    
    
    /**
     * @param arrivedTime the arrivedTime to set
     */
    public void setArrivedTime(long arrivedTime)
    {
        this.arrivedTime = arrivedTime;
    }
    
    /**
     * Output looks like {url=...,arrivedTime=0,channelId=...,...,initial=false}. Null strings
     * appear as "null".
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("url=").append(getUrl());
        sb.append(",");
        sb.append("arrivedTime=").append(getArrivedTime());
        sb.append(",");
        sb.append("channelId=").append(getChannelId());
        sb.append(",");
        sb.append("programId=").append(getProgramId());
        sb.append(",");
        sb.append("content=").append(getContent());
        sb.append(",");
        sb.append("isTVms=").append(isTVms());
        sb.append(",");
        sb.append("initial=").append(isInitial());
        sb.append("}");
        
        return sb.toString();
    }
}

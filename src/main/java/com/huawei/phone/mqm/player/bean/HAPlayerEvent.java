package com.huawei.phone.mqm.player.bean;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.phone.mqm.player.constant.EnumHAPlayerEventId;

/**
 * HAPlayerEvent
 * <p>
 */
public class HAPlayerEvent
{
    private EnumHAPlayerEventId id;

    private int bufferingPercent;

    private ErrorStringNode playerErrorCode;

    public HAPlayerEvent(EnumHAPlayerEventId eventId)
    {
        id = eventId;
    }

    /**
     * <p>
     * Description: getBufferingPercent.
     * <p>
     *
     * @return int
     */
    public int getBufferingPercent()
    {
        return bufferingPercent;
    }

    /**
     * <p>
     * Description: setBufferingPercent.
     * <p>
     *
     * @param bufferingPercent bufferingPercent
     */
    public void setBufferingPercent(int bufferingPercent)
    {
        this.bufferingPercent = bufferingPercent;
    }

    /**
     * <p>
     * Description: getId.
     * <p>
     *
     * @return EnumHAPlayerEventId
     */
    public EnumHAPlayerEventId getId()
    {
        return id;
    }

    /**
     * <p>
     * Description: setId.
     * <p>
     *
     * @param id id
     */
    public void setId(EnumHAPlayerEventId id)
    {
        this.id = id;
    }

    /**
     * <p>
     * Description: getPlayerErrorCode.
     * <p>
     *
     * @return ErrorStringNode
     */
    public ErrorStringNode getPlayerErrorCode()
    {
        return playerErrorCode;
    }

    /**
     * <p>
     * Description: setPlayerErrorCode.
     * <p>
     *
     * @param playerErrorCode playerErrorCode
     */
    public void setPlayerErrorCode(ErrorStringNode playerErrorCode)
    {
        this.playerErrorCode = playerErrorCode;
    }

}

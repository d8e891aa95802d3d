/*
 * Converts the app's VideoEnum into the integer type code the player core expects, through one
 * lazily created shared instance.
 */
package com.huawei.phone.mqm.player.core;

import com.huawei.phone.mqm.player.constant.VideoEnum;

public final class PlayerCoreTypeTransform
{
    
    private static PlayerCoreTypeTransform instance = null;
    
    private PlayerCoreTypeTransform()
    {
        
    }
    
    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized PlayerCoreTypeTransform getInstance()
    {
        if (instance == null)
        {
            instance = new PlayerCoreTypeTransform();
        }
        return instance;
    }
    
    /**
     * Maps a video type to a player core type: 1 for TV, 2 for TSTV, 0 otherwise.
     */
    public int transform(VideoEnum videoEnum)
    {
        int type;
        // Every other constant, such as VOD, TVOD or NPVR, falls to 0; a null argument throws
        // NullPointerException from the enum switch.
        switch (videoEnum)
        {
            case TV:
                type = 1;
                break;
            case TSTV:
                type = 2;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }
    
}

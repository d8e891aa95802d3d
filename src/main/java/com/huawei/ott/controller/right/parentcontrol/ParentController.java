/*
 * Decides whether content is watchable by comparing the current session profile's level, read once
 * in the constructor, with the item's rating id. The three public checks differ only in which
 * object supplies the rating and in how a null object is answered. All three share userWatchable
 * for the comparison.
 */
package com.huawei.ott.controller.right.parentcontrol;

import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;

public class ParentController extends BaseController implements ParentControlInterface{

	protected static final String TAG = "ParentController:";
	/**
	 * Stays empty when there is no session or no profile, which makes every non-null item
	 * watchable.
	 */
	private String profileLevel = "";
	
	public ParentController() {
		super();
		Session session = SessionService.getInstance().getSession();
		if(session != null && session.getProfile() != null){
			profileLevel = session.getProfile().getLevels();
		}
	}

	@Override
	public boolean parentControlVod(Vod vod) {
		if(vod == null){
			DebugLog.debug(TAG, "parentControlVod->vod is null,return parentcontrol fail");
			return false;
		}
		return userWatchable(profileLevel, vod.getRatingId());
	}

	@Override
	public boolean parentControlChannel(Channel channel) {
		if(channel == null){
			DebugLog.debug(TAG, "parentControlChannel->vod is null,return parentcontrol fail");
			return false;
		}
		return userWatchable(profileLevel, channel.getRatingId());
	}

	@Override
	public boolean parentControlPlayBill(PlayBill playBill) {
		if(playBill == null){
			DebugLog.debug(TAG, "parentControlPlayBill->vod is null,return parentcontrol fail");
			// Unlike the channel and VOD checks, a null play bill is reported as watchable.
			return true;
		}
		return userWatchable(profileLevel, playBill.getRatingId());
	}
	
	
    /**
     * Allows when the profile level is empty and denies when it does not parse as an integer.
     * Otherwise it allows only when the profile is at least the content level: level "12" with
     * rating 18 is denied, while 18 with 18 is allowed.
     */
    private boolean userWatchable(String profileLevel, int contentLevel)
    {
        boolean result = true;
        DebugLog.debug(TAG, "ProfileLevel = " + profileLevel
                               + ", contentLevel = " + contentLevel);

        
        if (TextUtils.isEmpty(profileLevel))
        {
            DebugLog.debug(TAG, "ProfileLevel is null, return " + result);
            return result;
        }
        else
        {
            try
            {
            	int profile = Integer.parseInt(profileLevel);
                
                if (profile < contentLevel)
                {
                    result = false;
                }
                
            }catch (Exception e) {
            	DebugLog.warn(TAG, "userWatchable->" + e.toString());
            	result = false;
            }
            
        }
        return result;
    }

}

/*
 * Plays help content on the shared player screen, setting the title to the VOD's name when one is
 * present; the profile and subscriber list callbacks do nothing.
 */
package com.huawei.phone.mqm.player.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;

import java.util.List;

/**
 * 帮助界面播放器。
 *
 */
public class HelpActivity extends PlayerActivity
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String vodName = playable.getVod().getName();
        // A null or empty name leaves the title untouched here.
        if (!TextUtils.isEmpty(vodName)) {
            mplayerTitle.setMediaName(playable.getVod().getName());
        }
    }

	@Override
	public void getAllProfile(List<MultiProfile> listMultiProfile) {
	}

	@Override
	public void getAllSubscriber(List<VivacomSubscriber> listSubscri) {
	}
}

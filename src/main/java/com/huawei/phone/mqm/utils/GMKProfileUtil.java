/*
 * Formats raw bitrate or profile values into short strings with unit suffixes. It builds avatar
 * image URLs from the session's custom configuration, caching the split avatar file list in a
 * static field shared by all callers. It checks the auto-login id stored in SharedPreferenceUtil
 * against lists of profiles or subscribers. It also reorders profile lists so that super profiles
 * come first.
 */
package com.huawei.phone.mqm.utils;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class GMKProfileUtil
{
    private final static String TAG = GMKProfileUtil.class.getName();

    private GMKProfileUtil()
    {
        super();
    }

    private static String[] avatarList = null;

    /**
     * Values below 1048576 are divided by 1024 and printed with no decimals; larger values are
     * divided by 1048576 and printed with at most one decimal. For example, 512000 gives 500 and
     * "500K", 1572864 gives "1.5M", and 3145728 gives "3M" because "#.#" drops a trailing zero. A
     * value that formats as exactly "0K", such as 0, is reported as "Auto".
     */
    public static String profile(double profileValue)
    {
        String endValue = "";
        DebugLog.info(TAG, "begin profileValue" + profileValue);
        if (profileValue < 1024 * 1024)
        {
            DecimalFormat df = new DecimalFormat("###");
            double millionValue = (double) profileValue / (double) 1024;
            endValue = df.format(millionValue) + "K";
        }
        else
        {
            DecimalFormat df = new DecimalFormat("#.#");
            double millionValue = (double) profileValue / (double) (1024 * 1024);
            endValue = df.format(millionValue) + "M";
        }
        DebugLog.info(TAG, "begin endValue" + endValue);
        if ("0K".equals(endValue))
        {
            endValue = "Auto";
        }
        return endValue;
    }

    /**
     * The value is divided by 1024 at most three times, and the count of divisions picks the
     * suffix B, K, M or G. The break at three keeps the index inside the four-entry array, so very
     * large values stay in G. B and K are rounded to whole numbers, while M and G keep one
     * decimal. For example, 1536 gives 1.5 and then "2K", 2621440 gives "2.5M", and 3145728 gives
     * "3.0M" because the result is a double.
     */
    public static String transferBitrateValue(int bitrate, int totalSize, int index)
    {
        DebugLog.info(TAG, "begin transfer, bitrate = " + bitrate);
        int unitIndex = 0;
        double f = bitrate;
        while (Math.abs(f) >= 1024)
        {
            f = f / 1024;
            unitIndex++;
            if (3 == unitIndex)
            {
                break;
            }
        }
        String[] formate = new String[] { "B", "K", "M", "G" };
        String resultValue = "";
        if (unitIndex > 1)
        {
            resultValue = Math.round(f * 10) / 10.0 + formate[unitIndex];
        }
        else
        {
            resultValue = Math.round(f) + formate[unitIndex];
        }
        DebugLog.info(TAG, "end transfer, resultValue = " + resultValue);
        return resultValue;
    }

    /**
     * The URL is the EPG URL, then the configured avatar path, then "/" and the avatar file name.
     * An index past the end of the list falls back to the first avatar, but the index must not be
     * negative. The method returns null when there is no cached avatar list, or when the index is
     * in range but the session has no custom config.
     */
    public static String getProfileLogourl(int index)
    {
        Session session = SessionService.getInstance().getSession();
        String[] avatarList = getProfileAvatarList();
        String url = null;
        if (avatarList != null)
        {
            if (avatarList.length > index)
            {
                CustomConfig custonConfig = session.getCustomConfig();
                if (custonConfig != null)
                {
                    url = session.getEpgUrl() + custonConfig.getAvatarPath() + "/" + avatarList[index];
                }
            }
            else
            {
                url = session.getEpgUrl() + session.getCustomConfig().getAvatarPath() + "/" + avatarList[0];

            }
        }
        return url;
    }

    /**
     * The static cache is filled only when the configured avatar string contains a comma and
     * splits into more than one entry. Otherwise it stays null and is checked again on the next
     * call. Once it is filled, it is never re-read for the rest of the process.
     */
    public static String[] getProfileAvatarList()
    {
        SessionService.getInstance().getSession();
        if (null == avatarList)
        {
            Session session = SessionService.getInstance().getSession();
            CustomConfig custonConfig = session.getCustomConfig();
            if (custonConfig != null)
            {
                if (null != custonConfig.getAvatarList() && custonConfig.getAvatarList().contains(","))
                {
                    String[] str = session.getCustomConfig().getAvatarList().split(",");
                    if (null != str && str.length > 1)
                    {
                        avatarList = str;
                    }
                }
            }
        }
        return avatarList;
    }

    /**
     * This returns true when any profile id equals the stored auto-login id. A null or empty
     * stored id, or a null list, gives false.
     */
    public static boolean isAutoLoginProfile(List<MultiProfile> profileList)
    {
        String autoLoginId = SharedPreferenceUtil.getInstance().getAutoProfileLoginId();
        boolean bol = false;
        if (null != autoLoginId && autoLoginId.length() != 0)
        {
            if (null != profileList)
            {
                for (int i = 0; i < profileList.size(); i++)
                {
                    MultiProfile profile = profileList.get(i);
                    if (autoLoginId.equals(profile.getId()))
                    {
                        bol = true;
                    }

                }
            }
        }
        return bol;
    }

    /**
     * Super profiles are inserted at position 0, so they come first but in reverse of their input
     * order, while the others keep their order. For example, [A, S1, B, S2] becomes [S2, S1, A,
     * B]. The input list must be non-null.
     */
    public static List<MultiProfile> getProfileList(List<MultiProfile> list)
    {
        List<MultiProfile> profileList = new ArrayList<MultiProfile>(5);
        for (MultiProfile multiProfile : list)
        {
            if (multiProfile.isSuper())
            {
                profileList.add(0, multiProfile);
            }
            else
            {
                profileList.add(multiProfile);
            }
        }
        return profileList;
    }

    /**
     * A match requires both the same subscriber id and a status of exactly "active", compared
     * case-sensitively. Unlike isAutoLoginProfile, an empty stored id is not excluded up front.
     */
    public static boolean isAutoLoginActiveSubscriber(List<VivacomSubscriber> subList)
    {
        String autoLoginSubId = SharedPreferenceUtil.getInstance().getAutoProfileLoginId();
        boolean bol = false;
        if (null != autoLoginSubId && subList != null)
        {
            for (int i = 0; i < subList.size(); i++)
            {
                VivacomSubscriber subscriber = subList.get(i);
                if (autoLoginSubId.equals(subscriber.getSubscriberId()))
                {
                    if ("active".equals(subscriber.getSubscriberStatus()))
                    {
                        bol = true;
                    }
                }
            }

        }
        return bol;
    }
}

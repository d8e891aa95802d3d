/*
 * Classifies the active connection and decides whether it is allowed by network rules.
 * isExistNetwork rebuilds two instance lists from rule strings, then compares the current type
 * code against them. The code comes from queryNetType, or from getCurrentNetType for static
 * callers: "1" for Wi-Fi, "2" for any other connection whose SIM operator code is in the set that
 * quertyMM builds from the session's custom config or ConfigParam, and "3" otherwise. The lists
 * belong to the getInstance singleton and each isExistNetwork call overwrites them, so every
 * caller shares them.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NetWorkUtils {

    private static final String TAG = "NetWorkUtils";

    /**
     * Type codes are compared as strings against entries parsed from the rule strings, and
     * getCurrentNetType returns them as ints.
     */
    private static final String NET_TYPE_WLAN = "1";

    private static final String NET_TYPE_CELLULAR = "2";

    private static final String NET_TYPE_OTHER = "3";
    /**
     * Holds the types from "Net=" entries of the restriction string plus every blockedNet entry; a
     * match makes isExistNetwork return false.
     */
    private List<String> netRestrictionList = new ArrayList<String>();

    /**
     * Holds the types from "Net=" entries of the in-condition string; it is consulted only when
     * the restriction list is empty.
     */
    private List<String> netInconditionList = new ArrayList<String>();

    private static NetWorkUtils instance = null;

    /**
     * Creates the shared instance on first use; the method is synchronized so two first callers
     * cannot each create one.
     */
    public synchronized static NetWorkUtils getInstance()
    {
        if (instance == null)
        {
            instance = new NetWorkUtils();
        }
        return instance;
    }

    /**
     * Builds the set of SIM operator codes that count as cellular. The config string holds
     * ";"-separated entries of the form prefix:first[,second], and each entry yields prefix+first
     * and, when present, prefix+second. For example "123:45,67;890:12" gives {"12345", "12367",
     * "89012"}. Codes after the second comma are ignored, and every entry must contain ":" or
     * mStr[1] throws.
     */
    private static Set<String> quertyMM()
    {
        Set<String> netCondition = new HashSet<String>();
        Session session = SessionService.getInstance().getSession();
        CustomConfig customConfig = session.getCustomConfig();
        String mccmnc = null;
        // The session custom config takes priority; ConfigParam is the fallback both when the node
        // is absent and when its value is empty.
        if (null == customConfig)
        {
            mccmnc = ConfigParam.getConfig(SessionService.getAppContext()).getMccmnc();
        }
        else
        {
            mccmnc = customConfig.getmCCMNC();
        }
        if (TextUtils.isEmpty(mccmnc))
        {
            mccmnc = ConfigParam.getConfig(SessionService.getAppContext()).getMccmnc();
            DebugLog.info(TAG, "mccmnc:" + mccmnc);
        }
        // With no value anywhere the set stays empty, so every non-Wi-Fi connection is classed as
        // "3".
        if (!TextUtils.isEmpty(mccmnc))
        {
            DebugLog.info(TAG, "mccmnc:" + mccmnc);
            String[] temp = mccmnc.split(";");
            for (String s : temp)
            {
                String[] mStr = s.split(":");
                String[] cStr = mStr[1].split(",");

                netCondition.add(mStr[0] + cStr[0]);
                if (cStr.length > 1)
                {
                    netCondition.add(mStr[0] + cStr[1]);
                }
            }


        }
        return netCondition;
    }

    /**
     * check restriction/in network
     */
    public boolean isExistNetwork(Context activity, String blockedNet, String restrictionNet,
                                  String inConditionNet)
    {
        // Order matters here: addRestriction clears the restriction list, so addBlockedNet must
        // run after it or its entries would be wiped. Parsing happens on every call, before any
        // early return.
        addRestriction(restrictionNet);

        addIncondition(inConditionNet);
        addBlockedNet(blockedNet);

        // With no rules at all, any state is accepted, even having no connection.
        if (netRestrictionList.isEmpty() && netInconditionList.isEmpty())
        {
            return true;
        }
        DebugLog.debug(TAG, "NetWorkUtils->isExistNetwork "
                    + "blockedNet:" + blockedNet + " restrictionNet:" + restrictionNet
                    + " inConditionNet:" + inConditionNet);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        TelephonyManager telePhoneManager = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
        String tmpNetType = null;
        // When rules are present but there is no active network, the answer is false.
        if (null == activeNetInfo)
        {
            return false;
        }
        tmpNetType = queryNetType(activeNetInfo, telePhoneManager);
        // Example: restrictionNet "Net=2,3" with current type "2" gives false, while type "1"
        // falls through to true.
        if (!netRestrictionList.isEmpty())
        {
            for (String restriction : netRestrictionList)
            {
                if (restriction.equals(tmpNetType))
                {
                    return false;
                }
            }
        }
        else if (!netInconditionList.isEmpty())
        {
            // The in-condition list is read only when no restriction exists; whether or not a type
            // matches, the method ends in true.
            for (String inCondition : netInconditionList)
            {
                if (inCondition.equals(tmpNetType))
                {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Static variant of queryNetType that returns the code as an int: -1 with no active network, 1
     * for Wi-Fi, 2 when the SIM operator code is in quertyMM's set, and 3 otherwise. It reads no
     * rule lists, so it needs no instance.
     */
    public static int getCurrentNetType(Context context)
    {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        TelephonyManager telePhoneManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
        String tmpNetType = null;

        if (null == activeNetInfo)
        {
            return -1;
        }
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            tmpNetType = NET_TYPE_WLAN;
            DebugLog.debug(TAG, "NetWorkUtils->getCurrentNetType:" + Integer.parseInt(tmpNetType));
            return Integer.parseInt(tmpNetType);
        }
        else
        {
            // getSimOperator gives the SIM's MCC+MNC digits, which are compared directly with the
            // concatenated entries from quertyMM.
            String mccMnc = telePhoneManager.getSimOperator();
            Set<String> netCondition = quertyMM();
            if (netCondition.contains(mccMnc))
            {
                tmpNetType = NET_TYPE_CELLULAR;
                DebugLog.debug(TAG, "NetWorkUtils->getCurrentNetType:" + Integer.parseInt(tmpNetType));
                return Integer.parseInt(tmpNetType);
            }
            tmpNetType = NET_TYPE_OTHER;
            DebugLog.debug(TAG, "NetWorkUtils->getCurrentNetType:" + Integer.parseInt(tmpNetType));
            return Integer.parseInt(tmpNetType);
        }
    }

    /**
     * Shared classification for isExistNetwork, whose caller has already ruled out a null
     * activeNetInfo. Every non-Wi-Fi type goes through the SIM operator check.
     */
    private String queryNetType(NetworkInfo activeNetInfo,
                                TelephonyManager telePhoneManager)
    {

        String tmpNetType;
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            tmpNetType = NET_TYPE_WLAN;
        }
        else
        {

            String mccMnc = telePhoneManager.getSimOperator();
            DebugLog.debug(TAG, "the current phone mccmnc is:" + mccMnc);
            Set<String> netCondition = quertyMM();
            if (netCondition.contains(mccMnc))
            {
                tmpNetType = NET_TYPE_CELLULAR;
            }
            else
            {
                tmpNetType = NET_TYPE_OTHER;
            }
        }

        DebugLog.info(TAG, "queryNetType:" + tmpNetType);
        return tmpNetType;
    }

    /**
     * Appends comma-separated types to the restriction list without clearing it and without the
     * "Net=" syntax; for example "1,3" adds "1" and "3", and blank input adds nothing. Entries are
     * not trimmed, so " 3" never equals "3".
     */
    private void addBlockedNet(String blockedNet)
    {
        if (null == blockedNet || "".equals(blockedNet.trim()))
        {
            return;
        }
        DebugLog.info(TAG, "[isExistNetwork]  blockedNetwork=" + blockedNet
                    + ", netRestrictionList.size=" + netRestrictionList.size());
        String[] netRestrictions = blockedNet.split(",");
        for (String restriction : netRestrictions)
        {
            netRestrictionList.add(restriction);
        }

    }

    /**
     * Replaces the in-condition list with the types named by "Net=" keys of an "&"-separated
     * key=value string; for example "Net=1,2&Foo=x" yields ["1", "2"]. Other keys are ignored, and
     * a null or blank string leaves the list empty.
     */
    private void addIncondition(String inConditionNet)
    {
        netInconditionList.clear();
        if (null != inConditionNet && !"".equals(inConditionNet.trim()))
        {

            String[] netInconditions = inConditionNet.split("&");
            String[] ti = null;
            for (String s : netInconditions)
            {
                String[] tmpInconditions = s.split("=");
                if ("Net".equals(tmpInconditions[0].trim()))
                {
                    String tmpIndition = tmpInconditions[1].trim();
                    if (tmpIndition.contains(","))
                    {
                        ti = tmpIndition.split(",");
                    }
                    if (ti != null)
                    {
                        for (String str : ti)
                        {
                            netInconditionList.add(str);
                        }
                    }
                    else
                    {
                        netInconditionList.add(tmpIndition);
                    }
                }
            }
        }
    }

    /**
     * Uses the same parsing as addIncondition but fills the restriction list, which is cleared
     * first so entries and blocked nets from earlier calls do not pile up.
     */
    private void addRestriction(String restrictionNet)
    {
        netRestrictionList.clear();
        if (null != restrictionNet && !"".equals(restrictionNet.trim()))
        {
            String[] netRestrictions = restrictionNet.split("&");
            String[] tr = null;
            for (String s : netRestrictions)
            {
                String[] tmpRestrictions = s.split("=");
                if ("Net".equals(tmpRestrictions[0].trim()))
                {
                    String tmpRestriction = tmpRestrictions[1].trim();
                    if (tmpRestriction.contains(","))
                    {
                        tr = tmpRestriction.split(",");
                    }
                    if (tr != null)
                    {
                        for (String str : tr)
                        {
                            netRestrictionList.add(str);
                        }
                    }
                    else
                    {
                        netRestrictionList.add(tmpRestriction);
                    }
                }
            }
        }
    }

}

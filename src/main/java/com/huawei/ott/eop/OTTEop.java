/*
 * Static Java bridge to a native download engine loaded from the "eop" library. The static
 * initializer loads four native libraries and records success in loaded. eopInit must run first:
 * it calls the native init once under a lock and sets inited. Every other wrapper checks inited
 * and, when it is false, logs and returns a fallback instead of calling native code; the fallback
 * is null, "", -1 or nothing, depending on the method. eopRelease clears inited so a later eopInit
 * runs the native init again, and downloadExecute routes integer command codes to these wrappers.
 */
package com.huawei.ott.eop;

import com.huawei.dmpbase.PlayerLog;

public class OTTEop {


    //native_eop_init()
    public native static void native_eop_init();

    //native_eop_start_download(String url)
    public native static String native_eop_start_download(String url);

    //native_eop_pause_download(String content_id)
    public native static void native_eop_pause_download(String content_id);

    //native_eop_resume_download(String content_id)
    public native static void native_eop_resume_download(String content_id);

    //native_eop_delete_content(String content_id)
    public native static void native_eop_delete_content(String content_id);

    //native_eop_play(String content_id);
    public native static String native_eop_play(String content_id);

    //native_eop_set_opt(int key, String value);
    public native static void native_eop_set_opt(int key, String value);

    //native_eop_get_opt(int key, String content_id);
    public native static String native_eop_get_opt(int key, String content_id);

    //native_eop_get_tasklist();
    public native static String native_eop_get_tasklist();

    //native_eop_release();
    public native static void native_eop_release();

    //native_eop_get_filter_taskList
    public native static String native_eop_get_filter_taskList(String filter_taskList);
    //native_eop_refreshCA();
    public native static void native_eop_refreshCA();

    //native_eop_refreshContentCA(String content_id);
    public native static int native_eop_refreshContentCA(String content_id);

    //native_eop_get_chunk_opt
    public native static String native_eop_get_chunk_opt(String content_id, String chunk_idxList);

    /**
     * native_eop_sqm_get_download_playinfo();
     */
    public native static String native_eop_sqm_get_download_playinfo();
    /**
     * initEopSqm();
     */
    public native static int native_eop_sqm_init();

    private static final String TAG = "Haplayer_eop";
    /**
     * True only when all four loadLibrary calls below succeed; eopInit refuses to initialise while
     * it is false.
     */
    private static boolean loaded = false;
    /**
     * Set by eopInit and cleared by eopRelease; every wrapper checks it before touching native
     * code.
     */
    private static boolean inited = false;
    /**
     * Lock that makes the check and set of inited in eopInit a single step.
     */
    private static Object syncniseObject = new Object();
    static {
        // An UnsatisfiedLinkError from any library skips the remaining loads and the assignment of
        // loaded, and the error is swallowed. A failed load therefore shows up only as eopInit
        // returning -1.
        try {
            java.lang.System.loadLibrary("dmpbase");
            PlayerLog.i(TAG,"load dmpbase ok");

            java.lang.System.loadLibrary("curl");
            java.lang.System.loadLibrary("OttCaInterface");
            PlayerLog.i(TAG,"load curl ok");
            java.lang.System.loadLibrary("eop");
            PlayerLog.i(TAG,"load eop ok");
            loaded = true;
        } catch (UnsatisfiedLinkError ule) {
        }
    }

    /**
     * eopInit.
     */
    public static int eopInit() {
        // Fails before inited is touched, so every later wrapper call logs and returns its
        // fallback.
        if(!loaded){
            PlayerLog.e(TAG,"eopInit fail: so loaded fail");
            return -1;
        }else{
            PlayerLog.d(TAG,"loaded eoplib");
        }
        // A second concurrent caller blocks here, then sees inited already true and returns 0
        // without calling the native init again.
        synchronized (syncniseObject) {
            if (!inited) {
                PlayerLog.d(TAG, "eopInit before");
                native_eop_init();

                inited = true;
                PlayerLog.d(TAG,"eopInit end");
            } else {
                PlayerLog.d(TAG, "has eopInit return");
            }
        }
        // Returns 0 both for the first initialisation and for repeat calls.
        return 0;
    }

    public static void refreshCa(String contentID) {
        if(inited) {
            // The int returned by the native content refresh is discarded.
            native_eop_refreshContentCA(contentID);
        }else{
            PlayerLog.e(TAG, "refresh ca fail: so loaded fail or not inited");
        }
    }
    public static void refreshCa() {
        if(inited) {
            native_eop_refreshCA();
        }else{
            PlayerLog.e(TAG, "refresh ca fail: so loaded fail or not inited");
        }
    }

    /**
     * Returns null when not initialised, while eopGetPlayUrl, eopGetOpt and eopGetTasklist return
     * "" in that case, so callers must handle both.
     */
    public static String getEopMultiPara(String content_id, String getOptJson) {
        if(inited) {
            return native_eop_get_chunk_opt(content_id,getOptJson);
        }else{
            PlayerLog.e(TAG, "getEopMultiPara fail: so loaded fail or not inited");
            return null;
        }
    }

    public static String eopGetTaskListByFilter(String filterTasklist) {
        if(inited) {
            return native_eop_get_filter_taskList(filterTasklist);
        }else{
            PlayerLog.e(TAG, "getTaskListByFilter ca fail: so loaded fail or not inited");
            return null;
        }
    }

    public static String getEopSqmInfo() {
        if(inited) {
            return native_eop_sqm_get_download_playinfo();
        }else{
            PlayerLog.e(TAG, "getTaskListByFilter ca fail: so loaded fail or not inited");
            return null;
        }
    }
    /**
     * Passes the native init result through; returns -1 when not initialised.
     */
    public static int initEopSqm() {
        if(inited) {
            return native_eop_sqm_init();
        }else{
            PlayerLog.e(TAG, "getTaskListByFilter ca fail: so loaded fail or not inited");
            return -1;
        }
    }

    /**
     * eopStartDownload.
     */
    public static String eopStartDownload(String url) {
        if(inited) {
            return native_eop_start_download(url);
        }else{
            PlayerLog.e(TAG, "eopStartDownload fail: so loaded fail or not inited");
        }
        // Reached only on the not-initialised path, so the caller gets "" instead of a native
        // result.
        return "";
    }


    /**
     * eopPauseDownload.
     */
    public static void eopPauseDownload(String content_id) {
        if(inited) {
            native_eop_pause_download(content_id);
        }else{
            PlayerLog.e(TAG, "eopPauseDownload fail: so loaded fail or not inited");
        }
    }

    /**
     * eopResumeDownload.
     */
    public static void eopResumeDownload(String content_id) {
        if(inited) {
            native_eop_resume_download(content_id);
        }else{
            PlayerLog.e(TAG, "eopResumeDownload fail: so loaded fail or not inited");
        }
    }

    /**
     * eopDeleteContent.
     */
    public static void eopDeleteContent(String content_id) {
        if(inited) {
            native_eop_delete_content(content_id);
        }else{
            PlayerLog.e(TAG, "eopDeleteContent fail: so loaded fail or not inited");
        }
    }

    /**
     * eopGetPlayUrl.
     */
    public static String eopGetPlayUrl(String content_id) {
        if(inited) {
            return native_eop_play(content_id);
        }else{
            PlayerLog.e(TAG, "eopGetPlayUrl fail: so loaded fail or not inited");
            return "";
        }
    }

    /**
     * eopSetOpt.
     */
    public static void eopSetOpt(int key, String value) {
        if(inited) {
            PlayerLog.d(TAG, "eopSetOpt():key is :" + key + ";value is:" + value);
            native_eop_set_opt(key, value);
        }else{
            PlayerLog.e(TAG, "eopSetOpt fail: so loaded fail or not inited");
        }
    }

    /**
     * eopGetOpt.
     */
    public static String eopGetOpt(int key, String content_id) {
        if(inited) {
            return native_eop_get_opt(key, content_id);
        }else{
            PlayerLog.e(TAG, "eopGetOpt fail: so loaded fail or not inited");
            return "";
        }
    }

    /**
     * eopGetTasklist.
     */
    public static String eopGetTasklist() {
        if(inited) {
            return native_eop_get_tasklist();
        }else{
            PlayerLog.e(TAG, "eopGetTasklist fail: so loaded fail or not inited");
            return "";
        }
    }

    /**
     * eopRelease.
     */
    public static void eopRelease() {
        // Clearing inited after the native release lets a later eopInit initialise again; a second
        // release without an init in between only logs.
        if(inited) {
            native_eop_release();
            inited = false;
        }else{
            PlayerLog.e(TAG, "eopRelease fail: so loaded fail or not inited");
        }
    }

    /*
    * cmd = 101 "init";
    * cmd = 102 "startDownload";
    * cmd = 103 "pause";
    * cmd = 104 "resume";
    * cmd = 105 "delete";
    * cmd = 106 "get_tasklist";
    * cmd = 107 "get_playUrl";
    * cmd = 108 "set_opt";
    * cmd = 109 "get_opt";
    * cmd = 111 "refreshCA";
    * cmd = 112 "refreshContentCA";
    * cmd = 113 "getFilterTaskList";
    * */
    /**
     * downloadExecute
     */
    public static String downloadExecute(int cmd, int key, String content_id, String value) {
        // Starts as "", so commands that produce no result (101, 103 to 105, 108, 111, 112) and
        // unknown codes return "". Command 101 only logs and does not call eopInit. For example,
        // cmd 107 with content_id "abc" returns eopGetPlayUrl("abc").
        String eopRetJson = "";
        switch (cmd) {
            case 101:
                PlayerLog.d(TAG,"ACTION_INIT ");
                break;
            case 102:
                eopRetJson = OTTEop.eopStartDownload(value);
                break;
            case 103:
                OTTEop.eopPauseDownload(content_id);
                break;
            case 104:
                OTTEop.eopResumeDownload(content_id);
                break;
            case 105:
                OTTEop.eopDeleteContent(content_id);
                break;
            case 106:
                eopRetJson = OTTEop.eopGetTasklist();
                break;
            case 107:
                eopRetJson = OTTEop.eopGetPlayUrl(content_id);
                break;
            case 108:
                OTTEop.eopSetOpt(key, value);
                break;
            case 109:
                eopRetJson = OTTEop.eopGetOpt(key, value);
                break;
            case 111:
                OTTEop.refreshCa();
                break;
            case 112:
                OTTEop.refreshCa(content_id);
                break;
            case 113:
                // Codes 113, 115 and 116 can return null when not initialised, so the result of
                // this method is not guaranteed to be non-null.
                eopRetJson = OTTEop.eopGetTaskListByFilter(value);
                break;
            case 114:
                // Code 114 converts the int result to text, so a not-initialised call yields "-1".
                eopRetJson = String.valueOf(OTTEop.initEopSqm());
                break;
            case 115:
                eopRetJson = OTTEop.getEopSqmInfo();
                break;
            case 116:
                eopRetJson = OTTEop.getEopMultiPara(content_id, value);
                break;
            default:
                break;
        }
        return eopRetJson;
    }



}

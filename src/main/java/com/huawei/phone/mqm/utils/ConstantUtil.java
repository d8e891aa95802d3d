package com.huawei.phone.mqm.utils;

/**
 * constant util
 */
public interface ConstantUtil
{
    /**
     * 导演
     */
    String DIRECTOR = "1";
    /**
     * 演员
     */
    String ACTOR = "0";
    /**
     * 歌手
     */
    String SINGER = "3";

    /**
     * 配音
     */
    String SPEAKER = "6";

    /**
     * 影片类型 点播
     */
    int ISVOD = 0;
    /**
     * 影片类型 连续剧
     */
    int ISSERIES = 1;

    /**
     * 加密/解密的密钥
     */
    String PK = "<ENCRYPTION_KEY>";

    /**
     * 请求码
     */
    int REQUEST_CODE = 102;

    /**
     * 拿到进度的返回
     */
    int RESULT_CODE = 101;

    /**
     * 进度更新返回的
     */
    int PROGRESS_UPDATA = 100;
    
    /**
     *点播片id
     */
    String VOD_ID = "VOD_ID";

    /**
     * 点播片的打分
     */
    String VOD_SCORE = "VOD_SCORE";
    /**
     * 播放器传过来的数据
     */
    String NOTIFICATION_MESSAGE = "Notification_Message";
    /**
     * 是否置页面顶部
     */
    String IS_TOP_NOTIFICATION = "IS_TOP_NOTIFICATION";
    
    /**
     * 请求提示框的广播
     */
    String NEW_NOTIFICATION_REQUESTED = "NEW_NOTIFICATION_REQUESTED";
    /**
     * 提交提示框的广播
     */
    String NOTIFICATION_RESPONSE = "Notification_Response";
    
    /**
     * 结束后台通知服务通知
     */
    String KILL_NOTIFICATION_SERVICE = "KILL_NOTIFICATION_SERVICE";
    
    /**
     * 结束通知消息广播
     */
    String NOTIFICATION_ENDED = "NOTIFICATION_ENDED";
    
    /**
     * MTN TVMS TAG
     * 移媒视界
     */
    String MTN_TVMS_TAG = "MTN_TVMS";
    
    /**
     * 默认的外部的放屏的数据
     */
    String EXTRA_NAME="mvod";
}

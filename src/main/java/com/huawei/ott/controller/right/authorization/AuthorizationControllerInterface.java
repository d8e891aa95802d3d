package com.huawei.ott.controller.right.authorization;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.AuthorizationRequest;

public interface AuthorizationControllerInterface extends BaseControllerInterface{
	
    /**
     * Codes sent as the authorization business type. Names shared with PlayType carry different
     * numbers there; for example, TVOD is 5 here and 4 in PlayType. Do not mix the two sets.
     */
    public interface BusinessType
    {
        public static final int MIX = 0;

        public static final int VOD = 1; // 点播

        public static final int LIVETV = 2; // 直播

        public static final int PPV = 3;

        public static final int TSTV = 4; // TSTV
        
        public static final int TVOD = 5; // TVOD

        public static final int PVR = 6;

        public static final int VAS = 7; // 增值服务

        public static final int NPVR = 8; // NPVR

        public static final int LOCAL_TSTV = 9; // LOCAL_TSTV

        public static final int CALLER_ID = 10; // 来显
        
        public static final int DVB = 11; // 广播内容
    }
    
    /**
     * Play type codes are listed out of numeric order, and there is no value 3.
     */
    public interface PlayType {
        
        public static final int VOD = 1;

        public static final int LIVETV = 2;

        public static final int BOOKMARK = 6;

        public static final int TRAILER = 5;

        public static final int TVOD = 4;

        public static final int TSTV = 7;
        
        public static final int PVR = 9;

        public static final int VAS = 10;
        
        public static final int NON_PVR = 8;
    }
	/**
	 * 鉴权
	 * @param request:鉴权请求，已经填充好的request对象
	 * @return int :taskid，在整个鉴权过程中不变化
	 */
	
	public int authorization(AuthorizationRequest request);
	
	/**
     * 鉴权
     * @param vodid :内容ID
     * @param businesstype :取值在AuthorizationControllerInterface.BusinessType 中选择。
     * @param playType :取值在AuthorizationControllerInterface.PlayType 中选择。
     * @return int :taskid，在整个鉴权过程中不变化
     */
    
    public int authorization(String vodid, int businesstype, int playType, ContentType contenttype);
    
    /**
     * 鉴权 
     * @param vodid :内容ID
     * @param businesstype :取值在AuthorizationControllerInterface.BusinessType 中选择。
     * @param playType :取值在AuthorizationControllerInterface.PlayType 中选择。
     * @return int :taskid，在整个鉴权过程中不变化
     */
    
    public int authorization(String vodid, int businesstype, int playType, ContentType contenttype, String fathervodid);
}

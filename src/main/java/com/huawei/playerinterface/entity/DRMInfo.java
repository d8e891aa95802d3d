/*
 * Holds the settings for one content-protection scheme, picked by the DRMType string, and passes
 * them to the PEPlayer and the OTTCA layer. Constructors and setters fill only the fields that
 * belong to that type. setDRMInfo first checks the object with isValid, which checks field
 * contents only for DRM_VMX. It then branches on the same type to register data with OTTCA and
 * push a CA type code plus a config object into the player. The object is a Parcelable, so
 * writeToParcel and the Parcel constructor must handle the sixteen fields in the same order.
 */
package com.huawei.playerinterface.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.PEPlayerInterface.PEOttCaConfig;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;
import com.huawei.ca.OTTCA;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.util.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * DRM信息类
 */
public class DRMInfo implements Parcelable
{
    /**
     * 日志TAG
     */
    private static final String TAG = "DRMInfo";
    
    /**
     * Novel
     */
    public static final String DRM_NOVEL = "Novel";
    
    /**
     * PlayReady
     */
    public static final String DRM_PLAYREADY = "PlayReady";
    
    /**
     * Verimatrix
     */
    public static final String DRM_VMX = "Verimatrix";

    /**
     * WideVine
     */
    public static final String WIDE_VINE = "WideVine";

    /**
     * Type string that setDRMInfo maps to CA_TYPE_NAGRA_WIDEVINE; it reuses the three wideVine
     * fields shared with WIDE_VINE.
     */
    public static final String NAGRA_WIDEVINE = "Nagra_WideVine";
    
    /**
     * Rebuilds instances through the DRMInfo(Parcel) constructor, so the read order there has to
     * mirror writeToParcel exactly.
     */
    public static final Parcelable.Creator<DRMInfo> CREATOR =
        new Parcelable.Creator<DRMInfo>()
        {
            @Override
            public DRMInfo createFromParcel(Parcel in)
            {
                return new DRMInfo(in);
            }

            @Override
            public DRMInfo[] newArray(int size)
            {
                return new DRMInfo[size];
            }
        };
    
    /**
     * CA类型：0表示VMX
     */
    private int CA_TYPE_VMX = 0;
    
    /**
     * CA类型：1表示playReady
     */
    private int CA_TYPE_PLAYREADY = 1;
    
    /**
     * CA类型：2表示novel
     */
    private int CA_TYPE_NOVEL = 2;
    
    
    /**
     * CA类型：3表示WIDEVINE
     */
    private int CA_TYPE_WIDEVINE = 3;

    /**
     * CA类型: 4 Nagra&WIDEVINE
     */
    private int CA_TYPE_NAGRA_WIDEVINE = 4;

    /**
     * CA类型的上限
     */
    private int CA_TYPE_MAX = 5;
    
    /**
     * DRM 类型
     */
    private String DRMType;
    
    /**
     * 服务器地址，适用于Verimatrix
     */
    private String server;
    
    /**
     * 观众号，适用于Verimatrix
     */
    private String deviceId;
    
    /**
     * 公司名，适用于Verimatrix
     */
    private String companyName;
    
    /**
     * logPath，适用于Verimatrix
     */
    private String logPath;
    
    /**
     * LicenseHeader，适用于PlayReady
     */
    private String playReadyLicenseHeader;
    
    /**
     * License自定义数据，适用于PlayReady
     */
    private String playReadyLicenseCData;
    
    /**
     * 服务器地址，适用于PlayReady
     */
    private String playReadyServer;
    
    /**
     * 白名单，适用于PlayReady
     */
    private String playReadyWhiteList;
    
    /**
     * 服务器地址，适用于Novel
     */
    private String novelServer;
    
    /**
     * 用户数据，适用于Novel
     */
    private byte[] novelData;
    
    /**
     * 媒体id，适用于Novel
     */
    private String novelMediaId;

    /**
     * WideVine url
     */
    private String wideVineServer;

    /**
     * WideVine header
     */
    private String wideVineHeader;

    /**
     * WideVineCustomData
     */
    private String wideVineCustomData;

    /**
     * http header，适用于novel
     */
    private String httpHeader;

    /**
     * Leaves every field null, including DRMType, and no setter assigns DRMType, so isValid
     * returns false for such an object and setDRMInfo returns 0 without touching the player.
     */
    public DRMInfo()
    {
    }
    
    /**
     * VMX是否有效
     * 
     * @return 是
     */
    private boolean isVMXValid()
    {
        // TextUtils.isEmpty treats null and zero-length strings alike, so a VMX config with any
        // one of its four fields missing or blank is rejected.
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(companyName)
                || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(logPath))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 是否有效的配置信息，看是否有对应的加密参数
     * 
     * @return 合法配置
     */
    private boolean isValid()
    {
        // Calling equals on the constant keeps a null DRMType from throwing; null or any
        // unrecognised string falls through to false. Only DRM_VMX has its fields checked; the
        // other four types pass even when all their fields are null.
        if (DRM_VMX.equals(DRMType))
        {
            return isVMXValid();
        }
        else if (DRM_PLAYREADY.equals(DRMType))
        {
            return true;
        }
        else if (DRM_NOVEL.equals(DRMType))
        {
            return true;
        }
        else if (WIDE_VINE.equals(DRMType))
        {
            return true;
        }
        else if (NAGRA_WIDEVINE.equals(DRMType))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 获取公司名
     * 
     * @return 公司名
     */
    public String getCompanyName()
    {
        return companyName;
    }
    
    /**
     * 获取DRM类型
     * 
     * @return DRM类型
     */
    public String getDRMType()
    {
        return DRMType;
    }
    
    /**
     * 获取观众号|机器码
     * 
     * @return 观众号|机器码
     */
    public String getDeviceId()
    {
        return deviceId;
    }
    
    /**
     * 获取verimatrix的log文件存放路径
     * 
     * @return verimatrix的log文件存放路径
     */
    public String getLogPath()
    {
        return logPath;
    }
    
    /**
     * 获取用户数据
     * 
     * @return 用户数据
     */
    public byte[] getNovelData()
    {
        byte[] tmp = null;
        
        // Returns a copy, or a zero-length array when no data is set, so callers never receive
        // null or the internal array itself.
        if (novelData != null)
        {
            tmp = novelData.clone();
        }
        else
        {
            tmp = new byte[0];
        }
        
        return tmp;
    }
    
    /**
     * 获取媒体id
     * 
     * @return novelMediaId
     */
    public String getNovelMediaId()
    {
        return novelMediaId;
    }
    
    /**
     * 获取NOVEL服务器地址
     * 
     * @return Novel服务器地址
     */
    public String getNovelServer()
    {
        return novelServer;
    }
    
    /**
     * 获取License自定义数据，适用于PlayReady
     * 
     * @return License自定义数据，适用于PlayReady
     */
    public String getPlayReadyLicenseCData()
    {
        return playReadyLicenseCData;
    }
    
    /**
     * 获取许可请求头，适用于PlayReady
     * 
     * @return 许可请求头
     */
    public String getPlayReadyLicenseHeader()
    {
        return playReadyLicenseHeader;
    }
    
    /**
     * 获取PlayReady服务器地址
     * 
     * @return PlayReady服务器地址
     */
    public String getPlayReadyServer()
    {
        return playReadyServer;
    }
    
    /**
     * 获取白名单，适用于PlayReady
     * 
     * @return 白名单，适用于PlayReady
     */
    public String getPlayReadyWhiteList()
    {
        return playReadyWhiteList;
    }
    
    /**
     * 获取服务器地址
     * 
     * @return 服务器地址
     */
    public String getServer()
    {
        return server;
    }

    /*获取 wideVine CustomData*/
    public String getWideVineCustomData()
    {
        return wideVineCustomData;
    }

    /*获取 wideVine header*/
    public String getWideVineHeader()
    {
        return wideVineHeader;
    }

    /*获取 wideVine 服务器地址*/
    public String getWideVineServer()
    {
        return wideVineServer;
    }

    /**
     * 设置公司名
     * 
     * @param companyName
     *            公司名
     */
    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
    
    /**
     * 将DRM信息设置给播放器
     * @param playerClient 播放器接口
     * @return 错误码
     */
    public int setDRMInfo(PEPlayer playerClient)
    {
        PlayerLog.d(TAG, "setDRMInfo()");
        
        // 1 检测该DRM信息是否完整有效
        if (!isValid())
        {
            // The object is logged through toString, which prints only the fields of the current
            // type and masks custom data.
            PlayerLog.e(TAG, "setDRMInfo(): fail,DRMConfig is:" + this);
            
            return 0;
        }
        
        int res;
        
        // 2 设置加密信息，适用于setMode接口
        if (DRMType.equals(DRM_VMX))
        {
            VeriMatrixCaInfo drminfo = null;
            drminfo = new VeriMatrixCaInfo(server, companyName, deviceId,
                    logPath);
            
            PlayerLog.d(TAG, "setDRMInfo():" + drminfo);
            // res takes the OTTCA registration result. The player's CA type is set only after
            // registration, and the return value of that SetParam call is not used.
            res = OTTCA.vmxRegister(drminfo);
            playerClient.pePlayer_SetParam(244181210,
                    CA_TYPE_VMX);
        }
        else if (DRMType.equals(DRM_PLAYREADY))
        {
            PEOttCaConfig drminfo = null;
            drminfo = new PEOttCaConfig(playReadyLicenseHeader,
                    playReadyLicenseCData,
                    playReadyServer, playReadyWhiteList);
            // In every branch that passes a config object, the CA type code is set before the
            // config is handed over with the second key.
            playerClient.pePlayer_SetParam(244181210,
                    CA_TYPE_PLAYREADY);
            playerClient.pePlayer_SetParam(244163292, drminfo);
            PlayerLog.d(TAG, "setDRMInfo():" + drminfo);
            
            // This branch reports 0 regardless of what the two player calls return.
            res = 0;
        }
        else if (DRMType.equals(DRM_NOVEL))
        {
            // res sums the codes of whichever OTTCA setters run; each is skipped for null or empty
            // input. Example: if only the server is set and setNovelServer returns 1, res ends as
            // 1; with nothing set it stays 0.
            res = 0;
            // 将Novel相关信息设置给OTTCA
            if (novelServer != null)
            {
                res += OTTCA.setNovelServer(novelServer);
            }
            
            if ((novelData != null) && (novelData.length > 0))
            {
                res += OTTCA.setNovelData(novelData);
            }
            
            if (httpHeader != null && httpHeader.length() > 0)
            {
                   res += OTTCA.setHttpHeader(httpHeader);
            }
            
            // Without a media id neither the CA type nor a config reaches the player, although the
            // server, data and header above are still passed to OTTCA.
            if (novelMediaId != null)
            {
                playerClient.pePlayer_SetParam(244181210,
                        CA_TYPE_NOVEL);
                // The Novel config carries only the media id; server, data and header travel
                // through OTTCA instead of the player.
                PEOttCaConfig drminfo = new PEOttCaConfig(novelMediaId);
                playerClient.pePlayer_SetParam(244163292,
                        drminfo);
                PlayerLog.d(TAG, "setDRMInfo():" + drminfo);
            }
            PlayerLog.i(TAG,"setDRMInfo  registNovel");
            // registNovel runs on every Novel call after the setters above, and its return value
            // is not added to res.
            OTTCA.registNovel(1);
            
        }
        else if (DRMType.equals(WIDE_VINE))
        {
            // Here res comes from the SetParam call that passes the config object, not from the
            // one that sets the CA type.
            playerClient.pePlayer_SetParam(244181210,
                    CA_TYPE_WIDEVINE);
            PEOttCaConfig drminfo = new PEOttCaConfig(
                    wideVineServer, wideVineHeader, wideVineCustomData);
            // The server is printed but the custom data is replaced by asterisks in the log.
            PlayerLog.d(TAG,"setDRMInfo widVine url:"+wideVineServer +" customData:*****");
            res = playerClient.pePlayer_SetParam(244163292,
                    drminfo);
            PlayerLog.d(TAG,"setDRMInfo():"+drminfo);
        }
        else if (DRMType.equals(NAGRA_WIDEVINE))
        {
            // Same flow and the same three fields as WIDE_VINE; only the CA type code differs,
            // CA_TYPE_NAGRA_WIDEVINE with value 4.
            playerClient.pePlayer_SetParam(244181210,
                    CA_TYPE_NAGRA_WIDEVINE);
            PEOttCaConfig drminfo = new PEOttCaConfig(
                    wideVineServer, wideVineHeader, wideVineCustomData);
            PlayerLog.d(TAG,"setDRMInfo nagra widVine url:"+wideVineServer +" customData:*****");
            res = playerClient.pePlayer_SetParam(244163292,
                    drminfo);
            PlayerLog.d(TAG,"setDRMInfo():"+drminfo);
        }
        else
        {
            res = 0;
        }
        
        return res;
    }
    
    /**
     * 设置观众号|机器码
     * 
     * @param deviceId
     *            观众号|机器码
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }
    
    /**
     * 设置verimatrix的log文件存放路径
     * 
     * @param logPath
     *            verimatrix的log文件存放路径
     */
    public void setLogPath(String logPath)
    {        
        this.logPath = logPath;
    }
    
    /**
     * 设置媒体id
     * 
     * @param novelMediaId
     *            媒体id
     */
    public void setNovelMediaId(String novelMediaId)
    {
        this.novelMediaId = novelMediaId;
    }
    
    /**
     * 设置License自定义数据，适用于PlayReady
     * 
     * @param playReadyLicenseCData
     *            License自定义数据，适用于PlayReady
     */
    public void setPlayReadyLicenseCData(String playReadyLicenseCData)
    {
        this.playReadyLicenseCData = playReadyLicenseCData;
    }
    
    /**
     * 设置许可请求头，适用于PlayReady
     * 
     * @param playReadyLicenseHeader
     *            许可请求头，适用于PlayReady
     */
    public void setPlayReadyLicenseHeader(String playReadyLicenseHeader)
    {
        this.playReadyLicenseHeader = playReadyLicenseHeader;
    }
    
    /**
     * 设置PlayReady服务器地址
     * 
     * @param playReadyServer
     *            PlayReady服务器地址
     */
    public void setPlayReadyServer(String playReadyServer)
    {
        this.playReadyServer = playReadyServer;
    }
    
    /**
     * 设置白名单，适用于PlayReady
     * 
     * @param playReadyWhiteList
     *            白名单，适用于PlayReady
     */
    public void setPlayReadyWhiteList(String playReadyWhiteList)
    {
        this.playReadyWhiteList = playReadyWhiteList;
    }
    
    /**
     * 设置服务器地址
     * 
     * @param server
     *            服务器地址
     */
    public void setServer(String server)
    {
        this.server = server;
    }

    /**
     * 设置wideVine CustomData
     * @param customData
     */
    public void setWideVineCustomData(String customData)
    {
        this.wideVineCustomData = customData;
    }

    /**
     * 设置wideVine Header
     * @param wideVineHeader
     */
    public void setWideVineHeader(String wideVineHeader)
    {
        this.wideVineHeader = wideVineHeader;
    }

    /**
     * 设置wideVine url
     * @param wideVineServer
     */
    public void setWideVineServer(String wideVineServer)
    {
        this.wideVineServer = wideVineServer;
    }

    @Override
    public String toString() {
        // Prints only the fields of the current type; a null or unknown type prints just DRMType.
        // Example: a DRM_PLAYREADY object prints server, header, a masked licenseCData and the
        // whitelist.
        StringBuilder b = new StringBuilder("DRMInfo:");
        b.append("    DRMType=" + DRMType);
        if (DRM_VMX.equals(DRMType)) {
            b.append("    server=" + server);
            b.append("    deviceId=" + deviceId);
            b.append("    companyName=" + companyName);
            b.append("    logPath=" + logPath);
        } else if (DRM_PLAYREADY.equals(DRMType)) {
            b.append("    server=" + playReadyServer);
            b.append("    header=" + playReadyLicenseHeader);
            b.append("    licenseCData=*****");
            b.append("    whilelist=" + playReadyWhiteList);
        } else if (DRM_NOVEL.equals(DRMType)) {
            b.append("    server=" + StringUtil.objectToString(novelServer));
            b.append("    data=*******");
            b.append("    httpheader=" + httpHeader);
        }else if(WIDE_VINE.equals(DRMType) || NAGRA_WIDEVINE.equals(DRMType)){
            b.append("    widevine_url=" + wideVineServer);
            b.append("    widevine_header=" + wideVineHeader);
            // The WideVine and Nagra types share one branch because they keep their values in the
            // same fields.
            b.append("    widevine_customData:*****");
        }
        return b.toString();
    }
    
    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents()
    {
        // 此处无需实现
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // This write order is the parcel layout. The Parcel constructor reads the fields back in
        // the same sequence, so a new field must be added at the same position in both places.
        out.writeString(DRMType);
        out.writeString(server);
        out.writeString(deviceId);
        out.writeString(companyName);
        out.writeString(logPath);
        out.writeString(playReadyLicenseHeader);
        out.writeString(playReadyLicenseCData);
        out.writeString(playReadyServer);
        out.writeString(playReadyWhiteList);
        out.writeString(novelServer);
        // writeValue tags the value with its type so a null array can be written; the reader must
        // therefore use readValue and cast, not a plain byte-array read.
        out.writeValue(novelData);
        out.writeString(novelMediaId);
        out.writeString(wideVineServer);
        out.writeString(wideVineHeader);
        out.writeString(wideVineCustomData);
        out.writeString(httpHeader);
    }
    
    /**
     * 构造函数，用于Verimatrix，此时设置了DRM类型是Verimatrix
     * 
     * @param server
     *            加密服务器地址
     * @param companyName
     *            公司名
     * @param deviceId
     *            观众号|机器码
     * @param logPath
     *            log文件存放路径
     */
    public DRMInfo(String server, String companyName, String deviceId,
            String logPath)
    {
        // DRMType is fixed to DRM_VMX, so isValid then depends only on the four string arguments
        // being non-empty.
        this.DRMType = DRM_VMX;
        this.server = server;
        this.deviceId = deviceId;
        this.companyName = companyName;
        this.logPath = logPath;
    }

    /**
     * 构造函数，适用于Verimatrix、PlayReady、WideVine、Nagra_WideVine、Novel
     * 
     * @param DRMType
     *            DRM类型
     * @param server
     *            服务器地址
     * @param arP1
     *            可变参数：Verimatrix：公司名，PlayReady：许可请求头，WideVine：header，Novel：用户数据
     * @param arP2
     *            可变参数：Verimatrix：观众号|机器码，PlayReady：License自定义数据，WideVine：CustomData，Novel：媒体id
     * @param arP3
     *            可变参数：Verimatrix：log文件路径，PlayReady：白名单，Novel：http header
     */
    public DRMInfo(String DRMType, String server, String arP1, String arP2,
            String arP3)
    {
        this.DRMType = DRMType;
        
        // Calling equals on the argument throws NullPointerException when DRMType is null. The
        // literal is the same value as DRM_VMX, and an unrecognised type leaves every field except
        // DRMType null.
        if (DRMType.equals("Verimatrix"))
        {
            this.server = server;
            this.companyName = arP1;
            this.deviceId = arP2;
            this.logPath = arP3;
        }
        else if (DRMType.equals(DRM_PLAYREADY))
        {
            this.playReadyServer = server;
            this.playReadyLicenseHeader = arP1;
            this.playReadyLicenseCData = arP2;
            this.playReadyWhiteList = arP3;
        }
        else if (DRMType.equals(WIDE_VINE) || DRMType.equals(NAGRA_WIDEVINE))
        {
            // arP3 is not read for these two types, so httpHeader stays null.
            this.wideVineServer = server;
            this.wideVineHeader = arP1;
            this.wideVineCustomData = arP2;
        }
        else if (DRMType.equals(DRM_NOVEL))
        {
            this.novelServer = server;
            // Non-empty arP1 is stored as its UTF-8 bytes. If arP1 is null or empty, novelData
            // stays null, getNovelData returns a zero-length array, and setDRMInfo skips
            // setNovelData.
            if( arP1 != null && arP1.length()>0)
            {
                try
                {
                    this.novelData = arP1.getBytes("utf-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    PlayerLog.d(TAG, "setDRMInfo() novelData is not utf-8 format:" + arP1);
                }

            }
            this.novelMediaId = arP2;
            this.httpHeader = arP3;
        }
    }

    /**
     * 构造函数，用于Novel
     * 
     * @param server
     *            服务器地址
     * @param novelData
     *            用户数据
     * @param novelMediaId
     *            媒体id
     */
    public DRMInfo(String DRMType, String server, byte[] novelData,
            String novelMediaId)
    {
        // The type is set to Novel whatever DRMType string is passed in; this constructor leaves
        // httpHeader null.
        this.DRMType = "Novel";
        this.novelServer = server;
        if (novelData != null)
        {
            // The caller's array is cloned, so later changes to it do not reach the stored data;
            // getNovelData clones again on the way out.
            this.novelData = novelData.clone();
        }       
        this.novelMediaId = novelMediaId;
    }


    /**
     * Parcel序列化恢复的构造函数。
     * 
     * @param in
     *            序列化包
     */
    public DRMInfo(Parcel in)
    {
        // Reads the fields in the exact order writeToParcel wrote them; a mismatch would shift
        // every later value into the wrong field.
        this.DRMType = in.readString();
        this.server = in.readString();
        this.deviceId = in.readString();
        this.companyName = in.readString();
        this.logPath = in.readString();
        this.playReadyLicenseHeader = in.readString();
        this.playReadyLicenseCData = in.readString();
        this.playReadyServer = in.readString();
        this.playReadyWhiteList = in.readString();
        this.novelServer = in.readString();
        // readValue returns what writeValue wrote, including null, and the cast restores the byte
        // array written for novelData.
        this.novelData = (byte[]) in.readValue(Byte.class.getClassLoader());
        this.novelMediaId = in.readString();
        this.wideVineServer = in.readString();
        this.wideVineHeader = in.readString();
        this.wideVineCustomData = in.readString();
        this.httpHeader = in.readString();
    }
    
}

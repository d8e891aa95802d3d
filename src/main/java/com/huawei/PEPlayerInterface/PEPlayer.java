/*
 * Wraps a native media player behind a Java object. A static load step pulls in the shared
 * libraries once per process and records the outcome in isLoad. pePlayer_Init then creates a
 * native handle kept in playerJni, and the other public calls pass that handle to a matching
 * native method. Each of those calls first checks that isLoad is 1, and otherwise returns -2,
 * returns null or does nothing, so a successful init must come first. The pePlayer*Func methods
 * hand data to listeners held in fields, and the monitor setters also switch a native parameter to
 * 1 or 0 as a listener is set or cleared.
 */
package com.huawei.PEPlayerInterface;

import android.graphics.Canvas;
import android.os.Build;
import android.view.SurfaceHolder;

import com.huawei.dmpbase.PlayerLog;

public class PEPlayer
{
    private static final String libOttCaInterface = "OttCaInterface";
    private static final String libCDNSelector = "CDNSelector";
    private static final String libPEPlayer = "PEPlayer";
    private static final String TAG = "PEPlayer";//log tag
    /**
     * Native handle returned by initNative. It is 0 until pePlayer_Init runs and is passed as the
     * first argument of every instance native call.
     */
    private long playerJni = 0;
    /**
     * Shared by all instances. 0 means no load has been tried, 1 means the libraries loaded and -2
     * means a load failed.
     */
    private static int isLoad = 0;

    private OnPEPlayerEventListener onEventListener = null;
    private OnPEPlayerSubtitleListener onSubtitleListener = null;
    private OnPEPlayerHttpMonitorListener onHttpMonitorListener = null;
    private OnPEPlayerSegMonitorListener onSegMonitorListener = null;
    private OnPEPlayerBWSwitchMonitorListener onBWSwitchMonitorListener = null;

    /**
     * Returns at once when isLoad is 1, so repeated calls are cheap. A -2 state is tried again,
     * because only 1 short-circuits.
     */
    public static void loadPELibrary()
    {
        if (isLoad == 1)
        {
            return;
        }

        // isLoad becomes 1 only after the last library loads. An UnsatisfiedLinkError from any of
        // the three skips the rest and leaves isLoad at -2.
        try
        {
            PlayerLog.i(TAG, "try to load lib" + libOttCaInterface);
            System.loadLibrary(libOttCaInterface);

            PlayerLog.i(TAG, "try to load lib" + libCDNSelector);
            System.loadLibrary(libCDNSelector);

            PlayerLog.i(TAG, "try to load lib" + libPEPlayer);
            System.loadLibrary(libPEPlayer);

            isLoad = 1;
        }
        catch (UnsatisfiedLinkError e)
        {
            isLoad = -2;
            PlayerLog.e(TAG, "load library failed!" + e);
        }
    }

    /**
     * Get brief version of the player
     *
     * @return String Brief pePlayer version
     */
    public static String pePlayer_GetVersion()
    {
        // Loading is tried only from state 0. After a failed load (-2) this returns "not support"
        // without retrying, so a first call in a fresh process both loads the libraries and
        // returns the native version string.
        if (1 == isLoad)
        {
            return getVersion();
        }
        else if (0 == isLoad)
        {
            loadPELibrary();

            if (1 == isLoad)
            {
                return getVersion();
            }
        }
        return "not support";
    }

    /**
     * PEPlayer initialize
     *
     * @param eventListener           event notification
     * @param subtitleListener        subtitle notification
     */
    public int pePlayer_Init(
        OnPEPlayerEventListener eventListener,
        OnPEPlayerSubtitleListener subtitleListener)
    {
        // Returns -2 if loading fails or if initNative returns -2. In those cases the listeners
        // are not stored, so callbacks still see the earlier listener values.
        loadPELibrary();

        if (-2 == isLoad)
            return -2;

        playerJni = initNative();

        if (-2 == playerJni)
            return -2;

        onEventListener = eventListener;
        onSubtitleListener = subtitleListener;
        return 0;
    }
  
   /**
    * Same as the two-argument init, except that a non-null libPath loads the libraries from that
    * directory instead of from the default library path.
    */
   public int pePlayer_Init(
		OnPEPlayerEventListener eventListenner,
        OnPEPlayerSubtitleListener subtitleListenner,
        String libPath)
    {
		// A null libPath falls back to the default search, so passing null behaves like the
		// two-argument overload.
		if(null == libPath)
			loadPELibrary();
		else
			loadPELibrary(libPath);
		
        if(-2 == isLoad)
            return -2;
        
        playerJni = initNative();
        
        if(-2 == playerJni)
            return -2;
        
        onEventListener = eventListenner;
        onSubtitleListener = subtitleListenner;
        return 0;
    }

    /**
     * 播放器播放功能
     *
     * @return 0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_Play()
    {
        // Every playback call returns -2 without touching native code while the libraries are not
        // loaded. This shares the error code with a failed init.
        if (1 != isLoad)
            return -2;

        return playNative(playerJni);
    }

    /**
     * 播放器暂停播放功能
     *
     * @return 0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_Pause()
    {
        if (1 != isLoad)
            return -2;

        return pauseNative(playerJni);
    }

    /**
     * 播放器继续播放功能
     *
     * @return 0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_Start()
    {
        if (1 != isLoad)
            return -2;

        return startNative(playerJni);
    }

    /**
     * 停止播放
     *
     * @return 0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_Stop()
    {
        if(1 != isLoad)
            return -2;

        return stopNative(playerJni);
    }

    /**
     * 媒体源打开
     *
     * @return 0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_SetUrl(String urlstring)
    {
        // A null URL is rejected here and gets the same -2 as the not-loaded case, so the two
        // cannot be told apart from the return value.
        if ((1 != isLoad) || (null == urlstring))
            return -2;

        return setUrlNative(playerJni, urlstring);
    }

    /**
     * 设置参数
     *
     * @param paramIndex parameter index
     * @param param      index parameters
     * @return 0 Successful, other values for details, please refer to error code
     * @throws IllegalArgumentException /
     */
    public int pePlayer_SetParam(int paramIndex, Object param)
    throws IllegalArgumentException
    {
        // A null param is rejected with -2 before it reaches native code.
        if ((1 != isLoad) || (null == param))
            return -2;

        // The catch covers Exception, so an IllegalArgumentException from the native side is
        // logged and turned into -2 rather than thrown to the caller.
        try
        {
            return setParamNative(playerJni, paramIndex, param);
        }
        catch (Exception e)
        {
            PlayerLog.e(TAG, e);
        }
        return -2;
    }

    /**
     * 设置参数
     *
     * @param paramIndex parameter index
     * @param holder     index parameters（SurfaceHolder）
     * @return 0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_SetParam(int paramIndex, SurfaceHolder holder)
    {
        // A null holder returns -2, because getSurface could not be called on it.
        if ((1 != isLoad) || (null == holder))
            return -2;

        try
        {
            // The native side receives the holder's Surface object, not the SurfaceHolder itself.
            return setParamNative(playerJni, paramIndex, holder.getSurface());
        }
        catch (Exception e)
        {
            PlayerLog.e(TAG, e);
        }
        return -2;
    }

    /**
     * 播放位置定位
     *
     * @param pos Time
     * @return 0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_SeekTo(int pos)
    {
        // pos is forwarded unchanged; its unit and range are checked only by the native player.
        if (1 != isLoad)
            return -2;

        return seekToNative(playerJni, pos);
    }

    /**
     * Release the native player
     */
    public void pePlayer_Release()
    {
        // Does nothing when the libraries are not loaded.
        if (1 != isLoad)
            return;

        releaseNative(playerJni);
    }
    
   /**
     * pePlayer select multi resource info
     * 
     * @param url
     * @return  0 Successful, other values for details, please refer to error code
     */
    public int pePlayer_Select(String url)
    {
        // The url is forwarded as given; only the load state is checked here.
        if( 1 != isLoad)
            return -2;
        return selectNative(playerJni, url);
    }


    /**
     * 扩展功能
     *
     * @param command Extended features for the command
     * @param param   Parameters correspond to the command
     * @return 0 Successful, other values for details, please refer to error code
     * @throws IllegalArgumentException /
     */
    public int pePlayer_Switch(int command, Object param)
    throws IllegalArgumentException
    {
        // Unlike pePlayer_SetParam, a null param is passed through to native code. Exceptions are
        // still logged and mapped to -2.
        if (1 != isLoad)
            return -2;

        try
        {
            return switchNative(playerJni, command, param);
        }
        catch (Exception e)
        {
            PlayerLog.e(TAG, e);
        }
        return -2;
    }

    /**
     * Asks native code to redraw the current frame and returns its result code, or -2 when the
     * libraries are not loaded.
     */
    public int pePlayer_RedrawFrame()
    {
        if (1 != isLoad)
            return -2;

        return redrawFrameNative(playerJni);
    }

    /**
     * Status get
     *
     * @return State meanings, please refer to the PEPlayerState
     */
    public int pePlayer_GetState()
    {
        // The -2 not-loaded result comes back through the same int as the PEPlayerState values.
        if (1 != isLoad)
            return -2;

        return getStateNative(playerJni);
    }

    /**
     * 信息获取功能
     *
     * @param infoIndex Information Set Id
     * @return Information Subcollection if successful or null otherwise.
     * For Information Subcollection definition, please refer to PEInfoType subclass description
     * @throws IllegalArgumentException /
     */
    public Object pePlayer_GetInfo(int infoIndex)
    throws IllegalArgumentException
    {
        // The index decides which native getter runs, and so the Java type of the result. Class
        // and string-array lookups return objects; int, long and double results are boxed to
        // Integer, Long and Double; the int-array lookup returns int[]. A null result means not
        // loaded, an unlisted index or a failed class or string-array lookup.
        if (1 != isLoad)
            return null;

        Object info = null;

        switch (infoIndex)
        {
            case 189629465:
            case 223183897:
            case 288675286:
            case 292942622:
            case 541951001:
            {
                // Only the class and string-array lookups are wrapped. A failure here is logged
                // and info stays null; exceptions from the other getters are not caught.
                try
                {
                    info = getInfoClassNative(playerJni, infoIndex);
                }
                catch (Exception e)
                {
                    PlayerLog.e(TAG, e);
                }
                break;
            }
            case 192505694:
            case 292910742:
            case 494716318:
            {
                try
                {
                    info = getInfoStringArrayNative(playerJni, infoIndex);
                }
                catch (Exception e)
                {
                    PlayerLog.e(TAG, e);
                }
                break;
            }
            case 192514007:
            case 209520269:
            case 209520535:
            case 210077655:
            case 240698255:
            case 240698265:
            case 240698330:
            case 240698827:
            case 240698841:
            case 240768654:
            case 243122910:
            case 288424924:
            case 288674646:
            case 288675664:
            case 288745119:
            case 288945948:
            case 292398111:
            case 292910744:
            case 292910928:
            case 323012696:
            case 442118945:
            case 442119182:
            case 442120087:
            case 494716439:
            case 495264545:
            case 540608279:
            {
                // The int result is autoboxed, so callers receive an Integer.
                info = getInfoIntegerNative(playerJni, infoIndex);
                break;
            }
            case 240768228:
            case 442119204:
            case 442119822:
            {
                // The long result is autoboxed, so callers receive a Long.
                info = getInfoLongLongNative(playerJni, infoIndex);
                break;
            }
            case 292910733:
            case 422945500:
            case 442118878:
            case 442120030:
            {
                info = getInfoStringNative(playerJni, infoIndex);
                break;
            }
            
            case 539821725:
            case 540346013:
            case 541918877:
            {
                // The double result is autoboxed, so callers receive a Double.
                info = getInfoDoubleNative(playerJni, infoIndex);
                break;
            }

            case 210069342:
            case 323012694:
            {
                // Returned as an int[], not as an array of boxed values.
                info = getInfoIntArrayNative(playerJni, infoIndex);
                break;
            }
            // An unlisted index leaves info null, which looks the same as a library that is not
            // loaded.
            default:
            {
                break;
            }
        }

        return info;
    }



    /**
     * Only one command is handled; any other command value returns without effect.
     */
    public void pePlayer_Do(int command, Object data)
    throws IllegalArgumentException
    {
        if (1 != isLoad)
            return;

        switch (command)
        {
            // draw the current frame onto the holder's canvas
            case 492159960:
            {
                // Synchronizing on this means two draw calls on the same player never lock and
                // draw canvases at the same time.
                synchronized (this)
                {
                    if (null != data)
                    {
                        // data must be a SurfaceHolder. Any other type throws ClassCastException
                        // here, outside the try, so it reaches the caller.
                        SurfaceHolder holder = (SurfaceHolder) data;
                        // lockCanvas can return null when the surface is not available, and in
                        // that case nothing is drawn.
                        Canvas canvas = holder.lockCanvas();

                        if (null != canvas)
                        {
                            try
                            {
                                doNative(playerJni, command, canvas);
                            }
                            catch (Exception e)
                            {
                                PlayerLog.e(TAG, e);
                            }
                            finally
                            {
                                // The finally block posts and unlocks the canvas even when the
                                // native draw throws, so the surface is not left locked.
                                holder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                }
                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * 获取数据(音视频，字幕等等)
     *
     * @param dataType 类型（音视频，字幕等）
     * @return Information Subcollection if successful or null otherwise.
     * For Information Subcollection definition, please refer to PEInfoType subclass description
     * @throws IllegalArgumentException /
     */
    public Object pePlayer_GetData(PEDataType dataType)
        throws IllegalArgumentException
	{
		if (1 != isLoad)
			return null;
		
		Object data = null;
		// The enum ordinal is the native index, so reordering PEDataType constants changes what is
		// requested. A null dataType throws NullPointerException here, before the try.
		int index = dataType.ordinal();
		
		try
		{
			data = getDataClassNative(playerJni, index);
		}
		catch (Exception e)
		{
			PlayerLog.e(TAG, e);
		}
		
		return data;
	}

    /**
     * 获取错误码及错误信息
     *
     * @return Error code and error information
     * Error Code and Error Information definition, please refer to PEErrorInfo subclass description
     * @throws IllegalArgumentException /
     */
    public Object pePlayer_GetLastError()
    throws IllegalArgumentException
	{
		if (1 != isLoad)
			return null;
		
		Object errinfo = null;
		
		try
		{
			// A failure is logged and null is returned, the same as the not-loaded case.
			errinfo = getLastErrorNative(playerJni);
		}
		catch (Exception ie)
		{
			PlayerLog.e(TAG, ie);
		}
		
		return errinfo;
	}

    /**
     * notify 函数
     *
     * @param what 消息类型/码
     */
    public void pePlayerNotifyFunc(int what)
    {
        // onEventListener must have been set by a successful pePlayer_Init before this runs.
        onEventListener.onPEPlayerEvent(what);
    }

    /**
     * 字幕回调
     *
     * @param sentArray 字幕数组
     * @param time      数量
     */
    public void pePlayerSubtitleFunc(Object[] sentArray, int time)
    {
        // Passing the Object[] to the listener needs the array's runtime type to be PESubtitle[].
        // An Object[] that merely holds PESubtitle elements would fail the cast.
        if (null != onSubtitleListener)
        {
            onSubtitleListener.onPEPlayerSubtitle((PESubtitle[]) sentArray, time);
        }
    }

    /**
     * http 分片回调响应
     *
     * @param infoArray http下载信息
     */
    public void pePlayerHttpMonitorFunc(Object infoArray)
    {
        // With no listener the info is dropped. Otherwise the object must be a PEHttpDownInfo.
        if (null != onHttpMonitorListener)
        {
            PEHttpDownInfo httpinfo = (PEHttpDownInfo) infoArray;
            onHttpMonitorListener.onPEPlayerHttpMonitor(httpinfo);
        }
    }

    /**
     * 分片回调响应
     *
     * @param infoArray 分片下载信息
     */
    public void pePlayerSegMonitorFunc(Object infoArray)
    {
        // With no listener the info is dropped. Otherwise the object must be a PESegDownInfo.
        if (null != onSegMonitorListener)
        {
            PESegDownInfo seginfo = (PESegDownInfo) infoArray;
            onSegMonitorListener.onPEPlayerSegMonitor(seginfo);
        }
    }

    /**
     * 带宽监控响应
     *
     * @param infoArray 带宽切换信息
     */
    public void pePlayerBWSwitchMonitorFunc(Object infoArray)
    {
        // With no listener the info is dropped. Otherwise the object must be a PEBWSwitchInfo.
        if (null != onBWSwitchMonitorListener)
        {
            PEBWSwitchInfo bwswitchinfo = (PEBWSwitchInfo) infoArray;
            onBWSwitchMonitorListener.onPEPlayerBWSwitchMonitor(bwswitchinfo);
        }
    }

    /**
     * HTTP监控设置
     *
     * @param httpListener http 分片监控
     */
    public void setPEPlayerSetHttpMonitorListener(OnPEPlayerHttpMonitorListener httpListener)
    {
        // The result of pePlayer_SetParam is ignored. If the libraries are not loaded only the
        // Java field changes, because the native parameter call returns -2.
        onHttpMonitorListener = httpListener;

        if (null != onHttpMonitorListener)
        {
            pePlayer_SetParam(309978775, new Integer(1));
        }
        else
        {
            pePlayer_SetParam(309978775, new Integer(0));
        }
    }

    /**
     * BLSwitch带宽监控设置
     *
     * @param bwSwitchlistener Bandwidth Switch monitoring
     */
    public void setPEPlayerSetBWSwitchMonitorListener(OnPEPlayerBWSwitchMonitorListener bwSwitchlistener)
    {
        // Same pattern as the HTTP monitor setter: a non-null listener sets the native flag to 1
        // and null sets it to 0.
        onBWSwitchMonitorListener = bwSwitchlistener;

        if (null != onBWSwitchMonitorListener)
        {
            pePlayer_SetParam(210098263, new Integer(1));
        }
        else
        {
            pePlayer_SetParam(210098263, new Integer(0));
        }
    }

    /**
     * 分片监控设置
     *
     * @param seglistener SEG slice monitoring
     */
    public void setPEPlayerSetSegMonitorListener(OnPEPlayerSegMonitorListener seglistener)
    {
        // Same pattern as the HTTP monitor setter: a non-null listener sets the native flag to 1
        // and null sets it to 0.
        onSegMonitorListener = seglistener;

        if (null != onSegMonitorListener)
        {
            pePlayer_SetParam(490542999, new Integer(1));
        }
        else
        {
            pePlayer_SetParam(490542999, new Integer(0));
        }
    }

    /**
     * Every instance native method takes the playerJni handle as its first argument.
     */
    private native void doNative(long nativePointer, int command, Object data)
    throws IllegalArgumentException;

    private native void releaseNative(long nativePointer);

    private native int pauseNative(long nativePointer);

    private native int startNative(long nativePointer);

    private native int stopNative(long nativePointer);

    private native int setParamNative(long nativePointer, int paramIndex, Object param)
    throws IllegalArgumentException;

    /**
     * Static and takes no handle, so the version can be read before any player is created.
     */
    private static native String getVersion();

    private native int redrawFrameNative(long nativePointer);

    private native int playNative(long nativePointer);
    
    private native int selectNative(long nativePointer, String url);

    private native int setUrlNative(long nativePointer, String urlstring);

    private native int seekToNative(long nativePointer, int pos);

    private native int switchNative(long nativePointer, int command, Object param)
    throws IllegalArgumentException;

    private native Object getInfoClassNative(long nativePointer, int infoIndex)
    throws IllegalArgumentException;

    private native double getInfoDoubleNative(long nativePointer, int infoIndex);

    private native int getStateNative(long nativePointer);

    private native int[] getInfoIntArrayNative(long nativePointer, int infoIndex);

    private native Object getDataClassNative(long nativePointer, int dataIndx)
    throws IllegalArgumentException;

    /**
     * Its result is stored in playerJni, and pePlayer_Init treats a value of -2 as failure.
     */
    private native long initNative();

    private native int getInfoIntegerNative(long nativePointer, int infoIndex);

    private native long getInfoLongLongNative(long nativePointer, int infoIndex);

    private native Object[] getInfoStringArrayNative(long nativePointer, int infoIndex)
    throws IllegalArgumentException;

    private native String getInfoStringNative(long nativePointer, int infoIndex);

    private native Object getLastErrorNative(long nativePointer)
    throws IllegalArgumentException;

    /**
     * 设置PE参数
     *
     * @param decodeMode PE Decode Mode
     */
    public void setPEPara(int decodeMode)
    {
    	// The SDK string is only logged. The audio parameter is set to "OPENSLES" for every
    	// decodeMode.
    	String tag = "setPEPara" ;
        PlayerLog.d(TAG,tag + " decodeType:" + decodeMode);
        String sdkValue = Build.VERSION.SDK;
        PlayerLog.d(TAG,tag + "() Android sdk:" + sdkValue + " use OPENSLES");
        pePlayer_SetParam(188318423, "OPENSLES");

        // Modes 1 and 2 set the same two parameters but differ in the value for 541725389: 1 for
        // mode 1, 2 for mode 2. Mode 0 selects "OPENGLES", and any other value, such as 3 or -1,
        // falls through to "SKIA".
        if (decodeMode == 1)
        {
            // The int literals are autoboxed to Integer, so they take the Object overload of
            // pePlayer_SetParam.
            pePlayer_SetParam(494715799, 1);
            pePlayer_SetParam(540639959, "STAGEFRIGHT");
            pePlayer_SetParam(541725389, 1);
        }
        else if (decodeMode == 2)
        {
            PlayerLog.d(TAG,tag + "() Android sdk:" + sdkValue + " use autoDecode");
            pePlayer_SetParam(540639959, "STAGEFRIGHT");
            pePlayer_SetParam(494715799, 1);
            pePlayer_SetParam(541725389, 2);
        }
        else if (decodeMode == 0)
        {
            pePlayer_SetParam(540639959, "OPENGLES");
        }
        else
        {
            pePlayer_SetParam(540639959, "SKIA");
        }
    }
    

    
        /**
     * 从指定目录加载库
     *
     * @param path 库所在目录
     */
    public static void loadPELibrary(String path)
    {
        // A null path returns without changing isLoad. Unlike the no-argument overload, this does
        // not check isLoad first, so it loads again on every call.
        if (null == path)
        {
            return ;         
        }
        try{		
		 	String strPath ;
			// Builds the "lib" file prefix so that both "/data/x" and "/data/x/" give
			// "/data/x/libCDNSelector.so".
			if(path.endsWith("/"))
			{
                strPath = path +"lib";
			}
			else
			{
                strPath = path +"/lib";
			}
			
            PlayerLog.i(TAG,"try to load lib" + libCDNSelector);
			// Only two libraries are loaded from the directory; the OttCaInterface library is not
			// loaded on this path.
			System.load(strPath +"CDNSelector" + ".so");
			
			
            PlayerLog.i(TAG,"try to load " + "PEPlayer");
			System.load(strPath +"PEPlayer" + ".so");
			
			isLoad = 1;
		}catch (UnsatisfiedLinkError e)
		{
			isLoad = -2;
            PlayerLog.e(TAG,"load library failed!" + e);
		}
    }

    public static String pePlayer_GetVersion(String path)
    {

        // Same as the no-argument version, except that loading comes from path. With a null path
        // isLoad stays 0, so "not support" is returned.
        if (1 == isLoad)
        {
            return getVersion();
        }
        else if (0 == isLoad)
        {
		    loadPELibrary(path);

            if (1 == isLoad)
            {
                return getVersion();
            }			
        }
        return "not support";
    }
}

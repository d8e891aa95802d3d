/*
 * Loads, holds and saves one shared app configuration that the Simple XML serializer maps to and
 * from a "config" XML document. getConfig loads it lazily, once, under the class lock. It reads
 * config.xml from the app's private files directory when that file exists, otherwise from the
 * app's bundled assets. If the loaded versionCode is below the installed package's version code,
 * getConfig deletes the private copy, reloads from assets and stamps the current version on the
 * object. persist writes the in-memory state back to the private file, so later loads prefer it
 * over the asset.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.ott.config.ConfigInterface;
import com.huawei.ott.model.xml.SerializerService;
import com.huawei.ott.utils.DebugLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.PersistenceException;

/**
 * With strict set to false, unknown elements in the XML are ignored. Because every element is
 * optional, any field whose element is absent keeps its Java default: null, false or 0.
 */
@Root(name = "config", strict = false)
public class ConfigParam implements ConfigInterface
{

    /**
     * 主EDS的IP地址
     */
    @Element(name = "edsIp", required = false)
    private String edsIp;

    /**
     * 备用IP地址
     */
    @Element(name = "spareEdsIp", required = false)
    private String spareEdsIp;

    /**
     * 统一入口Url
     */
    @Element(name = "httpsIp", required = false)
    private String httpsIp;

    /**
     * 是否使用统一入口
     */
    @Element(name = "useHttps", required = false)
    private boolean useHttps;

    /**
     * 当前网络的mccmnc
     */
    @Element(name = "mccmnc", required = false)
    private String mccmnc;

    /**
     * 是否启用移媒视界
     */
    @Element(name = "tvmsEnable", required = false)
    private boolean tvmsEnable;

    /**
     * 广告服务器地址
     */
    @Element(name = "adServerUrl", required = false)
    private String adServerUrl;

    /**
     * 广告上报地址
     */
    @Element(name = "adServerReportUrl", required = false)
    private String adServerReportUrl;

    /**
     * 当前使用的包的版本号
     */
    @Element(name = "versionCode", required = false)
    private int versionCode;

    /**
     * interface singleton instance
     */
    private static ConfigParam instance;

    /**
     * config file name
     */
    private static final String FILENAME = "config.xml";

    /**
     * default constructor
     */
    private ConfigParam()
    {

    }

    /**
     * @return the edsIp
     */
    @Override
    public String getEdsIp()
    {
        return edsIp;
    }

    /**
     * @param edsIp
     *            the edsIp to set
     */
    public void setEdsIp(String edsIp)
    {
        this.edsIp = edsIp;
    }

    /**
     * @return the spareEdsIp
     */
    @Override
    public String getSpareEdsIp()
    {
        return spareEdsIp;
    }

    /**
     * @param spareEdsIp
     *            the spareEdsIp to set
     */
    public void setSpareEdsIp(String spareEdsIp)
    {
        this.spareEdsIp = spareEdsIp;
    }

    /**
     * @return the httpsIp
     */
    @Override
    public String getHttpsIp()
    {
        return httpsIp;
    }

    /**
     * @param httpsIp
     *            the httpsIp to set
     */
    public void setHttpsIp(String httpsIp)
    {
        this.httpsIp = httpsIp;
    }

    /**
     * @return the useHttps
     */
    @Override
    public boolean isUseHttps()
    {
        return useHttps;
    }

    /**
     * @param useHttps
     *            the useHttps to set
     */
    public void setUseHttps(boolean useHttps)
    {
        this.useHttps = useHttps;
    }

    /**
     * @return the mccmnc
     */
    public String getMccmnc()
    {
        return mccmnc;
    }

    /**
     * @param mccmnc
     *            the mccmnc to set
     */
    public void setMccmnc(String mccmnc)
    {
        this.mccmnc = mccmnc;
    }

    public boolean isTvmsEnable()
    {
        return tvmsEnable;
    }

    public void setTvmsEnable(boolean tvmsEnable)
    {
        this.tvmsEnable = tvmsEnable;
    }

    @Override
    public String getAdServerUrl()
    {
        return adServerUrl;
    }

    public void setAdServerUrl(String adServerUrl)
    {
        this.adServerUrl = adServerUrl;
    }

    @Override
    public String getAdServerReportUrl()
    {
        return adServerReportUrl;
    }

    public void setAdServerReportUrl(String adServerReportUrl)
    {
        this.adServerReportUrl = adServerReportUrl;
    }

    /**
     * delete backup xml file
     * 
     * @param context
     *            context
     */
    private static void deleteBackupConfigFile(Context context)
    {
        // Removes only the private-directory copy, so the next read falls back to the asset.
        File config = new File(getBackupConfigFilePath(context));
        if (config.exists())
        {
            config.delete();
        }
    }

    /**
     * write file to xml
     * 
     * @param context
     *            context
     */
    public void persist(Context context)
    {
        // Serializes the current field values, including versionCode, before any file is touched.
        byte[] data = SerializerService.toXml(this);

        File config = new File(getBackupConfigFilePath(context));

        // If an existing file cannot be deleted, nothing is written and the old content stays in
        // place.
        if (config.exists() && !config.delete())
        {
            return;
        }

        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(config);
            // The UTF-8 XML declaration goes in front of the serialized bytes, so the file opens
            // with an XML prolog.
            fos.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".getBytes("utf-8"));
            fos.write(data);
        }
        catch (IOException e)
        {
            // A write failure is only logged, so a partly written file may be left for the next
            // read.
            DebugLog.printException(e);
        }
        finally
        {
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch (IOException e)
            {
                DebugLog.printException(e);
            }
        }
    }

    /**
     * get backup xml file path
     * 
     * @param context
     *            context
     * @return file path
     */
    private static String getBackupConfigFilePath(Context context)
    {
        // Resolves to "<filesDir>/config.xml", the same name as the bundled asset, so one name
        // serves both sources.
        return context.getFilesDir() + File.separator + FILENAME;
    }

    /**
     * read config parameter from xml file, and if not exists, load default config parameter from asset,
     * 
     * @param context
     *            context
     * @return the ConfigParam read from config.xml
     */
    private static ConfigParam readConfigFromXmlOrAsset(Context context)
    {
        InputStream is = null;
        BufferedReader br = null;
        // Collects the whole document in memory before parsing it.
        StringBuffer sb = new StringBuffer();
        ConfigParam ret = null;

        try
        {
            String filePath = getBackupConfigFilePath(context);
            File file = new File(filePath);
            // The private copy wins over the asset whenever it exists, even if it is empty or
            // unparsable.
            if (file.exists())
            {
                is = new FileInputStream(file);
            }
            else
            {
                is = context.getAssets().open(FILENAME);
            }
            // InputStreamReader is given no charset, so the platform default charset decodes the
            // bytes.
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line terminators, so the lines are joined with no separators between
            // them.
            while (null != (line = br.readLine()))
            {
                sb.append(line);
            }
            // Stays null when opening, reading or parsing throws, because the catch only logs the
            // exception.
            ret = SerializerService.fromXml(ConfigParam.class, sb.toString());

        }
        catch (PersistenceException | IOException e)
        {
            DebugLog.printException(e);
        }
        finally
        {
            // Is still null only when opening both the file and the asset failed.
            if (is == null)
            {
                DebugLog.error("ConfigParam", "cannot found config_new.xml in assets");
            }
            closeInput(is, br);
        }

        return ret;
    }

    /**
     * close the input stream
     * 
     * @param is
     *            input stream
     * @param rd
     *            reader
     */
    private static void closeInput(InputStream is, Reader rd)
    {
        // Closing the BufferedReader also closes the stream it wraps, so the second close acts on
        // an already-closed stream.
        if (rd != null)
        {
            try
            {
                rd.close();
            }
            catch (IOException e)
            {
                DebugLog.printException(e);
            }
        }
        if (is != null)
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                DebugLog.printException(e);
            }
        }
    }

    /**
     * Get Config parameter value
     * 
     * @param context
     *            context
     * @return ConfigParam
     */
    public static synchronized ConfigParam getConfig(Context context)
    {
        // The synchronized method plus this check make the file read and version check run once
        // per process. Later calls return the cached object.
        if (instance == null)
        {
            instance = readConfigFromXmlOrAsset(context);
            int currentVersion = getCurrentVersionCode(context);
            // A versionCode element that is absent reads as 0, so such a config is treated as
            // older than any installed version of 1 or more. For example, a stored value of 3 with
            // installed version 5 deletes the private file, reloads from assets and sets 5. The
            // new value is held in memory only until persist is called.
            if (instance.versionCode < currentVersion)
            {
                deleteBackupConfigFile(context);
                instance = readConfigFromXmlOrAsset(context);
                instance.versionCode = currentVersion;
            }

            // Debug logging is turned off once, right after the first load.
            DebugLog.switchDebug(false);

        }
        return instance;
    }

    private static int getCurrentVersionCode(Context context)
    {
        // Falls back to 1 when the package lookup fails.
        int versionCode = 1;
        String pakageName = context.getPackageName();
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pakageName, 16384);
            versionCode = packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            DebugLog.printException(e);
            versionCode = 1;
        }

        return versionCode;
    }
}

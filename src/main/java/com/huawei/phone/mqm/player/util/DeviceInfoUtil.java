/*
 * Reads device facts through a lazily created singleton. Total memory comes from the first line of
 * /proc/meminfo, and the first core's maximum frequency comes from sysfs. The core count comes
 * from listing the per-core directories, and screen sizes come from the activity's default
 * display. The file readers log I/O failures and return 0, and the core count falls back to 1 on
 * any exception. Both screen methods return a two-element array holding width, then height.
 */
package com.huawei.phone.mqm.player.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.huawei.ott.utils.DebugLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * The util for searching device information: CPU max frequency, number of CPU cores, total memory, screen size
 *
 */
public final class DeviceInfoUtil
{
    private static final String kCpuInfoMaxFreqFilePath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    private static DeviceInfoUtil mDeviceInfoUtil = null;

    private DeviceInfoUtil()
    {
    }

    /**
     *
     * @return DeviceInfoUtil instance
     */
    public static synchronized DeviceInfoUtil getInstance()
    {
        // Synchronized, so concurrent first calls create only one instance.
        if (mDeviceInfoUtil == null)
        {
            mDeviceInfoUtil = new DeviceInfoUtil();
        }
        return mDeviceInfoUtil;
    }

    /**
     * search the total memory condition
     *
     * @return total memory
     */
    public long getTotalMemory()
    {
        long totalMem = 0;

        String path = "/proc/meminfo";
        BufferedReader br = null;
        try
        {
            FileReader fr = new FileReader(path);
            br = new BufferedReader(fr, 8192);
            String strLine = br.readLine();
            if (strLine != null)
            {
                // The first meminfo line has the form "MemTotal: N kB", so splitting on whitespace
                // yields the label, the number and the unit. The length check requires all three
                // tokens. Index 1 is the size in kilobytes, and multiplying by 1024 gives bytes,
                // so 2048 kB becomes 2097152.
                String[] split = strLine.split("\\s+");
                if (split.length > 2)
                {
                    totalMem = Long.parseLong(split[1]) * 1024;
                }
            }
        }
        catch (IOException e)
        {
            DebugLog.printException(e);
        }
        finally
        {
            // Closing happens in finally, so the reader is released even when reading failed.
            // Errors while closing are only logged.
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                    DebugLog.printException(e);
                }
            }
        }

        return totalMem;
    }

    /**
     * get cpu max frequency
     *
     * @return cpu max frequency
     */
    public int getMaxCpuFreq()
    {
        int result = 0;
        BufferedReader br = null;
        String line = null;
        try
        {
            br = new BufferedReader(new FileReader(kCpuInfoMaxFreqFilePath));
            line = br.readLine();
            if (null != line)
            {
                // The sysfs file holds a single number followed by a newline, which trim removes
                // before parsing.
                result = Integer.parseInt(line.trim());
            }
        }
        catch (FileNotFoundException e)
        {
            DebugLog.printException(e);
        }
        catch (IOException e)
        {
            DebugLog.printException(e);
        }
        finally
        {
            try
            {
                if (null != br)
                {
                    br.close();
                }
            }
            catch (IOException e)
            {
                DebugLog.printException(e);
            }
        }
        return result;
    }

    /**
     * get number of cpu cores
     *
     * @return int number of cpu cores
     */
    public int getNumCores()
    {
        try
        {
            File dir = new File(cpuPath);
            // File.listFiles returns null when the directory cannot be listed. The resulting
            // NullPointerException is caught below and reported as one core.
            File[] files = dir.listFiles(new CpuFilter());

            return files.length;
        }
        catch (Exception e)
        {
            DebugLog.printException(e);
            return 1;
        }
    }

    /**
     * Pattern.matches must match the whole file name, so cpu0 through cpu9 are counted, while
     * sibling entries such as cpufreq or cpuidle are not.
     */
    private static String cpuNums = "cpu[0-9]";

    private static String cpuPath = "/sys/devices/system/cpu/";

    /**
     * Accepts the per-core cpu directories
     */
    class CpuFilter implements FileFilter
    {
        @Override
        public boolean accept(File pathname)
        {
            if (Pattern.matches(cpuNums, pathname.getName()))
            {
                return true;
            }
            return false;
        }
    }

    /**
     * get display size
     *
     * @param activity activity
     * @return width and height
     */
    public int[] getDisplaySize(Activity activity)
    {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getMetrics reports the area available to the app, which can exclude system bars.
        // getHardWareSize reports the physical panel instead.
        display.getMetrics(dm);
        int screenH = dm.heightPixels;
        int screenW = dm.widthPixels;
        int result[] = { screenW, screenH };
        return result;
    }

    /**
     * get real screen size
     *
     * @param activity activity
     * @return width and height
     */
    public int[] getHardWareSize(Activity activity)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int screenW = 0;
        int screenH = 0;
        try
        {
            // From API 17, getRealMetrics gives the full physical size. Older versions call
            // getRawWidth and getRawHeight through reflection, and any reflection failure leaves
            // the affected dimension at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                display.getRealMetrics(metrics);
                screenW = metrics.widthPixels;
                screenH = metrics.heightPixels;
            }
            else
            {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");

                try
                {
                    screenW = (Integer) mGetRawW.invoke(display);
                    screenH = (Integer) mGetRawH.invoke(display);

                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }

        int result[] = { screenW, screenH };
        return result;
    }
}

/*
 * Builds plain-text crash and hang reports for the app and hands them to native DmpBase writers.
 * The constructor caches device build fields and the app version, remembers the previous default
 * uncaught-exception handler, and records the main looper's thread. uncaughtException assembles
 * device, memory, application and exception sections, then forwards to the remembered handler if
 * there is one. startAnrMonitor starts a watchdog thread that pings a Handler once a second. The
 * Handler's callback stamps last_feed, and when no stamp arrives for over six seconds,
 * anrException writes the main thread's current stack as an EXC_ANR report.
 */
package com.huawei.dmpbase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

@SuppressLint("HandlerLeak")
public class DmpExceptionHandler implements Thread.UncaughtExceptionHandler {
	
	private static final String TAG = "DmpBase"; 
	/**
	 * Stall threshold in milliseconds, the same unit as the DmpBase.getUpTime values it is
	 * compared with.
	 */
	private static final long watchdog_timeout = 6 * 1000;

	private static final String MEM_INFO_OS_TOTAL	= "OS Total: ";
	private static final String MEM_INFO_OS_FREE	= "OS Free: ";
	private static final String MEM_INFO_APP_RES	= "App Resident: ";
	private static final String MEM_INFO_APP_VIR	= "App Virtual: ";
	
	/**
	 * Handler that was the process default when this object was built; uncaughtException passes
	 * every exception on to it so normal crash handling still runs. When it is null, nothing is
	 * forwarded.
	 */
	private Thread.UncaughtExceptionHandler mDefaultHandler = null;

	/**
	 * Captured so anrException can read the main thread's stack from the watchdog thread.
	 */
	private Thread main_thread = null;
	
	/**
	 * Uptime of the Handler's last callback, written on the Handler's thread and read by the
	 * watchdog. Zero means no callback has run yet, which keeps the watchdog from reporting.
	 */
	private AtomicLong last_feed = new AtomicLong(0L); 
	
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that constructs
     * this object, so build the object on the thread to be watched. Each delivered message shows
     * that looper is still draining its queue.
     */
    private final Handler handler = new Handler() {
    	@Override
        public void handleMessage(Message message){
    		last_feed.set(DmpBase.getUpTime());
    	}
    };
    
    private final Thread monitor_thread = new Thread() {
    	public void run() {
    		
    		long last_time = 0L;
    		long last_report = 0L;
    		
    		while (true) {	    			
    			
    			try {
    				Thread.sleep(1000);
				} 
    			catch (InterruptedException e) {
					// ignore
				}
    			
    			long uptime = DmpBase.getUpTime();
    			long last = last_feed.get();
    			// Reports only when a ping has been handled at least once, the watchdog woke
    			// within the timeout of its previous pass (so a gap in its own sleep is not blamed
    			// on the app), and the last handled ping is older than the timeout. Example:
    			// last=10000, last_time=15500, uptime=16500 gives 16500<21500 and 16500>16000, so
    			// a 6.5 s stall is reported.
    			if (last > 0 && uptime < last_time + watchdog_timeout && uptime > last + watchdog_timeout) {    			
	            	// Gives one report per stall: last stays the same while the looper is blocked,
	            	// so later passes skip until a new ping is handled.
	            	if (last_report != last) {
	            		Log.e(TAG,"ANR detected!");
	            		anrException(uptime - last);
	            		last_report = last;
	            	}
    			}
    			
    			handler.sendEmptyMessage(0);
    			
    			// Taken after posting, so the next pass measures only its own sleep.
    			last_time = DmpBase.getUpTime();
    		}
    	}
    };
    	
	private String brand ;
	private String model;
	private String board;
	private String revision;
	private String os_ver;
	private String app_ver;
	
	public DmpExceptionHandler(Context ctx) {
		
		brand 	 = Build.BRAND;
		model 	 = Build.MODEL;
		board 	 = Build.BOARD;
		revision = Build.VERSION.INCREMENTAL;
		os_ver 	 = android.os.Build.VERSION.RELEASE;
		
		String packageName = ctx.getPackageName();
		PackageManager pm = ctx.getPackageManager();
		// If the lookup fails, app_ver stays null, reports print "App Version: null", and the
		// native side is not told.
		try {
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			app_ver = pi.packageName + ' ' + pi.versionName;
			DmpBase.nativeSetAppVer(app_ver);
		} 
		catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}

		// Read once at construction, so a default handler installed later is not the one forwarded
		// to.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		
		// save main thread
		Looper looper = ctx.getMainLooper();
		main_thread = looper.getThread();
		
	}	

	private String getApplicationInfo(long uptime) {
		
		// Milliseconds since DmpBase.getInitialTime, printed as seconds with three zero-padded
		// decimals: 83456 becomes "83.456" and 5007 becomes "5.007".
		long sec = uptime - DmpBase.getInitialTime();
		
		String info 
			= "[APPLICATION]\r\n" 
			+ "App Version: " + app_ver + "\r\n" 
			+ "Running Seconds: " + sec / 1000 + "." + String.format(Locale.US, "%03d", sec % 1000) + "\r\n"
			+ "DMP Base Version: " + DmpBase.nativeGetDmpBaseVer() + "\r\n\r\n";
		
		return info;
	}
	
	private String getDeviceInfo(long uptime) {
		
		String info
			= "[DEVICE]\r\n"
			+ "Brand: " + brand + "\r\n"
			+ "Model: " + model + "\r\n" 
			+ "Board: " + board + "\r\n"
			+ "Revision: " + revision + "\r\n"
			+ "Android Version: " + os_ver + "\r\n"
			+ "CPU Usage: " +  DmpBase.nativeGetCpuUsageHistory() + "\r\n"
			+ "System Time :" + new 
				SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss.SSS",
					Locale.US
				).format(
					Calendar.getInstance().getTime()
				) + "\r\n"
			+ "Boot Up Seconds: " + uptime / 1000 + "." + String.format(Locale.US, "%03d", uptime % 1000) + "\r\n"
			+ "\r\n";
				
		return info;
		
	}
		
	/**
	 * Each figure is shifted right by 10 (divided by 1024, remainder dropped) before the MB label,
	 * e.g. 2097152 prints as 2048MB.
	 */
	private String getMemoryInfo() {
		
		String info
			= "[MEMORY]\r\n"
			+ MEM_INFO_OS_TOTAL 	+ (DmpBase.getTotalMemory() >> 10) + "MB\r\n"
			+ MEM_INFO_OS_FREE 		+ (DmpBase.getFreeMemory() >> 10) + "MB\r\n"
			+ MEM_INFO_APP_RES  	+ (DmpBase.getAppResidentMemory() >> 10) + "MB\r\n"
			+ MEM_INFO_APP_VIR  	+ (DmpBase.getAppVirtualMemory() >> 10) + "MB\r\n"
			+ "\r\n";
		
		return info;
	}
	
	/**
	 * Called with the stall length in milliseconds, shown as seconds (6500 gives 6.5). The main
	 * thread's stack is sampled at the moment of this call, so it shows where that thread is now,
	 * not where the stall began.
	 */
	public void anrException(long timeout) {
		
		long uptime = DmpBase.getUpTime();
		
		StringBuffer exception = new StringBuffer();
		
		exception.append(getDeviceInfo(uptime));
		
		exception.append(getMemoryInfo());
		
		// APPLICATION
		exception.append(getApplicationInfo(uptime));
		
		exception.append("[EXCEPTION]\r\n");
		exception.append("Name: EXC_ANR\r\n");
		exception.append("Reason: The application hasn't respond to system events for " + timeout / 1000.0 + " seconds.\r\n");
		exception.append("Cmd Line: "); 
		
		exception.append(DmpBase.getCurProcessName());
		
		exception.append("\r\nProcess ID: ");
		exception.append(Process.myPid());
		exception.append("\r\nThread: ");
		exception.append(Process.myPid());
		exception.append(" (main)\r\n");
		
		Thread thread = main_thread;
		if (thread != null) {
			StackTraceElement[] sts = thread.getStackTrace();	
			for (int i = 1;i <= sts.length;i ++) {
				exception.append("Call Stack "); exception.append(i); exception.append(": ");
				exception.append(sts[i-1].toString());
				exception.append("\r\n");
			}
			exception.append("\r\n");
		}
		
		DmpBase.nativeWriteAnrLog(exception.toString());
	}
	
	/**
	 * Thread.start may run only once; a second call throws IllegalThreadStateException. The loop
	 * has no exit, so the watchdog runs for the life of the process.
	 */
	public void startAnrMonitor() {
		monitor_thread.start();
	}
			
	/* (non-Javadoc)
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
	 */
	public void uncaughtException(Thread thread, Throwable ex) {
		// The finally block forwards to the previous handler even if building or writing the
		// report throws.
		try {
			
			long uptime = DmpBase.getUpTime();
			
			StringBuffer exception = new StringBuffer();
			
			// DEVICE
			exception.append(getDeviceInfo(uptime));
			
			exception.append(getMemoryInfo());
			
			// APPLICATION
			exception.append(getApplicationInfo(uptime));
									
			// EXCEPTION
			exception.append("[EXCEPTION]\r\n");
			String msg = ex.getMessage();
			// The Name line is left out when the exception has no message; Reason always carries
			// toString().
			if (msg != null) {
				exception.append("Name: ");
				exception.append(msg);
				exception.append("\r\n");
			}
			exception.append("Reason: ");
			exception.append(ex.toString());
			exception.append("\r\n");
			exception.append("Cmd Line: "); 
			exception.append(DmpBase.getCurProcessName());
			exception.append("\r\n");
			exception.append("Process ID: ");
			exception.append(Process.myPid());
			exception.append("\r\n");
			exception.append("Thread: ");
			exception.append(Process.myTid());
			exception.append(" (");
			exception.append(thread.getName());
			exception.append(")\r\n");
			
			// exception stack
			int i;
			StackTraceElement[] sts = ex.getStackTrace();
			if (sts.length > 0) {
				for (i = 1;i <= sts.length;i ++) {
					exception.append("Call Stack "); exception.append(i); exception.append(": ");
					exception.append(sts[i-1].toString());
					exception.append("\r\n");
				}		
			}

			// root cause stack
			Throwable throwable = ex;
			// Follows getCause to the innermost throwable. Intermediate causes are not printed,
			// and the root's frames appear only if it differs from ex and has any.
			while (throwable.getCause() != null) {
				throwable = throwable.getCause();
			}
			if (throwable != ex) {
				sts = throwable.getStackTrace();
				if (sts.length > 0) {
					exception.append("Caused by: ");
					exception.append(throwable.toString());
					exception.append("\r\n");
								
					for (i = 1;i <= sts.length;i ++) {
						exception.append("Call Stack "); exception.append(i); exception.append(": ");
						exception.append(sts[i-1].toString());
						exception.append("\r\n");
					}
				}
			}
			
			exception.append("\r\n");

			DmpBase.nativeWriteCrashLog(exception.toString());
		} 
		finally
		{
			if (mDefaultHandler != null) {
				Log.i("DmpCrashReporter", "End of crash reporting. System default handler will do the rest work.");
				mDefaultHandler.uncaughtException(thread, ex);
			}
		}
	}
}

/*
 * Checks an upgrade server for a newer version code and, when the UI answers the upgrade prompt,
 * either opens a store link or downloads the APK to external storage with progress notifications
 * and installs it if its signing matches the running app. A normal start goes from start to
 * setUpgradeServerUrl to downloadFileFromServer, which asks the primary and then the backup server
 * through getUpdateUrl, getUpgradeConfig and getUpgradeConfigItems. That chain fills apkURl,
 * appStoreUrl and isForceToUpgrade, which the receiver registered in onStartCommand later reads.
 * confirmToUpdate compares versions and broadcasts the prompt. downloadApk must run before notify,
 * because it creates the notification manager and builder that notify uses.
 */
package com.huawei.phone.mqm.heartbeat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.WindowManager;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.cylara.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import roboguice.service.RoboService;

/**
 * A started, unbound service; context must be assigned, by start or the restart branch of
 * onStartCommand, before any helper that reads it runs.
 */
public class UpgradeService extends RoboService {
    private static final String TAG = "UpgradeService";

    private static final String FILENAME = "config.xml";

    private static final String DEVICE_TYPE = "AndroidPhone";

    /**
     * One id is shared by the progress, failure and success notifications, so each update replaces
     * the last and installApk can cancel it.
     */
    private static final int NOTIFY_ID = 19780210;
    
    /**
     * This is the full path of the downloaded file, not a directory, so each download overwrites
     * the previous APK.
     */
    private static final String APK_DIR = Environment.getExternalStorageDirectory() + "/update.apk";

    /**
     * Primary address taken from the session's upgrade address; the backup is tried only when this
     * one yields no version.
     */
    private String upgradeDomain = null;

    /**
     * Extra key on the "com.irancell.upgrade" broadcast that tells the receiver whether the
     * upgrade is mandatory.
     */
    public static final String FORCE_TO_UPGRADE = "isForceToUpgrade";

    /**
     * Static, so the value survives across service instances; it changes only when a config
     * response contains IsForceToUpgrade.
     */
    private static boolean isForceToUpgrade = false;

    private String upgradeDomainBackup = null;

    /**
     * Set by getUpgradeConfigItems, or replaced by the apkUrl extra when the failure notification
     * restarts the service.
     */
    private String apkURl = null;

    /**
     * Stays null when the config has no AppStoreUrl line; forced upgrades then fall back to a
     * direct download.
     */
    private String appStoreUrl = null;

    private NotificationManager updateNotificationManager = null;

    /**
     * Blocks a second concurrent download; downloadApk sets it and handleOnException clears it.
     */
    private boolean onDownloading = false;

    private BroadcastReceiver mBroadcastReceiver;

    Context context;

    NotificationCompat.Builder notifyBuilder = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	DebugLog.info(TAG, "onStartCommand");
    	if (intent != null) {
            boolean isRestart = intent.getBooleanExtra("isRestart", false);
            if (isRestart) {
                context = this;
                String restartUrl = intent.getStringExtra("apkUrl");
                if (restartUrl != null) {
                    // If the extra is missing, the URL from the earlier config lookup is kept.
                    apkURl = restartUrl;
                }
                downloadApk(apkURl);
    		} else {
    			start(this);
    		}
        }
    	// Repeated starts reach this method again, so the old receiver is removed before a new one
    	// is registered.
    	if (mBroadcastReceiver != null) {
    		unregisterReceiver(mBroadcastReceiver);
    	}
    	// Handles the UI's reply to the upgrade prompt; each reply leads either to the store link
    	// or to the APK download.
    	mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				DebugLog.debug(TAG, "onReceive isForceToUpgrade=" + isForceToUpgrade);
				if (isForceToUpgrade)
				{
					// Forced upgrades first send a flush broadcast, then prefer the store when a
					// store URL was configured.
					sendBroadcast(new Intent("com.irancell.flushBroad"));
					if (appStoreUrl != null){
						downloadFromGooglePlay();
					} else {
						downloadApk(apkURl);
					}
				} else {
					downloadApk(apkURl);
				}
				
			}
		} ;
    	IntentFilter filter = new IntentFilter();
    	filter.addAction("com.irancell.upgrade.callback");
    	registerReceiver(mBroadcastReceiver, filter );
    	return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Keeps the caller's context for later helpers, then starts the address lookup.
     */
    public void start(Context context) {
    	this.context = context;
        DebugLog.info(TAG, "start");
        setUpgradeServerUrl();
    }

    /**
     * Splits the address into primary and backup on the first comma: "a,b,c" gives "a" and "b,c".
     * With a single address both fields hold it, so the backup attempt repeats the same host.
     * Without an address the service stops.
     */
    private void setUpgradeServerUrl() {
        String ipAddr4UpgradeDomain = SessionService.getInstance().getSession().getUpgAddr4OTT();
        if (null == ipAddr4UpgradeDomain) {
        	DebugLog.info(TAG, "Upgrade Server Address is not found in Login Response.");
            stopSelf();
        } else {
        	if (ipAddr4UpgradeDomain.contains(",")) {
        		String ud[] = ipAddr4UpgradeDomain.split(",", 2);
        		upgradeDomain = ud[0];
        		upgradeDomainBackup = ud[1];
        	} else {
        		upgradeDomain = ipAddr4UpgradeDomain;
        		upgradeDomainBackup = ipAddr4UpgradeDomain;
        	}
        	DebugLog.info(TAG, "Upgrade Server Address: " + upgradeDomain + "\r\nBackup Address: " + upgradeDomainBackup);
        	
        	downloadFileFromServer();
        }

    }

    /**
     * The version string from call() reaches onSuccess even when both servers failed; a null value
     * makes confirmToUpdate stop the service.
     */
    private void downloadFileFromServer() {
        BaseAsyncTask<String> task = new BaseAsyncTask<String>(context) {
            @Override
            public String call() {
                String version = getUpdateUrl(upgradeDomain);
                if (version == null) {
                    version = getUpdateUrl(upgradeDomainBackup);
                }
                
                DebugLog.info(TAG, "version = " + version);
                return version;
            }

            @Override
            protected void onSuccess(String s) {
                confirmToUpdate(s);
            }

            @Override
            protected void handleOnException(Exception e) {
            	DebugLog.printException(e);
            }
        };
        task.execute();
    }
    
    
    /**
     * Both values are integer version codes: server "12" against installed 10 gives flag 2 and a
     * prompt, while equal or lower codes and non-numeric text stop the service. When the app is in
     * the background no prompt is sent and the service keeps running.
     */
    public void confirmToUpdate(String serverVersion) {
        if (null == serverVersion) {
            stopSelf();
    	}else{
	        try {
	            int flag = Integer.parseInt(serverVersion) - getCurrentVersionCode();
	            if (flag > 0) {
	                  
	            	  if (!BaseActivity.isBackground(context)) {
	            		  Intent intent = new Intent("com.irancell.upgrade");
	            		  intent.putExtra(FORCE_TO_UPGRADE, isForceToUpgrade);
	                      context.sendBroadcast(intent);
	                  }

	            } else {
	                stopSelf();
			    }
	        }catch (NumberFormatException e) {
	        	DebugLog.printException(e);
	        	stopSelf();
	        }
    	}
    }
    
    /**
     * Turns the chosen launch intent into a VIEW of appStoreUrl. Because the launch intent keeps
     * its component, the link opens in that app; a bare intent lets the system pick a handler.
     */
    public void downloadFromGooglePlay() {
    	Intent intent = getAvaliableIntent();
    	try {
    		intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DebugLog.debug(TAG, "in Method downloadFromGooglePlay(), appStoreUrl = " + appStoreUrl);
            intent.setData(Uri.parse(appStoreUrl));
            // If no activity can handle the link, the catch below stops the service.
            startActivity(intent);
		} catch (ActivityNotFoundException e) {
			DebugLog.debug(TAG,"Cannot open uri of latest App.");
			DebugLog.printException(e);
			stopSelf();
		}
    }
    
    /**
     * Tries the packages in order and returns the first launch intent found, else an empty Intent.
     */
    public Intent getAvaliableIntent() {
        Intent intent = null;
        PackageManager pm = getPackageManager();
        String[] packageName = { 
        	"com.android.vending", 
        	"com.android.browser", 
        	"com.huawei.android.browser" };
		for (String aPackageName : packageName) {
			intent = pm.getLaunchIntentForPackage(aPackageName);
			if (intent != null) {
				break;
			}
		}
        if (intent == null) {
            intent = new Intent();
        }
        return intent;
    }


    /**
     * Preconditions are a non-null URL and mounted external storage; either failure stops the
     * service. A call made while a download is running is only logged.
     */
    public void downloadApk(final String url) {
        if (null == url) {
        	DebugLog.info(TAG, "download url is null!");
            stopSelf();

        } else if (!checkSdcard()) {
            String prompt = getString(R.string.upgrade_check_sdcard);
            promptNoSdcard(prompt);
            stopSelf();

        } else {
        	if (onDownloading) {
        		DebugLog.info(TAG, "onDownloading=" + onDownloading);
        		
        	} else {
        		onDownloading = true;
        		
        		updateNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        		notifyBuilder = new NotificationCompat.Builder(context);
        		// Shows a 0% progress notification before the transfer starts; this also fixes the
        		// builder that later notify calls reuse.
        		notify(0, null);
        		
        		BaseAsyncTask<String> task = new BaseAsyncTask<String>(context) {
                    @Override
                    public String call() {
                        return download(context, url, APK_DIR);
                    }

                    @Override
                    protected void onSuccess(String fileName) {
                        // Only an archive whose signatures equal the installed app's is installed.
                        // A mismatched file is deleted and the failure notification appears. A
                        // null name means download already failed and, for a file download, has
                        // posted its own failure notice.
                        if (fileName != null && isSignedLikeThisApp(fileName)) {
                            installApk(fileName);
                        } else {
                            if (fileName != null) {
                                DebugLog.error(TAG, "downloaded apk signature does not match installed app");
                                if (!new File(fileName).delete()) {
                                    DebugLog.error(TAG, "delete downloaded apk failed");
                                }
                                UpgradeService.this.notify(-1, null);
                            }
                            stopSelf();
                        }
                    }

                    @Override
                    protected void handleOnException(Exception e) {
                    	DebugLog.printException(e);
                    	onDownloading = false;
                    }
                };
                task.execute();
        	}
        	
        }
    }

    /**
     * Returns false when the archive cannot be parsed or has no signatures. Arrays.equals requires
     * the same signatures in the same order.
     */
    private boolean isSignedLikeThisApp(String fileName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(fileName, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.printException(e);
            return false;
        }
    }

    /**
     * Removes the progress notification before the installer opens, and stops the service since
     * its work ends here.
     */
    private void installApk(String fileName) {
        updateNotificationManager.cancel(NOTIFY_ID);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
        startActivity(intent);
        stopSelf();
    }

    /**
     * Falls back to version code 1 if this package cannot be looked up.
     */
    public int getCurrentVersionCode() {
        PackageManager pm = null;
        PackageInfo packageInfo = null;
        int versionCode = 1;

        String pakageName = context.getPackageName();
        try {
            pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(pakageName, PackageManager.GET_CONFIGURATIONS);
            DebugLog.info(TAG, "" + packageInfo.versionCode);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        	DebugLog.printException(e);
        }
        return versionCode;
    }

    /**
     * An address containing "/EDS/" is a redirect service. Its reply text is cut just after the
     * last "upgrade.jsp", so "X/upgrade.jsp?y" becomes "X/upgrade.jsp", and that URL is then
     * queried like a direct server. A reply without "upgrade.jsp" gives null, so the backup is
     * tried.
     */
    private String getUpdateUrl(String domain) {
        String upgradeServerUrl;

        if (domain.contains("/EDS/")) {
            String requestUrl = buildConfigRequestUrl(domain);

            String response = download(context, requestUrl, null);
            if (response == null || response.lastIndexOf("upgrade.jsp") < 0) {
                return null;
            }
            upgradeServerUrl = response.substring(0, response.lastIndexOf("upgrade.jsp") + "upgrade.jsp".length());
            
        } else {
            upgradeServerUrl = domain;
        }

        String requestStr = buildConfigRequestUrl(upgradeServerUrl);
        String versionConfig = getUpgradeConfig(requestStr);

        return versionConfig;
    }

    /**
     * Download errors are logged and yield null; any reply that does arrive is parsed in the
     * finally block.
     */
    private String getUpgradeConfig(String requestStr) {

        String rspUpgradeConfig = null;
        String versionConfig = null;
        if (null != requestStr) {
            try {
                rspUpgradeConfig = download(context, requestStr, null);
            } catch (Exception e) {
            	DebugLog.printException(e);
            } finally {
                DebugLog.debug(TAG, "rspUpgradeConfig  = " + "\r\n" + rspUpgradeConfig);
                if (null != rspUpgradeConfig) {
                    versionConfig = getUpgradeConfigItems(rspUpgradeConfig, requestStr);
                }
            }
        }
        return versionConfig;
    }

    /**
     * Besides returning the Version value, this writes apkURl, appStoreUrl and isForceToUpgrade,
     * which the broadcast receiver later reads.
     */
    private String getUpgradeConfigItems(String rspUpgradeConfig, String requestStr) {

        String versionConfig = null;
        if (null != rspUpgradeConfig) {
            HashMap<String, String> propertyMap = parseString(rspUpgradeConfig);

            // The APK URL is the config request URL with TYPE and FILENAME appended, so the APK
            // comes from the same endpoint.
            StringBuilder builder = new StringBuilder(requestStr);
            builder.append("?TYPE=");
            builder.append(DEVICE_TYPE);
            builder.append("&FILENAME=");
            builder.append(propertyMap.get("FileName"));
            apkURl = builder.toString();
            DebugLog.debug(TAG, "APK URL = " + apkURl);

            appStoreUrl = propertyMap.get("AppStoreUrl");
            DebugLog.debug(TAG, "AppStoreUrl = " + appStoreUrl);

            if (null != propertyMap.get("IsForceToUpgrade")) {
                // Any non-zero number marks the upgrade as forced: "2" gives true and "0" gives
                // false.
                isForceToUpgrade = (Integer.parseInt(propertyMap.get("IsForceToUpgrade")) != 0);
            }

            versionConfig = propertyMap.get("Version");
        }

        return versionConfig;

    }

    /**
     * Adds the JSP path unless the address is an EDS address or already has the path, then adds
     * the query fields. Direct servers get a CHECKSUM and EDS addresses get RedirectType=1.
     */
    private String buildConfigRequestUrl(String reqDomain) {
        if (null == reqDomain) {
            return null;
        }
        StringBuilder updateUrlBuilder = new StringBuilder();

        updateUrlBuilder.append(reqDomain);
        if (!reqDomain.contains("/EDS/") && !updateUrlBuilder.toString().contains("/UPGRADE/jsp/upgrade.jsp")) {
            updateUrlBuilder.append("/UPGRADE/jsp/upgrade.jsp");
        }
        updateUrlBuilder.append("?TYPE=");
        updateUrlBuilder.append(DEVICE_TYPE);

        updateUrlBuilder.append("&MAC=");
        updateUrlBuilder.append(HttpUtils.getOttDeviceId(context));

        updateUrlBuilder.append("&USER=");
        updateUrlBuilder.append("5550000000");

        updateUrlBuilder.append("&VER=");
        updateUrlBuilder.append(getCurrentVersionCode());

        if (!reqDomain.contains("/EDS/")) {
            updateUrlBuilder.append("&CHECKSUM=");
            // The checksum covers every character appended so far, so changing or reordering any
            // earlier field changes its value.
            updateUrlBuilder.append("" + getAsciiToallValue(updateUrlBuilder.toString()));
        } else {
            updateUrlBuilder.append("&RedirectType=1");
        }

        return updateUrlBuilder.toString();
    }

    /**
     * Each line is split at its first '=': "A=b=c" gives key "A" and value "b=c". Lines without
     * '=' are skipped, a repeated key keeps its last value, and trim removes a trailing "\r".
     */
    private HashMap<String, String> parseString(String rspUpgradeConfig) {
             
        String[] itemStrs = rspUpgradeConfig.split("\n");

        HashMap<String, String> propertyMap = new HashMap<String, String>();
        for (String line : itemStrs) {
            int p = line.indexOf('=');
            if (p >= 0) {
                String key = line.substring(0, p);
                String value = line.substring(p + 1, line.length());
                propertyMap.put(key.trim(), value.trim());
            }
        }
        return propertyMap;
    }


    /**
     * With a null fileName the response body is returned as text; otherwise it is written to that
     * file and the path is returned. A non-200 status or an exception returns null.
     */
    public String download(Context context, String url, String fileName) {

        InputStream in = null;
        String ret = null;
        String thisUrl = url;
        
        try {
        	boolean isRedirect = true;
        	// A 301 or 302 the connection returns instead of following, such as a change of
        	// protocol, is followed here by reconnecting to its Location header.
        	do {
        		URL connectUrl = new URL(thisUrl);
        		HttpURLConnection urlConnection = (HttpURLConnection) connectUrl.openConnection();
        		urlConnection.setInstanceFollowRedirects(true);
        		urlConnection.setConnectTimeout(15 * 1000);
        		urlConnection.setReadTimeout(60 * 1000);
        		urlConnection.setRequestMethod("GET");
        		
        		DebugLog.info(TAG, "download url： " + url);

        		int retCode = urlConnection.getResponseCode();
        		if (retCode == HttpURLConnection.HTTP_MOVED_TEMP || retCode == HttpURLConnection.HTTP_MOVED_PERM) {
        			//get redirect url from "location" header field  
					thisUrl = urlConnection.getHeaderField("Location");  		
					urlConnection.disconnect();
				} else {
					isRedirect = false;
					DebugLog.info(TAG, "Response Msg: " + urlConnection.getResponseMessage());
        		
	                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                	// This is -1 when the server sends no length; it is used only for the
	                	// progress percentage.
	                	int updateTotalSize = urlConnection.getContentLength();
	                	
	                	in = urlConnection.getInputStream();
	                    if (fileName != null) {
	                        ret = onDownloadCompleteFile(in, fileName, updateTotalSize);
	                    } else {
	                        ret = onDownloadCompleteString(in);
	                    }
	
	                } else {
	                	DebugLog.info(TAG, "Response Code: " + urlConnection.getResponseCode());
	                }
	                urlConnection.disconnect();
				}
        	} while (isRedirect);
            
        } catch (Exception e) {
        	DebugLog.printException(e);
            // Only file downloads post the failure notification, because only downloadApk has
            // created the notification objects.
            if (fileName != null) {
                notify(-1, null);
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	DebugLog.printException(e);
                }
            }
        }
        return ret;
    }

    /**
     * Returns the path only after the whole stream has been written; an IOException reaches
     * download's catch and leaves a partial file.
     */
    public String onDownloadCompleteFile(InputStream in, String fileName, int updateTotalSize) throws IOException {
        String ret = null;
        FileOutputStream out = null;
        if (in != null) {
            try {
            	out = new FileOutputStream(new File(fileName));
                int currentSize = 0;
                byte[] buffer = new byte[200 * 1024];
                int downloadPercent = 0;

                int read;
                while ((read = in.read(buffer)) != -1) {
                    currentSize += read;
                    // The long multiply avoids int overflow: 30,000,000 bytes times 100 exceeds
                    // the int range. With 1,000,000 total bytes and 204,800-byte reads the percent
                    // runs 20, 40, 61, 81, 100.
                    int percent = (int) (currentSize * 100L / updateTotalSize);
                    DebugLog.debug(TAG, "read=" + read + ",currentSize=" + currentSize + ",percent=" + percent + ",downloadPercent=" + downloadPercent + ",updateTotalSize=" + updateTotalSize);
                    // The notification is updated only when the whole percent rises, not on every
                    // read.
                    if (percent > downloadPercent) {
                        downloadPercent = percent;
                        notify(downloadPercent, null);
                    }
                    out.write(buffer, 0, read);
                }
                out.flush();
                ret = fileName;
                
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
        return ret;
    }

    /**
     * The sign and size of the value choose the notification: a negative value means failure, with
     * a tap that restarts the download; over 100 means success, with a tap that opens the
     * installer; 0 to 100 is progress. updateNotificationManager and notifyBuilder must already be
     * set by downloadApk.
     */
    private void notify(int currrentSize, String fileName) {
        Notification updateNotification = null;

        if (currrentSize < 0) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClass(context, UpgradeService.class);
            intent.putExtra("isRestart", true);
            intent.putExtra("apkUrl", apkURl);
            // FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent, so a restart
            // uses the current apkURl.
            PendingIntent updatePendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            updateNotification = notifyBuilder.setSmallIcon(R.drawable.home_logo).setContentTitle("iptv")
                    .setContentText(getString(R.string.upgrade_download_fail)).setProgress(0, 0, false)
                    .setContentIntent(updatePendingIntent).build();

        } else if (currrentSize > 100) {
        	// A finished download also deletes the cached config.xml from the app's files
        	// directory.
        	File configFile = new File(context.getFilesDir() + File.separator + FILENAME);
			boolean deleteOK = configFile.delete();
			if (!deleteOK) {
				DebugLog.error(TAG, "delete config.xml failed!!!!!");
			}
            
            File file = new File(fileName);
            Uri uri = Uri.fromFile(file);

            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            PendingIntent updatePendingIntent = PendingIntent.getActivity(context, 0, installIntent, 0);
            updateNotification = notifyBuilder.setSmallIcon(R.drawable.home_logo).setContentTitle("iptv")
                    .setContentText(getString(R.string.upgrade_download_succeed)).setProgress(0, 0, false)
                    .setDefaults(Notification.DEFAULT_SOUND).setContentIntent(updatePendingIntent).build();

        } else {
            // The progress notification's tap intent carries no data.
            Intent nullIntent = new Intent(Intent.ACTION_VIEW);
            PendingIntent updatePendingIntent = PendingIntent.getActivity(context, 0, nullIntent, 0);
            updateNotification = notifyBuilder.setSmallIcon(R.drawable.home_logo).setContentTitle("iptv")
                    .setContentText(currrentSize + "%").setProgress(100, currrentSize, false)
                    .setContentIntent(updatePendingIntent).build();
        }

        updateNotificationManager.notify(NOTIFY_ID, updateNotification);
    }

    /**
     * Reads the stream to its end; an IOException partway returns null and discards the text read
     * so far.
     */
    public String onDownloadCompleteString(InputStream in) {
        String ret = null;
        if (in != null) {
            try {
                byte[] buffer = new byte[200];
                StringBuffer strBuffer = new StringBuffer();
                int read;
                while ((read = in.read(buffer)) != -1) {
                	strBuffer.append(new String(buffer, 0, read));
                }
                ret = strBuffer.toString();
            } catch (IOException e) {
            	DebugLog.printException(e);
            }
        }
        return ret;
    }
    
    /**
     * Sum of the character codes plus one, so "AB" gives 65 + 66 + 1 = 132; null or empty input
     * gives 1.
     */
    public int getAsciiToallValue(String szStr) {
        if(null == szStr || 0 == szStr.length()) {
            return 1;        
        }
        int TotalValue = 0;
        char[] cArr = szStr.toCharArray();
        for(char c : cArr) {
            TotalValue += c;
        }
   
        return (TotalValue+1);
    }

    private void promptNoSdcard(String msg) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.note).setMessage(msg).setPositiveButton(R.string.Ok, null);
        CustomDialog dialog = builder.create();
        // The system alert window type lets the dialog appear even though it is opened from a
        // service, with no activity.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        
    }

    /**
     * Only a read-write mount counts; read-only or removed storage fails the check.
     */
    private boolean checkSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    @Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// Removes the receiver registered in onStartCommand, so no callbacks arrive after the
		// service stops.
		unregisterReceiver(mBroadcastReceiver);
		super.onDestroy();
	}

}

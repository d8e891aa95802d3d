/*
 * Bridges JavaScript in a web page to the hosting Activity. Page script can call the
 * @JavascriptInterface methods to report readiness, close, dismiss or replay, read an installed
 * package's version, play a sound and launch intents. Lifecycle calls are forwarded only when the
 * activity is a SyvotraAdActivity. One MediaPlayer is held at a time: close, dismiss, replay and
 * each accepted playSound release the previous player through stopSoundPlayback first.
 */
package ir.syvotra.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.webkit.JavascriptInterface;

import ir.syvotra.app.Logger;
import ir.syvotra.app.NoProguard;
import ir.syvotra.app.SdkBuildInfo;
import ir.syvotra.app.StringBuilderHelper;
import ir.syvotra.app.UrlOpener;
import ir.syvotra.app.advertiser.SyvotraAdActivity;

public class WebViewDefaultInterface implements NoProguard
{
    public static final String  INTERFACE_NAME = "JSInterface";
    /**
     * A non-null package name at least this long pins the intent to that package. A null or empty
     * name leaves the intent unrestricted.
     */
    public static final Integer MIN_PACKAGE_LENGTH = 1;
    /**
     * When the flags argument equals this string, startIntent uses startActivity instead of
     * treating flags as a request code.
     */
    public static final String REQUEST_CODE_TO_BE_IGNORED = String.valueOf( 29 );

    private MediaPlayer mediaPlayer;
    private Activity activity;

    public WebViewDefaultInterface(Activity activity)
    { this.activity = activity; }

    @JavascriptInterface
    public String checkVersion()
    { return String.valueOf( SdkBuildInfo.buildNumber ); }

    @JavascriptInterface
    public void close()
    {
        stopSoundPlayback();

        if ( activity instanceof SyvotraAdActivity )
            ( ( SyvotraAdActivity ) activity ).onClose();
    }

    @JavascriptInterface
    public void dismiss()
    {
        stopSoundPlayback();

        if ( activity instanceof SyvotraAdActivity )
            ( ( SyvotraAdActivity ) activity ).onDismiss();
    }

    @JavascriptInterface
    public String getPackageVersion( String packageName )
    {
        if (  activity instanceof SyvotraAdActivity )
        {
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo( packageName, 0) ;
                return info.versionName;
            }
            catch ( PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "UNKNOWN";
    }

    @JavascriptInterface
    public void isReady()
    {
        if ( activity instanceof SyvotraAdActivity )
            ( ( SyvotraAdActivity ) activity ).playableIsReady();
    }

    @JavascriptInterface
    public void playSound( String filePath )
    {
        // Checks run in order. With no suitable activity nothing changes. A display value other
        // than 2 or 3 stops any current sound. A path without an .mp3, .aac or .wma ending,
        // matched case-sensitively, is ignored and the current sound keeps playing.
        if ( ( activity == null ) || !( activity instanceof SyvotraAdActivity ) )
            return;

        if (
            ( ( ( SyvotraAdActivity ) activity ).getCurrentDisplay() != 2 )
            &&
            ( ( ( SyvotraAdActivity ) activity ).getCurrentDisplay() != 3 )
        )
        {
            stopSoundPlayback();
            return;
        }

        if ( ( filePath == null ) || !( filePath.endsWith( ".mp3" ) || filePath.endsWith( ".aac" ) || filePath.endsWith( ".wma" ) ) )
            return;

        // The old player is released before a new one is created, so at most one player is held.
        stopSoundPlayback();
        mediaPlayer = MediaPlayer.create( activity, Uri.parse( filePath ) );
        mediaPlayer.start();
    }

    @JavascriptInterface
    public void replay()
    {
        stopSoundPlayback();

        if ( activity instanceof SyvotraAdActivity )
            ( ( SyvotraAdActivity ) activity ).replayVideo();
    }

    @JavascriptInterface
    public void startIntent(String action, String uri, String serviceFlag, String flags, String packageName)
    {
        // For an ad activity the launch is handed off entirely and recorded as a click; the intent
        // logic below runs only for other activities.
        if (  activity instanceof SyvotraAdActivity )
        {
            ( ( SyvotraAdActivity ) activity ).startIntent(action, uri, serviceFlag, flags, packageName);
            ( ( SyvotraAdActivity ) activity ).onAdClicked();
            return;
        }

        try
        {
            Intent intent = new Intent( action, Uri.parse( uri ) );

            if ( ( packageName != null ) && ( packageName.length() >= MIN_PACKAGE_LENGTH ) )
                intent.setPackage( packageName );

            // Boolean.parseBoolean is true only for "true" in any letter case. Null or any other
            // text falls through to an activity launch.
            if ( Boolean.parseBoolean( serviceFlag ) ) {
                activity.startService( intent );
                return;
            }

            // Otherwise flags is parsed as the request code, so "7" gives
            // startActivityForResult(intent, 7). A null or non-numeric flags throws and lands in
            // the catch below.
            if ( flags.equals( REQUEST_CODE_TO_BE_IGNORED ) )
            {
                if ( Intent.ACTION_VIEW.equalsIgnoreCase( action ) )
                {
                    // For a VIEW action, Referer and Referrer headers are attached through
                    // Browser.EXTRA_HEADERS for browsers that read that extra.
                    Bundle headers = new Bundle();
                    headers.putString( "Referer", "syvotra" );
                    headers.putString( "Referrer", "syvotra" );
                    intent.putExtra( Browser.EXTRA_HEADERS, headers );
                }
                activity.startActivity( intent );
            }
            else
                activity.startActivityForResult( intent, Integer.parseInt( flags ) );
        }
        catch ( Exception ex ) {
            // Any exception in the block, including no activity to handle the intent, ends here,
            // and the uri is then opened through UrlOpener.
            UrlOpener.open( activity, UrlOpener.createIntent( uri ) );
        }
    }

    public void stopSoundPlayback()
    {
        if ( mediaPlayer == null )
            return;

        try {
            // The field is cleared only after release returns. If release throws, the error is
            // logged and the field keeps its old player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        catch ( Exception e ) {
            Logger.logError(StringBuilderHelper.newStringBuilder("stopSoundPlayback error: ")
                    .append(e.getMessage())
                    .toString());
        }
    }
}

/*
 * Shows server-pushed notifications as overlay windows drawn over other apps: a scrolling banner,
 * an interactive dialog with close and view buttons, or a simple title-and-text dialog.
 * onStartCommand reads the notification from the start intent and picks a display method from its
 * mode string. Each display method first removes the previous overlay, so at most one view is held
 * in notificationView. The shown view is then added through the WindowManager, and the head of the
 * app's notification queue is marked as displaying. When a banner finishes or a dialog is
 * dismissed, the overlay is removed and BroadCastNotificationUtil.notificationEnded is called.
 */
package com.huawei.phone.mqm.tvms;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.ChangeMessage;
import com.huawei.ott.model.mem.node.RollMessage;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.login.SplashScreenActivity;
import com.huawei.phone.mqm.utils.BroadCastNotificationUtil;
import com.huawei.phone.mqm.utils.NotificationUtil;
import com.cylara.R;

@SuppressWarnings("deprecation")
public class NotificationService extends Service {
    /**
     * Milliseconds per character slot used by calculateRollingDuration, chosen by the roll speed.
     */
    private static final int SLOW_SCROLL_SPEED_CONSTANT = 350, NORMAL_SCROLL_SPEED_CONSTANT = 250, FAST_SCROLL_SPEED_CONSTANT = 150;
    private static final String LEFT_TO_RIGHT = "LW";
    private static final String RIGHT_TO_LEFT = "WL";
    /**
     * Roll-speed codes compared against RollMessage.getRollSpeed; any other value falls back to
     * the normal speed.
     */
    private static final int SLOW = 4;
    private static final int NORMAL = 8;
    private static final int FAST = 12;
    /**
     * Both are fetched once in onCreate and reused by every display method.
     */
    private WindowManager windowManager;
    private LayoutInflater inflater;
    /**
     * The overlay currently attached to the window, or null; clearNotificationMessage resets it.
     */
    private View notificationView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MTN_TVMS", "Notification service is created");
        windowManager = (WindowManager) this.getSystemService(Service.WINDOW_SERVICE);
        inflater = (LayoutInflater) this.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearNotificationMessage();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MTN_TVMS", "Notification service onStartCommand");

        if (intent != null && intent.getExtras() != null) {
            // A kill request empties the shared queue as well as removing the visible overlay, so
            // nothing queued is left to show.
            if (intent.getExtras().getBoolean("KILL_NOTIFICATION_SERVICE")) {
                App.getContext().getNotificationRespQueue().clear();
                clearNotificationMessage();
            } else {
                Notification notification = (Notification) intent.getExtras().get("Notification_Response");
                DebugLog.debug("MTN_TVMS", String.valueOf(notification));
                if (notification != null) {
                    boolean waitForLogin = false;
                    // For a notification picked from the system tray, all tray entries are
                    // cancelled and the queue is cut down to its head, which replaces the intent's
                    // notification as the one to show.
                    if (intent.getExtras().getBoolean("IS_TOP_NOTIFICATION")) {
                        NotificationUtil.isAppStartedbyNotification = true;
                        DebugLog.debug("MTN_TVMS", "NotificationActivity - notification which is recevied while app is closed or at background, selected.");
                        NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        nMgr.cancelAll();

                        notification = App.getContext().getNotificationRespQueue().peek();
                        App.getContext().getNotificationRespQueue().clear();
                        App.getContext().getNotificationRespQueue().add(notification);

                        // check if app is in foreground or background and start
                        // the appropriate activity.
                        if (App.getContext().getCurActivity() != null) {
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from a Service context rather than an activity.
                            Intent dialogIntent = new Intent(NotificationService.this, App.getContext().getCurActivity().getClass());
                            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(dialogIntent);
                        } else {
                            // With no current activity the splash screen is launched, and the
                            // notification is not displayed in this call.
                            waitForLogin = true;
                            Intent dialogIntent = new Intent(NotificationService.this, SplashScreenActivity.class);
                            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(dialogIntent);
                        }
                    }
                    if (!waitForLogin) {
                        // Mode "2" selects the interactive dialog, "6" the simple dialog and "0"
                        // the scrolling banner; any other mode shows nothing.
                        if (notification.getMode().equals("2")) {
                            showInteractiveMessageDialog(notification.getChangeMessage());
                        } else if (notification.getMode().equals("6")) {
                            showSimpleMessageDialog(notification);
                        } else if (notification.getMode().equals("0")) {
                            showScrollingMessage(notification.getRollMessage());
                        }
                    }
                }
            }
        }
        Log.d("MTN_TVMS", "Notification service started with id : " + startId);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * removeViewImmediate throws IllegalArgumentException when the view was never attached. The
     * finally block still drops the reference, so the next display method starts clean. Calling
     * this with nothing shown does nothing.
     */
    public void clearNotificationMessage() {
        if (notificationView != null) {
            try {
                windowManager.removeViewImmediate(notificationView);
            } catch (IllegalArgumentException e) {
                DebugLog.debug("MTN_TVMS", "notification view is not added to window manager");
            } finally {
                notificationView = null;
            }
        }
    }

    private void showScrollingMessage(RollMessage rollMessage) {
        clearNotificationMessage();
        notificationView = inflater.inflate(R.layout.notification_scrolling_message, null);
        TextView scrollingMessageText = (TextView) notificationView.findViewById(R.id.scrolling_message_textview);

        Animation animation;
        // For LEFT_TO_RIGHT (case-insensitive), the text starts one text-width off the left edge
        // and ends at the parent's right edge. Every other roll mode runs the opposite way, from
        // the right edge to one text-width past the left.
        if (rollMessage.getRollMode().equalsIgnoreCase(LEFT_TO_RIGHT)) {
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0);
        } else {
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0);
        }//covered only two cases for now
        // The duration depends on the content length, the speed code and the current text size in
        // pixels.
        animation.setDuration(calculateRollingDuration(rollMessage.getContent().length(), rollMessage.getRollSpeed(), (int) scrollingMessageText.getTextSize()));
        // rollTimes 3 gives 2 repeats, so the text plays three times; rollTimes 0 or below still
        // plays once.
        animation.setRepeatCount(Math.max(rollMessage.getRollTimes() - 1, 0));
        animation.setRepeatMode(Animation.RESTART);

        scrollingMessageText.setText(rollMessage.getContent());
        // The view is not attached until addView below, so the animation only runs after the
        // listener is set.
        scrollingMessageText.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                DebugLog.debug("MTN_TVMS", "Scrolling animation started ");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the last repeat ends, the banner removes itself and signals the end.
                clearNotificationMessage();
                BroadCastNotificationUtil.notificationEnded();
                DebugLog.debug("MTN_TVMS", "Scrolling animation ended ");
            }
        });
        // With mode "0", the banner's window sits at the top and does not take touches.
        windowManager.addView(notificationView, getNotificationLayoutParams("0"));
        // Marks the queue head as shown; readyForNotification only broadcasts while no entry is
        // displaying.
        App.getContext().getNotificationRespQueue().peek().setDisplaying(true);
    }

    private void showInteractiveMessageDialog(final ChangeMessage changeMessage) {
        clearNotificationMessage();
        notificationView = inflater.inflate(R.layout.notification_interactive_dialog, null);
        final Button closeButton = (Button) notificationView.findViewById(R.id.notification_close_button);
        final Button viewButton = (Button) notificationView.findViewById(R.id.notification_view_button);
        final TextView message = (TextView) notificationView.findViewById(R.id.notification_message);
        message.setText(changeMessage.getTitle());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNotificationMessage();
                BroadCastNotificationUtil.notificationEnded();
            }
        });
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message URL in whatever app handles ACTION_VIEW. The overlay is then
                // removed without calling notificationEnded.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(changeMessage.getMsgUrl()));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
                NotificationUtil.isInteractiveNotificationActivated = true;
                clearNotificationMessage();
            }
        });
        windowManager.addView(notificationView, getNotificationLayoutParams("2"));
        App.getContext().getNotificationRespQueue().peek().setDisplaying(true);
    }

    private void showSimpleMessageDialog(final Notification notification) {
        clearNotificationMessage();
        notificationView = inflater.inflate(R.layout.notification_simple_text_dialog, null);
        TextView title = (TextView) notificationView.findViewById(R.id.notification_simple_text_title);
        TextView message = (TextView) notificationView.findViewById(R.id.notification_simple_text_message);
        Button okButton = (Button) notificationView.findViewById(R.id.notification_ok_btn);

        // Lets long content scroll inside the dialog's TextView.
        message.setMovementMethod(new ScrollingMovementMethod());

        title.setText(notification.getTitle());
        message.setText(notification.getContent());
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNotificationMessage();
                BroadCastNotificationUtil.notificationEnded();
            }
        });

        windowManager.addView(notificationView, getNotificationLayoutParams("6"));
        App.getContext().getNotificationRespQueue().peek().setDisplaying(true);
    }

    /**
     * Modes "6" and "2" get a full-screen, centred TYPE_PHONE window that is not focusable but
     * still receives taps, so the buttons work. Any other mode gets a top-left TYPE_SYSTEM_OVERLAY
     * band as tall as its content, with FLAG_NOT_TOUCHABLE so touches pass through to the app
     * below.
     */
    private LayoutParams getNotificationLayoutParams(String mode) {
        LayoutParams layoutParams;
        if (mode.equalsIgnoreCase("6") || mode.equalsIgnoreCase("2")) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, LayoutParams.TYPE_PHONE, LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.CENTER;
        } else {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    LayoutParams.TYPE_SYSTEM_OVERLAY,
                    LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            layoutParams.y = 0;
        }
        return layoutParams;
    }

    /**
     * The slot count is the number of characters of this text size that fit across the screen, or
     * the message length if larger, multiplied by the speed constant. Example: width 1080 and text
     * size 36 give 30 slots; a 50-character message raises this to 50; speed SLOW (4) gives 50 ×
     * 350 = 17500 ms, and an unknown speed gives 12500 ms.
     */
    private int calculateRollingDuration(int messageLenght, int speedOption, int textSize) {
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        int x = width / textSize;

        x = Math.max(x, messageLenght);
        switch (speedOption) {
            case SLOW:
                return x * SLOW_SCROLL_SPEED_CONSTANT;
            case NORMAL:
                return x * NORMAL_SCROLL_SPEED_CONSTANT;
            case FAST:
                return x * FAST_SCROLL_SPEED_CONSTANT;
            default:
                return x * NORMAL_SCROLL_SPEED_CONSTANT;
        }

    }
}

/*
 * Shows a tablet detail panel for one programme on one channel and lets the user play it, set or
 * clear a reminder for it, favorite or lock the channel, and open a recording popup. gotoUI packs
 * the programme and channel into the intent, and onCreate reads them back and fills the texts and
 * poster. onCreate then starts asynchronous favorite, lock and reminder lookups, whose callbacks
 * into this activity later set the button states. isFastClick stops repeat favorite requests until
 * a favorite callback or onException clears it. isReminded, set by getRemindersSucceed, decides
 * whether the play button deletes or adds a reminder.
 */
package com.huawei.phone.mqm.live.tablet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.more.reminder.ReminderCallbackInterface;
import com.huawei.ott.controller.more.reminder.ReminderController;
import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.RollMessage;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.ChannelLockControl;
import com.huawei.phone.mqm.commom.PINDialog;
import com.huawei.phone.mqm.live.boxing.ChannelBoxing;
import com.huawei.phone.mqm.live.boxing.PlayBillBoxing;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.npvr.RecordDetailPop;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTaskCallback;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.GuidePopupWindow;
import com.huawei.phone.mqm.utils.GuideSharedPreferenceUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * The activity passes itself as the callback to the reminder controller and the channel helpers,
 * so their results arrive in the overrides below.
 */
public class TabletItemDetailActivity extends BaseActivity implements
        View.OnClickListener, TvCallBacks.FavoriteCallBack, TvCallBacks.LockCallback,
        ReminderCallbackInterface, TvCallBacks.ReminderCallback
{
    /**
     * Read in getIntentExtra, which calls methods on it straight away, so a missing "playBill"
     * extra makes onCreate throw.
     */
    private PlayBill playBill;
    
    /**
     * Read from the "channel" extra in getIntentExtra and also used directly there, so it must be
     * present.
     */
    private Channel mChannel;
    
    private String title;
    
    private String playBillName;
    
    private String channelNum;
    
    private String introduce;
    
    /**
     * Rating label found in ratingList under the higher of the channel's and the programme's
     * rating id; null when there is no entry, and then shown as an empty string.
     */
    private String lever;
    
    /**
     * Login occasion read from the session in onCreate; the value "1" makes isOpenOccasion true,
     * which replaces the lock and favorite actions with a prompt dialog.
     */
    private String occasion;
    
    /**
     * Record popup built in showRecords; the record icon's toggle listener checks it for null
     * before use.
     */
    private RecordDetailPop mDetailPop;
    
    /**
     * Created on the first play and kept; later plays only give it a fresh PlayCheckStatus.
     */
    private MainPlayer player;
    
    private Picture picture;
    
    @InjectView(R.id.iv_new)
    private ImageView ivNew;
    
    @InjectView(R.id.tv_channel_detail_play_img)
    private ImageView tvChannelPlayImg;
    
    @InjectView(R.id.tv_channel_detail_record_img)
    private ImageView tvChannelRecordImg;
    
    @InjectView(R.id.tv_channel_lock_img)
    private ImageView tvChannelLock;
    
    @InjectView(R.id.tv_channel_fav_img)
    private ImageView tvChannelFavImg;
    
    @InjectView(R.id.tv_channel_detail_poster)
    private ImageView tvChannelPoster;
    
    @InjectView(R.id.tv_playbill_lever)
    private TextView playBillLever;
    
    @InjectView(R.id.tv_channel_detail_name)
    private TextView tvChannelPlayBillName;
    
    @InjectView(R.id.tv_channel_name)
    private TextView tvChannelName;
    
    @InjectView(R.id.tv_channel_num)
    private TextView tvChannelNum;
    
    @InjectView(R.id.tv_channel_detail_time)
    private TextView tvChanneltime;
    
    @InjectView(R.id.tv_channel_detail_introduce)
    private TextView tvChannelIntroduce;
    
    @InjectView(R.id.pad_detail_layout)
    private RelativeLayout tvChannel;
    
    @InjectView(R.id.pad_item_detail_layout)
    private RelativeLayout tvChannelMain;
    
    /**
     * Set when a favorite add or remove starts and cleared by every favorite callback and by
     * onException; while it is true, further taps on the favorite icon do nothing.
     */
    private boolean isFastClick = false;
    
    /**
     * Built once from playBill; its isExpired and isFuture results drive the play button, and it
     * performs the reminder add and delete.
     */
    private PlayBillBoxing billBoxing;
    
    private ReminderController mReminderController;
    
    /**
     * Copy of the last reminder list received; isReminder looks up programme ids in it.
     */
    private List<ComboReminder> mReminders = new ArrayList<ComboReminder>();
    
    @InjectView(R.id.loading)
    private RelativeLayout progressBar;
    
    /**
     * Whether this programme was in the reminder list at the last getRemindersSucceed; reminder()
     * reads it to choose delete or add.
     */
    private boolean isReminded = false;
    
    /**
     * Chosen in onCreate from the layout direction and applied again in onResume.
     */
    private int animationId;
    
    /**
     * Maps rating ids, as strings, to display labels; stays an empty map when the cache holds no
     * map.
     */
    private Map<String, String> ratingList = new HashMap<String, String>();
    
    // Shows the guide popup for the guide id carried in msg.obj, unless the activity is finishing
    private Handler guideHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // msg.obj is turned into text and parsed back, so any obj that is not a number throws
            // NumberFormatException; setGuideMessage always posts an Integer.
            Integer guideType = Integer.parseInt(String.valueOf(msg.obj));
            if (isFinishing())
            {
                DebugLog.info("BaseActivity", "Activity is Null !");
                // Drops any pending what=0 messages so no guide popup is shown on a finishing
                // activity.
                guideHandler.removeMessages(0);
            }
            else
            {
                guideView(guideType);
            }
        }
    };
    
    /**
     * The call order matters: ratingList must be loaded before getIntentExtra looks up the label,
     * and the extras must be read before showRecords, viewSetText and the callbacks use playBill,
     * mChannel and billBoxing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Right-to-left layouts use the mirrored translucent style.
        animationId = LayoutUtil.isRTL() ? R.style.Animation_Translucent_Fa
                : R.style.Animation_Translucent;
        getWindow().setWindowAnimations(animationId);
        setContentView(R.layout.tv_detail_activity);
        occasion = SessionService.getInstance().getSession().getLoginOccasion();
        initView();
        initRateList();
        getIntentExtra();
        showRecords();
        viewSetText();
        setListen();
        initRemindData();
        populateChannelInfo();
        setGuideMessage(GuideConstant.HELP_RECORD);
    }
    
    private void initView()
    {
        // A profile that is not super gets the grey lock icon here, and onLockSucess keeps the
        // grey drawables for such profiles.
        if (SessionService.getProfile() != null
                && !SessionService.getProfile().isSuper())
        {
            tvChannelLock.setBackgroundResource(R.drawable.icunlockbtb_grey);
        }
    }
    
    @SuppressWarnings({ "unchecked" })
    private void initRateList()
    {
        Object object = MemCacheData.getInstance().getAttribute("RatingList");
        // The instanceof test leaves the default map in place when the cache value is missing or
        // not a Map; the cast itself is unchecked, so the map is taken to hold String keys and
        // values.
        if (object instanceof Map)
        {
            ratingList = (Map<String, String>) object;
        }
        if (ratingList == null)
        {
            ratingList = new HashMap<String, String>();
        }
    }
    
    /**
     * Posts a what=0 message carrying the guide id, delayed 1000 ms; guideHandler drops it if the
     * activity is finishing by then.
     */
    public void setGuideMessage(Integer guideType)
    {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = guideType;
        guideHandler.sendMessageDelayed(msg, 1000);
    }
    
    private void guideView(Integer guideType)
    {
        GuideSharedPreferenceUtil guideSharedPreferenceUtil = GuideSharedPreferenceUtil.getInstance();
        // The popup is shown only while the preference under this guide's layout key is unset.
        if (!guideSharedPreferenceUtil.getGuideSharedPre(String.valueOf(
                GuidePopupWindow.getGuideLayout(guideType))))
        {
            GuidePopupWindow guidePopupWindow = new GuidePopupWindow(this,
                    guideType);
            // The popup is given the favorite and record icons along with the guide id.
            guidePopupWindow.setPadFarNpvrView(tvChannelFavImg,
                    tvChannelRecordImg);
            guidePopupWindow.showPopupWindow();
        }
    }
    
    @Override
    protected void onResume()
    {
        // The window animation is set again before super.onResume, using the style picked in
        // onCreate.
        getWindow().setWindowAnimations(animationId);
        super.onResume();
        DebugLog.info("BaseActivity", "onResume");
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    /**
     * The reminder list arrives asynchronously in getRemindersSucceed or getRemindersFailed, and
     * both hide the progress bar.
     */
    private void initRemindData()
    {
        mReminderController = new ReminderController(this, this);
        mReminderController.getReminders();
    }
    
    /**
     * The extra keys must match those read in getIntentExtra; both objects are cast to Parcelable,
     * so a type that does not implement it throws ClassCastException here.
     */
    public static void gotoUI(Context context, PlayBill playBill,
            Channel channel)
    {
        Intent intent = new Intent(context, TabletItemDetailActivity.class);
        intent.putExtra("playBill", (Parcelable) playBill);
        intent.putExtra("channel", (Parcelable) channel);
        context.startActivity(intent);
    }
    
    private void getIntentExtra()
    {
        Intent intent = getIntent();
        playBill = intent.getParcelableExtra("playBill");
        mChannel = intent.getParcelableExtra("channel");
        title = mChannel.getName();
        playBillName = playBill.getName();
        channelNum = mChannel.getChannelNumber();
        introduce = playBill.getIntroduce();
        picture = playBill.getPicture();
        billBoxing = new PlayBillBoxing(playBill);
        // Example: channel rating 3 and programme rating 5 give i = 5, so the label comes from
        // ratingList.get("5"); equal ratings give that same value.
        int i = mChannel.getRatingId() > playBill.getRatingId() ? mChannel.getRatingId()
                : playBill.getRatingId();
        lever = ratingList.get(String.valueOf(i));
    }
    
    /**
     * The listener given to the record icon toggles the popup: a second tap while it is showing
     * closes it.
     */
    private void showRecords()
    {
        mDetailPop = RecordDetailPop.showEnableRecord(this,
                mChannel,
                playBill,
                tvChannelRecordImg,
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mDetailPop != null)
                        {
                            if (mDetailPop.isShowing())
                            {
                                mDetailPop.dismiss();
                            }
                            else
                            {
                                // The popup opens anchored to the tapped view.
                                mDetailPop.showAsPullUp(v);
                            }
                        }
                    }
                });
    }
    
    /**
     * Only the lock icon gets this activity as its click listener here; the play icon's listener
     * is set in setBtnClickable and the favorite icon's in onFavoSucess.
     */
    private void setListen()
    {
        tvChannelLock.setOnClickListener(this);
        tvChannel.setOnTouchListener(new View.OnTouchListener()
        {
            @SuppressLint({ "NewApi", "ClickableViewAccessibility" })
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                boolean isOutsideTouch = false;
                // Only ACTION_UP is checked, but the listener returns true for every event, so it
                // consumes all touches it receives.
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // In left-to-right layouts a release left of the inner panel's x position
                    // counts as outside; the right-to-left branch compares against the panel's
                    // width, which treats the panel as starting at x = 0.
                    int layoutStartPoint = (int) tvChannelMain.getX();
                    int selectedPoint = (int) event.getX();
                    
                    if (LayoutUtil.isRTL())
                    {
                        // Example: panel width 600 and a release at x = 700 counts as outside and
                        // closes the activity.
                        if (tvChannelMain.getWidth() < selectedPoint)
                        {
                            isOutsideTouch = true;
                        }
                    }
                    else
                    {
                        if (selectedPoint < layoutStartPoint)
                        {
                            isOutsideTouch = true;
                        }
                    }
                    
                    if (isOutsideTouch)
                    {
                        onBackPressed();
                    }
                }
                return true;
            }
        });
    }
    
    /**
     * Outside taps also go through here, so the background is cleared to transparent on every
     * close.
     */
    @Override
    public void onBackPressed()
    {
        tvChannel.setBackgroundResource(R.color.transparent);
        super.onBackPressed();
    }
    
    /**
     * A new PlayBillBoxing is built here rather than reusing billBoxing. Expired programmes go to
     * startTvodPlayer and all others to startTvPlayer.
     */
    private void fullScreenPlay()
    {
        if (player == null)
        {
            player = new MainPlayer(new PlayCheckStatus());
        }
        else
        {
            player.setPlayCheckStatus(new PlayCheckStatus());
        }
        PlayBillBoxing playbox = new PlayBillBoxing(playBill);
        if (playbox.isExpired())
        {
            player.startTvodPlayer(this, mChannel, playBill);
        }
        else
        {
            player.startTvPlayer(this, mChannel, playBill);
        }
    }
    
    public boolean isOpenOccasion()
    {
        return "1".equals(occasion);
    }
    
    /**
     * Reads fields set in getIntentExtra, so it must run after it.
     */
    private void viewSetText()
    {
        tvChannelPlayBillName.setText(playBillName);
        tvChannelName.setText(title);
        tvChannelNum.setText(ChannelNumberUtil.dealChannelNum(channelNum));
        // The poster is read again from playBill rather than from the picture field; the XL size
        // is loaded with pad_vod_trailer_img as the placeholder drawable.
        if (picture != null && playBill.getPicture().getPoster() != null)
        {
            String mUrl = playBill.getPicture().getPosterOfSize(
                    Picture.PictureSize.XL);
            UrlImageViewHelper.setUrlDrawable(tvChannelPoster,
                    mUrl,
                    R.drawable.pad_vod_trailer_img);
        }
        // Both ends are formatted as HH:mm, giving for example "20:00 - 21:30".
        tvChanneltime.setText(timeFieldMaker(playBill.getStartTimeAsCalendar(),
                true)
                + " - "
                + timeFieldMaker(playBill.getEndTimeAsCalendar(), true));
        playBillLever.setText(getString(R.string.parent_control_level) + " "
                + (lever != null ? lever : ""));
        if (introduce == null)
        {
            introduce = "";
        }
        String introduction = getString(R.string.live_introduction);
        // The localized prefix is joined to the text, and the two spans colour the prefix and the
        // remainder differently; example: a 13-character prefix and a 50-character total give
        // spans [0,13) and [13,50). An empty introduction leaves the second span empty.
        introduce = introduction + introduce;
        SpannableString spannableString = new SpannableString(introduce);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.tv_channel_detail_introduce)),
                0,
                introduction.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.tv_channel_detail_name)),
                introduction.length(),
                introduce.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChannelIntroduce.setText(spannableString);
        setBtnClickable();
        // The "new" marker is shown only when PadPlayBillBoxing.isShowNewIocn approves this
        // programme.
        ivNew.setVisibility(PadPlayBillBoxing.isShowNewIocn(playBill) ? View.VISIBLE
                : View.GONE);
    }
    
    /**
     * The play button is enabled when the programme is not expired, or when it is an expired
     * programme that still qualifies for TVOD on a TVOD channel with TVOD status true. Future
     * programmes show the reminder icon on it, and the rest show the play icon.
     */
    private void setBtnClickable()
    {
        if (billBoxing != null)
        {
            
            if (!billBoxing.isExpired()
                    || (mChannel.isIstTod() && playBill.isPlayBillTvod() && playBill.getTvodStatus()))
            {
                tvChannelPlayImg.setEnabled(true);
                tvChannelPlayImg.setClickable(true);
                tvChannelPlayImg.setOnClickListener(this);
                if (billBoxing.isFuture())
                {
                    tvChannelPlayImg.setImageResource(R.drawable.btremindnormal);
                }
                else
                {
                    tvChannelPlayImg.setImageResource(R.drawable.btplayfocus2);
                }
                setBtnAlpha(true, tvChannelPlayImg);
            }
            else
            {
                // The disabled state removes the click listener and dims the icon to half opacity.
                tvChannelPlayImg.setEnabled(false);
                tvChannelPlayImg.setClickable(false);
                tvChannelPlayImg.setOnClickListener(null);
                tvChannelPlayImg.setEnabled(false);
                tvChannelPlayImg.setImageResource(R.drawable.btplayfocus2);
                setBtnAlpha(false, tvChannelPlayImg);
            }
            
        }
    }
    
    /**
     * A zero-duration animation with fill-after keeps the view at a fixed alpha: 1.0 when enabled,
     * 0.5 when disabled.
     */
    private void setBtnAlpha(boolean isEnable, View icon)
    {
        AlphaAnimation alphaAnimation = new AlphaAnimation(isEnable ? 1.0f
                : 0.5f, !isEnable ? 0.5f : 1.0f);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        icon.setAnimation(alphaAnimation);
    }
    
    /**
     * Every call in this class passes true, giving HH:mm; false would give dd.MM. The pattern is
     * formatted in the calendar's time.
     */
    private String timeFieldMaker(Calendar c, boolean ishhmmformat)
    {
        SimpleDateFormat formatter;
        if (ishhmmformat)
        {
            formatter = DateCalendarUtils.getSimpleFormat("HH:mm");
        }
        else
        {
            formatter = DateCalendarUtils.getSimpleFormat("dd.MM");
        }
        return formatter.format(c.getTime());
    }
    
    /**
     * Both checks are asynchronous; the favorite icon has no click listener until
     * onCheckFavoriteSuccess arrives.
     */
    private void populateChannelInfo()
    {
        ChannelBoxing channelBoxing = new ChannelBoxing(mChannel);
        channelBoxing.checkFavo(this, this);
        channelBoxing.checkLock(this, this);
    }
    
    private void onLockSucess(boolean isLocked)
    {
        tvChannelLock.setSelected(isLocked);
        // The tag stores the lock state for onClick, which reads it through String.valueOf and
        // parseBoolean; before the first check the tag is null, which parses as false and so opens
        // the LOCK dialog.
        tvChannelLock.setTag(isLocked);
        if (SessionService.getProfile() != null
                && !SessionService.getProfile().isSuper())
        {
            if (isLocked)
            {
                tvChannelLock.setBackgroundResource(R.drawable.icunlockbtbfocus_grey);
            }
            else
            {
                tvChannelLock.setBackgroundResource(R.drawable.icunlockbtb_grey);
            }
        }
    }
    
    /**
     * The listener captures isFavorite, so it is replaced on every favorite state change so that
     * the next tap does the opposite action.
     */
    private void onFavoSucess(final boolean isFavorite)
    {
        tvChannelFavImg.setSelected(isFavorite);
        tvChannelFavImg.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Two guards apply: taps within 800 ms of the last one are ignored, and so are
                // taps while a request is still pending.
                if (!DealSecondClickUtil.isFastDoubleClick(800))
                {
                    if (!isFastClick)
                    {
                        isFastClick = true;
                        if (isOpenOccasion())
                        {
                            DialogUtil.createPromptDialog(
                                    TabletItemDetailActivity.this,
                                    ErrorCode.getCallNumberStr(TabletItemDetailActivity.this
                                            .getResources()
                                            .getString(R.string.open_occasion)))
                                    .show();
                            // No request is sent on an open occasion, so the flag is cleared at
                            // once.
                            isFastClick = false;
                        }
                        else
                        {
                            ChannelBoxing channelBoxing = new ChannelBoxing(
                                    mChannel);
                            if (isFavorite)
                            {
                                channelBoxing.removeFavo(
                                        TabletItemDetailActivity.this,
                                        TabletItemDetailActivity.this);
                            }
                            else
                            {
                                channelBoxing.addFavo(
                                        TabletItemDetailActivity.this,
                                        TabletItemDetailActivity.this);
                            }
                        }
                    }
                }
            }
        });
    }
    
    @Override
    public void onQueryFavoriteSuccess(List<Channel> channelList)
    {
    }
    
    @Override
    public void onCheckFavoriteSuccess(boolean isFavorite)
    {
        onFavoSucess(isFavorite);
        isFastClick = false;
    }
    
    @Override
    public void onAddFavoriteSuccess()
    {
        onFavoSucess(true);
        isFastClick = false;
    }
    
    @Override
    public void onAddFavoriteFailed(ErrorStringNode errorNode)
    {
        isFastClick = false;
        DialogUtil.showErrorDialog(TabletItemDetailActivity.this, errorNode);
    }
    
    @Override
    public void onDeleteFavoriteSuccess()
    {
        onFavoSucess(false);
        isFastClick = false;
    }
    
    @Override
    public void onDeleteFavoriteFailed(ErrorStringNode errorNode)
    {
        DialogUtil.showErrorDialog(TabletItemDetailActivity.this, errorNode);
        isFastClick = false;
    }
    
    /**
     * Only clears the pending flag; no dialog is shown.
     */
    @Override
    public void onFavoriteException(int errorId)
    {
        isFastClick = false;
    }
    
    @Override
    public void queryLockChannelsSucceed(List<Channel> listChannel)
    {
    }
    
    @Override
    public void onAddLockSuccess()
    {
        onLockSucess(true);
    }
    
    @Override
    public void onAddLockFailed(ErrorStringNode errorNode)
    {
        // Lock failures show the error but leave the icon and tag unchanged.
        DialogUtil.showErrorDialog(TabletItemDetailActivity.this, errorNode);
    }
    
    @Override
    public void onCheckLockSuccess(boolean islock)
    {
        onLockSucess(islock);
    }
    
    @Override
    public void onDeleteLockSuccess()
    {
        onLockSucess(false);
    }
    
    @Override
    public void onDeleteLockFailed(ErrorStringNode errorNode)
    {
        DialogUtil.showErrorDialog(TabletItemDetailActivity.this, errorNode);
    }
    
    @Override
    public void onCheckPasswordSuccess()
    {
    }
    
    @Override
    public void onCheckPasswordFailed(ErrorStringNode node)
    {
    }
    
    /**
     * Shared by several callback interfaces; it also ends any pending favorite request.
     */
    @Override
    public void onException(int errorId)
    {
        DebugLog.debug("BaseActivity", "onException errorId=" + errorId);
        isFastClick = false;
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.tv_channel_lock_img:
            if (isOpenOccasion())
            {
                DialogUtil.createPromptDialog(TabletItemDetailActivity.this,
                        ErrorCode.getCallNumberStr(getResources().getString(R.string.open_occasion)))
                        .show();
            }
            else
            {
                // Only profiles with type 0 get the PIN dialog; for other profile types a lock tap
                // does nothing.
                if (SessionService.getProfile() != null
                        && SessionService.getProfile().getProfileType() == 0)
                {
                    boolean isLocked = Boolean.parseBoolean(String.valueOf(v.getTag()));
                    showPwdDialog(isLocked);
                }
            }
            break;
        case R.id.tv_channel_detail_play_img:
            // A future programme's button sets or clears a reminder; any other enabled programme
            // starts full-screen play.
            if (billBoxing != null && billBoxing.isFuture())
            {
                reminder();
            }
            else
            {
                fullScreenPlay();
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * A locked channel asks for the UNLOCK PIN and an unlocked one for LOCK; only a correct PIN
     * goes on to change the lock, and a failed check does nothing here.
     */
    protected void showPwdDialog(final boolean isLocked)
    {
        ChannelLockControl channelLockControl = new ChannelLockControl(this,
                mChannel,
                new CheckPasswordTaskCallback()
                {
                    @Override
                    public void onCheckPasswordSuccss()
                    {
                        handleLockAfterCheckPwd(isLocked);
                    }
                    
                    @Override
                    public void onCheckPasswordFailed()
                    {
                    }
                });
        PINDialog.Type type;
        if (isLocked)
        {
            type = PINDialog.Type.UNLOCK;
        }
        else
        {
            type = PINDialog.Type.LOCK;
        }
        channelLockControl.showDialog(this, type);
    }
    
    /**
     * isLocked is the state before the change: true removes the lock, false adds it, and the
     * result arrives in onDeleteLockSuccess or onAddLockSuccess.
     */
    protected void handleLockAfterCheckPwd(boolean isLocked)
    {
        ChannelBoxing channelBoxing = new ChannelBoxing(mChannel);
        if (isLocked)
        {
            channelBoxing.removeLock(this, this);
        }
        else
        {
            channelBoxing.addLock(this, this);
        }
    }
    
    @Override
    public void getAllProfile(List<MultiProfile> profileList)
    {
        
    }
    
    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList)
    {
        
    }
    
    @Override
    public void getRemindersSucceed(List<ComboReminder> list)
    {
        
        // The whole list is replaced, so any earlier reminder entries are dropped.
        mReminders.clear();
        mReminders.addAll(list);
        // The icon and isReminded are updated only for future programmes; for other programmes
        // isReminded keeps its previous value.
        if (playBill != null && billBoxing != null && billBoxing.isFuture())
        {
            String pbId = playBill.getId();
            if (isReminder(pbId))
            {
                tvChannelPlayImg.setImageResource(R.drawable.btremindfocus);
                isReminded = true;
            }
            else
            {
                tvChannelPlayImg.setImageResource(R.drawable.btremindnormal);
                isReminded = false;
            }
            
        }
        // Hidden on every success, which also ends the spinner shown for a reminder add or delete.
        progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void deleteRemindersSucceed()
    {
        
    }
    
    @Override
    public void addRemindersSucceed()
    {
        
    }
    
    @Override
    public void getRemindersFailed(int errorType, ErrorStringNode error)
    {
        progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void deleteRemindersFailed(int errorType, ErrorStringNode error)
    {
        
    }
    
    @Override
    public void addRemindersFailed(int errorType, ErrorStringNode error)
    {
        
    }
    
    @Override
    public void setReminderRepeatSucceed(int minues)
    {
        
    }
    
    @Override
    public void setReminderStartSucceed(int minues)
    {
        
    }
    
    @Override
    public void changeReminderFailed(int errorType, ErrorStringNode error)
    {
        
    }
    
    @Override
    public void onCheckReminderSuccess(boolean isReminder)
    {
        
    }
    
    /**
     * After an add or delete the list is fetched again, so the icon and isReminded come from the
     * fresh list rather than being toggled locally.
     */
    @Override
    public void onAddReminderSuccess()
    {
        mReminderController.getReminders();
    }
    
    @Override
    public void onAddReminderFailed(ErrorStringNode error)
    {
        // The list is not fetched again after a failure, so the icon and isReminded keep their old
        // state.
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(TabletItemDetailActivity.this, error);
        
    }
    
    @Override
    public void onDeleteReminderSuccess()
    {
        mReminderController.getReminders();
    }
    
    @Override
    public void onDeleteReminderFailed(ErrorStringNode error)
    {
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(TabletItemDetailActivity.this, error);
    }
    
    @Override
    public void onSubmitDeviceInfoSuccess()
    {
        
    }
    
    @Override
    public void onSubmitDeviceInfoFailed(ErrorStringNode error)
    {
        
    }
    
    /**
     * Linear scan that returns true on the first reminder whose content id equals the programme
     * id, and false for an empty list.
     */
    private boolean isReminder(String playbillId)
    {
        boolean isReminder = false;
        for (ComboReminder reminder : mReminders)
        {
            ReminderContent content = reminder.getReminder();
            if (content.getContentId().equals(playbillId))
            {
                isReminder = true;
                break;
            }
        }
        return isReminder;
    }
    
    /**
     * The delete path shows the progress bar here, while the add path passes it to addReminder; in
     * both cases the result callback fetches the list or hides the bar.
     */
    private void reminder()
    {
        if (isReminded)
        {
            progressBar.setVisibility(View.VISIBLE);
            billBoxing.deleteReminder(this, this);
        }
        else
        {
            billBoxing.addReminder(this, this, progressBar);
        }
    }
    
    @Override
    public void onGetMsgTaskSuccess(RollMessage rollMessage)
    {
        
    }
    
}

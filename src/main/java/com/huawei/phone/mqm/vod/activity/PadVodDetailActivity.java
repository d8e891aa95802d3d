/*
 * Android detail screen for a single video-on-demand item on a tablet layout, showing its name,
 * plot, introduction, trailers, recommendations and, for a series, its episode list, with buttons
 * to favourite, buy or play. A Vod passed in the starting intent, or one fetched by id, goes
 * through loadContent to the IVodDetail controller, which answers through the IVodDetailView
 * callbacks (showVodDetail, showSitcomList, sitcomIsInBookmark, showRecmVod, manageFarvorResult).
 * The fields fatherVod (the series, or null), detailVod (the playable item), mSitcomList and
 * mSeriesPlayPosition are shared by those callbacks, the click listeners and a broadcast receiver.
 * For a series the calls run in order: detail, then episode list, then bookmark lookup, which
 * picks the current episode.
 */
package com.huawei.phone.mqm.vod.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.util.ContentUtil;
import com.huawei.ott.controller.vod.controller.IVodDetail;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.Sitcom;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.HorizListView;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.GuidePopupWindow;
import com.huawei.phone.mqm.utils.GuideSharedPreferenceUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.adpter.PadTrailerAdapter;
import com.huawei.phone.mqm.vod.adpter.SeriesEpisodeAdapter;
import com.huawei.phone.mqm.vod.adpter.VodRecmAdapter;
import com.huawei.phone.mqm.vod.service.TrailerVodCallBack;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.huawei.phone.mqm.vod.view.PadEpisodeSitView;
import com.huawei.phone.mqm.vod.view.SlideView;
import com.huawei.phone.mqm.vod.view.VodDetailPlotBody;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Implements both the view side of the VOD detail controller and several adapter listeners, so
 * controller results and taps on recommendations, episodes and trailers all land on this one
 * activity and its shared fields.
 */
public class PadVodDetailActivity extends BaseActivity implements View.OnClickListener, IVodDetailView,
    VodMovieListener, SeriesEpisodeAdapter.SeriesOnItemClickListener,TrailerVodCallBack {
    /**
     * debug info TAG
     */
    private static final String TAG = PadVodDetailActivity.class.getName();

    /**
     * defining animation scenceid
     */
    private int animationId;

    /**
     * mvod
     */
    public static final String EXTRA_NAME = "mvod";

    /**
     * the layout of main view
     */
    @InjectView(R.id.pad_detail_main_layout)
    private RelativeLayout mainView;

    /**
     * the layout of the main introduce
     */
    @InjectView(R.id.pad_detail_main_introduce)
    private LinearLayout mainIntroduce;

    /**
     * recommend layout
     */
    @InjectView(R.id.recommend_content_gallerylayout)
    private HorizListView mRecommendListView;

    /**
     * vod name view
     */
    @InjectView(R.id.pad_vod_detail_name)
    private TextView reallyView;

    /**
     * vod detail introduce view
     */
    @InjectView(R.id.vod_detail_introduce)
    private TextView setIntroduce;

    /**
     * vod detail main activity view
     */
    @InjectView(R.id.pad_vod_activity)
    private RelativeLayout mainLayout;

    /**
     * user favorite btn
     */
    @InjectView(R.id.pad_detail_fav_img)
    private ImageView favImg;

    /**
     * user play buy btn
     */
    @InjectView(R.id.pad_detail_buy_img)
    private ImageView buyImg;

    /**
     * vod detail more btn
     */
    @InjectView(R.id.pad_vod_more_img)
    private ImageView moreImg;


    /**
     * select episode layout
     */
    @InjectView(R.id.pad_select_episode)
    private LinearLayout selectEpisode;

    /**
     * select episode text
     */
    @InjectView(R.id.select_episode_or_song)
    private TextView selectEpisodeOrSong;

    /**
     * sitcom view
     */
    @InjectView(R.id.episode_layout)
    private PadEpisodeSitView oEpisodeSitView;
    
    /**
     * progress dialog
     */
    private CancelProgressDialog progressDialog;

    /**
     * The position of the current episode
     */
    private int mSeriesPlayPosition = 0;

    /**
     * Side menu toggled by showMenu; looked up by id in onCreate rather than injected.
     */
    private SlideView sv;

    /**
     * main plot body
     */
    @InjectView(R.id.movie_plot_body)
    VodDetailPlotBody vodDetailPlotBody;
    /**
     * Time of the last accepted or ignored tap, shared by the play button and the recommendation
     * item click for their 1000 ms debounce; -1 lets the first tap through.
     */
    long preTimeStamp = -1;
    @InjectView(R.id.shadow_sidebar)
    private ImageView shadowImg;

    /**
     * show all the trailers
     */
    @InjectView(R.id.trailer_girdview)
    private GridView trailerGridView;
    @InjectView(R.id.contaner_trailer_text)
    private LinearLayout trailerText;
    @InjectView(R.id.contanertext)
    private LinearLayout contanerText;

    /**
     * constant
     */
    private static final long CLICK_TIME = 1000;
    /**
     * Login occasion read from the session in onCreate; isOpenOccasion checks it before any
     * favourite change.
     */
    private String occasion;
    private PadTrailerAdapter trailerAdapter;

    /**
     * vod detail received
     */
    private Vod receivedVod;
    /**
     * Localized label that prefixes the introduction text and is coloured separately from the
     * body.
     */
    private String introduction;
    /**
     * Label plus introduction body, possibly shortened to six lines with "..." by the layout
     * listener in refreshIntroduceView.
     */
    private String introduce;
    private VodRecmAdapter imageAdapter;
    /**
     * Episodes of the current series, set only by showSitcomList with a non-empty list;
     * mSeriesPlayPosition indexes into it.
     */
    private List<Vod> mSitcomList;
    /**
     * The item the play, trailer and subscription actions act on: the selected episode of a
     * series, or the VOD itself otherwise.
     */
    private Vod detailVod;
    /**
     * The series VOD when the detail shown is of type 1, otherwise null; a non-null value switches
     * favourite and play handling to series mode.
     */
    private Vod fatherVod;
    long endTime;
    long startTime;
    private ViewTreeObserver observer;

    /**
     * True while a tapped episode's detail is being fetched, so showVodDetail starts playback
     * instead of rebuilding the screen; loadContent resets it to false.
     */
    private boolean isSeries;
    private IVodDetail mIVodDetail;
    /**
     * Offset for the recommendation query; it stays 0 here.
     */
    private int offset = 0;

    /**
     * Last player built by getPlayer; each call replaces it.
     */
    private MainPlayer mainPlayer = null;

    /**
     * Sets up the window, controller and listeners, then starts loading from the intent; the
     * receiver registered here is unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Right-to-left layouts use the mirrored translucent animation so the panel slides in from
        // the matching side.
        animationId = LayoutUtil.isRTL() ? R.style.Animation_Translucent_Fa : R.style.Animation_Translucent;
        getWindow().setWindowAnimations(animationId);
        setContentView(R.layout.pad_vod_detail);
        introduction = getResources().getString(R.string.live_introduction);
        this.startTime = System.currentTimeMillis();
        this.endTime = System.currentTimeMillis();
        progressDialog = new CancelProgressDialog(this);
        // Read once here; later changes to the session's occasion are not seen by this screen.
        occasion = SessionService.getInstance().getSession().getLoginOccasion();
        mIVodDetail = VodControllerFactory.newVodDetailController(this, this);
        sv = (SlideView) findViewById(R.id.slideview);
        getIntentFromActivity();
        setListener();
        registerReceiver();
        // Posts the help guide for this screen after a 1000 ms delay through mGuideHandler.
        setGuideMessage(GuideConstant.HELP_VOD_SCREEN, 1000);
        DebugLog.debug(TAG, "endTime-startTime :" + (this.endTime - this.startTime));
    }

    /**
     * Animations are set again before super.onResume, then the current episode's data is reapplied
     * to the screen.
     */
    @Override
    protected void onResume() {
        getWindow().setWindowAnimations(animationId);
        super.onResume();
        DebugLog.info(TAG, "onResume");
        updateVodData();
    }

    /**
     * Re-renders the play/buy button, plot, introduction and trailers from the episode at
     * mSeriesPlayPosition; it does nothing until a non-empty episode list has arrived, so movies
     * are left as they are.
     */
    private void updateVodData() {
        if (mSitcomList != null && !mSitcomList.isEmpty()) {
            setVodSubscribedImgshow(mSitcomList.get(mSeriesPlayPosition));
            vodDetailPlotBody.setVodData(mSitcomList.get(mSeriesPlayPosition), this);
            refreshIntroduceView(mSitcomList.get(mSeriesPlayPosition).getIntroduce());
            setTrailer(mSitcomList.get(mSeriesPlayPosition));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.info(TAG, "onStop");
    }


    /**
     * Listens for three app broadcasts: subscription success, leaving the series player, and
     * authorization failure.
     */
    private BroadcastReceiver detailBroadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.info(TAG, "action" + action);

            // After a purchase, the series (if any) or else the current item is marked subscribed,
            // and the button changes to its play image.
            if (action.equals("com.huawei.ott.subscribeSuccess")) {
                if (fatherVod != null) {
                    fatherVod.setVodsubscribed(true);
                    buyImg.setBackgroundResource(R.drawable.pad_playbtb_select);
                } else if (detailVod != null) {
                    detailVod.setVodsubscribed(true);
                    buyImg.setBackgroundResource(R.drawable.pad_playbtb_select);
                }
            } else if (action.equals("com.turkcell.tv.exitseries")) {
                // The player reports the episode it was on; the default 0 applies when the extra
                // is absent.
                int curIndex = intent.getIntExtra("currentVodIndex", 0);
                DebugLog.info(TAG, "curIndex:" + curIndex);
                // Moves to that episode only for a series, only when the index lies inside the
                // list and differs from the current one; for example index 3 in a 10-episode list
                // while at 1 updates detailVod and the highlighted episode.
                if (fatherVod != null && mSitcomList != null && curIndex >= 0 && curIndex < mSitcomList.size()
                    && mSeriesPlayPosition != curIndex) {
                    mSeriesPlayPosition = curIndex;
                    DebugLog.info(TAG, "mSeriesPlayPosition:" + mSeriesPlayPosition);
                    Vod mVod = mSitcomList.get(mSeriesPlayPosition);
                    setDetailData(mVod);
                    oEpisodeSitView.setmSeriesItemPlayingPosition(mSeriesPlayPosition);
                }
            } else if (action.equals("com.irancell.authorization.failed")) {
                // Closes the loading dialog left open by a play attempt that failed authorization.
                dismissProgressDialog();
            }
        }
    };

    /**
     * Registers the receiver for the three actions above; it must be paired with
     * unregisterReceiver in onDestroy.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.ott.subscribeSuccess");
        intentFilter.addAction("com.turkcell.tv.exitseries");
        intentFilter.addAction("com.irancell.authorization.failed");
        registerReceiver(detailBroadCastReceiver, intentFilter);
    }

    /**
     * Judging whether the time control
     */
    public boolean isOpenOccasion() {
        // Compares the session's login occasion with "1"; when it matches, the favourite button
        // shows a prompt instead of calling the controller.
        return "1".equals(occasion);
    }

    @Override
    public void onBackPressed() {
        // The background is cleared before finishing so the exit animation runs over a transparent
        // layout.
        mainLayout.setBackgroundResource(R.color.transparent);
        destroyCurrentActivity();
        super.onBackPressed();
    }

    /**
     * Returns the scores changed in the plot body to the calling activity as two index-aligned
     * lists, then finishes.
     */
    private void destroyCurrentActivity() {
        List<String> updateVodIdList;
        Intent intent = new Intent();
        List<Integer> updateVodScoreList = null;
        // Entry i of VOD_ID and entry i of VOD_SCORE describe the same VOD; for example two rated
        // VODs give two ids and their two average scores in the same order.
        if (vodDetailPlotBody.getScoreVod() != null && !vodDetailPlotBody.getScoreVod().isEmpty()) {
            updateVodIdList = new ArrayList<String>();
            updateVodScoreList = new ArrayList<Integer>();
            List<Vod> updateVodList = vodDetailPlotBody.getScoreVod();
            for (int i = 0; i < updateVodList.size(); i++) {
                updateVodIdList.add(updateVodList.get(i).getId());
                updateVodScoreList.add(Integer.valueOf(updateVodList.get(i).getAverageScore()));
            }
        } else {
            updateVodIdList = null;
        }
        // With no scored VODs both extras are put as null, so the caller receives the keys without
        // lists.
        intent.putIntegerArrayListExtra("VOD_SCORE", (ArrayList<Integer>) updateVodScoreList);
        intent.putStringArrayListExtra("VOD_ID", (ArrayList<String>) updateVodIdList);
        setResult(ConstantUtil.RESULT_CODE, intent);
        finish();
    }

    /**
     * Cancels the controller's outstanding requests so no callback touches the screen after it is
     * destroyed, then drops the VOD references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.info(TAG, "onDestroy");
        mIVodDetail.cancelAllTask();
        progressDialog = null;
        fatherVod = null;
        detailVod = null;
        // Unregisters the receiver added in onCreate; it is registered once per instance.
        unregisterReceiver(detailBroadCastReceiver);
    }

    /**
     * Wires the buttons, the outside-tap-to-close behaviour and the recommendation strip.
     */
    private void setListener() {
        favImg.setOnClickListener(onFavBtnClickListener);
        buyImg.setOnClickListener(onPlayBtnClickListener);
        moreImg.setOnClickListener(this);

        // Consumes every touch on the main view; only a release handled here can close the screen.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Both values are horizontal positions: the introduce panel's X and the touch's X.
                int height = (int) mainIntroduce.getX();
                int y = (int) event.getX();

                switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // A release to the left of the introduce panel, in the area outside the detail
                    // panel, acts like Back and returns the score results.
                    if (y < height) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
                }

                return true;
            }
        });
        mRecommendListView.setHorizontalSpacing((int) getResources().getDimension(R.dimen.vod_recom_space_size));
        // Tapping a recommendation reloads this same activity with the tapped VOD instead of
        // starting a new one.
        mRecommendListView.setOnItemClickListener(new HorizListView.OnItemClickListener() {

            @Override
            public void onClick(Object object, int position) {
                // Taps within 500 ms of the previous one are ignored; the strip is emptied with a
                // null-list adapter until the new recommendations arrive.
                if (!DealSecondClickUtil.isFastDoubleClick(500)) {
                    imageAdapter = new VodRecmAdapter(PadVodDetailActivity.this, null, 0, PadVodDetailActivity.this);
                    mRecommendListView.setAdapter(imageAdapter);
                    receivedVod = (Vod) object;
                    loadContent(receivedVod);
                }
            }
        });
    }

    /**
     * get vod detail received and load content
     */
    private void getIntentFromActivity() {
        // A full Vod under EXTRA_NAME is used directly; otherwise the extras must hold a "VOD_ID"
        // string whose detail is fetched first.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            receivedVod = (Vod) bundle.getSerializable(EXTRA_NAME);
            if (receivedVod != null) {
                onGetReceivedVodSuccess();
            } else {
                // The id path goes through getVodDetail with the extra flag true, and the result
                // arrives in onSelectedVodDetailSuccess.
                String vodId = (String) bundle.getSerializable("VOD_ID");
                getSelectedVodDetail(vodId);
            }
        }
    }

    /**
     * An empty or null id starts no request, so the screen stays blank.
     */
    private void getSelectedVodDetail(String vodId) {
        if(!TextUtils.isEmpty(vodId)){
            mIVodDetail.getVodDetail(vodId, true);
        }
    }

    /**
     * Requests the detail and the recommendations for a VOD; the detail result is handled by
     * showVodDetail and the list by showRecmVod.
     */
    private void loadContent(Vod vod) {
        if (vod != null) {
            // Reset so the coming showVodDetail builds the screen through initData instead of
            // starting episode playback.
            isSeries = false;
            showProgressDialog();
            DebugLog.info(TAG, "mVodID:" + vod.getId());
            // An item that belongs to a series fetches its first parent's detail, so opening an
            // episode shows the whole series.
            if ((vod.getFatherVodList() != null) && vod.getFatherVodList().size() > 0) {
                mIVodDetail.getVodDetail(((Sitcom) vod.getFatherVodList().get(0)).getVodid());
            } else {
                mIVodDetail.getVodDetail(vod.getId());
            }
            // The recommendation query needs a numeric id, since the id string is parsed as an
            // int.
            mIVodDetail.getDynamicRecmFilmVod(Integer.parseInt(vod.getId()), offset, -1);
        }
    }

    /**
     * get vod detail received and show content
     *
     * @param vod vod detail received
     */
    private void initData(final Vod vod) {
        // The name comes from the fetched vod, while the plot, introduction and trailers come from
        // receivedVod, the item that was opened, which is an episode when the fetched detail is
        // its series.
        if (vod != null) {
            reallyView.setText(vod.getName());
            vodDetailPlotBody.setVodData(receivedVod, this);
            refreshIntroduceView(receivedVod.getIntroduce());
            setTrailer(receivedVod);

            // set the vod favorited imageview show
            if (vod.isVodFavorited()) {
                favImg.setSelected(true);
            } else {
                favImg.setSelected(false);
            }

            // a series: show the episode selection and load its episodes
            if (vod.getVodType() == 1) {
                // Series mode: the episode list is loaded next, and the play button is set up
                // later in sitcomIsInBookmark once an episode is chosen.
                fatherVod = vod;
                selectEpisode.setVisibility(View.VISIBLE);
                if (VodUtil.isAudioVod(fatherVod)) {
                    selectEpisodeOrSong.setText(getString(R.string.select_song));
                } else {
                    selectEpisodeOrSong.setText(getString(R.string.select_episode));
                }
                oEpisodeSitView.setVisibility(View.VISIBLE);
                // The dialog shown here is dismissed by showSitcomList or onException.
                showProgressDialog();
                mIVodDetail.getSitcomlist(fatherVod.getId(), 0, -1);
            } else {
                selectEpisode.setVisibility(View.GONE);
                setVodSubscribedImgshow(vod);
                fatherVod = null;
                setDetailData(vod);
            }
        }

    }

    /**
     * Guests and subscribers see the play image, everyone else the buy image; the button is made
     * visible either way.
     */
    private void setVodSubscribedImgshow(Vod vod) {
        if (SessionService.getInstance().getSession().isGuestUser() || vod.isVodsubscribed()) {
            buyImg.setBackgroundResource(R.drawable.pad_playbtb_select);
        } else {
            buyImg.setBackgroundResource(R.drawable.pad_buybtb_select);
        }
        buyImg.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the side menu; the shadow image shows only while the menu is hidden.
     */
    public void showMenu(View v) {
        boolean isMenuShow = sv.isMenuShow();
        if (isMenuShow) {
            sv.hideMenu();
            shadowImg.setVisibility(View.VISIBLE);
        } else {
            sv.showMenu();
            shadowImg.setVisibility(View.GONE);
        }
    }

    /**
     * With no clip files the "no trailer" text replaces the grid; otherwise a new adapter lists
     * the clips and reports taps to sendTrailerPosition.
     */
    private void setTrailer(Vod vod) {
        if (vod.getClipFiles() == null || vod.getClipFiles().isEmpty()) {
            trailerGridView.setVisibility(View.GONE);
            trailerText.setVisibility(View.VISIBLE);
        } else {
            trailerText.setVisibility(View.GONE);
            trailerGridView.setVisibility(View.VISIBLE);
            trailerAdapter = new PadTrailerAdapter(PadVodDetailActivity.this, vod.getClipFiles(), vod,
                    PadVodDetailActivity.this);
            trailerGridView.setAdapter(trailerAdapter);
        }
    }

    /**
     * Only records the item later acts on; it does not refresh any view.
     */
    private void setDetailData(Vod detailVod) {
        this.detailVod = detailVod;
    }

    /**
     * Shows the label plus introduction, then after layout shortens it to six lines and colours
     * label and body differently; a null intro shows the label alone and leaves the introduce
     * field as it was.
     */
    private void refreshIntroduceView(String intro) {
        if (intro != null) {
            introduce = intro;
            introduce = introduction + introduce;
            setIntroduce.setText(introduce);
            observer = setIntroduce.getViewTreeObserver();
            // The text must be laid out before line counts exist, so the shortening runs in a
            // one-shot global layout listener added for each call.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                public void onGlobalLayout() {
                    ViewTreeObserver obs = setIntroduce.getViewTreeObserver();
                    // The listener removes itself on its first layout pass so later layouts do not
                    // shorten the text again.
                    obs.removeGlobalOnLayoutListener(this);
                    // Only the sixth line (index 5) is scanned, so the cut lands within it and the
                    // later lines are dropped.
                    if (setIntroduce.getLineCount() > 6) {
                        final int lineStartIndex = setIntroduce.getLayout().getLineStart(5);
                        final int lineEndIndex = setIntroduce.getLayout().getLineEnd(5);
                        DebugLog.debug(TAG, "setIntroduce.getViewTreeObserver()====== " + lineStartIndex + "===" + lineEndIndex);
                        // The cut goes before the first space, comma or period; for a sixth line
                        // spanning chars 300 to 340 with a space at 304, the text becomes chars 0
                        // to 303 plus "...". If none appears up to char 337, the text becomes
                        // chars 0 to 334 plus "...", though a separator at 338 or 339 still
                        // replaces that cut.
                        for (int i = lineStartIndex; i < lineEndIndex; i++) {
                            if ((setIntroduce.getText().toString().charAt(i) == ' ')
                                || (setIntroduce.getText().toString().charAt(i) == ',')
                                || (setIntroduce.getText().toString().charAt(i) == '.')) {
                                introduce = setIntroduce.getText().toString().substring(0, i) + "...";
                                break;
                            } else if (i == (lineEndIndex - 3)) {
                                introduce = setIntroduce.getText().toString().substring(0, lineEndIndex - 5) + "...";
                            }
                        }
                    }

                    // The first introduction.length() characters get the label colour and the rest
                    // get the body colour, which relies on the text still starting with the full
                    // label.
                    SpannableString spannableString = new SpannableString(introduce);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.tv_channel_detail_introduce)), 0, introduction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.tv_channel_detail_name)), introduction.length(), introduce.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setIntroduce.setText(spannableString);
                }
            });
        } else {
            // With no introduction only the coloured label is shown.
            SpannableString spannableString = new SpannableString(introduction);
            spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.tv_channel_detail_introduce)), 0,
                introduction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setIntroduce.setText(spannableString);
        }
    }

    /**
     * Picks the episode to show from the bookmark id; when the opened item is not the series
     * itself, the opened episode's id is used instead, and no id or no match gives 0.
     */
    private int getIndexOfSeries(String vodId) {
        // For example, opening episode 7 of a series makes fatherVod the series and receivedVod
        // episode 7, so episode 7 is chosen over any bookmark.
        if (fatherVod != null && !fatherVod.getId().equals(receivedVod.getId())) {
            vodId = receivedVod.getId();
        }
        // The caller checks that mSitcomList is not empty before this is reached.
        if (vodId != null) {
            for (int i = 0; i < mSitcomList.size(); i++) {
                Vod mvod = mSitcomList.get(i);
                if (vodId.equals(mvod.getId())) {
                    if (!mvod.isVodsubscribed()) {
                        buyImg.setVisibility(View.VISIBLE);
                    }
                    return i;
                }
            }
        }
        // Falls back to the first episode.
        return 0;
    }

    /**
     * The loading dialog is closed when the screen pauses, which also ends the one shown before a
     * play starts.
     */
    @Override
    protected void onPause() {
        getWindow().setWindowAnimations(animationId);
        DebugLog.info(TAG, "onPause");
        dismissProgressDialog();
        super.onPause();
    }

    /**
     * show progress dialog
     */
    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog is shown or after onDestroy has dropped it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Result of the fetch by id started in getIntentFromActivity; the fetched item then goes
     * through the same load path as one passed in the intent.
     */
    @Override
    public void onSelectedVodDetailSuccess(Vod vod) {
        receivedVod = vod;
        onGetReceivedVodSuccess();
    }

    /**
     * Applies ContentUtil's language setting to the item before its detail and recommendations are
     * requested.
     */
    private void onGetReceivedVodSuccess() {
        ContentUtil.setLanguage(receivedVod);
        loadContent(receivedVod);
    }

    /**
     * Handles every detail response: a missing id shows a prompt that closes the screen, a tapped
     * episode starts playback, and anything else builds the screen.
     */
    @Override
    public void showVodDetail(Vod vod) {
        dismissProgressDialog();
        if (vod != null) {
            DebugLog.info(TAG, "showVodDetail:" + vod.getName());
            // An item without an id is treated as content that no longer exists.
            if ((vod.getId() == null) || "".equals(vod.getId())) {
                DialogUtil.createPromptDialog(PadVodDetailActivity.this,
                        ErrorCode.getCallNumberStr(getString(R.string.content_detail_not_exist)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).show();
            } else {
                // Set by onSeriesItemClick: the fetched episode becomes detailVod and, for
                // logged-in users, plays straight away in the series player.
                if (isSeries) {
                    setDetailData(vod);
                    setVodSubscribedImgshow(vod);
                    // Guests are shown the episode's data and a guest prompt instead of playback.
                    if (SessionService.getInstance().getSession().isGuestUser()) {
                        updateVodData();
                        showGuestUserDialog();
                    } else {
                        getPlayer().startSeriesPlayer(this, fatherVod, mSitcomList, detailVod);
                    }
                } else {
                    // A fresh load from loadContent rebuilds all views.
                    initData(vod);
                }
            }
        }
    }

    /**
     * Stores the episodes and fills the episode view; for a series it then asks for the bookmarked
     * episode, which arrives in sitcomIsInBookmark.
     */
    @Override
    public void showSitcomList(List<Vod> sitcomList) {
        dismissProgressDialog();
        if ((sitcomList != null) && !sitcomList.isEmpty()) {
            mSitcomList = sitcomList;
            oEpisodeSitView.setInfoEpisodeLayout(mSitcomList, this);
            // A new dialog covers the bookmark request that follows the episode list.
            if (fatherVod != null) {
                showProgressDialog();
                mIVodDetail.querySitcomInBookmark(fatherVod.getId());
            }
        } else {
            DebugLog.info(TAG, "sitcomList == null");
        }
    }

    // User favorite listening event
    private View.OnClickListener onFavBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guests cannot favourite; others are debounced at 800 ms and blocked when
            // isOpenOccasion is true.
            if (SessionService.getInstance().getSession().isGuestUser()) {
                showGuestUserDialog();
            } else if (!DealSecondClickUtil.isFastDoubleClick(800)) {
                if (isOpenOccasion()) {
                    String myStr = PadVodDetailActivity.this.getResources().getString(R.string.open_occasion);
                    DialogUtil.createPromptDialog(PadVodDetailActivity.this, ErrorCode.getCallNumberStr(myStr)).show();
                } else {
                    Vod vod = null;
                    // The series is favourited as a whole when one is shown, otherwise the current
                    // item.
                    if (fatherVod != null) {
                        vod = fatherVod;
                    } else {
                        vod = detailVod;
                    }
                    if (vod != null) {
                        showProgressDialog();
                        if (vod.isVodFavorited()) {
                            mIVodDetail.manageVodFavor(vod.getId(), vod.getTypeAsContentType(), IVodDetail.VodFavorOP.CANCEL_FAVOR);
                        } else {
                            mIVodDetail.manageVodFavor(vod.getId(), vod.getTypeAsContentType(), IVodDetail.VodFavorOP.ADD_FAVOR);
                        }
                    }
                }
            }
        }
    };

    /**
     * Shows the shared guest-user dialog with this activity as context.
     */
    private void showGuestUserDialog() {
        GuestUserUtil.showGuestUserDialog(PadVodDetailActivity.this);
    }

    // Buy the play events monitor
    private View.OnClickListener onPlayBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SessionService.getInstance().getSession().isGuestUser()) {
                showGuestUserDialog();
            } else {
                // Every tap updates preTimeStamp, so a run of taps less than 1000 ms apart is
                // ignored until a gap of at least 1000 ms; taps at 0, 600, 1400 and 2500 ms start
                // play only at 0 and 2500.
                final long currentTimeStamp = System.currentTimeMillis();
                long timeInterval = currentTimeStamp - preTimeStamp;
                if (timeInterval < CLICK_TIME) {
                    preTimeStamp = currentTimeStamp;
                } else {
                    preTimeStamp = currentTimeStamp;
                    showProgressDialog();
                    // A series plays through the series player with its full episode list and the
                    // current episode; without episodes nothing starts, and the dialog stays until
                    // onPause.
                    if (fatherVod != null) {
                        if (mSitcomList != null && !mSitcomList.isEmpty()) {
                            DebugLog.debug(TAG, "######onPlayBtnClickListener");
                            getPlayer().startSeriesPlayer(PadVodDetailActivity.this, fatherVod, mSitcomList, detailVod);
                        }
                    } else {
                        if (detailVod != null) {
                            getPlayer().startVodPlayer(PadVodDetailActivity.this, detailVod);
                        }
                    }
                }
            }

        }
    };

    /**
     * Builds a new player each time, with the category-lock check preset to SUCCESS before the
     * player is created.
     */
    private MainPlayer getPlayer() {
        mainPlayer = null;
        PlayCheckStatus playCheck = new PlayCheckStatus();
        playCheck.setCheckCategoryLock(CheckStatusResult.SUCCESS);
        mainPlayer = new MainPlayer(playCheck);
        return mainPlayer;
    }

    /**
     * Fills the recommendation strip, first removing the item being viewed as judged by
     * Vod.equals; an empty or null list shows the placeholder text instead.
     */
    @Override
    public void showRecmVod(List<Vod> recmVodlist) {
        dismissProgressDialog();
        if ((recmVodlist != null) && !recmVodlist.isEmpty()) {
            if (recmVodlist.contains(receivedVod)) {
                recmVodlist.remove(receivedVod);
            }
            contanerText.setVisibility(View.GONE);
            DebugLog.debug(TAG, "recmVodlist=====>" + recmVodlist.size());
            imageAdapter = new VodRecmAdapter(PadVodDetailActivity.this, recmVodlist, 0, PadVodDetailActivity.this);
            mRecommendListView.setAdapter(imageAdapter);
        } else {
            contanerText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void manageVodScore(long retcode, String retString) {

    }

    @Override
    public void manageVodScoreError(ErrorStringNode errorNode) {
    }

    /**
     * On success, updates the favourite flag on the series or, if none, the current item, and the
     * button's selected state; on failure, shows the error node in a dialog.
     */
    @Override
    public void manageFarvorResult(final IVodDetail.VodFavorOP favorOp, final boolean success, ErrorStringNode errorNode) {
        dismissProgressDialog();
        if (success) {
            if (favorOp == IVodDetail.VodFavorOP.ADD_FAVOR) {
                if (fatherVod != null) {
                    fatherVod.setFavorited(true);
                } else {
                    if (detailVod != null) {
                        detailVod.setFavorited(true);
                    }
                }
                favImg.setSelected(true);
            } else if (favorOp == IVodDetail.VodFavorOP.CANCEL_FAVOR) {
                if (fatherVod != null) {
                    fatherVod.setFavorited(false);
                } else {
                    if (detailVod != null) {
                        detailVod.setFavorited(false);
                    }
                }
                favImg.setSelected(false);
            }
        } else {
            DialogUtil.showErrorDialog(this, errorNode);
        }
    }


    /**
     * Result of the bookmark query: picks the current episode, highlights it and updates the
     * play/buy button for it.
     */
    @Override
    public void sitcomIsInBookmark(String vodId) {
        dismissProgressDialog();
        if ((mSitcomList != null) && !mSitcomList.isEmpty()) {
            DebugLog.info(TAG, "vodId:" + vodId);
            // The position comes from getIndexOfSeries; for example a bookmark on the fourth
            // episode gives 3, and no bookmark gives 0.
            mSeriesPlayPosition = getIndexOfSeries(vodId);
            DebugLog.info(TAG, "index:" + mSeriesPlayPosition);
            Vod mVod = mSitcomList.get(mSeriesPlayPosition);
            oEpisodeSitView.setmSeriesItemPlayingPosition(mSeriesPlayPosition);
            setDetailData(mVod);
            setVodSubscribedImgshow(detailVod);
        } else {
            DebugLog.info(TAG, "sitcomIsInBookmark is isEmpty");
        }
    }

    /**
     * Any controller failure only closes the loading dialog; the screen keeps what it shows.
     */
    @Override
    public void onException(String msg) {
        dismissProgressDialog();
    }

    /**
     * Only the more button is handled here, debounced at 800 ms.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
        case R.id.pad_vod_more_img:
            if (!DealSecondClickUtil.isFastDoubleClick(800)) {
                showMenu(v);
            }
            break;
        default:
            break;
        }

    }

    /**
     * set alpha Hide and show parent view
     */
    public void setAlpha(float alp) {
        // Sets the whole window's alpha, from 0 (invisible) to 1 (opaque), through its layout
        // parameters.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alp;
        getWindow().setAttributes(lp);
    }

    /**
     * Recommendation tap from the adapter, sharing the 1000 ms debounce and preTimeStamp with the
     * play button, so a tap just after a play tap is ignored.
     */
    @Override
    public void onItemClick(Vod mVod, int position) {
        final long currentTimeStamp = System.currentTimeMillis();
        long timeInterval = currentTimeStamp - preTimeStamp;
        if (timeInterval < CLICK_TIME) {
            preTimeStamp = currentTimeStamp;
        } else {
            preTimeStamp = currentTimeStamp;
            // The strip is emptied before the new item loads so the old recommendations are not
            // left showing.
            imageAdapter = new VodRecmAdapter(PadVodDetailActivity.this, null, 0, PadVodDetailActivity.this);
            mRecommendListView.setAdapter(imageAdapter);
            loadContent(mVod);
        }

    }

    @Override
    public void onPlayClick(Vod mVod) {

    }

    /**
     * Tapping an episode fetches its detail with isSeries set, so showVodDetail plays it instead
     * of reloading the screen.
     */
    @Override
    public void onSeriesItemClick(Vod childVod) {
        if(childVod != null){
            if(mSitcomList != null ){
                // indexOf relies on Vod.equals to find the tapped episode in the list.
                mSeriesPlayPosition = mSitcomList.indexOf(childVod);
            }
            isSeries = true;
            mIVodDetail.getVodDetail(childVod.getId());
        }
    }

    /**
     * Plays the trailer at the tapped grid position for the current item; nothing happens before
     * detailVod is set.
     */
    @Override
    public void sendTrailerPosition(int position) {
        if (detailVod != null) {
            getPlayer().startTrailerPlayer(PadVodDetailActivity.this, detailVod, position);
        }
    }

    @Override
    public void vodPlay() {
        
    }

    /**
     * Only records the chosen episode and its position; no request or view update follows.
     */
    @Override
    public void onMoviesEpisodeButtonItemClick(Vod childVod) {

        if (mSitcomList != null) {
            this.mSeriesPlayPosition = mSitcomList.indexOf(childVod);
        }
        setDetailData(childVod);

    }

    @Override
    public void sendUpateVod(Vod vod) {

    }

    @Override
    public void getAllProfile(List<MultiProfile> profileList) {

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
        
    }
    
    /**
     * Runs on the main thread; pending guide messages are dropped when the activity is finishing.
     */
    private Handler mGuideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obj holds the Integer guide type posted by setGuideMessage, read back through its
            // string form.
            Integer guideType = Integer.parseInt(String.valueOf(msg.obj));
            if (isFinishing()) {
                DebugLog.info(TAG, "Activity is Null !");
                mGuideHandler.removeMessages(0);
            } else {
                guideView(guideType);
            }
        }
    };

    /**
     * Posts a message with what 0 so that removeMessages(0) in the handler can cancel it.
     */
    @Override
    public void setGuideMessage(Integer guideType, long time) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = guideType;
        mGuideHandler.sendMessageDelayed(msg, time);
    }
    
    /**
     * Shows a guide only when the preference keyed by the guide layout id is not yet set,
     * anchoring the popup to the favourite button.
     */
    private void guideView(Integer guideType) {
        GuideSharedPreferenceUtil guideSharedPreferenceUtil = GuideSharedPreferenceUtil.getInstance();
        if (!guideSharedPreferenceUtil.getGuideSharedPre(String.valueOf(GuidePopupWindow.getGuideLayout(guideType)))) {
            GuidePopupWindow guidePopupWindow = new GuidePopupWindow(PadVodDetailActivity.this, guideType);
            guidePopupWindow.setPadVodDetailView(favImg);
            guidePopupWindow.showPopupWindow();
        }
    }
}

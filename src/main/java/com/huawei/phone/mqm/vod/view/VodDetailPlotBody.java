/*
 * Fills a VOD detail panel with poster, HD badge, duration, language, genre, year, cast and score,
 * switching between a song layout and a movie layout by whether the Vod is audio. setVodData is
 * the entry point: it stores the Vod and the host Activity, looks up the views, then fills them.
 * Tablet-only views are filled only on tablets. Tapping the score opens a rating popup that
 * reports back through setScore. setScore records the Vod, forwards it on phones through
 * TrailerVodCallBack and redraws the score. While the popup is open, the Activity's overlay is
 * shown on tablets and its window is dimmed on phones.
 */
package com.huawei.phone.mqm.vod.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.huawei.phone.mqm.utils.TimeFormatUtil;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.service.ScoreCallBack;
import com.huawei.phone.mqm.vod.service.TrailerVodCallBack;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Description: VOD detail plot view.<br>
 */
public class VodDetailPlotBody extends LinearLayout implements View.OnClickListener, ScoreCallBack {
    private static final String TAG = "VodDetailPlotBody";

    private ImageView mImgVODPoster;
    private TextView mStarNameView;
    private TextView mDirectNameView;
    private TextView mSingerNameView;
    private TextView mSpeakerNameView;
    private TextView mMovieYearValue;
    private TextView movieLanguage;
    private ImageView mImgVODHd;
    private TextView vodtimeView;

    private LinearLayout layoutMovie;
    private LinearLayout layoutSong;
    private LinearLayout layoutGenreMovie;
    private LinearLayout layoutGenreSong;
    private LinearLayout layoutSingerSong;
    private LinearLayout layoutSpeakerSong;

    private FrameLayout rateImg;
    private TextView vodDetailGenre;
    private TextView vodScore;
    private Context mContext;
    /**
     * Set by setVodData; findView and every fill method read it, so none of them may run before it
     * is set.
     */
    private Vod mVodDetail = null;
    /**
     * Each rated Vod is appended here by setScore, duplicates included; getScoreVod hands out this
     * same list.
     */
    private List<Vod> updateVodList = new ArrayList<Vod>();
    private TrailerVodCallBack trailerVodCallBack;
    private String moneyUnit = "";

    private Activity activity;
    /**
     * Overlay looked up in the host Activity by setVodData and shown while the tablet rating popup
     * is open.
     */
    private RelativeLayout tranlLayout;

    /**
     * Constructor.<br>
     */
    public VodDetailPlotBody(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.vod_detail_plot_body, this, true);
    }

    /**
     * Constructor.<br>
     */
    public VodDetailPlotBody(Context context) {
        // Unlike the two-argument constructor, this one inflates no layout.
        super(context);
    }

    /**
     * Find Views
     */
    private void findView() {
        layoutMovie = (LinearLayout) findViewById(R.id.layout_movie);
        layoutSong = (LinearLayout) findViewById(R.id.layout_song);
        layoutGenreMovie = (LinearLayout) findViewById(R.id.vod_genre_layout);
        layoutGenreSong = (LinearLayout) findViewById(R.id.vod_genre_layout_song);
        layoutSingerSong = (LinearLayout) findViewById(R.id.movie_director_layout_song);
        layoutSpeakerSong = (LinearLayout) findViewById(R.id.movie_speaker_layout_song);
        vodDetailGenre = (TextView) findViewById(R.id.vod_detail_genre);
        // Song items show the song block with the singer and speaker rows hidden until showCasts
        // finds names; movie items show the movie block. The year, language and genre fields are
        // rebound to whichever block is visible.
        if (VodUtil.isAudioVod(mVodDetail)) {
            layoutMovie.setVisibility(View.GONE);
            layoutSong.setVisibility(View.VISIBLE);
            layoutSingerSong.setVisibility(View.GONE);
            layoutSpeakerSong.setVisibility(View.GONE);
            mSingerNameView = (TextView) findViewById(R.id.vod_detail_director_song);
            mSpeakerNameView = (TextView) findViewById(R.id.vod_detail_speaker_song);
            mMovieYearValue = (TextView) findViewById(R.id.vod_year_value_song);
            vodDetailGenre = (TextView) findViewById(R.id.vod_detail_genre_song);
            movieLanguage = (TextView) findViewById(R.id.movie_language_value_song);
        } else {
            layoutMovie.setVisibility(View.VISIBLE);
            layoutSong.setVisibility(View.GONE);
            mDirectNameView = (TextView) findViewById(R.id.vod_detail_director);
            mStarNameView = (TextView) findViewById(R.id.vod_detail_stars);
            mMovieYearValue = (TextView) findViewById(R.id.vod_year_value);
            movieLanguage = (TextView) findViewById(R.id.movie_language_value);
        }

        // On tablets the poster, HD badge and duration views are looked up and both genre rows are
        // rebound to other ids; initData fills the first three only on tablets.
        if(Settings.isTablet()){
            mImgVODPoster = (ImageView) findViewById(R.id.movie_plot_img);
            mImgVODHd = (ImageView) findViewById(R.id.movie_hd_img);
            vodtimeView = (TextView) findViewById(R.id.vod_duration_value);
            layoutGenreMovie = (LinearLayout) findViewById(R.id.movie_genre_layout);
            layoutGenreSong = (LinearLayout) findViewById(R.id.movie_genre_layout_song);
        }

        rateImg = (FrameLayout) findViewById(R.id.vod_score_btn);
        rateImg.setOnClickListener(this);
        vodScore = (TextView) findViewById(R.id.vod_score);
    }

    private void loadPicture() {
        // With no picture the poster is left unchanged; otherwise the large poster URL is loaded,
        // with bg_vod_poster as placeholder.
        if (mVodDetail.getPicture() != null) {
            String imgUrl = mVodDetail.getPicture().getPosterOfSize(Picture.PictureSize.L);
            UrlImageViewHelper.setUrlDrawable(mImgVODPoster, imgUrl ,
                    R.drawable.bg_vod_poster);
        }
    }

    private void loadHdPicture() {
        getHd(mVodDetail, mImgVODHd);
    }

    private void getHd(final Vod vod, ImageView ivTarget) {
        List<VodMediaFile> media = vod.getMediaFiles();
        // Only the first media file is checked. A definition of 1 shows the badge; anything else,
        // including no media (hd stays -1), hides it with INVISIBLE so the layout keeps its space.
        int hd = -1;
        if (media != null && !media.isEmpty()) {
            hd = vod.getMediaFiles().get(0).getDefinition();
        }
        if (hd == 1) {
            ivTarget.setVisibility(View.VISIBLE);
        } else {
            ivTarget.setVisibility(View.INVISIBLE);
        }

    }

    private void showDuration() {
        if (mVodDetail.getMediaFiles() != null && !mVodDetail.getMediaFiles().isEmpty()
                && mVodDetail.getMediaFiles().get(
                0) != null) {
            long totalTime = mVodDetail.getMediaFiles().get(0).getElapsetime();
            // A duration converting to one minute or less is replaced by 60 seconds before
            // formatting; longer ones are converted as given. With no usable first media file, the
            // no-data text is shown.
            if (TimeFormatUtil.converSecondToMunitue(totalTime) <= 1) {
                totalTime = 60;
                vodtimeView.setText(TimeFormatUtil.converSecondToMunitue(totalTime) + " "
                        + getResources().getString(R.string.time_minute));
            } else {
                vodtimeView.setText(TimeFormatUtil.converSecondToMunitue(totalTime) + " "
                        + getResources().getString(R.string.time_minute));
            }
        } else {
            vodtimeView.setText(R.string.vod_no_data_string);
        }

    }

    private void showProduceDate() {

        String unkonw = getResources().getString(R.string.vod_no_data_string);
        String mProducedate = mVodDetail.getProduceDate();
        // A null or empty date shows the no-data text with a leading space.
        if (mProducedate == null || "".equals(mProducedate)) {
            mMovieYearValue.setText(" " + unkonw);
        } else {
            // Tries the dashed pattern, then the compact one when the first returns null; if both
            // return null the year text is left as it was.
            Date date = DateCalendarUtils.getParseDate("yyyy-MM-dd", mProducedate);
            if (date == null) {
                date = DateCalendarUtils.getParseDate("yyyyMMdd", mProducedate);
            }
            if (date != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // The year is formatted through the app-language converter, then parsed back to an
                // int before display.
                int year = Integer.parseInt(LocalizationUtil.convertDateByAppLanguage("yyyy", cal.getTime()));
                mMovieYearValue.setText(String.valueOf(year));
            }
        }
    }

    private void showLanguage() {
        String unkonw = getResources().getString(R.string.vod_no_data_string);
        // Only null triggers the placeholder; an empty string is shown as empty.
        if (mVodDetail.getLanguages() != null) {
            movieLanguage.setText(mVodDetail.getLanguages());
        } else {
            movieLanguage.setText(" " + unkonw);
        }
    }

    private void showCasts() {
        // Names are read from the map by role key; a missing key yields null, which the checks
        // below treat like an empty string.
        Map<String, String> casts = VodUtil.getInstance().getCasts(mVodDetail.getCasts());
        String singer = casts.get("singer");
        String speaker = casts.get("speaker");
        String director = casts.get("director");
        String actors = casts.get("actor");
        if(VodUtil.isAudioVod(mVodDetail)){
            // The singer and speaker rows stay hidden unless a name is present, so they never show
            // the placeholder; director and stars always show, falling back to the no-data text.
            if(singer!=null && !singer.isEmpty()){
                layoutSingerSong.setVisibility(View.VISIBLE);
                mSingerNameView.setText(checkVodDetailContent(singer));
            }

            if(speaker!=null && !speaker.isEmpty()){
                layoutSpeakerSong.setVisibility(View.VISIBLE);
                mSpeakerNameView.setText(checkVodDetailContent(speaker));
            }
        }else {
            mDirectNameView.setText(checkVodDetailContent(director));
            mStarNameView.setText(checkVodDetailContent(actors));
        }
    }

    private String checkVodDetailContent(String content) {
        if (content == null || content.isEmpty()) {
            content = getResources().getString(R.string.vod_no_data_string);
        }
        return content;
    }

    private void initData() {

        DebugLog.info(TAG, "initData");
        if(Settings.isTablet()){
            loadPicture();
            loadHdPicture();
            showDuration();
        }

        showLanguage();
        showGenre();
        showProduceDate();
        showCasts();
        // The score is drawn last, from the Vod's average score.
        showScore(mVodDetail.getAverageScore());
    }

    public void showGenre() {
        // Without genres, both genre rows are hidden, whichever layout is active.
        if (mVodDetail.getGenres() != null) {
            vodDetailGenre.setText(mVodDetail.getGenres());
        } else {
            layoutGenreMovie.setVisibility(View.GONE);
            layoutGenreSong.setVisibility(View.GONE);
        }
    }

    /**
     * show score.<br>
     * 
     * @param score score value
     */
    public void showScore(final int score) {

        float scoreBefore, scoreAfter;
        if(Settings.isTablet()){
            scoreBefore = getResources().getDimension(R.dimen.vod_score_size);
            scoreAfter = getResources().getDimension(R.dimen.vod_score_size_point);
        }else {
            scoreBefore = getResources().getDimension(R.dimen.phone_vod_score_size);
            scoreAfter = getResources().getDimension(R.dimen.phone_vod_score_size_point);
        }
        SpannableString spannableString;
        // 0 and 10 are shown as plain integers at the larger size. Any other value gets ".0"
        // appended, with the integer part and dot at the larger size and the "0" at the smaller
        // size. For example, 7 becomes "7.0", with spans over [0,2) and [2,3). The dimension
        // values are truncated to int pixels.
        if(score==0 || score==10){
            String scoreString = "" + score;
            spannableString = new SpannableString(scoreString);
            spannableString.setSpan(new AbsoluteSizeSpan((int) scoreBefore), 0, scoreString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            String scorePointNum = "0";
            String scoreString = score + ".";
            String scorePointAfterNum = scoreString + scorePointNum;
            spannableString = new SpannableString(scorePointAfterNum);
            spannableString.setSpan(new AbsoluteSizeSpan((int) scoreBefore), 0, scoreString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) scoreAfter), scoreString.length(),scorePointAfterNum.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        vodScore.setText(spannableString);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vod_score_btn) {
            // Guests get the guest dialog instead of the popup; the dialog uses the Activity
            // stored by setVodData.
            if(SessionService.getInstance().getSession().isGuestUser()){
                GuestUserUtil.showGuestUserDialog(activity);
            }
            else if (!DealSecondClickUtil.isFastDoubleClick(800)){
                View view = LayoutInflater.from(mContext).inflate(R.layout.vod_rate_layout, null, false);
                if(Settings.isTablet()){
                    // Passing this makes the popup report the new score back through setScore.
                    VodRatePopWindow vodRatePopWindow = new VodRatePopWindow(mContext, view, mVodDetail, true,this);
                    vodRatePopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                    // Tablet: the popup is centred, and the translucent overlay stays visible
                    // until it is dismissed.
                    tranlLayout.setVisibility(View.VISIBLE);
                    vodRatePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tranlLayout.setVisibility(View.GONE);
                        }
                    });
                }else {
                    VodRatePopWindow vodRatePopWindow = new VodRatePopWindow(mContext, view, mVodDetail, false,this);
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.vod_phone_vod_detail_layout, null, false);
                    vodRatePopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0,0);
                    // Phone: the popup sits at the bottom, and the whole window is dimmed to 0.4
                    // alpha until dismissal restores 1.0.
                    setAlpha(0.4f);
                    vodRatePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setAlpha(1.0f);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void setAlpha(float value){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    public void setVodData(Vod detailVod, Activity activity) {
        mVodDetail = detailVod;
        this.activity = activity;
        // The order matters: the Vod and Activity are stored before findView, which picks the
        // layout from the Vod, and before initData, which fills the found views.
        tranlLayout = (RelativeLayout) activity.findViewById(R.id.translucent_layout);
        findView();
        initData();
    }

    @Override
    public void setScore(int paramFloat,Vod vod) {
        updateVodList.add(vod);

        if(!Settings.isTablet()){
            trailerVodCallBack.sendUpateVod(vod);
        }
        showScore(paramFloat);
    }

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public List<Vod> getScoreVod(){
        return updateVodList;
    }

    public void setActvityLister(TrailerVodCallBack trailerVodCallBack ){
        this.trailerVodCallBack = trailerVodCallBack;
    }

    /**
     * Starts from the resource currency string and replaces it with the session's currency code
     * when a session exists and that code is non-empty; either way the result is padded with one
     * space on each side.
     */
    private String getMoneyUnit() {
        moneyUnit = " " + mContext.getString(R.string.currency_unit_tomans) + " ";
        Session session = SessionService.getInstance().getSession();
        if (null != session && !TextUtils.isEmpty(session.getCurrencyAlphCode())) {
            moneyUnit = " " + session.getCurrencyAlphCode()+ " ";
        }
        return moneyUnit;
    }
}

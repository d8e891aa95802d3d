/*
 * Looks up the player's video surface, pause image, buffering indicator, channel drawer, volume
 * bar and speed overlay in the activity layout, and hands them to control classes through getters.
 * The base constructor calls initViews and then setListeners, so every view field is found before
 * a SurfaceViewControl is created and attached to the surface for touches and to the pause image
 * for clicks. Visibility helpers toggle the buffer and pause overlays, while show and hide switch
 * the surface itself. Volume updates drive both the progress bar and the mute icon.
 */
package com.huawei.phone.mqm.player.monitor.component;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.phone.mqm.player.activity.PlayerActivity;
import com.huawei.phone.mqm.player.monitor.control.SurfaceViewControl;
import com.huawei.phone.mqm.player.view.HProgressSeekBar;
import com.huawei.phone.mqm.player.view.Panel;
import com.cylara.R;

/**
 * Fields here must stay without initializers: they are assigned in initViews during the superclass
 * constructor, and any initializer would run afterwards and overwrite them.
 */
public class PlayerSurface extends PlayerBaseView {
    private SurfaceView      msurfaceView;

    private ImageView        midPauseImg;

    private RelativeLayout   relativeBuffer;
    
    /**
     * Created in setListeners and used as both the touch and the click listener; deleteObservers
     * forwards to it.
     */
    private SurfaceViewControl  mviewCtrl;
    
    private ImageView        silentVoice;

    private Panel            channelPanel;

    private ListView         listViewDrawer;

    private LinearLayout     channelGroup;

    private Button           allChannelBtn;

    private Button           favChannelBtn;

    private RelativeLayout         moreChannelBtn;

    private ProgressBar      miniEpgLoading;

    private TextView         favChannelNoData;

    private RelativeLayout   relativePanelContent;

    private RelativeLayout   voiceLayout;

    private RelativeLayout   vodSpeedLayout;

    private TextView         vodSpeedText;

    // 中部可控区域
    private TextView         miniEPGHandleText;

    private HProgressSeekBar voiceProgressBar;

    private ImageView        voiceImageCurrent;
    
    private TextView         moreChannelTextview;
        

    private RelativeLayout   tvBlockLayout;

    private Button           tvBlockBtn;
    
    private RelativeLayout   playBackground;

    /**
     * Only delegates; the base constructor runs initViews and setListeners before this returns.
     */
    public PlayerSurface(PlayerActivity activity) {
        super(activity);
    }

    /**
     * Each lookup casts to the type used in the layout, so changing a view's type in the XML needs
     * the matching cast changed here, or the cast throws when the player view is built. The volume
     * bar style is applied last, after voiceProgressBar has been found.
     */
    public void initViews() {
        playBackground =(RelativeLayout)playerActivity.findViewById(R.id.play_rl);
        msurfaceView = (SurfaceView) playerActivity.findViewById(R.id.media_surfaceview);
        midPauseImg = (ImageView) playerActivity.findViewById(R.id.media_middle_pause);
        relativeBuffer = (RelativeLayout) playerActivity.findViewById(R.id.media_buffer_layout);
        
        // M/M频道列表栏初始
        channelPanel = (Panel) playerActivity.findViewById(R.id.media_slidingdrawer);
        relativePanelContent = (RelativeLayout) playerActivity.findViewById(R.id.media_panelContent);
        listViewDrawer = (ListView) playerActivity.findViewById(R.id.channel_content);

        channelGroup = (LinearLayout) playerActivity.findViewById(R.id.channel_group_btn);
        allChannelBtn = (Button) playerActivity.findViewById(R.id.all_channel_btn);
        favChannelBtn = (Button) playerActivity.findViewById(R.id.fav_channel_btn);
        moreChannelBtn=(RelativeLayout) playerActivity.findViewById(R.id.more_channel_btn);
        miniEPGHandleText = (TextView) playerActivity.findViewById(R.id.min_epg_handle);
        
        favChannelNoData = (TextView) playerActivity.findViewById(R.id.channel_fav_no_data);

        // 可控区域
        voiceProgressBar = (HProgressSeekBar) playerActivity.findViewById(R.id.voice_progress);
        voiceLayout = (RelativeLayout) playerActivity.findViewById(R.id.voice_image_layout);
        silentVoice = (ImageView)playerActivity.findViewById(R.id.voice_image);
        vodSpeedLayout = (RelativeLayout) playerActivity.findViewById(R.id.vedio_speed_layout);
        vodSpeedText = (TextView) playerActivity.findViewById(R.id.vedio_speed_text);
        
        miniEpgLoading=(ProgressBar) playerActivity.findViewById(R.id.miniepg_loading);
        moreChannelTextview=(TextView) playerActivity.findViewById(R.id.more_channel_textview);
        
        tvBlockLayout =(RelativeLayout) playerActivity.findViewById(R.id.player_block);
        tvBlockBtn = (Button) playerActivity.findViewById(R.id.btn_block);

        setVoiceprogressBarStyle();
    }

    /**
     * Makes the volume bar display-only: its range is 0 to 100, the thumb is hidden and touch is
     * disabled, so the user cannot drag it and only updateVoiceImage moves it.
     */
    private void setVoiceprogressBarStyle() {
        voiceProgressBar.setProgressDrawableResources(new int[] {R.drawable.bg_nomal_line, R.drawable.bg_nomal_line,
                R.drawable.bg_nomal_line, R.drawable.bg_gradient_btn});
        voiceProgressBar.setMax(100);
        voiceProgressBar.setThumbResource(R.drawable.bt_slider_player);
        voiceProgressBar.setThumbViewGone();
        voiceProgressBar.setTouchEnable(false);
    }

    /**
     * Shows the volume on the 0 to 100 bar and swaps the speaker icon. For example, 35 sets
     * progress 35 of 100 and shows iconvolum, while 0 sets progress 0 and shows volume_play.
     */
    public void updateVoiceImage(int currentVoice) {
    	
        voiceProgressBar.setProgress( currentVoice);
        
    	updateNoVoice(currentVoice);
       
    }

    /**
     * Zero and any negative value count as muted and pick volume_play; every positive value picks
     * iconvolum. The icon is set as the background, not as the image source.
     */
    private void updateNoVoice(int currentVoice){
    	   if (currentVoice <= 0) {
    		   silentVoice.setBackgroundResource(R.drawable.volume_play);
           } else {
        	   silentVoice.setBackgroundResource(R.drawable.iconvolum);
           }  
       }
    /**
     * @return the vodSpeedLayout
     */
    public RelativeLayout getVodSpeedLayout() {
        return vodSpeedLayout;
    }

    /**
     * @param vodSpeedLayout
     *            the vodSpeedLayout to set
     */
    public void setVodSpeedLayout(RelativeLayout vodSpeedLayout) {
        // Replaces only the stored reference; the view already in the layout is not moved or
        // removed.
        this.vodSpeedLayout = vodSpeedLayout;
    }

    /**
     * @return the vodSpeedText
     */
    public TextView getVodSpeedText() {
        return vodSpeedText;
    }

    /**
     * @param vodSpeedText
     *            the vodSpeedText to set
     */
    public void setVodSpeedText(TextView vodSpeedText) {
        this.vodSpeedText = vodSpeedText;
    }

    /**
     * @return the miniEPGHandleText
     */
    public TextView getMiniEPGHandleText() {
        return miniEPGHandleText;
    }

    /**
     * Runs once from the base constructor after initViews, so msurfaceView and midPauseImg are
     * already bound. One control object receives both the surface touches and the pause-image
     * clicks.
     */
    public void setListeners() {
        mviewCtrl = new SurfaceViewControl(this);
        msurfaceView.setOnTouchListener(mviewCtrl);
        midPauseImg.setOnClickListener(mviewCtrl);
    }

    /**
     * @return the voiceLayout
     */
    public RelativeLayout getVoiceLayout() {
        return voiceLayout;
    }

    /**
     * @param voiceLayout
     *            the voiceLayout to set
     */
    public void setVoiceLayout(RelativeLayout voiceLayout) {
        this.voiceLayout = voiceLayout;
    }

    public SurfaceView getSurface() {
        return msurfaceView;
    }

    /**
     * The overlay is shown with VISIBLE and hidden with GONE, so while it is hidden it takes no
     * layout space.
     */
    public void showBufferIcon() {
        relativeBuffer.setVisibility(View.VISIBLE);
    }

    public void hideBufferIcon() {
        relativeBuffer.setVisibility(View.GONE);
    }

    public void showPauseImgView() {
        midPauseImg.setVisibility(View.VISIBLE);
    }

    public void hidePauseImgView() {
        midPauseImg.setVisibility(View.GONE);
    }

    /**
     * Relies on mviewCtrl, which exists once construction has finished.
     */
    public void deleteObservers() {
        mviewCtrl.deleteObservers();
    }

    /**
     * Also clears the buffering indicator so it does not stay over a hidden surface; GONE takes
     * the surface out of the layout.
     */
    public void hide() {
        hideBufferIcon();
        msurfaceView.setVisibility(View.GONE);
    }

    /**
     * Also hides the buffer indicator, so a caller that needs it shown must call showBufferIcon
     * after show, not before.
     */
    public void show() {
        hideBufferIcon();
        msurfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the same field as getSurface.
     */
    public SurfaceView getSurfaceView() {
        return msurfaceView;
    }
    
    public RelativeLayout getPlayBackground(){
        return playBackground;
    }
    /**
     * @return the channelPanel
     */
    public Panel getChannelPanel() {
        return channelPanel;
    }

    /**
     * @return the moreChannelTextview
     */
    public TextView getMoreChannelTextview() {
		return moreChannelTextview;
	}

	/**
     * @return the listViewDrawer
     */
    public ListView getListViewDrawer() {
        return listViewDrawer;
    }

    /**
     * @return the relativePanelContent
     */
    public RelativeLayout getRelativePanelContent() {
        return relativePanelContent;
    }

    /**
     * @return the channelGroup
     */
    public LinearLayout getChannelGroup() {
        return channelGroup;
    }

    /**
     * @return the allChannelBtn
     */
    public Button getAllChannelBtn() {
        return allChannelBtn;
    }

    /**
     * @return the favChannelBtn
     */
    public Button getFavChannelBtn() {
        return favChannelBtn;
    }

    /**
     * @return the moreChannelBtn
     */
    public RelativeLayout getMoreChannelBtn() {
        return moreChannelBtn;
    }

    

    /**
     * @return the miniEpgLoading
     */
    public ProgressBar getMiniEpgLoading() {
        return miniEpgLoading;
    }

    /**
     * @return the favChannelNoData
     */
    public TextView getFavChannelNoData() {
        return favChannelNoData;
    }

    /**
     * @return the tvBlockLayout
     */
    public RelativeLayout getTvBlockLayout() {
        return tvBlockLayout;
    }

    /**
     * @param tvBlockLayout
     *            the tvBlockLayout to set
     */
    public void setTvBlockLayout(RelativeLayout tvBlockLayout) {
        this.tvBlockLayout = tvBlockLayout;
    }

    /**
     * @return the tvBlockBtn
     */
    public Button getTvBlockBtn() {
        return tvBlockBtn;
    }

    /**
     * @param tvBlockBtn
     *            the tvBlockBtn to set
     */
    public void setTvBlockBtn(Button tvBlockBtn) {
        // Like the other setters, this only swaps the stored Button reference.
        this.tvBlockBtn = tvBlockBtn;
    }

}

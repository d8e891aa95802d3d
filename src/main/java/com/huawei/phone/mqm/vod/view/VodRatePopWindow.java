/*
 * Shows a five-star popup where the user picks a VOD score from 0 to 10 in half-star steps and
 * sends it to the server. Touches on the star row update the star images and the shared rating
 * field. The send button checks that rating and passes it to the detail controller built in the
 * constructor. The controller answers through this object's IVodDetailView methods: a successful
 * score starts a fresh detail request and closes the popup, and the later detail reply hands the
 * new average score to the ScoreCallBack. A progress dialog covers each pending request and is
 * closed by the detail, score, score-error and exception callbacks.
 */
package com.huawei.phone.mqm.vod.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.vod.controller.IVodDetail;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.vod.service.ScoreCallBack;
import com.cylara.R;

import java.util.List;

/**
 * Implements the detail-view interface so the controller created with this instance reports its
 * results back into the popup, and takes touches on the star row itself instead of using a
 * RatingBar widget.
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class VodRatePopWindow extends BasePopWindow implements View.OnClickListener,IVodDetailView,
        RatingBar.OnRatingBarChangeListener,View.OnTouchListener
{
    /**
     * log tag
     */
    private static final String TAG = VodRatePopWindow.class.getName();

    /**
     * 当前View
     */
    private View rootView;

    /**
     * 上下文
     */
    private Context context;

    /**
     * Score on a 0–10 scale: each full star adds 2 and a half star 1, so three and a half stars is
     * 7. 0 means nothing is selected, which the send button refuses. It is written by the touch
     * helpers and onRatingChanged and read only by onClick.
     */
    private int rating = 0;

    /**
     * 评论的Vod
     */
    private Vod detailVod;
    
    /**
     * 确定取消按钮
     */
    private TextView rateCancle;
    private TextView rateSend;
    /**
     * The five star images, s1 the lowest; their left edges and widths decide the score and each
     * touch redraws all of them.
     */
    ImageView s1;
    ImageView s2;
    ImageView s3;
    ImageView s4;
    ImageView s5;
    
    /**
     * Receives all star touches; the star under the finger is found from the x coordinate alone,
     * not from which image was hit.
     */
    private LinearLayout starLayout;
    
    /**
     * Gets the refreshed average score once a submitted rating has been accepted and the detail
     * reloaded.
     */
    private ScoreCallBack scoreCallBack;
    
    /**
     * 加载弹出框
     */
    private CancelProgressDialog progressDialog;
    
    
    /**
     * Controller for scoring and detail requests; its replies arrive through the IVodDetailView
     * methods of this class.
     */
    private IVodDetail mIVodDetail;
    
    /**
     * vodType value that marks the VOD as an album or series when the score is sent.
     */
    private static final int IS_ALBUM_OR_SERIE = 1;
    
    public VodRatePopWindow(Context mContext, View rootView, Vod detailVod, Boolean isTable, ScoreCallBack scoreCallBack)
    {
        // Width wraps the content when isTable is true and fills the parent otherwise, while the
        // height always wraps. isTable is unboxed here, so it must not be null.
        super(rootView, isTable ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        this.scoreCallBack = scoreCallBack;
        this.rootView = rootView;
        this.context = mContext;
        this.detailVod = detailVod;
        // The progress dialog and the controller exist before any listener is attached, so a click
        // can never reach a null dialog or controller.
        progressDialog = new CancelProgressDialog(context);
        mIVodDetail = VodControllerFactory.newVodDetailController(this, mContext);
        setPopupWindow();
        // initView must run before setListener, because setListener uses the button and layout
        // fields that initView fills; the reverse order throws a NullPointerException.
        initView();
        setListener();
    }
    
    
    /**
     * 设置弹出窗口属性
     * 
     */
    private void setPopupWindow()
    {
        // An empty bitmap drawable gives the window a background with no visible content.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
        setTouchable(true);// 是否允许touch
    }

    /**
     * 设置监听
     * 
     */
    private void setListener()
    {
        rateCancle.setOnClickListener(this);
        rateSend.setOnClickListener(this);
        // Only the star layout listens for touches; onTouch converts the finger position into a
        // score.
        starLayout.setOnTouchListener(this);
    }

    /**
     * 初始化View
     * 
     */
    private void initView()
    {
        this.starLayout = (LinearLayout) rootView.findViewById(R.id.star_layout);
        this.rateCancle = (TextView) rootView.findViewById(R.id.vod_rate_cancle);
        this.rateSend = (TextView) rootView.findViewById(R.id.vod_rate_send);
        this.s1 = (ImageView) rootView.findViewById(R.id.s1);
        this.s2 = (ImageView) rootView.findViewById(R.id.s2);
        this.s3 = (ImageView) rootView.findViewById(R.id.s3);
        this.s4 = (ImageView) rootView.findViewById(R.id.s4);
        this.s5 = (ImageView) rootView.findViewById(R.id.s5);
    }
    
    /**
     * 显示电影详情
     * 
     * @param vod
     */
    @Override
    public void showVodDetail(Vod vod)
    {
        dismissProgressDialog();
        // Reached after manageVodScore has asked for the detail again, so the VOD here carries the
        // average that already includes the new score.
        this.scoreCallBack.setScore(vod.getAverageScore(), vod);  
    }
    
    /**
     * This callback and the next four do nothing here; only the detail, score and exception
     * callbacks take part in rating.
     */
    @Override
    public void showSitcomList(List<Vod> sitcomList)
    {
        
    }

    @Override
    public void showRecmVod(List<Vod> recmVodlist)
    {
                
    }

    @Override
    public void manageFarvorResult(IVodDetail.VodFavorOP favorOp, boolean success, ErrorStringNode error)
    {
        
    }

    @Override
    public void sitcomIsInBookmark(String vodId)
    {
        
    }
    
    @Override
    public void onSelectedVodDetailSuccess(Vod vod)
    {
        
    }

    @Override
    public void onException(String errorCode)
    {
        // Only the spinner is closed; no message is shown and the popup stays as it is.
        dismissProgressDialog();
    }
    
    @Override
    public void onClick(View v)
    {
       // Cancel closes the popup without sending anything; the two ids differ, so at most one
       // branch below runs for a click.
       if(v.getId() == R.id.vod_rate_cancle) {
           dismiss();
       }
       
       if(v.getId() == R.id.vod_rate_send) { 
           // A score outside 1–10 closes the popup without a request; with no star touched the
           // rating is still 0, so Send then acts like Cancel.
           if(rating < 1 || rating > 10) {
               dismiss();
               return;
           }
           showProgressDialog();
           // The reply comes back through manageVodScore on a return code, or manageVodScoreError
           // on failure.
           mIVodDetail.manageVodSocre(detailVod.getId(), detailVod.getTypeAsContentType(), rating, isAlbumOrSerie(detailVod));
       }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // Doubles the bar's star value onto the 0–10 scale: 3.5 stars gives 7, and the int cast
        // drops any remainder, so 2.25 gives 4.
        this.rating = (int) (2 * rating);
        DebugLog.info(TAG, "rating:" + this.rating);
    }
    
    /**
     * 显示加载等待框
     */
    private void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
    
    /**
     * 关闭加载等待框
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    
    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Lifting the finger only logs; the score stays whatever the last down or move event set.
        if(event.getAction() == MotionEvent.ACTION_UP ) {
            DebugLog.info(TAG, "event.getLeft():" + event.getX() + "rating:" + this.rating + "starLayout.getLeft():" + this.starLayout.getLeft());
        }
        
        if(event.getAction() == MotionEvent.ACTION_MOVE ) {
            
            setMoveStar(event.getX());  
       
        }
        
        // Down and move use different hit ranges; see setDownStar and setMoveStar.
        if(event.getAction() == MotionEvent.ACTION_DOWN ) {
            setDownStar(event.getX()); 
        }
        
        // Returning true consumes the down event, so the layout keeps receiving the move and up
        // events that follow it.
        return true;
    }
    
    
    /**
     * 按下的时候设置Star
     * 
     * @param x
     */
    @SuppressLint("NewApi")
    private void setDownStar(float x)
    {
        // A touch left of the first star clears all stars and the score.
        if(x < this.s1.getLeft()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 0;
        } 
        
        // Each full-star branch covers the right half of one star. With s1 at left 0 and width 40,
        // x = 30 lies in 20–40, fills one star and gives 2.
        if(x > this.s1.getLeft() + (this.s1.getWidth()/2) && x < this.s1.getLeft() + this.s1.getWidth()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 2;
        }
        
        if(x > this.s2.getLeft() + (this.s2.getWidth()/2) && x < this.s2.getLeft() + this.s2.getWidth()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 4;
        }
        
        if(x > this.s3.getLeft() + (this.s3.getWidth()/2) && x < this.s3.getLeft() + this.s3.getWidth()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 6;
        }
        
        if(x > this.s4.getLeft() + (this.s4.getWidth()/2) && x < this.s4.getLeft() + this.s4.getWidth()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 8;
        }
        
        if(x > this.s5.getLeft() + (this.s5.getWidth()/2) && x < this.s5.getLeft() + this.s5.getWidth()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.rating = 10;
        }
        
        // Runs last so a touch on the left half of a star replaces any full-star result with the
        // half-star image and an odd score.
        setStarHalf(x);
        
    }
    

    /**
     * 移动的时候设置Star
     * 
     * @param x
     */
    @SuppressLint("NewApi")
    @TargetApi(11)
    private void setMoveStar(float x)
    {
        if(x < this.s1.getLeft()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 0;
        } 
        
        // While moving, each full-star range runs from the star's midpoint to the next star's left
        // edge, so the gap between stars also counts. With s1 at 0–40 and s2 starting at 50, x =
        // 45 gives 2 here but matches no range on a press.
        if(x > this.s1.getLeft() + (this.s1.getWidth()/2) && x < this.s2.getLeft()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 2;
        }
        
        if(x > this.s2.getLeft() + (this.s2.getWidth()/2) && x < this.s3.getLeft()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 4;
        }
        
        if(x > this.s3.getLeft() + (this.s3.getWidth()/2) && x < this.s4.getLeft()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 6;
        }
        
        if(x > this.s4.getLeft() + (this.s4.getWidth()/2) && x < this.s5.getLeft()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 8;
        }
        
        // The last star has no right neighbour, so its range ends at its own right edge.
        if(x > this.s5.getLeft() + (this.s5.getWidth()/2) && x < this.s5.getLeft() + this.s5.getWidth()) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.rating = 10;
        }
        
        setStarHalf(x);
        
    }
    
    /**
     * 设置半星
     * 
     * @param x
     */
    private void setStarHalf(float x)
    {
        // Each branch covers the left half of one star and sets an odd score. With s1 at left 0
        // and width 40, x = 10 falls in 0–20 and gives 1; the same spot on s3 gives 5.
        if(x > this.s1.getLeft() && x < this.s1.getLeft() + this.s1.getWidth()/2) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocushalf));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 1;
        }
        
        if(x > this.s2.getLeft() && x < this.s2.getLeft() + (this.s2.getWidth()/2)) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocushalf));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 3;
        }
        
        if(x > this.s3.getLeft() && x < this.s3.getLeft() + (this.s3.getWidth()/2)) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocushalf));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 5;
        }
        
        if(x > this.s4.getLeft() && x < this.s4.getLeft() + (this.s4.getWidth()/2)) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocushalf));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarnormalfull));
            this.rating = 7;
        }
        
        if(x > this.s5.getLeft() && x < this.s5.getLeft() + (this.s5.getWidth()/2)) {
            this.s1.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s2.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s3.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s4.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocus));
            this.s5.setImageDrawable(context.getResources().getDrawable(R.drawable.icstarfocushalf));
            this.rating = 9;
        }
    }

    @Override
    public void manageVodScore(long retcode, String description)
    {
        
        dismissProgressDialog();
        // Return code 0 means the score was accepted; for other codes the popup stays open with
        // the spinner closed.
        if(retcode == 0L) {
            // Shows the spinner again, asks for the updated detail and then closes the popup;
            // showVodDetail later closes the spinner and reports the new average.
            showProgressDialog();
            mIVodDetail.getVodDetail(detailVod.getId());
            dismiss();
        }       
        
    }

    @Override
    public void manageVodScoreError(ErrorStringNode error)
    {
        dismissProgressDialog();
        // The popup stays open after the error dialog, so the user can send again.
        DialogUtil.showErrorDialog(context, error);
    }
    
    /***
     * 是不是专辑或者剧集
     * @param vod
     */
    private boolean isAlbumOrSerie(Vod vod) {
        boolean isAlbumOrSerie = false;
        
        // Only the exact type value 1 sets the flag; every other type is sent as a single title.
        if (vod.getVodType() == IS_ALBUM_OR_SERIE) {
            isAlbumOrSerie = true; 
        }
        return isAlbumOrSerie;
    }
}

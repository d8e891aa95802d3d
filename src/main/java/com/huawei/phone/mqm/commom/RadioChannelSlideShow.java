/*
 * ImageView that cycles through the background images of a channel, a programme or a VOD. Each
 * setData picks a Picture and restarts a CountDownTimer whose ticks, spaced by the configured
 * interval, call changeSlide. The slide index carries over between setData calls. Sliding stops
 * through stopSliding or when the view is detached from the window.
 */
package com.huawei.phone.mqm.commom;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.cylara.R;

public class RadioChannelSlideShow extends ImageView
{
    private static final int ONE_SECOND = 1000;

    /**
     * Seconds between slides, parsed from the session's audio channel interval. The string must be
     * a decimal integer, or the constructor throws NumberFormatException.
     */
    private int coverIntervalSecond;

    private CountDownTimer timer;

    private Picture picture;

    private PlayBill playBill;

    private Channel channel;

    /**
     * Number of slides shown so far. It is never reset, so new data continues from the old count
     * modulo its own number of covers.
     */
    private int step = 0;

    public RadioChannelSlideShow(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        CustomConfig customConfig = SessionService.getInstance().getSession().getCustomConfig();
        coverIntervalSecond = Integer.parseInt(customConfig.getAudioChannelInterval());
        setBackgroundColor(this.getResources().getColor(R.color.black));
    }

    public void setData(Vod vod)
    {
        picture = vod.getPicture();
        startTimer();
    }

    private void startTimer()
    {
        // Cancelling first stops repeated setData calls from running two timers at once.
        cancelTimer();
        // A total of Integer.MAX_VALUE milliseconds, about 24.8 days, keeps the timer running for
        // practical purposes. For example, an interval of 5 gives a tick every 5000 ms.
        timer = new CountDownTimer(Integer.MAX_VALUE, coverIntervalSecond * ONE_SECOND)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {
                changeSlide();
            }

            @Override
            public void onFinish()
            {
            }
        };
        timer.start();
    }

    public void setData(Channel channel, PlayBill playBill)
    {
        picture = channel.getPicture();
        // The programme picture replaces the channel picture whenever its raw background is
        // non-null, even if empty, and an empty one leads to the default slide.
        if (playBill != null && playBill.getPicture().getRawBackground() != null)
        {
            picture = playBill.getPicture();
        }
        startTimer();
    }

    private void changeSlide()
    {
        String currentCoverURL = null;
        if (!TextUtils.isEmpty(picture.getRawBackground()))
        {
            // 按逗号分开图片的地址
            String[] radioChannelCovers = picture.getRawBackground().split(",");
            int totalCover = radioChannelCovers.length;
            // The index wraps around: with "a,b,c" and step 4, 4 % 3 = 1 picks "b". The default
            // drawable stays until the URL loads or if it fails.
            currentCoverURL = radioChannelCovers[step % totalCover];
            UrlImageViewHelper.setUrlDrawable(this, currentCoverURL, R.drawable.radio_channel_slide_default);
        }
        else
        {
            setImageResource(R.drawable.radio_channel_slide_default);
        }
        // Advances on default slides too, so the position keeps counting while no covers exist.
        step++;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    private void cancelTimer()
    {
        if (timer != null)
        {
            timer.cancel();
        }
    }

    public void stopSliding()
    {
        cancelTimer();
    }
}

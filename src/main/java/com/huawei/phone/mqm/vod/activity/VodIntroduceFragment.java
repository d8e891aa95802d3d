/*
 * Fills a vod detail page with a plot section, an introduction text and a grid of stills. Once the
 * text has been laid out, a global layout listener cuts it to about four lines and adds "...",
 * showing the arrow layout only when it shortened something. The arrow toggles between the full
 * text, with the listener removed, and the shortened text via setIntroduce, which adds the
 * listener back. Tapping a still either plays the vod or picks a trailer through the
 * TrailerVodCallBack, and guest users get a dialog instead.
 */
package com.huawei.phone.mqm.vod.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.vod.adpter.StillGridSAdapter;
import com.huawei.phone.mqm.vod.service.TrailerVodCallBack;
import com.huawei.phone.mqm.vod.view.MyGridView;
import com.huawei.phone.mqm.vod.view.VodDetailPlotBody;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * VodIntroduceFragment show the vod detailed information.
 *
 */
public class VodIntroduceFragment extends BaseFragment implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener
{

    @InjectView(R.id.vod_introduce_layout)
    private RelativeLayout vodIntroduceTextLayout;

    @InjectView(R.id.vod_introduce_arrow)
    private ImageView moreImg;

    @InjectView(R.id.vod_introduce_arrow_layout)
    private RelativeLayout moreLayout;

    @InjectView(R.id.movie_content)
    private TextView showIntroduce;

    @InjectView(R.id.movie_plot_body)
    VodDetailPlotBody vodDetailPlotBody;

    @InjectView(R.id.vod_still_grid_view)
    private MyGridView vodStillGridView;

    /**
     * Whether the full introduction is currently shown; it also drives the arrow image's selected
     * state.
     */
    private boolean isexpand = false;

    private Vod receivedVod;

    /**
     * Kept so the same observer can remove this listener when the text is expanded.
     */
    private ViewTreeObserver observer;

    private TrailerVodCallBack trailerVodCallBack;

    /**
     * Holds the full introduction, because the TextView may only hold the shortened copy.
     */
    private String introduce;

    private StillGridSAdapter stillAdapter;

    public VodIntroduceFragment()
    {
        super();
    }

    public VodIntroduceFragment(Vod vod, TrailerVodCallBack trailerVodCallBack)
    {
        super();
        this.receivedVod = vod;
        this.trailerVodCallBack = trailerVodCallBack;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.phone_vod_detail_produce_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the grid from taking focus, so it does not grab focus or scroll position from the
        // rest of the page.
        vodStillGridView.setFocusable(false);
        setDetailData(receivedVod);
        setListener();
        // The layout listener is registered after the text has been set, so the first layout pass
        // measures the full introduction.
        initView();
    }

    private void initView()
    {
        observer = showIntroduce.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
    }

    public void setListener()
    {

        moreLayout.setOnClickListener(this);

        vodStillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, 
                    final long id)
            {
                // Guests may not play anything, so they get the guest dialog instead of playback.
                if (SessionService.getInstance().getSession().isGuestUser())
                {
                    GuestUserUtil.showGuestUserDialog(getActivity());
                }
                else
                {
                    // first still plays the vod, the rest are trailers
                    if (position == 0)
                    {
                        trailerVodCallBack.vodPlay();
                    }
                    else
                    {
                        // Still 0 stands for the vod itself, so trailer indexes are shifted down
                        // by one. Tapping still 3 requests trailer 2.
                        trailerVodCallBack.sendTrailerPosition(position- 1);
                    }
                }
            }
        });

    }

    public void setDetailData(Vod vod)
    {
        // With no vod nothing is filled in, and the expand arrow is hidden because there is no
        // text to expand.
        if (null != vod)
        {
            vodDetailPlotBody.setVodData(vod, getActivity());
            vodDetailPlotBody.setActvityLister(trailerVodCallBack);
            introduce = vod.getIntroduce();
            if (null != introduce)
            {
                vodIntroduceTextLayout.setVisibility(View.VISIBLE);
                showIntroduce.setText(introduce);
            }
            else
            {
                vodIntroduceTextLayout.setVisibility(View.GONE);
            }

            setVodStill(vod);

        }
        else
        {
            moreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            // show all introduce or part introduce
            case R.id.vod_introduce_arrow_layout:
                if (!isexpand)
                {
                    isexpand = true;
                    // The listener is removed before the full text is set, so the next layout pass
                    // does not shorten it again.
                    observer.removeGlobalOnLayoutListener(this);
                    showIntroduce.setText(introduce);
                    moreImg.setSelected(isexpand);
                }
                else
                {
                    isexpand = false;
                    moreImg.setSelected(isexpand);
                    // Collapsing reuses the current layout, which still holds the full text, to
                    // shorten it again.
                    setIntroduce(introduce);
                }
                break;
            default:
                break;
        }
    }

    private void setVodStill(Vod vod)
    {

        stillAdapter = new StillGridSAdapter(getActivity(), vod.getClipFiles(), vod);
        vodStillGridView.setAdapter(stillAdapter);
    }

    @Override
    public void onGlobalLayout()
    {
        // Only text longer than four lines is cut. getLineEnd(3) is the character offset where the
        // fourth line ends.
        if (showIntroduce.getLineCount() > 4)
        {
            int index = showIntroduce.getLayout().getLineEnd(3);
            // Backs off five characters to leave room for "...". Then it scans backwards for a
            // space so the cut falls between words. If the fourth line ends at 200, temp is 195; a
            // space at 190 gives the first 190 characters plus "...".
            int temp = index - 5;

            for (int i = temp; i > 0; i--)
            {
                if (showIntroduce.getText().toString().charAt(i) == ' ')
                {
                    String subStr = showIntroduce.getText().toString().substring(0, i);
                    subStr = subStr + "...";
                    showIntroduce.setText(subStr);
                    moreLayout.setVisibility(View.VISIBLE);
                    break;
                }
                else if (i == 1)
                {
                    String subStr = showIntroduce.getText().toString().substring(0, temp);
                    subStr = subStr + "...";
                    showIntroduce.setText(subStr);
                    moreLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Delegates to the plot section, which holds the vods behind the score display.
     */
    public List<Vod> getScoreVod()
    {
        return vodDetailPlotBody.getScoreVod();
    }

    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
        // The line count and layout come from what the TextView shows now, not from the new
        // string, so this only shortens text that is already displayed in full.
        if (showIntroduce.getLineCount() > 4)
        {
            int index = showIntroduce.getLayout().getLineEnd(3);
            int temp = index - 5;

            for (int i = temp; i > 0; i--)
            {
                if (showIntroduce.getText().toString().charAt(i) == ' ')
                {
                    String subStr = showIntroduce.getText().toString().substring(0, i);
                    subStr = subStr + "...";
                    showIntroduce.setText(subStr);
                    moreLayout.setVisibility(View.VISIBLE);
                    break;
                }
                else if (i == 1)
                {
                    String subStr = showIntroduce.getText().toString().substring(0, temp);
                    subStr = subStr + "...";
                    showIntroduce.setText(subStr);
                    moreLayout.setVisibility(View.VISIBLE);
                }
            }
            // Registers the listener again after it was removed on expand, so later layout passes
            // keep the text shortened.
            ViewTreeObserver viewTreeobserver = showIntroduce.getViewTreeObserver();
            viewTreeobserver.addOnGlobalLayoutListener(this);
        }
    }

}

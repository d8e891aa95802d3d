/*
 * Shows a series' episodes, or its songs when the first item is an audio vod, in one of two
 * stacked lists, and highlights the item being played. The caller passes the list, a callback and
 * the starting position; initView then picks the list and its adapter and records the choice in
 * isVodEpisode. Later calls (setCurrentSeriesPlayPosition and list clicks) read that flag to
 * update the right adapter's bookmark. They rely on initView having run first, since the adapters
 * are only created there.
 */
package com.huawei.phone.mqm.vod.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.ott.model.mem.node.Vod;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.adpter.SongAdapter;
import com.huawei.phone.mqm.vod.adpter.VodEpisodeAdapter;
import com.huawei.phone.mqm.vod.service.PhoneVodFragmentCallBack;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * VodEpisodeFragment show the vod Episodes and audio vod.
 *
 */
public class VodEpisodeFragment extends BaseFragment implements VodMovieListener, AdapterView.OnItemClickListener
{
    @InjectView(R.id.vod_episode_listview)
    private ListView vodListView;

    @InjectView(R.id.vod_songs_listview)
    private ListView vodSongsListView;

    /**
     * Index of the item to bookmark and scroll to when the list is first built.
     */
    private int mSeriesPlayPosition = 0;

    /**
     * True once the episode list is chosen and false for the song list; selects which adapter the
     * bookmark updates go to.
     */
    private boolean isVodEpisode = false; // this falg is judge if vod is audio or video

    private VodEpisodeAdapter vodEpisodeAdapter;

    private List<Vod> episodeVodList;

    private PhoneVodFragmentCallBack vodFragmentCallBackListener;

    private SongAdapter songAdapter;

    public VodEpisodeFragment()
    {
        super();
    }

    public VodEpisodeFragment(final List<Vod> episodeVodList, PhoneVodFragmentCallBack onClickListener, int mSeriesPlayPosition)
    {
        super();
        this.episodeVodList = episodeVodList;
        this.vodFragmentCallBackListener = onClickListener;
        this.mSeriesPlayPosition = mSeriesPlayPosition;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.vod_episode_grid_layout, container, false);
    }

    /**
     * Moves the highlight to another item from outside, for example when playback moves on to the
     * next episode.
     */
    public void setCurrentSeriesPlayPosition(int seriesPlayPosition) {

        if(!isVodEpisode) {
            songAdapter.setBookMark(seriesPlayPosition);
            songAdapter.notifyDataSetChanged();
        }else {
            vodEpisodeAdapter.setBookMark(seriesPlayPosition);
            vodEpisodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView()
    {
        // non-selectable footer appended below the list
        View footerView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_footer, null, false);

        // Only the first item decides the mode, so a mixed list is shown entirely as songs or
        // entirely as episodes. A null or empty list falls through to the episode branch.
        if (episodeVodList != null && !episodeVodList.isEmpty() && VodUtil.isAudioVod(episodeVodList.get(0)))
        {
            songAdapter = new SongAdapter(getActivity(), episodeVodList, true);
            songAdapter.setBookMark(mSeriesPlayPosition);
            // The footer is added before setAdapter because older ListView versions reject footers
            // added after an adapter is set. Passing false for isSelectable keeps it from
            // receiving clicks.
            vodSongsListView.addFooterView(footerView, null, false);
            vodSongsListView.setAdapter(songAdapter);
            vodSongsListView.setOnItemClickListener(this);
            // Scrolls so the bookmarked item is visible, for example position 3 puts the fourth
            // song at the top.
            vodSongsListView.setSelection(mSeriesPlayPosition);
            showSongView();
            isVodEpisode =false;

        }
        else
        {

            vodEpisodeAdapter = new VodEpisodeAdapter(getActivity(), episodeVodList, true);
            vodEpisodeAdapter.setBookMark(mSeriesPlayPosition);
            vodListView.addFooterView(footerView, null, false);

            vodListView.setAdapter(vodEpisodeAdapter);
            vodListView.setOnItemClickListener(this);
            vodListView.setSelection(mSeriesPlayPosition);
            showEpisodeView();
            isVodEpisode =true;
        }

    }

    private void showEpisodeView() {
        vodListView.setVisibility(View.VISIBLE);
        vodSongsListView.setVisibility(View.GONE);
    }

    private void showSongView() {
        vodListView.setVisibility(View.GONE);
        vodSongsListView.setVisibility(View.VISIBLE);
    }

    /**
     * The VodMovieListener callbacks are not used here; row clicks are handled by the AdapterView
     * overload below.
     */
    @Override
    public void onItemClick(Vod mVod, int position)
    {
    }

    @Override
    public void onPlayClick(Vod mVod)
    {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The bookmark is updated before notifying the callback, so the tapped row is highlighted
        // at once.
        if(!isVodEpisode)
        {
            songAdapter.setBookMark(position);
            songAdapter.notifyDataSetChanged();
        }else {
            vodEpisodeAdapter.setBookMark(position);
            vodEpisodeAdapter.notifyDataSetChanged();
        }

        // There is no header view and the footer is not clickable, so position indexes
        // episodeVodList directly. Tapping the third row sends episodeVodList.get(2) and 2.
        vodFragmentCallBackListener.isSonVodDate(episodeVodList.get(position), position);

    }
}

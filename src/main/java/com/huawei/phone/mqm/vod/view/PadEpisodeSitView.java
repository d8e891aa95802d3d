/*
 * Shows a VOD's child items as either an episode list or a song list, one list view for each kind,
 * and reports selections to a SeriesOnItemClickListener. setInfoEpisodeLayout must be called
 * first. It numbers each Vod, stores the listener, picks song or episode mode from the first item
 * and looks up the views. setmSeriesItemPlayingPosition then works out the page and the selected
 * row and builds the adapter for the matching list. That adapter marks the row, scrolls to it and
 * reports it. The page and selection indices are static, so every instance of this view reads and
 * writes the same values.
 */
package com.huawei.phone.mqm.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.huawei.ott.model.mem.node.Sitcom;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.adpter.SeriesEpisodeAdapter;
import com.huawei.phone.mqm.vod.adpter.SongAdapter;
import com.huawei.phone.mqm.vod.adpter.VodEpisodeAdapter;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class PadEpisodeSitView extends LinearLayout{
    private ListView mChildVodListView;
    private ListView mChildAodListView;
    private RelativeLayout listContainer;
    private Context mContext;

    /**
     * Absolute row of the last clicked or requested item; both the click handlers and
     * setmSeriesItemPlayingPosition write it.
     */
    int mSeriesItemPlayingPosition ;
    /**
     * After onCreateSeriesView this is the same list object as childEpisodeVodList, and the click
     * handlers index into it by row position.
     */
    private List<Vod> infoSitcomeVodList;//当前页面显示的集合
    private List<Vod> childEpisodeVodList = new ArrayList<Vod>();
    /**
     * Rows per page, used only to turn an absolute position into a page index: position 45 with 21
     * per page gives page 2.
     */
    private int pageCount = 21;
    /**
     * selectEpisodeBt is the page holding the confirmed selection and tempSelectEpisodeBt the page
     * being shown; the adapters restore the bookmark only when the two match.
     */
    private static int tempSelectEpisodeBt = 0;
    private static int selectEpisodeBt = 0;
    private static int selectSeriesEpisode = 0;

    /**
     * Set from the first Vod in setInfoEpisodeLayout; it decides which list and adapter
     * setViewAdapter uses.
     */
    private Boolean isSong = false;

    public PadEpisodeSitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.vod_detail_series_part_view, this, true);
    }
    private VodEpisodeAdapter seriesEpisodeAdapter;
    private SongAdapter songAdapter;
    private SeriesEpisodeAdapter.SeriesOnItemClickListener onItemClickListener;

    /**
     * Find Views
     */
    private void findView() {
        mChildVodListView = (ListView) findViewById(R.id.vod_plot_info_episode_lv);
        mChildAodListView = (ListView) findViewById(R.id.vod_plot_info_song_lv);
        listContainer = (RelativeLayout) findViewById(R.id.list_container);
    }

    /**
     * Resolves the list and container fields the adapters rely on, then edits the container's
     * existing layout params in place (top margin 0, height 380).
     */
    private void initEpisodeButtonView() {
        findView();
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) listContainer.getLayoutParams();
        linearParams.topMargin = 0;
        linearParams.height = 380;
    }


    /**
     * Shows the whole episode list in the matching list view.
     */
    private void onCreateSeriesView() {
        // The whole list is displayed at once; pageCount affects only the page index, not which
        // rows appear.
        infoSitcomeVodList = this.childEpisodeVodList;
        setViewAdapter();
    }

    /**
     * Shows the episode list and hides the song list, so only one of the two is visible at a time.
     */
    private void setEpisodeView(){
        seriesEpisodeAdapter = new VodEpisodeAdapter(mContext, infoSitcomeVodList,false);
        mChildAodListView.setVisibility(View.GONE);
        mChildVodListView.setVisibility(View.VISIBLE);

        mChildVodListView.setAdapter(seriesEpisodeAdapter);
        seriesEpisodeAdapter.notifyDataSetChanged();
        mChildVodListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the enclosing scroll container from taking over the gesture so the nested
                // list can scroll; returning false keeps the list's own touch handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        mChildVodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                Vod vod = infoSitcomeVodList.get(position);
                // Writes the click into both instance and static state and marks the shown page as
                // the selected one, so a later rebuild restores this row.
                mSeriesItemPlayingPosition = position;
                selectSeriesEpisode = position;
                selectEpisodeBt = tempSelectEpisodeBt;
                seriesEpisodeAdapter.setBookMark(position);
                seriesEpisodeAdapter.notifyDataSetChanged();
                // The listener comes from setInfoEpisodeLayout, so clicks rely on that call having
                // happened.
                onItemClickListener.onSeriesItemClick(vod);
            }
        });
        // Restores the highlight, scrolls to the row and reports it as the current item;
        // selectSeriesEpisode must be a valid index into infoSitcomeVodList. On the
        // dealDataAndRefresh path both page values are equal, so this block always runs there.
        if(selectEpisodeBt == tempSelectEpisodeBt){
            seriesEpisodeAdapter.setBookMark(selectSeriesEpisode);
            mChildVodListView.setSelection(selectSeriesEpisode);
            onItemClickListener.onMoviesEpisodeButtonItemClick(infoSitcomeVodList.get(selectSeriesEpisode));
        }
    }

    /**
     * Same flow as setEpisodeView, but for audio items with the song list and SongAdapter.
     */
    private void setSongView(){
        songAdapter = new SongAdapter(mContext, infoSitcomeVodList,false);
        mChildVodListView.setVisibility(View.GONE);
        mChildAodListView .setVisibility(View.VISIBLE);

        mChildAodListView.setAdapter(songAdapter);
        songAdapter.notifyDataSetChanged();
        mChildAodListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        mChildAodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                Vod vod = infoSitcomeVodList.get(position);
                mSeriesItemPlayingPosition = position;
                selectSeriesEpisode = position;
                selectEpisodeBt = tempSelectEpisodeBt;
                songAdapter.setBookMark(position);
                songAdapter.notifyDataSetChanged();
                onItemClickListener.onSeriesItemClick(vod);
            }
        });
        if(selectEpisodeBt == tempSelectEpisodeBt){
            songAdapter.setBookMark(selectSeriesEpisode);
            mChildAodListView.setSelection(selectSeriesEpisode);
            onItemClickListener.onMoviesEpisodeButtonItemClick(infoSitcomeVodList.get(selectSeriesEpisode));
        }
    }

    private void setViewAdapter(){
        if(isSong){
            setSongView();
        }else {
            setEpisodeView();
        }
    }

    /**
     * The list must be non-empty, because its first element decides isSong. Each Vod gets a new
     * father list holding one Sitcom numbered from 1, so the third Vod is numbered 3. The passed
     * Vod objects are modified in place. No adapter is built here.
     */
    public void setInfoEpisodeLayout(final List<Vod> mchildEpisodeVodList, SeriesEpisodeAdapter.SeriesOnItemClickListener onItemClickListener) {
        List<Vod> totalChildVodList = new ArrayList<Vod>();
        for(int i=0;i<mchildEpisodeVodList.size();i++){
            List<Sitcom> fatherVodList = new ArrayList<Sitcom>();
            Sitcom sitcom = new Sitcom();
            sitcom.setSitcomnum(i + 1);
            fatherVodList.add(sitcom);
            Vod vod = mchildEpisodeVodList.get(i);
            vod.setFatherVodList(fatherVodList);
            totalChildVodList.add(vod);
        }
        childEpisodeVodList = totalChildVodList;
        this.onItemClickListener = onItemClickListener;
        isSong = VodUtil.isAudioVod(childEpisodeVodList.get(0));
        initEpisodeButtonView();
    }

    /**
     * Marks the page being shown as the selected page, so the next rebuild restores the bookmark.
     */
    public static void setSelectEpisodeBt(){
        selectEpisodeBt = tempSelectEpisodeBt;
    }

    public static void setselectSeriesEpisode(int position){
        selectSeriesEpisode = position;
    }

    public void setmSeriesItemPlayingPosition(int mSeriesItemPlayingPosition){
        this.mSeriesItemPlayingPosition = mSeriesItemPlayingPosition;
        dealDataAndRefresh();
    }

    /**
     * Negative positions are ignored and leave the view unchanged. Otherwise both page fields
     * become position / pageCount, and the list is rebuilt with that row selected.
     */
    private void dealDataAndRefresh(){
        if(mSeriesItemPlayingPosition>=0) {
            selectEpisodeBt = mSeriesItemPlayingPosition/pageCount;
            tempSelectEpisodeBt = selectEpisodeBt;
            selectSeriesEpisode = mSeriesItemPlayingPosition;
            onCreateSeriesView();
        }
    }
}

/*
 * Shows a looping poster gallery with a row of indicator dots under it, and reports selections and
 * clicks to a caller-supplied CallBack. Once the gallery adapter has URLs it reports a
 * near-endless item count, so each gallery position is reduced modulo size before it reaches the
 * dots or the callback. A caller passes the poster count and callback through setPosterSize, which
 * sizes the dot grid, starts auto-scrolling and jumps to a middle position. updateImageUrl hands
 * the image, name and introduction maps to the gallery adapter.
 */
package com.huawei.phone.mqm.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.cylara.R;

public class AdsBanner extends FrameLayout {
    /**
     * Dot sizes in dip, converted to pixels in initPointWidthAndSpace; Settings.isTablet() picks
     * the tablet or phone pair.
     */
    private static final int POINT_SPACING_FOR_TABLET = 0;
    private static final int POINT_SPACING_FOR_PHONE = 0;
    private static final int POINT_WIDTH_FOR_TABLET = 24;
    private static final int POINT_WIDTH_FOR_PHONE = 20;
    private int pointWidth;
    private int pointSpacing;
    /**
     * Number of posters, set by setPosterSize; while it is zero the listeners do nothing, which
     * also avoids a modulo by zero.
     */
    private int size = 0;
    private GalleryAdapter mGalleryAdapter;
    private PointAdapter mPointAdapter;
    private PosterGalleryView mGalleryView;
    private GridView mPointGridView;
    private LinearLayout mPointLayout;
    private CallBack callBack;
    private Context mContext;

    public interface CallBack {
        void onItemSelected(int position);

        void onItemClick(int position);
    }

    public AdsBanner(Context context) {
        this(context, null);
    }

    public AdsBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.ads_banner, this, true);

        initGalleryView();
        mPointLayout = (LinearLayout) findViewById(R.id.point_layout);
        mPointLayout.setVisibility(View.GONE);
        mPointGridView = (GridView) findViewById(R.id.point_gridview);
        mPointGridView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                // Consuming only move events keeps the dot grid from scrolling under a drag, while
                // taps and other actions still pass through.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        // convert dip values to pixels
        initPointWidthAndSpace();

        // The point adapter is created here with size 0, so it has no dots yet; setPosterSize uses
        // mPointAdapter directly and relies on it existing.
        mPointGridView.setAdapter(getPointAdapter());
        mPointGridView.setColumnWidth(pointWidth);
        mPointGridView.setHorizontalSpacing(pointSpacing);
        mPointGridView.setStretchMode(GridView.NO_STRETCH);
    }

    private void initPointWidthAndSpace() {
        if (Settings.isTablet()) {
            pointWidth = POINT_WIDTH_FOR_TABLET;
            pointSpacing = POINT_SPACING_FOR_TABLET;
        } else {
            pointWidth = POINT_WIDTH_FOR_PHONE;
            pointSpacing = POINT_SPACING_FOR_PHONE;
        }
        pointWidth = DensityUtil.dip2px(mContext, pointWidth);
        pointSpacing = DensityUtil.dip2px(mContext, pointSpacing);
    }

    private void initGalleryView() {
        mGalleryView = (PosterGalleryView) findViewById(R.id.poster_gallery);
        mGalleryView.setFocusable(true);
        mGalleryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callBack != null && size != 0) {
                    // Maps the endless gallery position back to a poster index, e.g. position 301
                    // with 3 posters is poster 1.
                    callBack.onItemClick(position % size);
                }
            }
        });
        mGalleryView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (size != 0) {
                    getPointAdapter().setFocus(position % size);
                    if (callBack != null) {
                        callBack.onItemSelected(position % size);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mGalleryView.setAdapter(getGalleryAdapter());
    }

    public void startAutoScroll() {
        if (size > 0) {
            if (LayoutUtil.isRTL()) {
                // Mirrors the whole banner horizontally for right-to-left layouts; setting the
                // same rotation again on later calls changes nothing.
                setRotationY(180f);
            }
            mGalleryView.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        mGalleryView.stopAutoScroll();
    }

    public void setPosterSize(int size, CallBack callBack) {
        // Only a changed count rebuilds the dots; the callback is replaced on every call.
        if (this.size != size) {
            this.size = size;
            mPointAdapter.setNum(size);
            ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) mPointGridView.getLayoutParams();
            // Width of size dots plus the size-1 gaps between them, e.g. 40 px dots, 4 px spacing
            // and 3 posters give 44*3-4 = 128 px.
            linearParams.width = (pointSpacing + pointWidth) * size - pointSpacing;
            linearParams.height = LayoutParams.WRAP_CONTENT;
            mPointGridView.setLayoutParams(linearParams);
            mPointGridView.setNumColumns(size);
            mPointLayout.setVisibility(View.VISIBLE);

            startAutoScroll();
            // Starting at size*100 leaves room to swipe backward from the first poster, and since
            // size*100 % size is 0 it matches the dot focused next.
            mGalleryView.setSelection(size * 100);
            getPointAdapter().setFocus(0);
        }
        this.callBack = callBack;
    }

    public void updateImageUrl(SparseArray<String> imageUrlMap, SparseArray<String> imageNameMap, SparseArray<String> imageIntroduceMap) {
        mGalleryAdapter.setUrlAndNameMap(imageUrlMap, imageNameMap, imageIntroduceMap);
    }

    private PointAdapter getPointAdapter() {
        if (mPointAdapter == null)
            mPointAdapter = new PointAdapter(mContext, size);
        return mPointAdapter;
    }

    private GalleryAdapter getGalleryAdapter() {
        if (null == mGalleryAdapter)
            mGalleryAdapter = new GalleryAdapter(mContext);
        return mGalleryAdapter;
    }
}

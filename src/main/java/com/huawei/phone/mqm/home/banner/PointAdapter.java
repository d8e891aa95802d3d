/*
 * Backs the dot indicator grid with one prebuilt ImageView per poster and highlights one dot at a
 * time. getView returns the stored views themselves, so setFocus can swap bitmaps on them directly
 * and the grid shows the change.
 */
package com.huawei.phone.mqm.home.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class PointAdapter extends BaseAdapter {
    private int num;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Index of the dot currently shown as selected; setFocus unselects it before selecting the
     * next.
     */
    private int lastPosition = 0;
    List<ImageView> pointImages = new ArrayList<ImageView>(0);
    private Bitmap selectBitmap = null;
    private Bitmap unSelectBitmap = null;

    public PointAdapter(Context context, int num) {
        this.mContext = context;
        this.num = num;
        createImageViews();
    }

    public void setNum(int num) {
        this.num = num;
        // The old selected index may not exist in the new dot list, so selection goes back to the
        // first dot.
        lastPosition = 0;
        createImageViews();
        notifyDataSetChanged();
    }

    private void createImageViews() {
        selectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ads_banner_point_selected);
        unSelectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ads_banner_point_normal);

        pointImages.clear();
        inflater = LayoutInflater.from(mContext);
        // New dots keep the layout's own image until setFocus sets one.
        for (int i = 0; i < num; i++) {
            ImageView mImagePoint = (ImageView) inflater.inflate(R.layout.ads_banner_point, null);
            pointImages.add(mImagePoint);
        }
    }

    @Override
    public int getCount() {
        return num;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the dot view when one exists, otherwise the boxed position.
        return position < pointImages.size() ? pointImages.get(position) : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return pointImages.get(position);
    }

    public void setFocus(int position) {
        // An index outside the dots is ignored, leaving the current dot selected.
        if (position < pointImages.size() && lastPosition < pointImages.size()) {
            pointImages.get(lastPosition).setImageBitmap(unSelectBitmap);
            pointImages.get(position).setImageBitmap(selectBitmap);
            lastPosition = position;
        }
    }
}

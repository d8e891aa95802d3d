/*
 * Lists Category titles for a title picker and highlights the entry whose categoryId matches the
 * current category. The match gets a visible marker image and amber text, and every other row gets
 * black text with the image GONE. Tapping a row passes its category and position to the
 * OnTitleClickListen given to the constructor.
 */
package com.huawei.phone.mqm.vod.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.ott.model.mem.node.Category;
import com.huawei.phone.mqm.vod.view.VodTitlePopWindow;
import com.cylara.R;

import java.util.List;

public class VodTitleAdapter extends BaseAdapter {

	private Context context;
	private List<Category> vodTitleList;
	private Category currentCategory;
	private VodTitlePopWindow.OnTitleClickListen listen;

	public VodTitleAdapter(Context context, List<Category> vodTitleList,
			Category currentCate, VodTitlePopWindow.OnTitleClickListen listen) {
		this.context = context;
		this.vodTitleList = vodTitleList;
		this.currentCategory = currentCate;
		this.listen = listen;
	}

	@Override
	public int getCount() {
		return vodTitleList == null ? 0 : vodTitleList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an object, not the Category at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {

		Holder holder;
		if (contentView == null) {
			holder = new Holder();
			contentView = LayoutInflater.from(context).inflate(
					R.layout.vod_title_item, parent, false);

			holder.title = (TextView) contentView
					.findViewById(R.id.vod_title_item_text);

			holder.imageView = (ImageView) contentView
					.findViewById(R.id.vod_title_item_image);

			contentView.setTag(holder);
		} else {
			holder = (Holder) contentView.getTag();

		}
		final Category category = vodTitleList.get(position);
		holder.title.setText(category.getName());

		// Both the row's category id and currentCategory must be non-null here, because the ids
		// are compared with equals.
		if (category.getCategoryId().equals(currentCategory.getCategoryId())) {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.title.setTextColor(context.getResources().getColor(
					R.color.amber));
		} else {
			holder.imageView.setVisibility(View.GONE);
			holder.title.setTextColor(context.getResources().getColor(
					R.color.black));
		}

		// The listener is replaced on every bind, so a recycled row reports its current category.
		contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				listen.onTitleClick(category, position);

			}
		});
		return contentView;
	}

	class Holder {
		TextView title;
		ImageView imageView;
	}

}

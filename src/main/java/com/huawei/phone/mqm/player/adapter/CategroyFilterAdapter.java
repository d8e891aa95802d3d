package com.huawei.phone.mqm.player.adapter;

import android.content.Context;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.phone.mqm.live.TvCategoryPopupAdapter;
import java.util.List;

/** The live player's channel category filter list: the same list as the live TV category popup's. */
public class CategroyFilterAdapter extends TvCategoryPopupAdapter {

    public CategroyFilterAdapter(Context context, List<Category> categoryList) {
        super(context, categoryList);
    }
}

// Replacement for the support design library's TabLayout (design 28's appcompat-v7 res clash with androidx in the one aapt2 link): a scrolling tab strip tied to a ViewPager.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    /** One tab: its title and the view shown for it in the strip. */
    public final class Tab {
        private CharSequence text;
        private final FrameLayout view;
        private final int position;

        Tab(CharSequence text, int position) {
            this.text = text;
            this.position = position;
            view = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(text);
            view.addView(title);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(Tab.this.position);
                    }
                }
            });
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setCustomView(View customView) {
            view.removeAllViews();
            view.addView(customView);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<Tab>();
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page (titled by the adapter) and keeps the selected tab with the pager. */
    public void setupWithViewPager(ViewPager pager) {
        // Unlike the support library's TabLayout, this stub throws on a null pager instead of
        // unlinking. On a repeat call it adds another page listener rather than replacing the old
        // one. It reads the adapter only once and doesn't follow its data changes. It also marks
        // no tab selected until a page is selected.
        viewPager = pager;
        tabs.clear();
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(adapter.getPageTitle(i), i);
            tabs.add(tab);
            tabStrip.addView(tab.view);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).view.setSelected(i == position);
                }
                View selected = tabStrip.getChildAt(position);
                if (selected != null) {
                    smoothScrollTo(selected.getLeft(), 0);
                }
            }
        });
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }
}

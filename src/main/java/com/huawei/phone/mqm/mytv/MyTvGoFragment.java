/*
 * Shows a row of tab titles read from a string array and swaps a matching child fragment into a
 * container when a title is tapped. setMyTvView builds the titles and selects the first one. The
 * click listener and setVariable move the underline and selected state, and selectFragment commits
 * the new child fragment. The click listener also scrolls a horizontal scroll view by a third of
 * the screen width. On tablets a header shows the session profile's avatar and name, which open
 * the profile manager after a profile query, plus a settings button. On phones, touches reported
 * by the host activity close its profile popup.
 */
package com.huawei.phone.mqm.mytv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.main.PhoneMainActivity;
import com.huawei.phone.mqm.profile.activity.tablet.TabletProfileManagerActivity;
import com.huawei.phone.mqm.settings.SettingsActivity;
import com.huawei.phone.mqm.settings.SettingsTabletActivity;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.cylara.R;

import java.util.Iterator;
import java.util.List;

public class MyTvGoFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Tab indexes match title positions in the array and are checked by selectFragment; they run
     * consecutively from 0 to 5.
     */
    private static final int POS_RECORDINGS = 0;
    private static final int POS_FAVORITE = POS_RECORDINGS + 1;
    private static final int POS_HISTORY = POS_FAVORITE + 1;
    private static final int POS_REMINDER = POS_HISTORY + 1;
    private static final int POS_BILL = POS_REMINDER + 1;
    private static final int POS_SUBSCRIBED = POS_BILL + 1;
    private LinearLayout myTvLayout;
    private LayoutInflater inflater;
    private BaseFragment mainFragment;
    /**
     * Window in milliseconds passed to DealSecondClickUtil.isFastDoubleClick for title taps.
     */
    private static final long CATE_CLICK_TIME = 500;
    private RelativeLayout currentLayout;
    private String[] titles;
    /**
     * Index of the title currently shown; the click listener ignores taps on it.
     */
    private int selectedIndex;
    private int nowWidth;
    /**
     * A third of the screen width in pixels, used as the scroll step per title; it stays 0 until
     * setMyTvView reads a positive display width.
     */
    private int widthRun;
    private HorizontalScrollView categoryScrollView;
    private PhoneMainActivity.MyTouchListener myTouchListener;

    private RelativeLayout topLayout;

    private Button settingBtn;

    private ImageView profileAvatar;//Profile头像
    private TextView profileName;//Profile name
    private ProfileController profileController;
    private String logourl = null;
    private String name = null;
    /**
     * Page size and start passed to queryProfile; nothing here changes them.
     */
    private int count = 10;
    private int offset = 0;
    private static final long CLICK_TIME = 1000;
    /**
     * Static, so the settings-button debounce is shared by every instance of this fragment; -1
     * lets the first tap through.
     */
    private static long preTimeStamp = -1;

    /**
     * All three callbacks dismiss the progress shown in onClick. Success opens the manager only
     * for a non-null list, passing its size as a string extra.
     */
    private ProfileOperatorListener profileOperatorListener = new ProfileOperatorListener() {
        @Override
        public void queryProfileRoleSuccess(List<MultiProfile> profileList) {
            if (profileList != null) {
                Intent intentManager = new Intent(getActivity(), TabletProfileManagerActivity.class);
                intentManager.putExtra("isProfileNum", String.valueOf(profileList.size()));
                startActivity(intentManager);
            }
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void queryProfileRoleFail() {
            BlockedProgressDialog.dismissProgress();
            DialogUtil.createPromptDialog(getActivity(), "queryProfileRoleFail").show();
        }

        @Override
        public void queryProfileRoleException(int errorType) {
            BlockedProgressDialog.dismissProgress();
        }
    };


    public MyTvGoFragment() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // reopen the settings screen if the app language was changed
        recoverStateAfterLanguageChange();
        // The field is built from the activity rather than taken from the parameter, and
        // setMyTvView inflates each title with it.
        this.inflater = LayoutInflater.from(getActivity());
        titles = getActivity().getResources().getStringArray(R.array.mytv_title);

        View contentView = inflater.inflate(R.layout.mytvgo_layout, container, false);
        myTvLayout = (LinearLayout) contentView.findViewById(R.id.my_tv_layout);
        // Header views exist only on tablets; on phones these fields stay null, which is why
        // initProfileInfo is only called under this check.
        if(Settings.isTablet()) {
            topLayout = (RelativeLayout) contentView.findViewById(R.id.my_tv_top_layout);
            topLayout.setVisibility(View.VISIBLE);

            settingBtn = (Button) contentView.findViewById(R.id.setting_button);
            settingBtn.setOnClickListener(this);

            profileAvatar = (ImageView) contentView.findViewById(R.id.my_profile_img);
            profileAvatar.setOnClickListener(this);

            profileName = (TextView) contentView.findViewById(R.id.my_profile_name_txt);
            profileName.setOnClickListener(this);

            initProfileInfo();
        }
        // The listener hides the popup only on phones, where the host is cast to
        // PhoneMainActivity; onDestroy unregisters it.
        myTouchListener = new PhoneMainActivity.MyTouchListener() {

            @Override
            public void onTouchEvent(MotionEvent event) {
                if (!Settings.isTablet()) {
                    ((PhoneMainActivity) getActivity()).hideProfilePopWindow();
                }
            }
        };
        if (!Settings.isTablet()) {
            ((PhoneMainActivity) getActivity()).registerMyTouchListener(myTouchListener);
        }
        // Building from 0 also selects the first title, which commits the recordings fragment.
        setMyTvView(0);
        return contentView;
    }

    private void setMyTvView(int begin) {
        // Clearing first keeps a rebuild from adding a second set of titles.
        myTvLayout.removeAllViews();
        int viewLength = titles.length;
        for (int i = begin; i < viewLength; i++) {
            final RelativeLayout cv = (RelativeLayout) inflater.inflate(
                    R.layout.my_tv_go_title_layout, null);
            RelativeLayout item_layout = null;
            // item_layout stays null on phones; every use of it below sits under the same tablet
            // check.
            if(Settings.isTablet()) {
                item_layout = (RelativeLayout) cv.findViewById(R.id.my_tv_title_item_layout);
            }
            TextView tv = (TextView) cv.findViewById(R.id.my_tv_item_textview);
            ImageView image = (ImageView) cv.findViewById(R.id.my_tv_line);
            ImageView imageBottom = (ImageView) cv.findViewById(R.id.my_tv_image_bottom);
            // The index is read back from this tag by the click listener.
            cv.setTag(i);
            String title = titles[i];
            if (title != null) {
                tv.setText(title);
            }
            RelativeLayout.LayoutParams layout_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first title is selected through setVariable, which clears any title left marked
            // by an earlier build and commits the fragment.
            if (i == 0) {
                selectedIndex = i;
                setVariable(cv, i);
                currentLayout = cv;
                imageBottom.setVisibility(View.VISIBLE);
                if(Settings.isTablet()) {
                    layout_param.setMargins(getResources().getDimensionPixelSize(R.dimen.mytv_title_margin_left1), 0, 0, 0);
                    item_layout.setLayoutParams(layout_param);
                }
            } else {
                // Middle titles are centred on tablets; the last one is skipped because it gets
                // its own margin below. With a single title, that title passes through both the
                // first and last branches and keeps the second margin.
                if(Settings.isTablet() && i < viewLength - 1) {
                    layout_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    item_layout.setLayoutParams(layout_param);
                }
                imageBottom.setVisibility(View.INVISIBLE);
            }
            if(i == (viewLength - 1)) {
                if(Settings.isTablet()) {
                    layout_param.setMargins(getResources().getDimensionPixelSize(R.dimen.mytv_title_margin_left2), 0, 0, 0);
                    item_layout.setLayoutParams(layout_param);
                }
                // Only the last title hides its separator line.
                image.setVisibility(View.GONE);
            }
            // set bottom image width
            setImageBottem(imageBottom, tv);
            // set the click listener
            cv.setOnClickListener(clickListener);
            int itemWidth = setItemWidth(i, viewLength);
            ViewGroup.LayoutParams itemLayout = new ViewGroup.LayoutParams(itemWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            myTvLayout.addView(cv, i, itemLayout);
        }
        // get device width
        DisplayMetrics dm = new DisplayMetrics();
        // With a 1080-pixel-wide display, widthRun becomes 360.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        nowWidth = dm.widthPixels;
        if (nowWidth > 0) {
            widthRun = nowWidth / 3;
        }
    }

    /**
     * Sizes the underline to the title's measured text width and 2 dp high.
     */
    private void setImageBottem(ImageView img, TextView tv) {
        // get text width
        int width = getTextWidth(tv);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)img.getLayoutParams();
        param.width = width;
        param.height = DensityUtil.dip2px(getActivity(), 2);
        img.setLayoutParams(param);
    }

    /**
     * Measuring with UNSPECIFIED in both directions gives the text's natural width before layout
     * has run.
     */
    private int getTextWidth(TextView view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }

    /**
     * On tablets the first and last titles use mytv_title_item1, positions 1 and 4 use item2, 2
     * uses item3 and 3 uses mytv_title_reminder. On phones the result is WRAP_CONTENT. With six
     * titles, position 5 is last and gets item1.
     */
    private int setItemWidth(int position, int length) {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (Settings.isTablet()){
            if (position == 0 || position == (length-1)) {
                width = getResources().getDimensionPixelSize(R.dimen.mytv_title_item1);
            } else if (position == 1 || position == 4) {
                width = getResources().getDimensionPixelSize(R.dimen.mytv_title_item2);
            } else if (position == 2) {
                width = getResources().getDimensionPixelSize(R.dimen.mytv_title_item3);
            } else if (position == 3) {
                width = getResources().getDimensionPixelSize(R.dimen.mytv_title_reminder);
            }
        }

        return width;
    }

    @Override
    public void onResume() {
        // The tablet header is refilled from the session profile each time the fragment resumes.
        if(Settings.isTablet()) {
            initProfileInfo();
        }
        super.onResume();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();

            // Taps within 500 ms of the last one, and taps on the title already shown, return
            // early so the child fragment is not rebuilt.
            if (DealSecondClickUtil.isFastDoubleClick(CATE_CLICK_TIME) || position == selectedIndex) {
                return;
            }
            setVariable((RelativeLayout) v, position);
            currentLayout = (RelativeLayout) v;

            selectedIndex = position;
            // Scrolls so that the tapped title sits one step from the left edge. For example, with
            // widthRun 360, tapping position 3 scrolls to (3 - 1) * 360 = 720, and tapping
            // position 0 gives -360.
            final int xMove = (position - 1) * widthRun;
            // acquire control
            categoryScrollView = (HorizontalScrollView) ((ViewGroup) getView().getParent()).findViewById(R.id.my_tv_hor_scrollview);
            // Posting defers the scroll until after pending layout work on the scroll view.
            categoryScrollView.post(new Runnable() {
                @Override
                public void run() {
                    int x = xMove;
                    categoryScrollView.scrollTo(x, 0);
                }
            });
        }
    };

    /**
     * Marks the given title as selected and shows its fragment.
     *
     * @param rl the clicked title layout
     * @param position index of the title
     */
    private void setVariable(RelativeLayout rl, int position) {
        // The previous title's underline and selected state are cleared before the new one is
        // marked, so only one title shows as selected.
        if (null != currentLayout) {
            currentLayout.findViewById(R.id.my_tv_image_bottom).setVisibility(View.INVISIBLE);
            currentLayout.findViewById(R.id.my_tv_item_textview).setSelected(false);
        }
        rl.findViewById(R.id.my_tv_image_bottom).setVisibility(View.VISIBLE);
        rl.findViewById(R.id.my_tv_item_textview).setSelected(true);
        currentLayout = rl;
        selectFragment(position);
    }

    /**
     * Each call creates a new fragment instance and replaces whatever sits in the container. An
     * unmatched position keeps the previous mainFragment, which is committed again.
     * commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    public void selectFragment(int position) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        switch (position) {
            case POS_RECORDINGS:
                mainFragment = new MyRecordingsFragment();
                break;
            case POS_FAVORITE:
                mainFragment = new FavoriteFragment();
                break;
            case POS_HISTORY:
                mainFragment = new HistoryFragment();
                break;
            case POS_REMINDER:
                mainFragment = new ReminderFragment();
                break;
            case POS_BILL:
                mainFragment = new BillFragment();
                break;
            case POS_SUBSCRIBED:
                mainFragment = new SubscribedFragment();
                break;
            default:
                break;
        }
        if (null != mainFragment) {
            ft.replace(R.id.mytv_container, mainFragment).commitAllowingStateLoss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!Settings.isTablet()) {
            ((PhoneMainActivity) getActivity()).unRegisterMyTouchListener(myTouchListener);
        }
    }

    public void initProfileInfo() {
        // Stays 0 when the logo value is empty or not all digits; otherwise it holds the parsed
        // number.
        int profileLogourl = 0;
        if (null != SessionService.getProfile()) {
            logourl = SessionService.getProfile().getLogoUrl();
            // Super profiles show their login name and others show their profile name. If there is
            // no session profile, logourl and name keep their previous values.
            name = SessionService.getProfile().isSuper() ? SessionService.getProfile().getLoginName() : SessionService.getProfile().getName();
        }
        if (TextUtils.isEmpty(logourl)) {
        } else {
            if (TextUtils.isDigitsOnly(logourl)) {
                profileLogourl = Integer.parseInt(logourl);
            }
        }
        // A null or empty URL from GMKProfileUtil sets the default icon as the background;
        // otherwise the image is loaded from the URL, with the default icon as placeholder.
        if (null == GMKProfileUtil.getProfileLogourl(profileLogourl) || "".equals(GMKProfileUtil.getProfileLogourl(profileLogourl))) {
            profileAvatar.setBackgroundResource(R.drawable.default_icon);
        } else {
            UrlImageViewHelper.setUrlDrawable(profileAvatar, GMKProfileUtil.getProfileLogourl(profileLogourl), R.drawable.default_icon);
        }
        profileName.setText(name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_profile_img:
            case R.id.my_profile_name_txt:
                // The query starts before the blocking progress is shown; profileOperatorListener
                // dismisses it in each outcome.
                initData();
                BlockedProgressDialog.showProgress(getActivity());
                break;
            case R.id.setting_button: {
                // A tap within 1000 ms of the previous tap is ignored but still resets the
                // timestamp, so steady rapid tapping keeps being suppressed.
                if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME) {
                    preTimeStamp = System.currentTimeMillis();
                    break;
                }
                preTimeStamp = System.currentTimeMillis();
                Intent intent = new Intent(getActivity(), SettingsTabletActivity.class);
                startActivity(intent);
                break;
            }
        }
    }
    private void initData() {
        // A new controller bound to profileOperatorListener is built for every profile tap.
        profileController = new ProfileController(getActivity(), profileOperatorListener);
        getListData();
    }
    private void getListData() {
        profileController.queryProfile(QueryProfileRequest.QUERY_PROFILE_TYPE_ALL,count,offset);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying RESULT_CODE go to the first SubscribedFragment among the child
        // fragments, and the method returns there. Any other result, or no such child, falls
        // through to super.
        if (resultCode == ConstantUtil.RESULT_CODE) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof SubscribedFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // reopen the settings screen if the app language was changed
    private void recoverStateAfterLanguageChange() {
        Intent intent = null;
        // The extra is removed after use so the settings screen reopens only once, not on every
        // later view creation.
        boolean isLanguageChange = getActivity().getIntent().getBooleanExtra("isLanguageChange", false);
        if (isLanguageChange) {
            if (Settings.isTablet()) {
                intent = new Intent(getActivity(), SettingsTabletActivity.class);
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
            }
            // remove extra after use it
            getActivity().getIntent().removeExtra("isLanguageChange");
        }
    }

}

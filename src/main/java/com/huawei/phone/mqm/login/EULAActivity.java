/*
 * Shows an end-user licence agreement fetched from the server and lets the user sign it. onCreate
 * reads the agreement path and id from the intent extras, then downloads the page on a background
 * thread from the session's EPG address plus that path. The page is loaded into the web view with
 * a stylesheet link from the app's assets prepended. Pressing agree while the checkbox is ticked
 * sends the id to SignEULAController, whose callbacks either return RESULT_CODE_EULA to the caller
 * or show an error prompt. A failed download disables the agree button.
 */
package com.huawei.phone.mqm.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.huawei.ott.controller.login.SignEULACallbackInterface;
import com.huawei.ott.controller.login.SignEULAController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * This class shows the EULA page and lets the user sign it.
 */
@SuppressLint("NewApi")
public class EULAActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    SignEULACallbackInterface {
    private static final String TAG = "EULAActivity";

    private SignEULAController signEULAController;

    /**
     * Path of the page relative to the EPG address it is appended to.
     */
    private String currentEULAUrl;

    private String currentEULAId;

    @InjectView(R.id.eula_webview)
    private WebView eulaInfoWebView;

    @InjectView(R.id.agree)
    private Button agreeBtn;

    @InjectView(R.id.cancel)
    private Button cancelBtn;

    @InjectView(R.id.check)
    private CheckBox checkBox;

    @InjectView(R.id.back_arrow)
    private ImageView backImg;

    /**
     * Mirrors the checkbox; agree clicks do nothing while it is false. It starts true, so agree
     * works before the box is ever touched.
     */
    private boolean isChecked = true;

    /**
     * Written by the download thread and read in the runnable posted to the UI thread.
     */
    private String totalResult;

    /** Result code returned after the EULA is signed. */
    public static final int RESULT_CODE_EULA = 20150915;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula);
        signEULAController = new SignEULAController(this, this);
        getUrlFromIntent();
        initView();
        initListener();
    }

    private void initView() {
        // With an empty path nothing is fetched and the web view stays blank.
        if (!TextUtils.isEmpty(currentEULAUrl)) {
            // The two strings are joined directly, so the path must carry any separator that the
            // base address lacks.
            String epgUrl = SessionService.getInstance().getSession().getEpgUrl();

            DebugLog.info(TAG, "epgUrl=" + epgUrl + currentEULAUrl);

            // Colour 0 is fully transparent, so the page shows over the layout's own background.
            eulaInfoWebView.setBackgroundColor(0); // 设置背景色
            eulaInfoWebView.getBackground().setAlpha(0); // 设置填充透明度
            getFromWeb(epgUrl + currentEULAUrl);
        }
    }

    /**
     * load the html page from the web server and show it in the web view
     * 
     * @param url URL of html page needs to be loaded
     */
    public void getFromWeb(final String url) {
        // The download runs off the UI thread because Android forbids network access on the main
        // thread; UI changes are posted back through the web view.
        new Thread("ContentFromWeb") {
            @Override
            public void run() {
                BufferedReader br = null;
                try {
                    URL uri;
                    uri = new URL(url);
                    // The reader, and the stream under it, is closed once reading ends.
                    InputStream is = uri.openStream();
                    InputStreamReader isr = new InputStreamReader(is);
                    br = new BufferedReader(isr);
                    String data = "";
                    String totalData = "";
                    // readLine drops line terminators and the lines are joined with nothing
                    // between them, so text that spans lines runs together.
                    while ((data = br.readLine()) != null) {
                        totalData += data;
                    }

                    totalResult = totalData;

                    eulaInfoWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The downloaded markup is prefixed with a link to the phone
                            // stylesheet in the app's assets.
                            String cssText = "<link rel=\"stylesheet\" href=\"file:///android_asset/css/phone.css\" type=\"text/css\">";
                            String html = cssText + totalResult;
                            eulaInfoWebView.loadDataWithBaseURL("x-data://base", html,
                                "text/html", "UTF-8", null);
                        }
                    });

                } catch (Exception e) {
                    // Any failure, from a malformed URL to a read error, leaves the page unloaded
                    // and disables agree on the UI thread.
                    e.printStackTrace();
                    eulaInfoWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            agreeBtn.setEnabled(false);
                        }
                    });
                } finally {
                    // br is still null when opening failed before the reader was made; in that
                    // case nothing is closed here.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception ignored) {
                            // nothing more to release
                        }
                    }
                }

            }
        }.start();
    }

    private void initListener() {
        cancelBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        backImg.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);

    }

    private void getUrlFromIntent() {
        if (getIntent() != null) {
            // EULAUrl gives the page to fetch, and EULAId is the value later sent when signing.
            currentEULAUrl = getIntent().getExtras().getString("EULAUrl");
            currentEULAId = getIntent().getExtras().getString("EULAId");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_arrow:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.agree:
                // With the box unchecked, the click is ignored without feedback.
                if (isChecked) {
                    signEULA();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean checkState) {
        // Only the background changes here; the button stays enabled, and onClick checks isChecked
        // instead.
        if (checkState) {
            isChecked = true;
            agreeBtn.setBackgroundResource(R.drawable.bg_gradient_btn);
        } else {
            isChecked = false;
            agreeBtn.setBackgroundResource(R.drawable.btn_agree_disabled_phone);
        }
    }

    private void signEULA() {
        DebugLog.info(TAG, "signEULA()");
        signEULAController.signEULA(currentEULAId);
    }

    @Override
    public void onSignEULASuccess(long retCode) {
        DebugLog.info(TAG, "[onSignEULASuccess] retCode=" + retCode);

        // Returns the launching intent unchanged, so the caller gets back the same EULAUrl and
        // EULAId extras with the result code.
        setResult(RESULT_CODE_EULA, getIntent());
        finish();
    }

    @Override
    public void onSignEULAFail(long retCode) {
        // The fail and exception callbacks show the same prompt; the return code is only logged.
        DebugLog.info(TAG, "[onSignEULAFail] retCode=" + retCode);
        // display dialog
        DialogUtil.createPromptDialog(this, getString(R.string.service_error_code)).show();

    }

    @Override
    public void onSignEULAException(long retCode) {
        DebugLog.info(TAG, "[onSignEULAException] retCode=" + retCode);
        // display dialog
        DialogUtil.createPromptDialog(this, getString(R.string.service_error_code)).show();
    }

    /**
     * Required by the callback interface; no action is taken here.
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList) {

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {

    }

}

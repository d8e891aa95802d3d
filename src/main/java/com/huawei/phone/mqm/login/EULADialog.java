/*
 * Shows the licence agreement in a centred dialog of fixed size and lets the user sign it without
 * leaving the current screen. The constructor stores the path, the agreement id and a listener;
 * onCreate builds the views, sizes the window, starts the download and wires up the buttons. The
 * page is fetched on a background thread from the session's EPG address plus the path, joined line
 * by line, and loaded with the pad stylesheet. A failed fetch disables agree. When signing
 * succeeds, the listener's afterSignEULASuccess runs and then the dialog closes.
 */
package com.huawei.phone.mqm.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.huawei.ott.controller.login.SignEULACallbackInterface;
import com.huawei.ott.controller.login.SignEULAController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * This class provides a dialog for pad.
 */
@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class EULADialog extends Dialog implements 
    SignEULACallbackInterface {
	
	private static final String TAG = "EULADialog";

    private SignEULAController signEULAController;
    
	private WebView webView;

	private Button agreeBtn;

	private boolean isChecked = true;

    private String fileUrl;

    private String eulaId;

    private String totalResult;

	private Activity activity;

	public EULADialog(Activity activity,
			String fileUrl, String id, DialogListener listener) {
		// The activity is the context for the controller, layout inflation, resources and error
		// prompts.
		super(activity, R.style.EULA_Dialog);
		this.activity = activity;
        this.fileUrl = fileUrl;
		this.eulaId = id;
		// The listener is called without a null check when signing succeeds, so callers pass a
		// non-null one.
		this.dialogListener = listener;

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.info(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // This dialog is the callback target, so signing results arrive at the methods below.
        signEULAController = new SignEULAController(activity, this);

        // set content view
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_eula,
                null);
        setContentView(view);

        //init view
        webView = (WebView) view.findViewById(R.id.eula_webview_pad);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check);
        agreeBtn = (Button) view.findViewById(R.id.agree);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);
        TextView backText = (TextView) view.findViewById(R.id.back_text);

        // set dialog attribute
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        // Zero padding on the decor view lets the content fill the window size set below.
        int paddingDistance = 0;
        win.getDecorView().setPadding(paddingDistance, paddingDistance,
                paddingDistance, paddingDistance);
        WindowManager.LayoutParams lp = win.getAttributes();
        // getDimension returns pixels as a float; the cast drops the fraction.
        lp.width = (int) activity.getResources().getDimension(
                R.dimen.sign_eula_750dp);
        lp.height = (int) activity.getResources().getDimension(
                R.dimen.sign_eula_487dp);
        win.setAttributes(lp);

        // initView starts the download and may later disable agreeBtn, so it runs after webView
        // and agreeBtn are found.
        initView();

        //set listener
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isCheck) {
                if (isCheck) {
                    isChecked = true;
                    agreeBtn.setBackgroundResource(R.drawable.bg_gradient_radiusbtn);

                } else {

                	isChecked = false;
                	agreeBtn.setBackgroundResource(R.drawable.eula_radiusbtn);
                	// An alpha of 12 out of 255 is about 4.7 percent opacity.
                	agreeBtn.getBackground().setAlpha(12);//set transparency to 5%.
                }

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        backText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        agreeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With the box unchecked the click is ignored; the button stays enabled.
                if (isChecked) {
                    // sign EULA
                    signEULAController.signEULA(eulaId);

                }

            }
        });

    }

    private void initView() {
        if (!TextUtils.isEmpty(fileUrl)) {
            String epgUrl = SessionService.getInstance().getSession().getEpgUrl();

            DebugLog.info(TAG, "epgUrl+fileUrl=" + epgUrl + fileUrl);

            webView.setBackgroundColor(0); // 设置背景色
            webView.getBackground().setAlpha(0); // 设置填充透明度
            // JavaScript is enabled for the loaded page here, unlike in the phone activity.
            webView.getSettings().setJavaScriptEnabled(true);

            getFromWeb(epgUrl + fileUrl);
        }
    }

	@Override
	public void onSignEULASuccess(long retCode) {
		DebugLog.info(TAG, "onSignEULASuccess");
		// The listener is told before the dialog closes.
		dialogListener.afterSignEULASuccess();
		dismiss();
	}

	@Override
	public void onSignEULAFail(long retCode) {
		DebugLog.info(TAG, "[onSignEULAFail] retCode=" + retCode);
        // Prompts attach to the owning activity, and both failure paths show the same message.
        DialogUtil.createPromptDialog(activity, activity.getString(R.string.service_error_code)).show();
	}

	@Override
	public void onSignEULAException(long retCode) {
		DebugLog.info(TAG, "[onSignEULAException] retCode=" + retCode);
		DialogUtil.createPromptDialog(activity, activity.getString(R.string.service_error_code)).show();
	}

	/**
	 * load the html page from the web server and show it in the web view
	 * 
	 * @param url
	 *            URL of html page needs to be loaded
	 */
	public void getFromWeb(final String url) {
		new Thread("ContentFromWeb") {
			@Override
			public void run() {
				try {
					URL uri;
					uri = new URL(url);
					// Failures from opening onward reach the outer catch; the inner finally closes
					// the stream whether or not reading completes.
					InputStream is = uri.openStream();
					String totalData = "";
					try {
						InputStreamReader isr = new InputStreamReader(is);
						BufferedReader br = new BufferedReader(isr);
						String data = "";
						while ((data = br.readLine()) != null) {
							// readLine drops line terminators; lines are joined with a newline
							// between them.
							totalData += data + "\n";
						}
					} finally {
						is.close();
					}

					// Written on the worker thread and read in the runnable posted to the UI
					// thread.
					totalResult = totalData;

					webView.post(new Runnable() {

						@Override
						public void run() {
							String cssText = "<link rel=\"stylesheet\" href=\"file:///android_asset/css/pad.css\" type=\"text/css\">";
							String html = cssText + totalResult;
							webView.loadDataWithBaseURL("x-data://base",
									html, "text/html", "UTF-8", null);

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					// Any failure is logged and disables agree on the UI thread; the web view
					// stays empty.
					DebugLog.info(TAG, "getFromWeb failed: " + e);
					webView.post(new Runnable() {

						@Override
						public void run() {
							agreeBtn.setEnabled(false);
						}
					});
				}

			}
		}.start();
	}

	// Set once, in the constructor.
	private DialogListener dialogListener;


	// Lets the owner react once signing has completed.
	public interface DialogListener {
		// called after the EULA has been signed
		void afterSignEULASuccess();

	}

	
}

/*
 * Lets the user pay for one product from the launching intent in one of two ways: charge the
 * subscriber account through the subscribe controller, or open an external bank-payment page in a
 * browser. onCreate builds the controller, adapts the radio buttons to the user type, and reads
 * the product and content ids from the intent. The OK click then either shows a blocking progress
 * dialog and sends a subscribe request, or launches the bank URL and closes. Subscribe results
 * come back through the callback methods, which dismiss the progress, broadcast success or
 * failure, and close the screen, sometimes after an error dialog. Every stop of the screen also
 * sends a stop broadcast.
 */
package com.huawei.phone.mqm.right.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.subscribe.SubscribeCallbackInterface;
import com.huawei.ott.controller.right.subscribe.SubscribeController;
import com.huawei.ott.controller.right.subscribe.SubscribeControllerInterface;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.request.SubscribeRequest;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.RegisterUtils;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class PaymentMethodActivityDialog extends BaseActivity implements
        View.OnClickListener, SubscribeCallbackInterface
{
    
    /**
     * Created in onCreate with this activity as both context and callback target, so subscribe
     * results arrive in the onSubscribe methods below.
     */
    private SubscribeControllerInterface subscribeControllerInterface;
    
    @InjectView(R.id.subscriber_account_button)
    private RadioButton subscriberAccountButton;
    
     @InjectView(R.id.bank_payment_button)
    private RadioButton bankPaymentButton;
    
    @InjectView(R.id.payment_method_group)
    private RadioGroup methodGroup;
    
    @InjectView(R.id.payment_ok_button)
    private Button paymentOkButton;
    
    @InjectView(R.id.payment_cancel_button)
    private Button paymentCancelButton;
    
    /**
     * Filled only from the launching intent. subscribeProduct and openBankPaymentURL read it
     * without a null check, so the selected_product extra must be present before OK is pressed.
     */
    private Product product;
    
    /**
     * Compared with the product's own content id to choose which id the subscribe request names.
     */
    private String mFatherContentId;
    
    private String mContentId;
    
    private ContentType mContentType;
   
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.payment_method);
        subscribeControllerInterface = new SubscribeController(this, this);
        // Runs after the layout is set because it changes the visibility, check state and text of
        // the radio buttons.
        setSubscribeMethodOfUser();
        setListener();
        Intent intent = getIntent();
        if (null != intent)
        {
            loadProduct(intent);
        }
    }
    
    private void setListener()
    {
        paymentOkButton.setOnClickListener(this);
        paymentCancelButton.setOnClickListener(this);
    }
    
    /**
     * Postpaid users lose the account option and get bank payment preselected, so OK takes the
     * bank branch for them.
     */
    private void setSubscribeMethodOfUser()
    {
        if (RegisterUtils.isPostPaidUser())
        {
            subscriberAccountButton.setVisibility(View.GONE);
             bankPaymentButton.setChecked(true);
        }
        // prepaid users get the MTN account label
        if (RegisterUtils.isPrepaidUser())
        {
            subscriberAccountButton.setText(getString(R.string.subscriber_account_mtn));
        }
    }
    
    /**
     * Copies the four extras into fields; a missing extra leaves its field null, with no default.
     */
    private void loadProduct(Intent intent)
    {
        if(null != intent)
        {
            product = (Product) intent.getParcelableExtra("selected_product");
            mFatherContentId = intent.getStringExtra("father_content_id");
            mContentId = intent.getStringExtra("content_id");
            mContentType = (ContentType) intent.getParcelableExtra("content_type");
        }
    }
    
    /**
     * Builds the subscribe request from the product and the content ids, then hands it to the
     * controller, whose answer comes back through the callbacks below.
     */
    private void subscribeProduct()
    {
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.setBusinessType(product.getPriceObjectType());
        subscribeRequest.setBusinessType(product.getBusinessType());
        // A continueable value of 1 maps to true; any other value, including 0, sends false.
        subscribeRequest.setIsContinuable(product.getContinueable() == 1);
        subscribeRequest.setContinueType(product.getProductContinueType());
        subscribeRequest.setProductId(product.getId());
        subscribeRequest.setServiceid(product.getServiceCode());
        String productContentId = product.getProductContentId();
        // The father id is used only when the product's content id is non-empty and equal to it.
        // For example, product content id "A" with father "A" sends "A", while "A" with father
        // "B", or an empty product content id, sends mContentId instead.
        if((!TextUtils.isEmpty(productContentId))&&(productContentId.equals(mFatherContentId)))
        {
            subscribeRequest.setSubscribeContentid(mFatherContentId);
        }
        else
        {
            subscribeRequest.setSubscribeContentid(mContentId);
        }
        subscribeRequest.setSubscribeContenttype(mContentType);
        subscribeControllerInterface.subscribe(subscribeRequest);
    }
    
    /**
     * Open bank payment website with user account info and product id.
     */
    private void openBankPaymentURL()
    {
        // Without a config or a bank URL the user gets a network-error toast and nothing opens;
        // onClick still finishes the activity afterwards.
        CustomConfig customConfig = SessionService.getInstance().getSession().getCustomConfig();
        if (null == customConfig
                || TextUtils.isEmpty(customConfig.getBankPaymentUrl()))
        {
            ToastUtil.showToast(PaymentMethodActivityDialog.this, ""
					+ getString(R.string.net_error_content));
            return;
        }
        StringBuilder bankPaymentUrl = new StringBuilder();
        String baseUrl = HttpUtils.getValidUrl(customConfig.getBankPaymentUrl());
        bankPaymentUrl.append(baseUrl);
        // User name and password go through Uri.encode, while the action code, subscriber id,
        // product id and language are appended as they are. autoRenewFlag is Y only when the
        // continue type equals 1, otherwise N.
        bankPaymentUrl.append(
                "?actionCode=" + customConfig.getBankActionCode())
                .append("&iptvUserName=" + Uri.encode(customConfig.getTtUserName()))
                .append("&iptvPassword=" + Uri.encode(customConfig.getTtPassword()))
                .append(
                        "&subscriberId="
                                + SessionService.getProfile()
                                        .getSubscriberId())
                .append(
                        "&productID="
                                + product.getId())
                .append(
                        "&autoRenewFlag="
                                + (product.getProductContinueType().intValue() == 1 ? "Y"
                                        : "N"))
                .append(
                        "&language=" + SettingLanguageUtil.getLanguage());
        
        // Opens the assembled URL with ACTION_VIEW so an app that handles web links shows it; no
        // result comes back to this screen.
        Intent action = new Intent(Intent.ACTION_VIEW).setData(Uri
                .parse(bankPaymentUrl.toString()));
        startActivity(action);
    }

    /**
     * Builds its URL the same way as the bank URL, but uses the top-up URL and action code and
     * adds no product or renewal fields. Its only caller is the positive button of the
     * balance-failure dialog, and it does not finish the activity.
     */
    private void openBalanceTopupUrl()
    {
        CustomConfig customConfig = SessionService.getInstance().getSession().getCustomConfig();
        if(null == customConfig || TextUtils.isEmpty(customConfig.getTopupURL()))
        {
        	ToastUtil.showToast(PaymentMethodActivityDialog.this, ""
					+ getString(R.string.net_error_content));
            return ;
        }
        StringBuilder topupUrl = new StringBuilder();
        String baseUrl = HttpUtils.getValidUrl(customConfig.getTopupURL());
        topupUrl.append(baseUrl);
        topupUrl.append("?actionCode=" + customConfig.getTopupActionCode())
                .append("&iptvUserName=" + Uri.encode(customConfig.getTtUserName()))
                .append("&iptvPassword=" + Uri.encode(customConfig.getTtPassword()))
                .append( "&subscriberId=" + SessionService.getProfile().getSubscriberId())
                .append("&language=" + SettingLanguageUtil.getLanguage());
        Intent action = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(topupUrl.toString()));
        startActivity(action);
    }
    
    @Override
    public void getAllProfile(List<MultiProfile> profiles)
    {
    }
    
    @Override
    public void getAllSubscriber(List<VivacomSubscriber> vivacomSubscribers)
    {
    }
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.payment_ok_button:
            {
                // Any checked id other than the account button takes the bank branch, including no
                // selection, which getCheckedRadioButtonId reports as -1.
                if (methodGroup.getCheckedRadioButtonId() == R.id.subscriber_account_button)
                {
                    // The blocking progress stays up until one of the subscribe callbacks
                    // dismisses it.
                    BlockedProgressDialog.showProgress(this);
                    subscribeProduct();
                }
                else 
                {
                    openBankPaymentURL();
                    // Finishes right after starting the browser, whether or not a page was opened.
                    // This branch sends no success or failure broadcast, only the stop broadcast
                    // from onStop.
                    finish();
                }
                break;
            }
            case R.id.payment_cancel_button:
            {
                finish();
                break;
            }
            default:
            {
                break;
            }
        }
    }
    
    @Override
    public void onSubscribeSuccess(boolean isProductPwd)
    {
        // Dismisses the progress, then broadcasts success with isProductPwd under the "subscribed"
        // extra before closing.
        BlockedProgressDialog.dismissProgress();
        Intent intent = new Intent();
        intent.setAction("com.irancell.authorization.success");
        intent.putExtra("subscribed", isProductPwd);
        sendBroadcast(intent);
        finish();
    }
    
    @Override
    public void onSubscribeBalanceFailed(ErrorStringNode errorNode)
    {
        // The failure broadcast and progress dismissal come first. The dialog then offers top-up
        // on its positive button, while its other button or a cancel closes the screen.
        subscriptionFailed();
        CustomDialog customDialog = DialogUtil.createOkAndCancelDialog(this, errorNode,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        openBalanceTopupUrl();
                    }
                }, new DialogInterface.OnClickListener()
                {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                });
        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                finish();
            }
        });
        
        customDialog.show();

    }
    
    @Override
    public void onSubscribeFailed(ErrorStringNode errorNode)
    {
        subscriptionFailed();
        // Single-button error dialog built from the error node; both its button and cancelling it
        // finish the activity.
        CustomDialog customDialog = DialogUtil.createPersonalDialog(this, errorNode,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                });
        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                finish();
            }
        });
        customDialog.show();
    }
    
    @Override
    public void onSubscribedOriginFailed()
    {
        subscriptionFailed();
        // No error node is passed to this callback, so the message comes from a local string
        // resource.
        String errorMsg = getString(R.string.origin_info_error);
        CustomDialog customDialog = DialogUtil.createPromptDialog(this, errorMsg,
                new DialogInterface.OnClickListener()
                {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                });
        customDialog.show();
    }
    
    /**
     * Called by all three failure callbacks so each one dismisses the progress and sends the
     * failure broadcast the same way.
     */
    private void subscriptionFailed()
    {
        BlockedProgressDialog.dismissProgress();
        Intent intent = new Intent();
        intent.setAction("com.irancell.authorization.failed");
        sendBroadcast(intent);
    }
    @Override
    public void onException(int errorId)
    {
        // Only logs the error id under the BaseActivity tag.
        DebugLog.info("BaseActivity", "errorId" + errorId);
        
    }

    @Override
    protected void onStop()
    {
        // Sent on every stop, including the one after finish and when the app merely goes to the
        // background, so receivers learn the screen is gone whatever the outcome.
        Intent in = new Intent();
        in.setAction("com.irancell.authorization.stop");
        sendBroadcast(in);
        super.onStop();
    }
}

/*
 * Runs a payment flow inside one activity. onCreate copies a security token from the launching
 * intent into both config holders, checks their secured data, applies a theme, and then either
 * shows the start fragment and starts the session manager or finishes with an invalid-request
 * result. showPaymentFragment later swaps in the payment fragment and sets paymentInProgress,
 * which blocks onBackPressed from leaving.
 */
package com.cyvirel.sdk.payment.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.cyvirel.sdk.base.security.DecryptionException;


/**
 * 开始支付
 * <p/>
 * 1.进行串的解密
 * 2.激活主题
 */
public final class PaymentActivity extends BaseActivity {
    /**
     * 支付页面是否开始
     */
    private boolean paymentInProgress;
    /**
     * 是否已点过一次返回
     */
    private boolean backPressedOnce;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        final Bundle initBundle = getIntent().getBundleExtra(RequestKeys.REQUEST_BUNDLE);
        // A missing token falls back to an empty string, so both configs always receive a non-null
        // value.
        final String token = initBundle.getString("host_security_token", "");
        HostConfig.setSecurityToken(token);
        PaymentConfig.setSecurityToken(token);
        try {
            // Both checks share one try block, so a recoverable exception from the first skips the
            // second check, and creation then carries on normally.
            CryptoChecker.validate(HostConfig.getSecuredData(this));
            CryptoChecker.validate(PaymentConfig.getSecuredData(this));
        } catch (DecryptionException decryptionExp) {
            // 解密失败且不可恢复时，直接返回错误结果
            if (!decryptionExp.isRecoverable()) {
                Bundle result = PaymentResults.createDecryptionErrorResult(getApplicationContext());
                // Android requires super.onCreate even when the activity finishes at once, so it
                // runs before the error result is returned.
                super.onCreate(savedInstanceState);
                PaymentResults.finishWithResult(this, result);
                return;
            }
        }
        // The theme is set before super.onCreate and setContentView so that it applies to the
        // inflated layout.
        setTheme(new ThemeBuilder()
                .withOption(HostConfig.getThemeOption(this))
                .build());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asanpardakht_activity_payment);

        if (savedInstanceState != null) {
            // On recreation, restored fragments are cleared and the fresh-start branch below is
            // skipped.
            FragmentCleaner.clearFragments(getSupportFragmentManager());
        }
        if (savedInstanceState == null) {
            if (PaymentResults.hasValidRequest(this)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.lyt_fragment, new StartFragment());
                ft.commit();
                PaymentSessionManager.getInstance(getApplicationContext()).start();
            } else {
                PaymentResults.finishWithResult(this, PaymentResults.createInvalidRequestResult(getApplicationContext()));
            }
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        if (paymentInProgress) {
            MessageUtils.showMessage(this, getString(R.string.asanpardakht_text_payment_process_must_be_finalize));
        } else {
            if (backPressedOnce) {
                finishWithResult(PaymentResults.createCanceledResult(getApplicationContext()));
            } else {
                backPressedOnce = true;
                // The flag resets after 2000 ms: a second press at 1500 ms cancels, but one at
                // 2500 ms only shows the prompt again.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
                MessageUtils.showMessage(this, getString(R.string.asanpardakht_text_press_back_again));
            }

        }
    }

    private void finishWithResult(Bundle data) {
        final Intent output = new Intent();
        output.putExtra(ResultKeys.RESULT_BUNDLE, data);
        // RESULT_OK is used for every outcome, and the caller reads the real status from the
        // bundle.
        setResult(RESULT_OK, output);
        finish();
    }

    /**
     * 显示支付页面
     *
     * @param publicSettings 页面参数
     */
    public void showPaymentFragment(Bundle publicSettings) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        PaymentFragment combinedFragment = new PaymentFragment();
        combinedFragment.setArguments(publicSettings);
        ft.replace(R.id.lyt_fragment, combinedFragment);
        // Allowing state loss lets the swap commit even after the activity's state has been saved.
        ft.commitAllowingStateLoss();
        paymentInProgress = true;
    }
}

// Stand-in for a class of the bank payment SDK (not served): the SDK's base screen.
package com.cyvirel.sdk.payment.payment;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}

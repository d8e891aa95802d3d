/*
 * Shows the intro screen, which has a cover image and two buttons. Both buttons open ActAuthBase:
 * one starts on registration and the other on login, chosen through the "isRegister" extra. Every
 * instance also records itself in a companion field as it is constructed.
 */
package com.cylara.auth.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.cylara.R
import com.cylara.RootApp
import com.cylara.common.utils.widget.button.ButtonCustom
import com.cylara.common.utils.widget.textview.TextViewBold
import java.util.HashMap
import app.analytics.AnalyticsTracker
import com.cylara.common.base.BaseActivity
import com.cylara.common.utils.AppUtils
import com.cylara.common.utils.ImageLoader

class ActIntro : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_intro)

        (findCachedView(R.id.imgBack) as ImageView).setOnClickListener { finish() }

        // The cover URL comes from AppUtils.getIntroCoverUrl, and ImageLoader draws it into the
        // cached coverIntro view.
        ImageLoader.load(
            this, AppUtils.getIntroCoverUrl(this),
            findCachedView(R.id.coverIntro) as ImageView
        )

        (findCachedView(R.id.btnRegister) as ButtonCustom).setOnClickListener {
            // Only registration attempts are logged; the login button sends no event.
            AnalyticsTracker.logEvent("registration_attempt", applicationContext as RootApp)
            val intent = Intent(this, ActAuthBase::class.java)
            intent.putExtra("isRegister", true)
            // The form that takes an options Bundle exists from Jelly Bean on. Both branches pass
            // a negative request code, so no result is delivered back to onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(intent, -1, null)
            } else {
                startActivityForResult(intent, -1)
            }
        }
        (findCachedView(R.id.btnLogin) as TextViewBold).setOnClickListener {
            val intent = Intent(this, ActAuthBase::class.java)
            intent.putExtra("isRegister", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(intent, -1, null)
            } else {
                startActivityForResult(intent, -1)
            }
        }

    }

    private var viewCache: HashMap<Int, View?>? = null
    public fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A miss stays null in the map and is looked up again on the next call.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    companion object {
        // Most recently created intro screen
        var instance: ActIntro? = null
    }


    /**
     * Runs during construction, so instance points at this activity even before onCreate has run.
     */
    init {
        instance = this
    }
}

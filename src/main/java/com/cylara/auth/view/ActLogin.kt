/*
 * Decides where a login attempt lands. With no saved token it hides the back image and shows the
 * authentication fragment. With any saved token it opens the main screen and closes itself. Back
 * press simply finishes the activity.
 */
package com.cylara.auth.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.View
import android.widget.ImageView
import com.cylara.R
import com.cylara.common.view.common.ActMain
import com.cylara.common.base.BaseActivity
import com.cylara.common.utils.AppPrefs

class ActLogin : BaseActivity() {

    /**
     * Assigned only in the no-token branch of onCreate, so showFragment works only after that
     * branch has run.
     */
    private lateinit var fm: FragmentManager

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setContentView(R.layout.act_login)
        // Only a token exactly equal to the empty string keeps the user on this screen; any other
        // stored value counts as signed in.
        if (AppPrefs.getToken(this) == "") {
            (findViewById<View>(R.id.img_back) as ImageView).visibility = View.INVISIBLE
            fm = supportFragmentManager
            showFragment(AuthScreen.create())
            return
        }
        startActivity(Intent(context(), ActMain::class.java))
        finish()
    }

    private fun showFragment(authScreen: AuthScreen) {
        // Uses replace, so any fragment already in the container is swapped out; the tag from
        // fragmentTag() lets the fragment be looked up later.
        fm.beginTransaction().replace(R.id.container, authScreen, authScreen.fragmentTag()).commit()
    }

    override fun onBackPressed() {
        finish()
    }
}

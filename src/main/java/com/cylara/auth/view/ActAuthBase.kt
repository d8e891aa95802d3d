/*
 * Hosts the login and registration screens in one activity. Its launching intent says whether to
 * start on registration and whether login should run automatically. A FragNavController built in
 * onCreate owns the back stack inside R.id.container. pushFragment and popFragment forward to that
 * controller, back presses pop screens until the root is reached, and the controller's state is
 * saved along with the activity's. Views are looked up once and then kept in a per-activity cache.
 */
package com.cylara.auth.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.cylara.R
import com.cylara.common.utils.widget.textview.TextViewBold
import com.ncapdevi.fragnav.FragNavController
import java.util.ArrayList
import java.util.HashMap
import com.cylara.common.base.BaseActivity

class ActAuthBase : BaseActivity(), FragNavController.RootFragmentListener {



    fun setToolbarTitle(title: String) {
        val toolbarTitle = findCachedView(R.id.toolbar_title) as TextViewBold
        toolbarTitle.text = title
    }


    lateinit var builder: FragNavController.Builder
    var navController: FragNavController? = null



    var isRegister = false
    var autoLogin = false

    /**
     * Ignores the index and always returns a login screen with auto-login turned off.
     */
    override fun getRootFragment(index: Int): Fragment {
        return LoginFragment.newInstance(false)
    }


    fun clearNavStack() {
        try {
            navController?.clearStack()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }


    fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    var isBackBlocked = false

    /**
     * While isBackBlocked is true, back does nothing. Otherwise it pops a pushed screen, and only
     * at the root does it let the activity finish. It relies on navController having been built in
     * onCreate.
     */
    override fun onBackPressed() {
        if (!isBackBlocked) {
            if (!navController!!.isRootFragment)
                popFragment()
            else
                super.onBackPressed()
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        isRegister = intent.getBooleanExtra("isRegister", false)
        // Both flags default to false, so an intent without extras opens the login screen without
        // auto-login.
        autoLogin = intent.getBooleanExtra("AUTO_LOGIN", false)
        // view
        setContentView(R.layout.act_auth_base)
        // init nav controller
        builder = FragNavController.newBuilder(savedInstanceState, supportFragmentManager, R.id.container)

        (findCachedView(R.id.img_back) as ImageView).setOnClickListener(View.OnClickListener { onBackPressed() })

        val fragments = ArrayList<Fragment>()
        if (!isRegister) {
            fragments.add(LoginFragment.newInstance(autoLogin))

        } else {
            fragments.add(RegisterFragment.newInstance())
        }
        builder.rootFragments(fragments)
        // Registers this activity as the root listener with one root, which matches the single
        // fragment added to the list above.
        builder.rootFragmentListener(this, 1)
        navController = builder.build()
    }

    public override fun onDestroy() {
        super.onDestroy()
        clearNavStack()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navController?.onSaveInstanceState(outState)
    }


    /**
     * Any exception from the controller is printed rather than passed to the caller.
     */
    fun popFragment() {
        try {
            navController?.popFragment()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Like popFragment, this does nothing when navController is null, and it prints any exception.
     */
    fun pushFragment(fragment: Fragment) {
        try {
            navController?.pushFragment(fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var viewCache: HashMap<Int, View?>? = null
    public fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry triggers a fresh findViewById, whether the id was never asked for or an
        // earlier lookup stored a miss. Only views that were actually found are reused.
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }


}

/*
 * Passes the incoming intent's data URI to a new ActSplash activity, then finishes so this
 * activity does not stay on the back stack.
 */
package com.cylara.linkHandler

import android.content.Intent
import android.os.Bundle
import com.cylara.common.view.common.ActSplash
import com.cylara.common.base.BaseActivity

class LinkHandlerAct : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val intent = Intent(this, ActSplash::class.java)
        intent.setData(getIntent().getData());
        startActivity(intent)
        finish()
    }
}

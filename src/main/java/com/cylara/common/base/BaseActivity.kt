package com.cylara.common.base

import android.content.Context
import com.cylara.common.player.Player
import com.cylara.common.player.PlayerManager
import androidx.appcompat.app.AppCompatActivity

/** Base of the older screens: an AppCompat activity that hands itself out as their context. */
open class BaseActivity : AppCompatActivity() {

    val activityContext: Context
        get() = this

    fun context(): Context = this

    fun currentContext(): Context = this

    fun player(): Player = PlayerManager.getInstance(this).player
}

package com.cylara.auth.presentation

import android.os.CountDownTimer
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylara.auth.R

/** What the auth screens share: argument keys, leaving the auth screens once signed in, the code timer. */
object AuthScreens {
    const val PHONE = "phone"
    const val TTL = "ttl"
    const val MESSAGE = "message"

    /** Leaves the auth graph (all its screens) once the user is signed in. */
    fun signedIn(fragment: Fragment) {
        val nav = fragment.findNavController()
        if (!nav.popBackStack(R.id.nav_auth, true)) fragment.requireActivity().finish()
    }

    /** Counts the code's TTL down in [timer] and [progress]; [resend] shows once it runs out. */
    fun startCodeTimer(ttlSeconds: Long, timer: TextView, progress: ProgressBar, resend: TextView): CountDownTimer {
        resend.isEnabled = false
        progress.max = ttlSeconds.toInt()
        return object : CountDownTimer(ttlSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = (millisUntilFinished / 1000).toInt()
                timer.text = timer.context.getString(R.string.auth_seconds_left, left)
                progress.progress = left
            }

            override fun onFinish() {
                timer.text = ""
                progress.progress = 0
                resend.isEnabled = true
            }
        }.start()
    }
}

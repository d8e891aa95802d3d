/*
 * Fragment shortcuts for feedback: a short one-shot vibration through the activity's Vibrator, and
 * a long Toast.
 */
package app.core.util

import android.annotation.SuppressLint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment

@SuppressLint("MissingPermission")
fun Fragment.vibrate() {
  val duration = 200L
  // Zero delay then 200 ms on; the -1 repeat index plays the pattern once.
  val pattern = longArrayOf(0, duration)
    
  activity?.getSystemService<Vibrator>()?.run {
    // API 26 and up takes a VibrationEffect; older releases use the older overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      vibrate(VibrationEffect.createWaveform(pattern, -1))
    else @Suppress("DEPRECATION")
      vibrate(pattern, -1)
  }
}

fun Fragment.showToast(message: String) {
  // requireContext throws if the fragment is not attached.
  Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

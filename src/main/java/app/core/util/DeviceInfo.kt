/*
 * Reports device facts read from the platform: CPU architecture from the os.arch system property,
 * the ANDROID_ID secure setting, and a phone-or-tablet label chosen from the screen layout bits of
 * the configuration.
 */
package app.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings

object DeviceInfo {
  
  /**
   * Checks whether the device runs on an x86 based CPU.
   */
  fun isX86(): Boolean {
    val arch: String? = System.getProperty("os.arch")
    // A null property is not in the list and gives false; only these two exact strings count.
    return arch in listOf("x86_64", "i686")
  }
  
  @SuppressLint("HardwareIds")
  fun getAndroidId(context: Context): String {
    return Settings.Secure.getString(
      context.contentResolver,
      Settings.Secure.ANDROID_ID
    )
  }
  
  fun getDeviceType(context: Context): String {
    val isTablet = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    return if (isTablet) "AndroidPad" else "AndroidPhone"
  }
  
}

package util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies a language to the app's resources (the player screens run in "fa"). */
object LocaleHelper {
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration).apply { setLocale(locale) }
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}

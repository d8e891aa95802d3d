/*
 * Sets the app language through LocaleManager and sets the layout direction of the current
 * resources configuration from the same language code.
 */
package app.core.util

import android.app.Application
import android.content.Context
import app.locale.LocaleManager
import java.util.Locale

object LocaleUtil {
    fun applyDefaultLanguage(app: Application, defaultLanguage: String) {
        // Stores the default language for the whole Application.
        LocaleManager.setDefaultLanguage(app, defaultLanguage)
        val configuration = app.resources.configuration
        // Direction follows the locale, right-to-left for languages such as Persian or Arabic.
        configuration.setLayoutDirection(Locale(defaultLanguage))
        app.createConfigurationContext(configuration)
    }

    fun setLanguage(context: Context, language: String) {
        // Goes through the default store rather than the default-language setter.
        LocaleManager.getDefaultStore().setLanguage(context, language)
        val configuration = context.resources.configuration
        configuration.setLayoutDirection(Locale(language))
        context.createConfigurationContext(configuration)
    }
}

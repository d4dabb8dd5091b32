/*
 * Reads a saved language code, falling back to the device language, and applies it to the default
 * Locale and this activity's resources before the base onCreate runs, so subclasses inherit the
 * chosen language.
 */
package august.fizika.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList

import androidx.activity.ComponentActivity

import java.util.Locale

// Базовый класс для применения языка
open class LocaleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("language_prefs", MODE_PRIVATE)
        val language = sharedPreferences.getString("app_language", Locale.getDefault().language)
        language?.let {
            val locale = Locale(it)
            Locale.setDefault(locale)
            val config: Configuration = resources.configuration
            config.setLocales(LocaleList(locale))
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        // Called only after the configuration update, so resources used during creation already
        // reflect the selected locale.
        super.onCreate(savedInstanceState)
    }
}

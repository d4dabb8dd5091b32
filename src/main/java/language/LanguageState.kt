/*
 * Saves a language code in private preferences and restarts the app from its launch intent.
 */
package language

import android.content.Context
import android.content.Intent

/** The language picker's state holder: stores the chosen language where LocaleActivity reads it. */
class LanguageState {

    /**
     * Saves [code] as the app language and restarts the app's task at the launcher, so every screen is
     * created again by LocaleActivity in that language.
     */
    fun setLanguage(context: Context, code: String) {
        context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE).edit()
            .putString("app_language", code).apply()
        // Without a launch intent it returns after saving, so the choice still applies on the next
        // start.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // CLEAR_TASK takes effect only together with NEW_TASK, and it clears the task's existing
        // activities first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}

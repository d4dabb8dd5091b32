/*
 * Passes the activity to Lang.setLanguage; ReadFormuls calls it before setContentView so its
 * layout inflates in that language.
 */
package august.fizika.prefs

import android.app.Activity
import august.fizika.Prefs.Lang

/**
 * Applies the settings of the old settings screen (AppPreferences) to an Activity before its
 * layout is set: the language chosen under the key "lang".
 */
object LanguageApplier {
    fun apply(activity: Activity) = Lang.setLanguage(activity)
}

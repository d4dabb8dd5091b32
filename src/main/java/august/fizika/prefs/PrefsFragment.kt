/*
 * Inflates the preference hierarchy from the old_settings XML; a non-null rootKey shows the nested
 * screen with that key instead of the root.
 */
package august.fizika.prefs

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import august.fizika.R

/** The settings AppPreferences shows; LanguageApplier applies them on the old screens. */
class PrefsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.old_settings, rootKey)
    }
}

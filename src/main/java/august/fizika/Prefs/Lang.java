/*
 * Applies the language chosen under the "lang" key of the default shared preferences to both the
 * JVM default Locale and the context's resource configuration.
 */
package august.fizika.Prefs;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

public class Lang {
    // The default locale before setLang first changes it: the one the "system default" choice uses.
    private static final Locale systemLocale = Locale.getDefault();

    private static void setLang(Context context,String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

    }

    public static void setLanguage(Context context){
        // Values are tested with contains in this order and the first match wins, while a missing
        // or unrecognized value returns without touching the locale.
        String pref_val = PreferenceManager.getDefaultSharedPreferences(context).getString("lang", "");
        String lang_code = "";

        if (pref_val.contains("val0")) {
            // Uses the locale captured when the class loaded, not the current default, which
            // setLang may already have changed.
            lang_code = systemLocale.getLanguage();
        } else if (pref_val.contains("val_en")) {
            // An empty code builds the root locale, so resources fall back to the default,
            // unqualified ones.
            lang_code = "";
        } else if (pref_val.contains("val_de")) {
            lang_code = "de";
        } else if (pref_val.contains("val_ru")) {
            lang_code = "ru";
        } else if (pref_val.contains("val_hi")) {
            lang_code = "hi";
        } else if (pref_val.contains("val_uk")) {
            lang_code = "uk";
        }else
            return;
        setLang(context,lang_code);
    }

}

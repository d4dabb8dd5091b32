/*
 * Converts an HTML string to a styled Spanned, using the legacy-mode overload on Android N and
 * later and the deprecated one-argument form before that.
 */
package august.fizika.Prefs;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlText {

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.N)
    public static Spanned fromHtml(String Text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(Text, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(Text);
    }

}

/*
 * Maps an integer actionId to a screen or link, launched from the given context when the object is
 * invoked as a no-argument function. Ids 2 and 3 start in-app activities, and the rest send a view
 * intent for a web address. Ids 3 to 6 and every unlisted id also log an analytics event first.
 */
package app.subscription

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import august.fizika.ui.fragment.others.Language.ChangeLanguageActivity
import august.fizika.ui.professional3.Subscription3ActivityStatic

class ClickAction(
    val context: Context,
    val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        // Ids 0, 1, 5, 6 and 7 open one shared address, and id 4 opens the same address as the
        // fallback, differing only in the event it logs.
        when (actionId) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"))
                context.startActivity(intent)
            }
            1 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"))
                context.startActivity(intent)
            }
            2 -> {
                val intent = Intent(context, Subscription3ActivityStatic::class.java)
                context.startActivity(intent)
            }
            3 -> {
                // The event is logged before startActivity, so it is recorded even if the launch
                // then throws.
                Analytics.getInstance().logEvent("LaunchScreen_5100_From_5000")
                val intent = Intent(context, ChangeLanguageActivity::class.java)
                context.startActivity(intent)
            }
            4 -> {
                Analytics.getInstance().logEvent("LaunchScreen_5300_From_5000")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
                context.startActivity(intent)
            }
            5 -> {
                Analytics.getInstance().logEvent("LaunchScreen_5400_From_5000")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"))
                context.startActivity(intent)
            }
            6 -> {
                Analytics.getInstance().logEvent("LaunchScreen_5500_From_5000")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"))
                context.startActivity(intent)
            }
            7 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"))
                context.startActivity(intent)
            }
            else -> {
                Analytics.getInstance().logEvent("PIRATY_EBANATY_clickGP")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
                context.startActivity(intent)
            }
        }
    }
}

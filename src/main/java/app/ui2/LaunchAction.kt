/*
 * Sets the MARKET_SETT visited flag, then opens either a prefilled mail composer (mode 0) or a
 * store page link with tracking parameters (any other mode). Each branch calls onDone afterwards.
 * The mail body collects the app name and version from resources, the device and model, the
 * Android release with its SDK level and the default locale's language. It ends with an empty slot
 * for the user's own text.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.billing.ui2.PaywallScreen
import java.util.Locale

class LaunchAction(
    private val context: Context,
    private val source: PaywallScreen,
    private val onDone: () -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke(): Unit =
        when (mode) {
            0 -> {
                // The flag is written before launching, so it is recorded even if startActivity
                // throws because no app handles the intent.
                // Default preferences file
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                // apply updates the in-memory value at once and writes to disk in the background.
                context.getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("hasVisited_101124", true)
                    .apply()

                val packageName = context.getString(R.string.app_name4)
                val version =
                    context.getString(
                        R.string.app_version,
                    )
                val deviceModel = "${Build.DEVICE} ${Build.MODEL}"
                val androidVersion =
                    "${Build.VERSION.RELEASE} (SDK:${Build.VERSION.SDK_INT})"
                val language =
                    Locale.getDefault().language
                // Example: on Android 14 with SDK level 34, the fourth line reads "Android: 14
                // (SDK:34)".
                val messageBody =
                    "App name: $packageName - $language\nApp version: $version\nDevice: $deviceModel\nAndroid: $androidVersion\nYour message: "

                // ACTION_SENDTO with a mailto URI targets mail apps only. The subject and body are
                // passed as extras.
                val intent =
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"))
                        .apply {
                            putExtra(
                                Intent.EXTRA_SUBJECT,
                                "Мне не нравится $packageName",
                            )
                            putExtra(Intent.EXTRA_TEXT, messageBody)
                        }
                // With no mail app installed nothing opens, and the dialog still closes.
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) {}
                onDone()
            }

            else -> {
                // Default preferences file
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                context.getSharedPreferences("MARKET_SETT", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("hasVisited_101124", true)
                    .apply()

                val utmParams =
                    mutableMapOf(
                        "utm_source" to "ocenka",
                        "utm_medium" to "ocenka",
                        "utm_campaign" to "ocenka",
                        "utm_term" to "formula_read",
                    )

                val url = "https://play.google.com/store/apps/details?id=august.fizika"
                // The base link already contains "?", so the four pairs are appended after "&".
                // They appear in the order listed, because mutableMapOf keeps insertion order.
                val separator = if (url.contains("?")) "&" else "?"
                val queryParams =
                    utmParams.entries.joinToString("&") { "${it.key}=${it.value}" }
                val utmUrl = if (queryParams.isNotEmpty()) "$url$separator$queryParams" else url
                Log.i("UTMLink", utmUrl)
                // This branch has no catch. If no app can view the link, ActivityNotFoundException
                // propagates and onDone is not called.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(utmUrl)))
                onDone()
            }
        }
}

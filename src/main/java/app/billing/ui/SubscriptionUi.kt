/*
 * Builds the subscription screen pieces in Compose: price labels with VAT added, per-plan styling,
 * a list of feature rows, a card for the Professional plan, and a panel that opens the Play
 * subscriptions page. `planPriceInfo` picks a VAT percentage from the product id and passes it
 * with the store's price label to `formatPriceWithVat`, which rebuilds the amount and currency
 * into a new label. `planStyle` and the composables read strings and colors from `R`, so they can
 * only run inside a composition. `content` stacks four `planCard` rows. `professionalPlanCard`
 * hands taps to the activity, and `manageSubscriptions` starts an external view intent.
 */
package app.billing.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Scaffold
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import august.fizika.MainActivity
import august.fizika.R


/**
 * Holds no state; every member is a pure function or a composable that draws only from its
 * arguments and resources.
 */
object SubscriptionUi {

    /**
     * Used by `planPriceInfo` as the VAT percentage for "month1": 25.0 gives a multiplier of 1.25.
     */
    private const val PRO_MONTH_1 = 25.0

    /**
     * Used as the VAT percentage for "month6": 35.0 gives a multiplier of 1.35.
     */
    private const val PRO_MONTH_6 = 35.0

    /**
     * Web URL of the Play Store subscriptions page that `manageSubscriptions` opens with an
     * ACTION_VIEW intent.
     */
    private const val GOOGLE_PLAY_SUBS_URL =
        "https://play.google.com/store/account/subscriptions"

    /**
     * Takes `vatRate` as a percentage, not a fraction. Example: "10,00 €" keeps "10,00", becomes
     * "10.00", then 10.0 × 1.25 = 12.5. The currency part becomes "€", so the result is "12.50 €".
     * Grouping marks are dropped because only the last separator counts as the decimal mark.
     */
    fun formatPriceWithVat(priceLabel: String, vatRate: Double): String {
        // keep the digits and only the last '.' or ',' of the label: the decimal mark
        val numeric = priceLabel
            .filterIndexed { index, ch ->
                ch.isDigit() ||
                        ((ch == '.' || ch == ',') && priceLabel.lastIndexOfAny(charArrayOf('.', ',')) == index)
            }
            .replace(',', '.')

        // A label with no digits or separators (an empty label, for instance) gives "--" and is
        // never parsed as a number.
        if (numeric.isEmpty()) return "--"

        val base = numeric.toDouble()
        // Turns the percentage into a multiplier: 25 becomes 1 + 0.25 = 1.25.
        val withVat = base * (1 + vatRate / 100)

        // Everything that is not a digit or a comma counts as the currency text, with the outer
        // spaces trimmed. For "10,00 €" this gives "€".
        val currency = priceLabel.filterNot { it.isDigit() || it == ',' }.trim()
        // the formatted number may use ',' as decimal separator depending on the locale
        return (String.format("%.2f", withVat) + " $currency").replace(",", ".")
    }

    /**
     * Maps a product id to its display title, card colors and subtitle. Any id other than "month1"
     * or "month6" gets the one-month title and subtitle with fixed orange colors, so a new product
     * id will look like the one-month plan until it has its own branch.
     */
    @Composable
    fun planStyle(productId: String): ProfessionalPlanModel {
        return when (productId) {
            "month1" -> ProfessionalPlanModel(
                title = stringResource(R.string.one_month),
                color = colorResource(R.color.plan_highlight),
                accentColor = colorResource(R.color.plan_accent),
                motivationText = stringResource(R.string.auto_renew)
            )

            "month6" -> ProfessionalPlanModel(
                title = stringResource(R.string.six_months),
                color = colorResource(R.color.plan_highlight_six_months),
                accentColor = colorResource(R.color.plan_accent),
                motivationText = stringResource(R.string.best_value)
            )

            else -> ProfessionalPlanModel(
                title = stringResource(R.string.one_month),
                color = Color(0xFFFFA500),
                accentColor = Color(0xFFFFA500),
                motivationText = stringResource(R.string.auto_renew)
            )
        }
    }

    /**
     * Returns a pair: the VAT rate as text (for example "25.0", since a Double prints with a
     * decimal) and the price label with VAT added. An unknown product gives ("--", "--").
     */
    fun planPriceInfo(productId: String, formattedPrice: String): Pair<String, String> {
        // The `else` branch returns from the whole function, so `formatPriceWithVat` is never
        // called for ids it has no rate for.
        val vatRate = when (productId) {
            "month1" -> PRO_MONTH_1
            "month6" -> PRO_MONTH_6
            else -> return Pair("--", "--")
        }

        val pricePlusVat = formatPriceWithVat(formattedPrice, vatRate)
        // `vatRate.toString()` prints the percentage as a Double, so callers get "35.0" rather
        // than "35".
        return Pair(vatRate.toString(), pricePlusVat)
    }

    /**
     * Draws one feature row: a 48dp colored circle with the tinted icon, then a bold title and a
     * description of up to five lines. An optional divider sits below the row. The icon has no
     * content description, so screen readers skip it.
     */
    @Composable
    fun planCard(
        title: String,
        description: String,
        iconRes: Int,
        color: Color,
        showDivider: Boolean = true
    ){
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .padding(vertical = 10.dp, horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon
                    Box(modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(color), contentAlignment = Alignment.Center)
                    {
                        // The icon is always tinted with R.color.accent.
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp), // icon size inside circle
                            colorFilter = ColorFilter.tint(colorResource(R.color.accent))
                        )
                    }

                    // The title and description sit 3dp apart, and the Row spaces this column 16dp
                    // from the icon circle.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp)
                    ) {
                        // Title
                        Text(
                            text = title,
                            color = colorResource(R.color.plan_card_text),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )


                        Text(
                            text = description,
                            color = colorResource(R.color.plan_card_text),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 18.sp,
                            maxLines = 5
                        )
                    }
                }
                // Pass showDivider = false to drop the bottom divider, for example on the last
                // card in a list.
                if (showDivider) HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.progress_plan))
            }
        }
    }


    /**
     * Shows the four feature rows in a fixed order inside a Scaffold. The Scaffold's padding is
     * applied so the rows stay clear of the system bars.
     */
    @Composable
    fun content() {
        Scaffold(
            modifier = Modifier.fillMaxSize()
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                planCard(stringResource(R.string.feature1_title), stringResource(R.string.feature1_description), R.drawable.feature_calculator, colorResource(R.color.feature_blue))
                planCard(stringResource(R.string.feature2_title), stringResource(R.string.feature2_description), R.drawable.feature_no_banner, colorResource(R.color.feature_cyan))
                planCard(stringResource(R.string.feature3_title), stringResource(R.string.feature3_description), R.drawable.feature_updates, colorResource(R.color.feature_yellow))
                // The fourth row passes false to hide its divider, so the list does not end with a
                // line.
                planCard(stringResource(R.string.feature4_title), stringResource(R.string.feature4_description), R.drawable.feature_support, colorResource(R.color.feature_red), false)
            }
        }
    }

    /**
     * Shows the Professional plan as a gradient card that is 170dp tall. Tapping it calls
     * `handleMissingSubscription` on the activity that is passed in, so the card needs a
     * `MainActivity` and cannot be used with a plain Context.
     */
    @Composable
    fun professionalPlanCard(activity: MainActivity) {
        val colors = listOf(
            colorResource(R.color.selected_plan_background),
            colorResource(R.color.selected_plan_border),
        )
        // The modifier order matters. Padding comes before the clip and background, so the 10dp
        // margins stay outside the rounded card. Clickable comes last, so the touch area and
        // ripple cover only the rounded inner box.
        val container = Modifier
            .fillMaxWidth()
            .height(170.dp)
            .padding(horizontal = 10.dp)
            .padding(bottom = 10.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(colors, start = Offset.Zero, end = Offset.Infinite))
            .clickable(onClick = { activity.handleMissingSubscription()})


        // The gradient from `Offset.Zero` to `Offset.Infinite` runs diagonally across the whole
        // box, whatever its size.
        Box(modifier = container) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(18.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // With maxLines = 1, a long app name is cut off so the heading never
                        // wraps.
                        Text(
                            text = stringResource(R.string.app_name) + " - Professional",
                            color = Color.Black,
                            fontSize = 24.sp, fontWeight = FontWeight.Bold,
                            maxLines = 1,
                        )
                        // The 60dp end padding keeps the plan text off the right side of the card.
                        Text(
                            text = stringResource(R.string.active_plan),
                            modifier = Modifier.padding(end = 60.dp),
                            color = Color.Black,
                            fontSize = 15.sp, fontWeight = FontWeight.Medium,
                            lineHeight = 19.sp,
                            maxLines = 5,
                        )
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }

/**
 * Draws a panel that is 370dp tall with a heading, a subtitle and a right-aligned button. The
 * button opens the Play Store subscriptions page through `context`. The caller's `modifier` is
 * extended, not replaced.
 */
@Composable
    fun manageSubscriptions(
        context: Context,
        modifier: Modifier = Modifier
    ) {
    // FLAG_ACTIVITY_NEW_TASK lets `startActivity` work when `context` is not an Activity, for
    // example an application context. The intent is rebuilt on each recomposition.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_SUBS_URL)).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

        // The gradient ends come from resources, unlike the fixed black text drawn over them.
        val colors = listOf(
            colorResource(R.color.subscriptions_gradient_start),
            colorResource(R.color.subscriptions_gradient_end),
        )
        // As in `professionalPlanCard`, padding comes before the clip so the margins stay outside
        // the rounded background. This panel has no clickable, so only the button reacts to taps.
        val container = modifier
            .fillMaxWidth()
            .height(370.dp)
            .padding(bottom = 8.dp)
            .padding(horizontal = 18.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(colors, start = Offset.Zero, end = Offset.Infinite))

        Box(modifier = container) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(18.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // The weighted column takes the full row width.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.app_name) + " - Professional",
                            color = Color.Black,
                            fontSize = 24.sp, fontWeight = FontWeight.Black,
                            maxLines = 1
                        )
                        Text(
                            text = stringResource(R.string.manage_subscriptions),
                            modifier = Modifier
                                .padding(end = 60.dp)
                                .padding(top = 22.dp)
                                .padding(bottom = 4.dp),
                            fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, color = Color.Black,
                            lineHeight = 19.sp,
                            maxLines = 5
                        )
                        Text(
                            text = stringResource(R.string.active_plan),
                            modifier = Modifier.padding(end = 60.dp),
                            fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = Color.Black,
                            lineHeight = 19.sp
                        )
                        // This spacer takes the free height in the column, pushing the button row
                        // down below the texts.
                        Spacer(Modifier.weight(1f))
                        Column {
                            Row {
                                // The weighted spacer takes the free width, pushing the button to
                                // the right edge.
                                Spacer(Modifier.weight(1f))
                                // The container color is the accent color at 40% opacity, so the
                                // gradient shows through behind the white label.
                                Button(
                                    onClick = { context.startActivity(intent) },
                                    modifier = Modifier.height(52.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = colorResource(R.color.accent).copy(alpha = 0.4f),
                                        contentColor = Color.White
                                    )
                                ) {
                                    Text(text = stringResource(R.string.manage_subscriptions))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}

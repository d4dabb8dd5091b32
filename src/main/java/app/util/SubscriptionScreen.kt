/*
 * Builds the subscription screen and its plan cards. The upper area fills the free height and
 * shows subscription management to a subscriber or the promotional content otherwise. Below it, a
 * month1 and a month6 card each start a purchase, followed by an info chip, the description and a
 * shared terms and privacy link. PlanCard draws one card from what SubscriptionUi returns for its
 * plan name, with a discount badge laid over its top-right corner. The file ends with float
 * helpers: a fast cube root and linear interpolation for floats and rounded ints.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.BillingViewModel
import app.billing.ui.SubscriptionUi
import app.subscription.ClickAction
import app.subscription.ui.SubscriptionPurchaseClick

/**
 * context goes to the purchase clicks, ClickAction and manageSubscriptions. The view model
 * supplies the subscription state, the prices and the info click.
 */
@Composable
fun SubscriptionScreen(context: Context, viewModel: BillingViewModel) {

    // Only its current value is read, in the branch below, which picks management or promotion.
    val subscribed = viewModel.rememberHasSubscription()
    // A null price is shown as "----", and PlanCard passes that through unchanged.
    val month1Price = viewModel.month1Price.value ?: "----"
    val month6Price = viewModel.month6Price.value ?: "----"

    // fillMaxSize gives the weighted column below a bounded height to share with the plan block.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes all the height the plan cards and legal text leave, which keeps those pinned to
        // the bottom.
        Column(modifier = Modifier.weight(1f)) {
            // A subscriber gets the management view, weighted to fill this column; otherwise
            // content() is shown with no modifier.
            if (subscribed.value) {
                SubscriptionUi.manageSubscriptions(context, modifier = Modifier.weight(1f))
            } else {
                SubscriptionUi.content()
            }
        }

        // The 2dp spacing separates the cards, and the 16dp side padding also applies to the info
        // and legal text.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The index given to SubscriptionPurchaseClick is the only link between this card and
            // the plan that is bought. Month1 passes 0 and month6 passes 1, so keep each pair
            // together if the cards are reordered.
            PlanCard(
                "month1",
                priceText = month1Price,
                onSubscribeClick = { SubscriptionPurchaseClick(viewModel, context, 0)() }
            )

            // month6 goes second and passes index 1; its price falls back to "----" the same way
            // as month1's.
            PlanCard(
                "month6",
                priceText = month6Price,
                onSubscribeClick = { SubscriptionPurchaseClick(viewModel, context, 1)() }
            )

            // This column centres the chip, the description and the link line under the cards.
            Column(
                modifier = Modifier.padding(top = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clip comes before background so the tint gets the rounded corners. Clickable
                // comes after the inner padding, so only the area inside that padding takes taps.
                Row(
                    modifier = Modifier
                        .padding(vertical = 6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(R.color.color_neutral).copy(alpha = 0.2f), RectangleShape)
                        .padding(horizontal = 10.dp)
                        .padding(vertical = 6.dp)
                        .clickable { viewModel.onSubscriptionInfoClick() }
                ) {
                    // The inner row spaces the crown and the label 8dp apart and centres them
                    // vertically, since the icon is 14dp and the text 12sp.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The crown is decorative and takes the same neutral tint as the label
                        // beside it.
                        Image(
                            painterResource(R.drawable.ic_colored_crown),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.color_neutral))
                        )
                        Text(
                            text = stringResource(R.string.term_subscription_info),
                            color = colorResource(R.color.color_neutral),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                // Seven lines at a 12sp line height caps this block at 84sp.
                Text(
                    text = stringResource(R.string.sub_description),
                    color = colorResource(R.color.color_button_text).copy(alpha = 0.85f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                    maxLines = 7
                )
                // Each string is read once here, and the two are joined with " | " into a single
                // underlined line.
                val termsOfUse = stringResource(R.string.terms_of_use)
                val privacyPolicy = stringResource(R.string.privacy_policy)
                // One click handler covers both links, so terms and privacy share a single tap
                // target.
                Row(modifier = Modifier.clickable { ClickAction(context, 7)() }) {
                    // fillMaxWidth centres the line across the block, and because the Row wraps
                    // it, the tap target spans the full width.
                    Text(
                        text = termsOfUse.plus(" | ").plus(privacyPolicy),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.color_neutral),
                        fontSize = 10.sp,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * planName selects the style and the price info. priceText is shown as the main price and is also
 * passed to planPriceInfo, whose results fill the badge and the struck-through line.
 */
@Composable
fun PlanCard(
    planName: String,
    priceText: String,
    onSubscribeClick: () -> Unit
) {
    // One planName key picks both the style and the price info, so title, colour and badge stay
    // consistent per plan.
    val title = SubscriptionUi.planStyle(planName).title
    // planStyle is called again for each field rather than once and stored; planPriceInfo is
    // likewise called twice below.
    val color = SubscriptionUi.planStyle(planName).color
    val motivationText = SubscriptionUi.planStyle(planName).motivationText
    // first feeds only the discount badge, and second feeds only the struck-through line.
    val price = SubscriptionUi.planPriceInfo(planName, priceText).first
    val textInDays = SubscriptionUi.planPriceInfo(planName, priceText).second
    // The fixed 104dp box leaves room for the card plus the discount badge that is layered over
    // it.
    Box(modifier = Modifier.height(104.dp)) {
        // Order matters here. border draws the 12dp outline, clip rounds the ripple to 13dp, and
        // clickable comes before the 16dp vertical padding, so the padded area takes taps too.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderStroke(1.6.dp, color), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(13.dp))
                .clickable { onSubscribeClick() }
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Centres the row vertically within the card's padded height.
            Box(contentAlignment = Alignment.Center) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(verticalArrangement = Arrangement.Center) {
                        Text(
                            text = title,
                            color = colorResource(R.color.color_button_text),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The motivation line takes the plan colour, which ties it to the border
                        // and the badge.
                        Text(
                            text = motivationText,
                            color = color,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                    // The weighted spacer takes the free width and pushes the price column to the
                    // card's right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        // A decimal comma is shown as a dot, so "4,99" becomes "4.99".
                        Text(
                            text = priceText.replace(",", "."),
                            color = colorResource(R.color.color_button_text),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Line-through is set only through this style, so the explicit colour and
                        // size arguments below don't drop it.
                        val crossedOutStyle = LocalTextStyle.current.copy(textDecoration = TextDecoration.LineThrough)
                        // textInDays is drawn at 80% opacity and struck through, below the larger
                        // 20sp price.
                        Text(
                            text = textInDays,
                            color = colorResource(R.color.color_button_text).copy(alpha = 0.8f),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            style = crossedOutStyle
                        )
                    }
                }
            }
        }
        // This is drawn after the card, so the badge sits on top at the card's top-right edge.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The weighted spacer before the badge pushes it right, inset 16dp by the column
            // padding.
            Row {
                Spacer(modifier = Modifier.weight(1f))
                // Clip before background rounds the badge fill, which uses the plan colour to
                // match the card border.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(color, RectangleShape)
                        .padding(horizontal = 7.dp, vertical = 3.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The first value from planPriceInfo is shown as a percentage badge, so "40.0"
                    // becomes "-40%".
                    Text(
                        text = "-" + price.replace(".0", "") + "%",
                        color = colorResource(R.color.color_subtitle),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Takes the height left under the badge row, up to the 104dp box, which keeps the
            // badge at the top.
            Spacer(modifier = Modifier.fillMaxHeight())
        }
    }
}

// Bit-level initial estimate of the cube root, refined by two Newton-Raphson steps.
internal fun fastCbrt(x: Float): Float {
    // Bit-level first guess for the cube root; the shift constant is not derived here, so keep it
    // as it stands.
    val result = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
    )
    // Each line is one Newton step for r³ = x, written as r - (r - x/r²)/3. For x = 8 and a guess
    // of 2.1, 8/4.41 ≈ 1.814, so the step gives 2.1 - 0.095 ≈ 2.005.
    val refined = result - (result - x / (result * result)) * 0.33333334f
    // The second step repeats the first from the refined value. Continuing with x = 8, 8/2.005² ≈
    // 1.990, so 2.005 - 0.015/3 ≈ 2.00001. There is no loop or tolerance check.
    return refined - (refined - x / (refined * refined)) * 0.33333334f
}

/**
 * Not clamped, so fractions outside 0..1 extrapolate. This form returns stop exactly at fraction
 * 1, for example lerp(10, 20, 0.25) = 12.5.
 */
internal fun lerp(start: Float, stop: Float, fraction: Float): Float =
    (1 - fraction) * start + fraction * stop

/**
 * Fraction comes first here, unlike lerp. Math.round rounds halves upward, so lerpInt(0.5f, 0, 5)
 * = 3 and lerpInt(0.5f, 5, 0) = 5 + (-2) = 3.
 */
internal fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
    start + Math.round((stop - start).toDouble() * fraction).toInt()

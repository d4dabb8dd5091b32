/*
 * Builds three Jetpack Compose pieces of the formulas screen. The first is a vertically centered
 * placeholder: a tinted calculator tile with a question-mark badge, above a prompt to enter
 * values. The second is a list row with a colored dot, a name, an optional heading and text of any
 * length between dividers. The third is a fixed-height card for one formula, colored by its
 * category. The composables share no state and need no call order, and each reads its colors,
 * strings and drawables from resources during composition.
 */
package app.formulas.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.formula.ui2.CategoryStyle
import app.util.categoryStyles
import august.fizika.MainActivity
import august.fizika.R
import august.fizika.data.formuls.FormulaRealmModel

class FlagKey(val index: Int) {
    @Composable
    fun FormulaContent() {
        // One tint feeds both the calculator's color filter and the badge fill, so the icon and
        // its badge always match.
        val tint = colorResource(R.color.table_boiling)
        // SpaceBetween has no effect here because the weighted spacers at both ends take all spare
        // height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one at the end both have weight 1f, so they split the leftover
            // height evenly and the icon and prompt sit in the vertical middle.
            Spacer(modifier = Modifier.weight(1f))
            // The 80dp tile is centered in this 94dp box, leaving 7dp on each side, so a badge
            // pushed to the bottom-right corner can hang over the tile's corner.
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(94.dp),
                contentAlignment = Alignment.Center
            ) {
                // The 10dp rounded clip comes before the background, so the fill follows the
                // rounded shape instead of a square.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(R.color.icon_box_background))
                ) {
                    Image(
                        painter = painterResource(R.drawable.calculator_picture),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(tint)
                    )
                }
                // Badge with a question mark in the corner of the icon
                Row(modifier = Modifier.width(100.dp)) {
                    // The weighted spacer takes all free width, pushing the badge column to the
                    // right edge of the row; the requested 100dp is bounded by the 94dp parent.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(modifier = Modifier.height(100.dp)) {
                        // In the same way, this spacer pushes the badge to the bottom, so with the
                        // row above it lands in the bottom-right corner: 28dp badge minus 7dp
                        // margin puts 21dp of it over the tile.
                        Spacer(modifier = Modifier.weight(1f))
                        // The 28dp outer circle around the 22dp inner circle leaves a 3dp ring on
                        // each side in the outer background color.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .background(colorResource(R.color.transparent))
                                .size(28.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(100.dp))
                                    .background(tint)
                                    .size(22.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The 24dp text box is larger than its 22dp parent, so it is
                                // bounded to the parent and centered there with TextAlign.Center.
                                Text(
                                    text = "?",
                                    modifier = Modifier.size(24.dp),
                                    color = colorResource(R.color.transparent),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The string is fetched through the current Context at composition time, so it
                // follows the active locale resources.
                Text(
                    text = LocalContext.current.getString(R.string.enter_values),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.colorTextPrimary),
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * Renders one entry of a divided list: a top divider, a header line with an 8dp dot and bold
     * name, then the optional heading and the body text. Rows stacked one after another share
     * dividers, because each draws only its own top divider unless closingDivider is set.
     */
    @Composable
    fun FormulaRow(dotColor: Color,
                   name: String,
                   heading: String,
                   data: String,
                   closingDivider: Boolean,
                   modifier: Modifier = Modifier) {

        Column(modifier = Modifier.fillMaxWidth()) {
            // The top divider is always drawn, so the first row of a list starts with a line and
            // every later row uses it as the separator from the row above.
            HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.divider))
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 28.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(dotColor)
                )
                Spacer(modifier = Modifier.width(20.dp))
                Text(
                    text = name,
                    style = TextStyle(
                        color = colorResource(R.color.colorTextPrimary),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The trailing weighted spacer fills the rest of the row, so the dot and name stay
                // at the start even when the name is short.
                Spacer(modifier = Modifier.weight(1f))
            }
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // An empty heading is skipped entirely. Otherwise a colon is appended to it.
                if (heading.isNotEmpty()) {
                    Text(
                        text = "$heading:",
                        style = TextStyle(
                            color = colorResource(R.color.colorTextPrimary),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // With maxLines set to Int.MAX_VALUE the body never truncates; long text wraps and
                // the row grows as tall as needed.
                Text(
                    text = data,
                    maxLines = Int.MAX_VALUE,
                    style = TextStyle(
                        color = colorResource(R.color.colorTextPrimary),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            // The closing divider is drawn only when closingDivider is set. Otherwise the next row's
            // top divider separates the items.
            if (closingDivider) {
                // The 32dp gap matches the visual space the next row's padding would give, so the
                // last row's bottom line sits like a regular separator.
                Spacer(modifier = Modifier.height(32.dp))
                HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.divider))
            }
        }
    }

    /**
     * Draws a 160dp-high card for one formula, stacking three layers in one Box: a large
     * category-colored circle, the category icon in the bottom-right corner, and the text column.
     * Later Box children draw on top of earlier ones, so the text sits above the icon and the
     * circle.
     */
    @Composable
    fun FormulaCard(activity: MainActivity, formula: FormulaRealmModel, modifier: Modifier) {
        // Preconditions: formula.category must be a key in the map from categoryStyles(activity),
        // and formula.content must be non-null, or the !! operators throw NullPointerException
        // during composition.
        val categoryStyle: CategoryStyle = categoryStyles(activity)[formula.category]!!
        val color: Color = categoryStyle.color
        val formulaName = formula.content!!.formulaName
        val description = formula.content!!.description
        // Order matters: the padding sits outside the border, the border uses a 12dp corner while
        // the clip uses 13dp, and the clip bounds every child, so the oversized circle is cut to
        // the card's rounded outline.
        Box(
            modifier = modifier
                .padding(4.dp)
                .border(BorderStroke(1.4.dp, color.copy(alpha = 0.12f)), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(13.dp))
                .height(160.dp),
            contentAlignment = Alignment.Center
        ) {
            // Large decorative circle shifted past the bottom-right corner
            Row {
                Spacer(modifier = Modifier.weight(1f))
                // The circle is 700dp wide, much larger than the 160dp card, and is shifted 140dp
                // right and 50dp down, so only the part left inside the card's clip shows.
                Box(
                    modifier = Modifier
                        .size(700.dp)
                        .offset(y = 50.dp)
                        .offset(x = 140.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Canvas(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                    ) {
                        // drawCircle with no radius fills the largest circle that fits the canvas,
                        // here the full 700dp box, and the CircleShape clip matches that outline.
                        drawCircle(color = color)
                    }
                }
            }
            Box {
                Column {
                    Spacer(modifier = Modifier.weight(1f))
                    Row {
                        Spacer(modifier = Modifier.weight(1f))
                        // The weighted spacers in the column and row above push this box to the
                        // bottom-right of the card, with 10dp padding from both edges around the
                        // 64dp icon.
                        Box(
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .padding(horizontal = 10.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(categoryStyle.icon),
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                colorFilter = ColorFilter.tint(color)
                            )
                        }
                    }
                }
            }
            // The 60dp end padding keeps the text away from the right side where the corner icon
            // sits, while the 12dp start padding lines the text up near the left edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
                    .padding(end = 60.dp)
                    .padding(vertical = 14.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The name is limited to one line and ends in an ellipsis when it overflows,
                    // so a long name cannot push the description down.
                    Text(
                        text = formulaName,
                        color = colorResource(R.color.colorTextPrimary),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The description is capped at three lines with a 15sp line height, about 45sp
                    // of text, which keeps the label pill inside the fixed 160dp height. Extra
                    // text is cut without an ellipsis.
                    Text(
                        text = description,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .padding(bottom = 10.dp),
                        color = colorResource(R.color.colorTextPrimary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        lineHeight = 15.sp,
                        maxLines = 3
                    )
                    // Both gradient stops use the same category color, so the pill fills with one
                    // flat color behind the on-accent label text.
                    Box(
                        modifier = Modifier
                            .background(Brush.linearGradient(listOf(color, color)), RoundedCornerShape(5.dp))
                            .padding(horizontal = 8.dp)
                            .padding(vertical = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = categoryStyle.label,
                            color = colorResource(R.color.on_accent),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }

}

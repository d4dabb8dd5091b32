/*
 * Provides Compose pieces for a boiling-point screen. showSwitchRow draws one labelled,
 * radio-style row. CategorySelector stacks two such rows on a gradient card and reports which one
 * was tapped. BoilingPointRow draws one BoilingData entry as a name, a unit, a divider and a
 * temperature. In CategorySelector the card colours follow the locally stored index, while the
 * rows' checked marks follow the firstChecked argument from the caller.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boil.BoilingData
import colors.FormulaColors

/**
 * The row has no click handling of its own; callers pass it in modifier. Because modifier is
 * applied before fillMaxWidth and padding, the tap area covers the whole padded row.
 */
@Composable
fun showSwitchRow(
    label: String,
    isChecked: Boolean,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Round selection marker: inner dot only for the checked row, outer ring always
        Box(
            modifier = Modifier.size(18.dp),
            contentAlignment = Alignment.Center
        ) {
            // The dot is drawn first and the ring second. Both are centred in the 18dp box, and
            // the 16dp ring with its 2dp stroke sits around the 8dp dot.
            if (isChecked) {
                Canvas(modifier = Modifier.size(8.dp)) {
                    drawCircle(color = Color.White)
                }
            }
            Canvas(modifier = Modifier.size(16.dp)) {
                // drawCircle uses a radius of half the canvas, 8dp, and the stroke is centred on
                // that edge. 8dp plus half of the 2dp stroke gives 9dp, which exactly fills the
                // 18dp box.
                drawCircle(color = Color.White, style = Stroke(width = 2.dp.toPx()))
            }
        }
        // The 22dp horizontal padding applies on both sides, so it also leaves space after the
        // label, not only between the marker and the text.
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 22.dp),
            color = colorResource(app.xps.R.color.white),
            fontWeight = FontWeight.ExtraBold
        )
    }
}

/**
 * The only values reported are 0 and 5, and the same numbers serve as palette indices for the card
 * gradient.
 */
@Composable
fun CategorySelector(
    context: Context,
    firstChecked: Boolean,
    onCategorySelected: (Int) -> Unit
) {
    // 0 and 5 are the same indices the two rows report on click. firstChecked is the key to
    // remember, so a later change of it resets the highlighted index.
    var selectedIndex by remember(firstChecked) { mutableStateOf(if (firstChecked) 0 else 5) }
    // The gradient follows the locally selected index, so it switches colours as soon as a row is
    // tapped.
    val gradientColors = listOf(
        FormulaColors.colorsOf(selectedIndex).first,
        FormulaColors.colorsOf(selectedIndex).second,
    )

    // Padding comes before clip and background, so the 16dp outer margin stays outside the rounded
    // gradient. The gradient is clipped to the 12dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(gradientColors))
    ) {
        // The inner 16dp padding keeps the rows inside the rounded card, in addition to the outer
        // margin set on the Box.
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The checked mark follows firstChecked, not selectedIndex. After a tap the gradient
            // switches at once, but the dot moves only when the caller passes a new firstChecked.
            showSwitchRow(
                context.getString(app.xps.R.string.notShowCounter),
                firstChecked,
                Modifier.clickable {
                    // Local state is set before the callback runs, so the gradient updates even if
                    // the caller ignores the event.
                    selectedIndex = 0
                    // The callback fires on every tap, including taps on the row that is already
                    // selected, so the same index can be reported more than once.
                    onCategorySelected(0)
                }
            )
            showSwitchRow(
                context.getString(app.xps.R.string.appVersion),
                !firstChecked,
                Modifier.clickable {
                    selectedIndex = 5
                    // Picking the second row reports 5, not 1; the same value drives both the
                    // local gradient and the callback.
                    onCategorySelected(5)
                }
            )
        }
    }
}

/**
 * Emits three siblings, the name row, the divider and the temperature text, with no container of
 * its own. Their layout therefore comes from the column the caller places them in.
 */
@Composable
fun BoilingPointRow(data: List<BoilingData>, index: Int) {
    // index must be a valid index into data, or this throws IndexOutOfBoundsException.
    val item = data[index]
    // Only the first colour of the pair is used. It tints both the unit label and the divider.
    val itemColor = FormulaColors.colorsOf(item.color).first
    // The 10dp bottom padding separates the name line from the divider below it.
    Row(
        modifier = Modifier.padding(bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name at 28sp and the unit at 22sp share one row and are centred vertically against
        // each other.
        Text(
            text = item.name,
            color = colorResource(app.xps.R.color.terminalText),
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium
        )
        // The unit label is the fixed text °C for every item; only its colour varies with the
        // item.
        Text(
            text = "°C",
            modifier = Modifier.padding(horizontal = 4.dp),
            color = itemColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
    // Thin divider line in the item's color
    Box(
        modifier = Modifier
            .height(1.4.dp)
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(itemColor)
    )
    // Long values wrap to at most two lines.
    Text(
        text = item.temperature,
        modifier = Modifier.padding(top = 10.dp),
        color = colorResource(app.xps.R.color.terminalText),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}

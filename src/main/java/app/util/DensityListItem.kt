/*
 * Holds a float-packing helper and ListItem, which draws one entry of a DensityItem list. ListItem
 * shows a title with an accent-coloured suffix, a thin accent underline and a centred description.
 * The accent comes from the item's color through FormulaColors and animates whenever the item at
 * that position changes colour.
 */
package app.util

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.density.DensityItem
import colors.FormulaColors

// Packs the raw bits of two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloatPair(v1: Float, v2: Float): Long {
    // The first value is shifted left 32 places, which pushes its sign extension from toLong out
    // of the result, so it needs no mask.
    val v1l = java.lang.Float.floatToRawIntBits(v1).toLong()
    val v2l = java.lang.Float.floatToRawIntBits(v2).toLong()
    // toLong sign-extends, so a negative second value would fill the high half with ones. The mask
    // keeps only its 32 bits. For example, 1.0f and -1.0f give 0x3F800000BF800000. Raw bits keep
    // distinct NaN payloads apart.
    return (v1l shl 32) or (v2l and 0xFFFFFFFFL)
}

/**
 * Emits three siblings with no wrapping layout, so the caller's layout decides how they stack.
 * Position must be a valid index into items.
 */
@Composable
fun ListItem(
    context: Context,
    items: List<DensityItem>,
    position: Int
) {
    // One animated color feeds both the suffix text and the underline, so they always match.
    val accentColor = animateColorAsState(FormulaColors.colorsOf(items[position].color).first).value

    // Title and suffix share one row and are centred vertically, since their font sizes are 28sp
    // and 22sp.
    Row(
        modifier = Modifier.padding(bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and description use the fixed terminalText colour, so only the suffix and the
        // underline follow the item's colour.
        Text(
            text = items[position].title,
            color = colorResource(R.color.terminalText),
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The suffix is the same string resource for every item; only its colour depends on the
        // item.
        Text(
            text = context.getString(R.string.ab_public),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = accentColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal
        )
    }
    // Padding comes before clip and background, so the line is drawn 30dp in from each side. The
    // corners are scaled to the 1.4dp height.
    Box(
        modifier = Modifier
            .height(1.4.dp)
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(accentColor)
    )
    // At most two lines are shown, so a longer description is cut after its second line.
    Text(
        text = items[position].description,
        modifier = Modifier.padding(top = 10.dp),
        color = colorResource(R.color.terminalText),
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}

/*
 * Five composables draw a top bar with one shared layout: a full-width Column holding a 78dp Row
 * with 8dp side padding, where a 44dp square IconButton sits left of a text label. Each one casts
 * the current Context to Activity and passes the result to ActivityAction, which becomes the
 * remembered click handler for the button. The variants differ in title size and weight, whether
 * the button shows, background fill, text colour, single-line ellipsis and an optional divider.
 */
package app.util

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws the purple bar with a bold title sized from textSize in sp, so 22 gives 22.sp. The title
 * has no line limit, so a long title can wrap inside the fixed 78dp row.
 */
@Composable
fun Header(title: String, textSize: Int) {
    val context = LocalContext.current
    // The safe cast yields null instead of throwing when the Context is not an Activity, so
    // ActivityAction receives null in that case.
    val activity = context as? Activity

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.purple))
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keying remember on activity keeps one action instance across recompositions and
            // builds a new one only when the activity changes.
            IconButton(onClick = remember(activity) { ActivityAction(activity) }, modifier = Modifier.height(44.dp)
                .width(44.dp)
            ) {
                headerIcon()
            }
            // In a Row, fillMaxWidth takes only the width left after the button: on a 360dp screen
            // that is 360 − 16 − 44 = 300dp, of which 32dp is the text's own padding, leaving
            // 268dp for glyphs.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = colorResource(R.color.white),
                fontSize = textSize.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Same purple bar with a fixed 24sp medium-weight title.
 */
@Composable
fun OptionalHeader(
    title: String,
    showAction: Boolean = true
) {
    val context = LocalContext.current
    val activity = context as? Activity

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.purple))
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When this is false, no action is created or remembered, and the title moves left
            // into the space the 44dp button would take.
            if (showAction) {
                IconButton(onClick = remember(activity) { ActivityAction(activity) }, modifier = Modifier.height(44.dp)
                    .width(44.dp)
                ) {
                    optionalHeaderIcon()
                }
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = colorResource(R.color.white),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Purple bar with a 20sp title cut to one line with an ellipsis. The color parameter only affects
 * the divider, and its default is read from resources because it is evaluated inside this
 * composable.
 */
@Composable
fun ColoredHeader(
    title: String,
    showProgress: Boolean = false,
    color: Color = colorResource(R.color.dot_dark_screen2)
) {
    val context = LocalContext.current
    val activity = context as? Activity
    val colorBackground = colorResource(R.color.purple)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorBackground)
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = remember(activity) { ActivityAction(activity) }, modifier = Modifier.height(44.dp)
                .width(44.dp)
            ) {
                coloredHeaderIcon()
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = colorResource(R.color.white),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Thin separator line under the bar
        if (showProgress) {
            // The 1.4dp line sits in the Column below the Row, so it adds to the bar's wrapped
            // height only when showProgress is true.
            HorizontalDivider(thickness = 1.4.dp, color = color)
        }
    }
}

/**
 * The text here is always empty, so only the button and the background show, in the same 78dp row
 * as the other bars.
 */
@Composable
fun PlaceholderBar(
    showProgress: Boolean
) {
    val context = LocalContext.current
    val activity = context as? Activity

    // When showProgress is true, Color.Unspecified replaces purple, so the purple fill is dropped.
    // The flag changes nothing else in this bar.
    val bgColor = if (showProgress) Color.Unspecified else colorResource(R.color.purple)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = remember(activity) { ActivityAction(activity) }, modifier = Modifier.height(44.dp)
                .width(44.dp)
            ) {
                placeholderIcon()
            }
            Text(
                text = "",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = colorResource(R.color.gray),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * This bar has no background of its own. The color parameter is passed to subtitleIcon and also
 * colours the title.
 */
@Composable
fun SubtitleRow(
    title: String,
    color: Color
) {
    val context = LocalContext.current
    val activity = context as? Activity

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = remember(activity) { ActivityAction(activity) }, modifier = Modifier.height(44.dp)
                .width(44.dp)
            ) {
                subtitleIcon(color)
            }
            // Uses the same one-line ellipsis as ColoredHeader, but drawn in the caller's color
            // instead of white.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}


/*
 * Builds the settings screen from two pieces. SectionHeader draws a half-transparent band with a
 * ringed dot and a title between two dividers, and SettingsItem draws one row of an icon box, a
 * title and an optional subtitle. SettingsContent stacks a fixed top bar over a scrolling column
 * of sections in a set order: subscription, language, app, legal and version. Clickable rows get
 * their handler from ClickAction, built from the context and a fixed number; the info and version
 * rows take no clicks.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.subscription.ClickAction

// The clean form of the settings list in AboutScreen.kt (compiled, out of the build).

/** A section title between two dividers, marked with a dot in a ring of [color]. */
@Composable
fun SectionHeader(color: Color, title: String) {
    // spacedBy puts 20dp between the top divider, the title row and the bottom divider.
    Column(
        modifier = Modifier.background(colorResource(R.color.icon_box_background).copy(alpha = 0.5f)),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = colorResource(R.color.divider))
        Row(modifier = Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            // Canvas drawing isn't clipped. The ring's 8dp radius plus half its 2dp stroke reaches
            // 9dp, so the ring spans 18dp, the size of this box.
            Box(modifier = Modifier.size(18.dp), contentAlignment = Alignment.Center) {
                // drawCircle defaults to half the smaller side, so the dot has a 4dp radius and
                // sits centred in the ring.
                Canvas(modifier = Modifier.size(8.dp)) { drawCircle(color = color) }
                Canvas(modifier = Modifier.size(16.dp)) { drawCircle(color = color, style = Stroke(width = 2.dp.toPx())) }
            }
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 18.dp),
                color = colorResource(R.color.text_primary),
                fontWeight = FontWeight.Bold
            )
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = colorResource(R.color.divider))
    }
}

/** A row with a tinted [icon] in a rounded box of [color], a title and, when [showSubtitle], a subtitle. */
@Composable
fun SettingsItem(
    color: Color,
    icon: Int,
    title: String,
    subtitle: String,
    showSubtitle: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so a clickable passed in covers the whole full-width row,
    // including its 20dp and 18dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(color, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative and tinted with on_accent whatever its own colours are. At
            // 22dp it leaves 9dp on each side of the 40dp box.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.on_accent))
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // fillMaxWidth here takes the width left after the 40dp box and the 16dp spacer.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalArrangement = Arrangement.Center) {
            Text(text = title, color = colorResource(R.color.text_primary), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // When false, the subtitle isn't composed at all, so the row is only as tall as its
            // title; the legal rows pass an empty string with false.
            if (showSubtitle) {
                Text(text = subtitle, color = colorResource(R.color.text_primary), fontSize = 15.sp, lineHeight = 19.sp)
            }
        }
    }
}

/** The settings screen: its top bar and the sections with their rows; a row's click is its ClickAction. */
@Composable
fun SettingsContent(context: Context) {
    Column(modifier = Modifier.background(colorResource(R.color.surface))) {
        // The top bar sits outside the scrolling column, so it stays in place while the sections
        // scroll.
        ColoredHeader(context.getString(R.string.settings_title))
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            SectionHeader(colorResource(R.color.settings_deep_purple), context.getString(R.string.settings_section_subscription))
            // remember(context) keeps the same ClickAction while the context stays the same and
            // builds a new one when it changes. The number is all that tells the rows' actions
            // apart: 2 here, 3 for language, 4 for rating, and 5 and 6 for the legal rows.
            SettingsItem(colorResource(R.color.settings_orange_red), R.drawable.settings_professional, context.getString(R.string.settings_professional_title), context.getString(R.string.settings_professional_subtitle), true,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 2) }))

            SectionHeader(colorResource(R.color.settings_dark_blue), context.getString(R.string.settings_section_language))
            SettingsItem(colorResource(R.color.settings_blue), R.drawable.settings_language, context.getString(R.string.settings_language_title), context.getString(R.string.settings_language_subtitle), true,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 3) }))

            // This section's marker and its info row share the teal colour.
            SectionHeader(colorResource(R.color.settings_teal), context.getString(R.string.settings_section_app))
            // This row gets no modifier, so it uses the default and takes no clicks.
            SettingsItem(colorResource(R.color.settings_teal), R.drawable.settings_info, context.getString(R.string.settings_info_title), context.getString(R.string.settings_info_subtitle), true)
            SettingsItem(colorResource(R.color.settings_orange), R.drawable.settings_rate, context.getString(R.string.settings_rate_title), context.getString(R.string.settings_rate_subtitle), true,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 4) }))

            SectionHeader(colorResource(R.color.settings_brown), context.getString(R.string.settings_section_legal))
            SettingsItem(colorResource(R.color.settings_purple), R.drawable.settings_terms, context.getString(R.string.legal_terms), "", false,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 5) }))
            SettingsItem(colorResource(R.color.settings_blue_grey), R.drawable.settings_privacy, context.getString(R.string.legal_privacy), "", false,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 6) }))

            // Transparent makes the marker dot and ring invisible, and the icon box below has no
            // visible background, so only the tinted icon shows.
            SectionHeader(Color.Transparent, context.getString(R.string.settings_section_version))
            // The version is a literal string here, not read from resources or from the build.
            SettingsItem(Color.Transparent, R.drawable.settings_version, context.getString(R.string.settings_version_title), "2.4.5", true)
        }
    }
}

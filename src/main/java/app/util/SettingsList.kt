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

// The clean form of the settings list in AboutScreenKt.kt (compiled, out of the build).

/** A section title between two dividers, marked with a dot in a ring of [color]. */
@Composable
fun SectionHeader(color: Color, title: String) {
    Column(
        modifier = Modifier.background(colorResource(2131099826).copy(alpha = 0.5f)),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = colorResource(2131099683))
        Row(modifier = Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(18.dp), contentAlignment = Alignment.Center) {
                Canvas(modifier = Modifier.size(8.dp)) { drawCircle(color = color) }
                Canvas(modifier = Modifier.size(16.dp)) { drawCircle(color = color, style = Stroke(width = 2.dp.toPx())) }
            }
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 18.dp),
                color = colorResource(2131099847),
                fontWeight = FontWeight.Bold
            )
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = colorResource(2131099683))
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
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(colorResource(2131099676))
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalArrangement = Arrangement.Center) {
            Text(text = title, color = colorResource(2131099847), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            if (showSubtitle) {
                Text(text = subtitle, color = colorResource(2131099847), fontSize = 15.sp, lineHeight = 19.sp)
            }
        }
    }
}

/** The settings screen: its top bar and the sections with their rows; a row's click is its ClickAction. */
@Composable
fun SettingsContent(context: Context) {
    Column(modifier = Modifier.background(colorResource(2131099752))) {
        ColoredHeader(context.getString(2131689843))
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            SectionHeader(colorResource(2131099838), context.getString(2131689847))
            SettingsItem(colorResource(2131099837), 2131230865, context.getString(2131689845), context.getString(2131689846), true,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 2) }))

            SectionHeader(colorResource(2131099833), context.getString(2131689836))
            SettingsItem(colorResource(2131099832), 2131230864, context.getString(2131689839), context.getString(2131689840), true,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 3) }))

            SectionHeader(colorResource(2131099831), context.getString(2131689842))
            SettingsItem(colorResource(2131099831), 2131230870, context.getString(2131689837), context.getString(2131689838), true)
            SettingsItem(colorResource(2131099839), 2131230863, context.getString(2131689848), context.getString(2131689849), true,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 4) }))

            SectionHeader(colorResource(2131099834), context.getString(2131689844))
            SettingsItem(colorResource(2131099836), 2131230852, context.getString(2131689800), "", false,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 5) }))
            SettingsItem(colorResource(2131099835), 2131230837, context.getString(2131689801), "", false,
                Modifier.clickable(onClick = remember(context) { ClickAction(context, 6) }))

            SectionHeader(Color.Transparent, context.getString(2131689851))
            SettingsItem(Color.Transparent, 2131230871, context.getString(2131689850), "2.4.5", true)
        }
    }
}

/*
 * Compose UI for a terms section. TermsInfo draws a vertically centred explanation card. Its
 * button calls viewModel.hideInfo(), so any change to the screen comes from the view model and not
 * from local state. TermItem draws one tappable row for a TermsRealmModel and passes that model to
 * MainActivity.openTerm. Both read their text, colours and picture from app resources, and neither
 * keeps any state of its own.
 */
package app.terms.ui

import android.content.Context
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import august.fizika.MainActivity
import august.fizika.R
import august.fizika.data.terms.TermsRealmModel
import august.fizika.data.terms.TermsViewModel
import colors.FormulaColors

class TermsScreen(@JvmField val kind: Int) {
    @Composable
    fun TermsInfo(viewModel: TermsViewModel) {
        // One tint is shared by the picture, the badge disc and the button, so changing
        // table_second recolours all three together.
        val mainColor = colorResource(id = R.color.table_second)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one at the end take equal shares of the leftover height, which
            // keeps the card centred vertically.
            Spacer(modifier = Modifier.weight(1f))
            // The 94dp box is larger than the 80dp tile it centres. That leaves 7dp on each side,
            // so the badge can hang over the tile's corner.
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(94.dp),
                contentAlignment = Alignment.Center
            ) {
                // The tile has no alignment of its own, so it relies on the parent's
                // Alignment.Center to sit at offset 7dp.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(id = R.color.icon_box_background))
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.terms_info_picture),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(mainColor)
                    )
                }
                // Question mark badge pushed into the bottom end corner of the icon
                Row(modifier = Modifier.width(100.dp)) {
                    // The weighted spacer pushes the badge column to the end of the row. The row's
                    // width is held to the 94dp parent, so the badge's right edge meets the
                    // parent's right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(modifier = Modifier.height(100.dp)) {
                        // The weighted spacer pushes the badge to the bottom. For example, the
                        // 28dp badge spans 66–94dp while the tile spans 7–87dp, so the two overlap
                        // by 21dp on each axis.
                        Spacer(modifier = Modifier.weight(1f))
                        // A 100dp corner radius is clamped to half the size, which makes this a
                        // circle. The 28dp surface circle leaves a 3dp ring around the 22dp disc
                        // inside it.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .background(colorResource(id = R.color.surface))
                                .size(28.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(100.dp))
                                    .background(mainColor)
                                    .size(22.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The question mark uses the surface colour, so it matches the
                                // ring around the disc.
                                Text(
                                    text = "?",
                                    modifier = Modifier.size(24.dp),
                                    color = colorResource(id = R.color.surface),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                }
            }
            // Title and body are grouped in their own column so that only 4dp separates them. They
            // are not spread out by the outer arrangement.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The text is resolved through the current Context's getString at each
                // composition.
                Text(
                    text = LocalContext.current.getString(R.string.terms_info_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = LocalContext.current.getString(R.string.terms_info_text),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
            // The two padding calls come before background, so the fill is inset 16dp. Because
            // clickable follows background, the tap area matches the painted button and not the
            // margin.
            Box(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        Brush.linearGradient(listOf(mainColor, mainColor)),
                        RoundedCornerShape(8.dp)
                    )
                    .clickable { viewModel.hideInfo() }
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 32.dp)
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = LocalContext.current.getString(R.string.terms_info_button),
                        color = colorResource(id = R.color.on_accent),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * Renders one term as an avatar circle followed by the name and description.
     */
    @Composable
    fun TermItem(terms: TermsRealmModel, activity: MainActivity) {
        // colorsOf returns a pair, and only its first colour is used here, as the avatar fill.
        val background = FormulaColors.colorsOf(terms.color).first
        // clickable comes first in the chain, so the tap area and ripple include the 16dp padding
        // on every side, making the whole row tappable.
        Box(
            modifier = Modifier
                .clickable { activity.openTerm(terms) }
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(background),
                    contentAlignment = Alignment.Center
                ) {
                    // The content must be non-null and termName non-empty. Otherwise !! throws
                    // NullPointerException or first() throws NoSuchElementException. For example,
                    // "Force" shows "F".
                    Text(
                        text = terms.content!!.termName.first().toString(),
                        color = colorResource(id = R.color.on_accent),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text(
                        text = terms.content!!.termName,
                        color = colorResource(id = R.color.text_primary),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The description is capped at three lines, so at 19sp line height it takes at
                    // most 57sp of height, keeping every row compact.
                    Text(
                        text = terms.content!!.termDescription,
                        color = colorResource(id = R.color.text_primary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 19.sp,
                        maxLines = 3,
                    )
                }
            }
        }
    }
}

/*
 * Compose building blocks for a formula reference app: gradient headers, formula list rows, a full
 * list screen, an empty-search message, category tiles, a rendered formula block and labelled text
 * sections. The class holds no fields, so its methods can be called in any order and keep no state
 * of their own. FormulaScreen passes each model from the view model's dataRealm list, with its
 * index, into FormulaItem. A tap on a row hands that model and index to FormulaNavigator.open.
 * CategoryCard instead reports its index back through activity.onCategoryClick. Colours come from
 * app resources, from FormulaColors keyed by formula.color, or from a CategoryStyle.
 */
package app.formula.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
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
import august.fizika.MainActivity
import august.fizika.R
import august.fizika.data.formuls.FormulaRealmModel
import august.fizika.data.formuls.FormulaViewModel
import app.formula.ui2.CategoryStyle
import colors.FormulaColors
import app.util.categoryStyles
import ui.FormulaView

class FormulaComposables {

    /**
     * Draws a rounded banner with a gradient from startColor to endColor and the title in upper
     * case. contentColor tints both the text and the optional icon. Its default is read with
     * colorResource, which works here because a composable's default arguments are evaluated
     * during composition.
     */
    @Composable
    fun FormulaHeader(
        startColor: Color,
        endColor: Color,
        contentColor: Color = colorResource(R.color.white),
        title: String,
        showIcon: Boolean,
        modifier: Modifier
    ) {
        // The caller's modifier comes first in the chain, so any padding or size it carries
        // applies outside the gradient background rather than inside it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        colors = listOf(startColor, endColor)
                    ),
                    RoundedCornerShape(10.dp)
                )
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 18.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // size(32.dp) followed by padding(end = 10.dp) leaves the image 22dp wide and 32dp
                // tall, with a 10dp gap before the title.
                if (showIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.baseline_emoji_events_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .padding(end = 10.dp),
                        colorFilter = ColorFilter.tint(contentColor, blendMode = BlendMode.SrcIn)
                    )
                }
                // Kotlin's uppercase() is locale-invariant, so the title is converted the same way
                // whatever the device language.
                Text(
                    text = title.uppercase(),
                    color = contentColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * context is used only for navigation on click. LocalContext supplies the category styles.
     * position is forwarded unchanged to the navigator so it can tell which entry was opened.
     */
    @Composable
    fun FormulaItem(
        formula: FormulaRealmModel,
        context: Context,
        showCategory: Boolean = false,
        position: Int
    ) {
        // The category style is looked up on every composition, but it is read only when
        // showCategory is true.
        val cat = categoryStyles(LocalContext.current)[formula.category]
        // colorsOf returns a pair, and only its second element is used, as the fill of the letter
        // circle.
        val color = FormulaColors.colorsOf(formula.color).second
        // clickable comes before both paddings, so the tap area covers the full row, including its
        // 16dp margins.
        Box(
            modifier = Modifier
                .clickable { FormulaNavigator.open(context, formula, position) }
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
                        .background(color),
                    contentAlignment = Alignment.Center
                ) {
                    // content must be non-null and formulaName must be non-empty; otherwise the !!
                    // or first() throws during composition. A name such as "Ohm's law" shows "O"
                    // in the circle.
                    Text(
                        text = formula.content!!.formulaName.first().toString(),
                        color = colorResource(id = R.color.white),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    // The name is kept to one line and ends in an ellipsis when it is too long.
                    // The description below allows three lines but sets no overflow, so extra text
                    // is clipped.
                    Text(
                        text = formula.content!!.formulaName,
                        color = colorResource(id = R.color.cold_text),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = formula.content!!.description,
                        color = colorResource(id = R.color.cold_text),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        lineHeight = 19.sp,
                        maxLines = 3
                    )
                    // The chip is filled with a gradient from the category's color to its
                    // gradientColor, with white bold text, and sits 8dp below the description.
                    if (showCategory) {
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .background(
                                    Brush.linearGradient(listOf(cat.color, cat.gradientColor)),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 8.dp)
                                .padding(vertical = 5.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = cat.name,
                                color = colorResource(id = R.color.white),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * dataRealm is read once, on first composition, and remember keeps that list reference across
     * recompositions. Nothing here writes to the state. Each row gets the activity as its context
     * and its list index as position.
     */
    @Composable
    fun FormulaScreen(viewModel: FormulaViewModel, activity: MainActivity) {
        val formulas = remember { mutableStateOf(viewModel.dataRealm) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            itemsIndexed(formulas.value) { index, formula ->
                FormulaItem(formula, activity, position = index)
            }
        }
    }

    /**
     * Shown when a search finds nothing. It displays an icon, the query wrapped in quotes, and a
     * fixed explanatory string.
     */
    @Composable
    fun SearchResultText(search: String) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one after the inner column both have weight 1f, so they split
            // the leftover height equally and centre the block vertically.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // colorText is used only for the icon tint. The texts below read the same resource
                // again.
                val colorText = colorResource(id = R.color.cold_text)
                Image(
                    painter = painterResource(id = R.drawable.baseline_hdr_weak_24),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    colorFilter = ColorFilter.tint(colorText, blendMode = BlendMode.SrcIn)
                )

                Text(
                    text = "\"$search\"",
                    color = colorResource(id = R.color.cold_text),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // The hint uses cold_text at 80% alpha, so it reads as secondary to the quoted
                // query above it.
                Text(
                    text = LocalContext.current.getString(R.string.search_formula_text),
                    color = colorResource(R.color.cold_text).copy(alpha = 0.8f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * i is not used for display; it is only passed to onCategoryClick when the card is tapped. The
     * tile paints two circles in the category colours behind an icon, a name and a description.
     */
    @Composable
    fun CategoryCard(data: CategoryStyle, i: Int, activity: MainActivity) {
        // The border is applied before the clip, and the clip is applied before clickable. As a
        // result the circles below are cut to the 13dp rounded shape, and the ripple follows that
        // shape too.
        Box(
            modifier = Modifier
                .padding(4.dp)
                .border(BorderStroke(1.4.dp, data.color.copy(alpha = 0.12f)), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(13.dp))
                .clickable { activity.onCategoryClick(i) },
            contentAlignment = Alignment.Center
        ) {
            // offset moves the drawing without changing the measured size. This circle's centre
            // therefore sits 110dp above the card's centre, and with its 100dp radius its lowest
            // point is 10dp above that centre.
            Box(
                modifier = Modifier.offset(y = (-110).dp),
                contentAlignment = Alignment.Center
            ) {
                Canvas(
                    modifier = Modifier
                        .width(200.dp)
                        .height(200.dp)
                        .clip(CircleShape)
                ) {
                    // drawCircle with no radius uses half the smaller side, centred in the canvas:
                    // 100dp for this 200 by 200 canvas.
                    drawCircle(color = data.color)
                }
            }
            // In a 200 by 140 box the circle has a 70dp radius. Its centre is shifted 130dp down,
            // so its top edge lies 60dp below the card's centre and the rest falls outside the
            // clip.
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .height(140.dp)
                    .offset(y = 130.dp),
                contentAlignment = Alignment.Center
            ) {
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                ) {
                    drawCircle(color = data.gradientColor)
                }
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .padding(vertical = 14.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is tinted with the category's main colour, which matches the upper
                    // circle.
                    Image(
                        painter = painterResource(id = data.icon),
                        contentDescription = null,
                        modifier = Modifier.size(54.dp),
                        colorFilter = ColorFilter.tint(data.color, blendMode = BlendMode.SrcIn)
                    )
                }
                Text(
                    text = data.name,
                    color = colorResource(id = R.color.cold_text),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                // The description is limited to five lines at 80% alpha. Its lineHeight of 15sp is
                // close to its 13sp font size, which keeps the text compact.
                Text(
                    text = data.description,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = colorResource(id = R.color.cold_text).copy(alpha = 0.8f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp,
                    maxLines = 5
                )
            }
        }
    }

    /**
     * The formula string goes straight to FormulaView.Render inside a column of fixed 170dp
     * height, centred vertically.
     */
    @Composable
    fun FormulaTextBlock(formula: String) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp),
            verticalArrangement = Arrangement.Center
        ) {
            FormulaView.Render(formula)
        }
    }

    /**
     * Shows one titled section: a dot and label, an optional subheading, and the body text.
     */
    @Composable
    fun LabeledValue(
        dotColor: Color,
        label: String,
        value: String = "",
        data: String,
        closingDivider: Boolean = false,
        modifier: Modifier = Modifier
    ) {
        // The top divider is always drawn. The closing divider appears only when closingDivider is true,
        // after 32dp of space, so that stacked items share a single divider between them.
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
            HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.divider))
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 28.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // dotColor sets only the 8dp dot beside the label. All text uses the cold_text colour.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(dotColor)
                )
                Spacer(modifier = Modifier.width(20.dp))
                Text(
                    text = label,
                    style = TextStyle(
                        color = colorResource(R.color.cold_text),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The weighted spacer takes the rest of the row, keeping the dot and label at the
                // start.
                Spacer(modifier = Modifier.weight(1f))
            }
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // An empty value skips the subheading entirely. A value such as "Unit" is shown as
                // "Unit:".
                if (value.isNotEmpty()) {
                    Text(
                        text = "$value:",
                        style = TextStyle(
                            color = colorResource(R.color.cold_text),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // maxLines is Int.MAX_VALUE, so the body text is never truncated and the section
                // grows to fit it.
                Text(
                    text = data,
                    maxLines = Int.MAX_VALUE,
                    style = TextStyle(
                        color = colorResource(R.color.cold_text),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            if (closingDivider) {
                Spacer(modifier = Modifier.height(32.dp))
                HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.divider))
            }
        }
    }
}

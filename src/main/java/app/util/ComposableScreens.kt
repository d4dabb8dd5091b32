/*
 * Lays out a summary screen in Jetpack Compose. Summary builds a fixed header above a scrolling
 * column that holds one Banner and one ResultRow, passing them strings read from the given Context
 * and colors from the caller's list. Banner draws a gradient-filled circle with a tinted icon over
 * a centered title and subtitle. ResultRow draws a dotted title between dividers, followed by a
 * body text. Text and divider colors come from app color resources, so only the accent colors vary
 * per call.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

object ComposableScreens {

    /**
     * Needs at least two entries in colors, otherwise indexing colors[1] throws. The first entry
     * tints the gradient start and the row dot, and the second tints the gradient end.
     */
    @Composable
    fun Summary(context: Context, colors: List<Color>) {
        Column(modifier = Modifier.background(colorResource(id = R.color.white))) {
            ColoredHeader(context.getString(R.string.summary))
            // The header sits outside this column, so only the banner and the row scroll while the
            // header stays in place.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Banner(
                    context.getString(R.string.price),
                    context.getString(R.string.lorem_ipsum),
                    colors[0],
                    colors[1]
                )
                ResultRow(colors[0], context.getString(R.string.summary), context.getString(R.string.responsibility))
            }
        }
    }

    @Composable
    fun ResultRow(primaryColor: Color, title: String, text: String) {

        Column {
            // The 20dp spacing applies only between the top divider and the title row, because the
            // body text and the bottom divider sit outside this column.
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 2.dp,
                    color = colorResource(id = R.color.divider)
                )
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 18dp box reserves a fixed slot for the 10dp canvas. drawCircle defaults
                    // to a centered radius of half the canvas size, which gives a 5dp-radius dot
                    // at the box's top-start corner.
                    Box(modifier = Modifier.size(18.dp)) {
                        Canvas(modifier = Modifier.size(10.dp)) {
                            drawCircle(color = primaryColor)
                        }
                    }
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(horizontal = 18.dp),
                        color = colorResource(id = R.color.black),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // The two paddings add up to 20dp on every side of the body text.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp)
                    .padding(horizontal = 20.dp),
                color = colorResource(id = R.color.black),
                fontSize = 15.sp,
                lineHeight = 19.sp
            )
            // The closing divider uses the same thickness and color as the top one, so the two
            // frame the body text.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 2.dp,
                color = colorResource(id = R.color.divider)
            )
        }

    }

    @Composable
    fun Banner(title: String, subtitle: String, primaryColor: Color, secondaryColor: Color) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // graphicsLayer with clip = true comes before background, so the gradient is clipped
            // to a circle; placing background ahead of it would paint an unclipped 90dp square.
            Box(
                modifier = Modifier
                    .size(90.dp)
                    .graphicsLayer {
                        shape = CircleShape
                        clip = true
                    }
                    .background(Brush.linearGradient(listOf(primaryColor, secondaryColor)))
            ) {
                // The box sets no content alignment, so the 80dp icon sits at its top-start corner
                // and leaves a 10dp band along the right and bottom edges of the circle.
                Image(
                    painter = painterResource(id = R.drawable.banner_icon),
                    contentDescription = "",
                    modifier = Modifier.size(80.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_tint))
                )
            }

            Column(
                modifier = Modifier.padding(top = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.black),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )

                // The subtitle is shown followed by a space and a fixed suffix.
                Text(
                    text = "$subtitle 2.4.5",
                    color = colorResource(id = R.color.black),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

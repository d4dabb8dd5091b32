/*
 * Builds Compose UI for a list of unit entries: a gradient header banner and one card per
 * UnitItem, plus a standalone helper that packs two floats into one Long. The header and the card
 * read their text through the given Context and their colors through colorResource. The card also
 * takes a badge color from FormulaColors by the item's colorIndex and shows the item's title,
 * formula, subtitle and footer. The formula is rewritten from HTML-style sup/sub/small tags into
 * Unicode characters before display. Nothing is shared between the composables, so they can be
 * called in any order and any number of times.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.UnitItem
import colors.FormulaColors

/**
 * Draws a full-width banner with a centered bold title over a smaller subtitle, both taken from
 * string resources. The padding(bottom = 8.dp) comes before background, so the 8dp gap under the
 * banner stays unpainted and separates it from the content below.
 */
@Composable
fun showHeader(context: Context) {
    // horizontalGradient with no start or end arguments spans the whole width of the Box, running
    // from palette0_start on the left to palette0_end on the right.
    Box(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).background(
            Brush.horizontalGradient(listOf(colorResource(R.color.palette0_start), colorResource(R.color.palette0_end)))),
        contentAlignment = Alignment.Center
    ) {
        // The two padding calls add up to 24dp on the sides and 22dp at the top and bottom, and
        // spacedBy(8.dp) puts 8dp between the title and the subtitle.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp).padding(vertical = 22.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title text is 20sp bold in on_accent, which must stay readable on both gradient
            // ends.
            Text(text = context.getString(R.string.table_si_title),
                color = colorResource(R.color.on_accent), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // lineHeight of 20sp sets the line spacing for a subtitle that wraps onto several
            // lines at 14sp.
            Text(text = context.getString(R.string.table_si_header_subtitle),
                color = colorResource(R.color.on_accent), fontSize = 14.sp, fontWeight = FontWeight.Normal,
                lineHeight = 20.sp)
        }
    }
}

/**
 * Renders one entry as a row: a colored square badge holding item.title, then a column of three
 * label/value lines for the formula, item.subtitle and item.footer. When item.highlighted is true,
 * the row gets a faint tint of the badge color.
 */
@Composable
fun showUnitItem(context: Context, item: UnitItem) {
    // Only the first component of what FormulaColors.colorsOf returns is used, for both the row
    // tint and the badge fill.
    val badgeColor = FormulaColors.colorsOf(item.colorIndex).first
    // A 10% alpha version of the badge color gives the highlight tint. A badge that is fully
    // opaque yields a tint at 0.10 alpha.
    val softColor = badgeColor.copy(alpha = 0.10f)
    // Modifier order sets the geometry. The first two paddings act as an outer margin outside the
    // tint, and clip rounds the tint's corners to 10dp even though background is given
    // RectangleShape. The last two paddings keep the content 12dp and 8dp inside the tinted area.
    // An unhighlighted row still draws a background, at alpha 0, so the layout is the same in both
    // states and toggling highlighted does not move the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .padding(vertical = 6.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(if (!item.highlighted) softColor.copy(alpha = 0f) else softColor, RectangleShape)
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Places the badge and the text column side by side, 16dp apart and centered vertically,
        // so a text column taller than the 50dp badge keeps the badge in its middle.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 50dp square badge with 14dp corners. Its fill is the same color as badgeColor,
            // computed again by a second colorsOf call.
            Box(modifier = Modifier.size(50.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(FormulaColors.colorsOf(item.colorIndex).first, RectangleShape),
                contentAlignment = Alignment.Center ) {
                // Title is centered inside the badge at 18sp bold in on_accent, so it sits on the
                // solid badge color.
                Text(
                    text = item.title,
                    color = colorResource(R.color.on_accent),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Stacks the formula, name and word lines with no spacing between them.
            // CenterHorizontally centers each shorter line within the width of the widest one.
            Column(horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(0.dp)) {
                // The formula line pairs a fixed label with item.formula after a chain of
                // sequential literal String.replace calls. Each call rewrites every occurrence in
                // the whole string and passes the result to the next call. For example,
                // m<sup>2</sup> becomes m², 10<sup><small>-12</small></sup> becomes 10⁻¹², and
                // H<sub>2</sub>O becomes H₂O. The chain sits directly in the composable, so it
                // runs again whenever this item recomposes.
                Row {
                    // Order matters only where one replacement's output feeds a later pattern. For
                    // example, <small><sup>+</sup></small> first becomes <small>⁺</small> through
                    // the <sup>+</sup> rule, and a later rule then strips the small tags to leave
                    // ⁺. The minus sign works the same way. Each <br> becomes two spaces, so a
                    // multi-line formula shows on a single line. Any tag with no matching rule
                    // stays in the text as written.
                    Text(
                        text = context.getString(R.string.table_si_label_factor),
                        color = colorResource(R.color.text_primary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // HTML superscript/subscript markup is turned into Unicode super- and subscript characters
                    Text(
                        text = item.formula?.replace("<sup><small>10</small></sup>","\u00B9\u2070")
                            ?.replace("<sup><small>-10</small></sup>","\u207B\u00B9\u2070")
                            ?.replace("<sup><small>11</small></sup>","\u00B9\u00B9")
                            ?.replace("<sup><small>-11</small></sup>","\u207B\u00B9\u00B9")
                            ?.replace("<sup><small>12</small></sup>","\u00B9\u00B2")
                            ?.replace("<sup><small>-12</small></sup>","\u207B\u00B9\u00B2")
                            ?.replace("<sup><small>13</small></sup>","\u00B9\u00B3")
                            ?.replace("<sup><small>-13</small></sup>","\u207B\u00B9\u00B3")
                            ?.replace("<sup><small>14</small></sup>","\u00B9\u2074")
                            ?.replace("<sup><small>-14</small></sup>","\u207B\u00B9\u2074")
                            ?.replace("<sup><small>15</small></sup>","\u00B9\u2075")
                            ?.replace("<sup><small>-15</small></sup>","\u207B\u00B9\u2075")
                            ?.replace("<sup><small>16</small></sup>","\u00B9\u2076")
                            ?.replace("<sup><small>-16</small></sup>","\u207B\u00B9\u2076")
                            ?.replace("<sup><small>17</small></sup>","\u00B9\u2077")
                            ?.replace("<sup><small>-17</small></sup>","\u207B\u00B9\u2077")
                            ?.replace("<sup><small>18</small></sup>","\u00B9\u2078")
                            ?.replace("<sup><small>-18</small></sup>","\u207B\u00B9\u2078")
                            ?.replace("<sup><small>19</small></sup>","\u00B9\u2079")
                            ?.replace("<sup><small>-19</small></sup>","\u207B\u00B9\u2079")
                            ?.replace("<sup><small>20</small></sup>","\u00B2\u2070")
                            ?.replace("<sup><small>-20</small></sup>","\u207B\u00B2\u2070")
                            ?.replace("<sup><small>21</small></sup>","\u00B2\u00B9")
                            ?.replace("<sup><small>-21</small></sup>","\u207B\u00B2\u00B9")
                            ?.replace("<sup><small>22</small></sup>","\u00B2\u00B2")
                            ?.replace("<sup><small>-22</small></sup>","\u207B\u00B2\u00B2")
                            ?.replace("<sup><small>23</small></sup>","\u00B2\u00B3")
                            ?.replace("<sup><small>-23</small></sup>","\u207B\u00B2\u00B3")
                            ?.replace("<sup><small>24</small></sup>","\u00B2\u2074")
                            ?.replace("<sup><small>-24</small></sup>","\u207B\u00B2\u2074")
                            ?.replace("<sup><small>25</small></sup>","\u00B2\u2075")
                            ?.replace("<sup><small>-25</small></sup>","\u207B\u00B2\u2075")
                            ?.replace("<sup><small>26</small></sup>","\u00B2\u2076")
                            ?.replace("<sup><small>-26</small></sup>","\u207B\u00B2\u2076")
                            ?.replace("<sup><small>27</small></sup>","\u00B2\u2077")
                            ?.replace("<sup><small>-27</small></sup>","\u207B\u00B2\u2077")
                            ?.replace("<sup><small>28</small></sup>","\u00B2\u2078")
                            ?.replace("<sup><small>-28</small></sup>","\u207B\u00B2\u2078")
                            ?.replace("<sup><small>29</small></sup>","\u00B2\u2079")
                            ?.replace("<sup><small>-29</small></sup>","\u207B\u00B2\u2079")
                            ?.replace("<sup><small>30</small></sup>","\u00B3\u2070")
                            ?.replace("<sup><small>-30</small></sup>","\u207B\u00B3\u2070")
                            ?.replace("<sup><small>33</small></sup>","\u00B3\u00B3")
                            ?.replace("<sup><small>1</small></sup>","\u00B9")
                            ?.replace("<sup><small>-1</small></sup>","\u207B\u00B9")
                            ?.replace("<sup><small>2</small></sup>","\u00B2")
                            ?.replace("<sup><small>-2</small></sup>","\u207B\u00B2")
                            ?.replace("<sup><small>3</small></sup>","\u00B3")
                            ?.replace("<sup><small>-3</small></sup>","\u207B\u00B3")
                            ?.replace("<sup><small>4</small></sup>","\u2074")
                            ?.replace("<sup><small>-4</small></sup>","\u207B\u2074")
                            ?.replace("<sup><small>5</small></sup>","\u2075")
                            ?.replace("<sup><small>-5</small></sup>","\u207B\u2075")
                            ?.replace("<sup><small>6</small></sup>","\u2076")
                            ?.replace("<sup><small>-6</small></sup>","\u207B\u2076")
                            ?.replace("<sup><small>7</small></sup>","\u2077")
                            ?.replace("<sup><small>-7</small></sup>","\u207B\u2077")
                            ?.replace("<sup><small>8</small></sup>","\u2078")
                            ?.replace("<sup><small>-8</small></sup>","\u207B\u2078")
                            ?.replace("<sup><small>9</small></sup>","\u2079")
                            ?.replace("<sup><small>-9</small></sup>","\u207B\u2079")
                            ?.replace("<sub><small>10</small></sub>","\u2081\u2080")
                            ?.replace("<sub><small>-10</small></sub>","\u208B\u2081\u2080")
                            ?.replace("<sub><small>11</small></sub>","\u2081\u2081")
                            ?.replace("<sub><small>-11</small></sub>","\u208B\u2081\u2081")
                            ?.replace("<sub><small>12</small></sub>","\u2081\u2082")
                            ?.replace("<sub><small>-12</small></sub>","\u208B\u2081\u2082")
                            ?.replace("<sub><small>13</small></sub>","\u2081\u2083")
                            ?.replace("<sub><small>-13</small></sub>","\u208B\u2081\u2083")
                            ?.replace("<sub><small>14</small></sub>","\u2081\u2084")
                            ?.replace("<sub><small>-14</small></sub>","\u208B\u2081\u2084")
                            ?.replace("<sub><small>15</small></sub>","\u2081\u2085")
                            ?.replace("<sub><small>-15</small></sub>","\u208B\u2081\u2085")
                            ?.replace("<sub><small>16</small></sub>","\u2081\u2086")
                            ?.replace("<sub><small>-16</small></sub>","\u208B\u2081\u2086")
                            ?.replace("<sub><small>17</small></sub>","\u2081\u2087")
                            ?.replace("<sub><small>-17</small></sub>","\u208B\u2081\u2087")
                            ?.replace("<sub><small>18</small></sub>","\u2081\u2088")
                            ?.replace("<sub><small>-18</small></sub>","\u208B\u2081\u2088")
                            ?.replace("<sub><small>19</small></sub>","\u2081\u2089")
                            ?.replace("<sub><small>-19</small></sub>","\u208B\u2081\u2089")
                            ?.replace("<sub><small>20</small></sub>","\u2082\u2080")
                            ?.replace("<sub><small>-20</small></sub>","\u208B\u2082\u2080")
                            ?.replace("<sub><small>21</small></sub>","\u2082\u2081")
                            ?.replace("<sub><small>-21</small></sub>","\u208B\u2082\u2081")
                            ?.replace("<sub><small>22</small></sub>","\u2082\u2082")
                            ?.replace("<sub><small>-22</small></sub>","\u208B\u2082\u2082")
                            ?.replace("<sub><small>23</small></sub>","\u2082\u2083")
                            ?.replace("<sub><small>-23</small></sub>","\u208B\u2082\u2083")
                            ?.replace("<sub><small>24</small></sub>","\u2082\u2084")
                            ?.replace("<sub><small>-24</small></sub>","\u208B\u2082\u2084")
                            ?.replace("<sub><small>25</small></sub>","\u2082\u2085")
                            ?.replace("<sub><small>-25</small></sub>","\u208B\u2082\u2085")
                            ?.replace("<sub><small>26</small></sub>","\u2082\u2086")
                            ?.replace("<sub><small>-26</small></sub>","\u208B\u2082\u2086")
                            ?.replace("<sub><small>27</small></sub>","\u2082\u2087")
                            ?.replace("<sub><small>-27</small></sub>","\u208B\u2082\u2087")
                            ?.replace("<sub><small>28</small></sub>","\u2082\u2088")
                            ?.replace("<sub><small>-28</small></sub>","\u208B\u2082\u2088")
                            ?.replace("<sub><small>29</small></sub>","\u2082\u2089")
                            ?.replace("<sub><small>-29</small></sub>","\u208B\u2082\u2089")
                            ?.replace("<sub><small>30</small></sub>","\u2083\u2080")
                            ?.replace("<sub><small>-30</small></sub>","\u208B\u2083\u2080")
                            ?.replace("<sub><small>33</small></sub>","\u2083\u2083")
                            ?.replace("<sub><small>1</small></sub>","\u2081")
                            ?.replace("<sub><small>-1</small></sub>","\u208B\u2081")
                            ?.replace("<sub><small>2</small></sub>","\u2082")
                            ?.replace("<sub><small>-2</small></sub>","\u208B\u2082")
                            ?.replace("<sub><small>3</small></sub>","\u2083")
                            ?.replace("<sub><small>-3</small></sub>","\u208B\u2083")
                            ?.replace("<sub><small>4</small></sub>","\u2084")
                            ?.replace("<sub><small>-4</small></sub>","\u208B\u2084")
                            ?.replace("<sub><small>5</small></sub>","\u2085")
                            ?.replace("<sub><small>-5</small></sub>","\u208B\u2085")
                            ?.replace("<sub><small>6</small></sub>","\u2086")
                            ?.replace("<sub><small>-6</small></sub>","\u208B\u2086")
                            ?.replace("<sub><small>7</small></sub>","\u2087")
                            ?.replace("<sub><small>-7</small></sub>","\u208B\u2087")
                            ?.replace("<sub><small>8</small></sub>","\u2088")
                            ?.replace("<sub><small>-8</small></sub>","\u208B\u2088")
                            ?.replace("<sub><small>9</small></sub>","\u2089")
                            ?.replace("<sub><small>-9</small></sub>","\u208B\u2089")
                            ?.replace("<sub><small>0</small></sub>","\u2080")
                            ?.replace("<small><sub>0</sub></small>","\u2080")
                            ?.replace("<sup>1</sup>","\u00B9")
                            ?.replace("<sup>-1</sup>","\u207B\u00B9")
                            ?.replace("<sup>2</sup>","\u00B2")
                            ?.replace("<sup>-2</sup>","\u207B\u00B2")
                            ?.replace("<sup>3</sup>","\u00B3")
                            ?.replace("<sup>-3</sup>","\u207B\u00B3")
                            ?.replace("<sup>4</sup>","\u2074")
                            ?.replace("<sup>-4</sup>","\u207B\u2074")
                            ?.replace("<sup>5</sup>","\u2075")
                            ?.replace("<sup>-5</sup>","\u207B\u2075")
                            ?.replace("<sup>6</sup>","\u2076")
                            ?.replace("<sup>-6</sup>","\u207B\u2076")
                            ?.replace("<sup>7</sup>","\u2077")
                            ?.replace("<sup>-7</sup>","\u207B\u2077")
                            ?.replace("<sup>8</sup>","\u2078")
                            ?.replace("<sup>-8</sup>","\u207B\u2078")
                            ?.replace("<sup>9></sup>","\u2079")
                            ?.replace("<sup>-9</sup>","\u207B\u2079")
                            ?.replace("<sup>-</sup>","\u207B")
                            ?.replace("<sup>2-</sup>","\u00B2\u207B")
                            ?.replace("<sup>3-</sup>","\u00B3\u207B")
                            ?.replace("<sup>4-</sup>","\u2074\u207B")
                            ?.replace("<sup>+</sup>","\u207A")
                            ?.replace("<sup>2+</sup>","\u00B2\u207A")
                            ?.replace("<sup>3+</sup>","\u00B3\u207A")
                            ?.replace("<sup>4+</sup>","\u2074\u207A")
                            ?.replace("<sup>10</sup>","\u00B9\u2070")
                            ?.replace("<sup>11</sup>","\u00B9\u00B9")
                            ?.replace("<sup>12</sup>","\u00B9\u00B2")
                            ?.replace("<sup>13</sup>","\u00B9\u00B3")
                            ?.replace("<sup>14</sup>","\u00B9\u2074")
                            ?.replace("<sup>15</sup>","\u00B9\u2075")
                            ?.replace("<sup>16</sup>","\u00B9\u2076")
                            ?.replace("<sup>18</sup>","\u00B9\u2078")
                            ?.replace("<sup>19</sup>","\u00B9\u2079")
                            ?.replace("<sup>23</sup>","\u00B2\u00B3")
                            ?.replace("<sup>24</sup>","\u00B2\u2074")
                            ?.replace("<sup>29</sup>","\u00B2\u2079")
                            ?.replace("<sup>32</sup>","\u00B3\u00B2")
                            ?.replace("<sup>35</sup>","\u00B3\u2075")
                            ?.replace("<sup>36</sup>","\u00B3\u2076")
                            ?.replace("<sup>43</sup>","\u2074\u00B3")
                            ?.replace("<sup>63</sup>","\u2076\u00B3")
                            ?.replace("<sup><small>64</small></sup>","\u2076\u2074")
                            ?.replace("<sup>64</sup>","\u2076\u2074")
                            ?.replace("<sup>1</sup>","\u00B9")
                            ?.replace("<sup>-1</sup>","\u207B\u00B9")
                            ?.replace("<sup>2</sup>","\u00B2")
                            ?.replace("<sup>-2</sup>","\u207B\u00B2")
                            ?.replace("<sup>3</sup>","\u00B3")
                            ?.replace("<sup>-3</sup>","\u207B\u00B3")
                            ?.replace("<sup>4</sup>","\u2074")
                            ?.replace("<sup>-4</sup>","\u207B\u2074")
                            ?.replace("<sup>5</sup>","\u2075")
                            ?.replace("<sup>-5</sup>","\u207B\u2075")
                            ?.replace("<sup>6</sup>","\u2076")
                            ?.replace("<sup>-6</sup>","\u207B\u2076")
                            ?.replace("<sup>7</sup>","\u2077")
                            ?.replace("<sup>-7</sup>","\u207B\u2077")
                            ?.replace("<sup>8</sup>","\u2078")
                            ?.replace("<sup>-8</sup>","\u207B\u2078")
                            ?.replace("<sup>9</sup>","\u2079")
                            ?.replace("<sup>-9</sup>","\u207B\u2079")
                            ?.replace("<sub>1</sub>","\u2081")
                            ?.replace("<sub>2</sub>","\u2082")
                            ?.replace("<sub>3</sub>","\u2083")
                            ?.replace("<sub>4</sub>","\u2084")
                            ?.replace("<sub>5</sub>","\u2085")
                            ?.replace("<sub>6</sub>","\u2086")
                            ?.replace("<sub>7</sub>","\u2087")
                            ?.replace("<sub>8</sub>","\u2088")
                            ?.replace("<sub>9</sub>","\u2089")
                            ?.replace("<small>+</small>","\u207A")
                            ?.replace("<small>\u207A</small>","\u207A")
                            ?.replace("<small>\u207B</small>","\u207B")
                            ?.replace("<br>","  ").toString(),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = colorResource(R.color.text_primary),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // Name line: a plain label followed by item.subtitle in bold.
                Row {
                    // Labels use 14sp normal weight, and values use 15sp bold, so the value stands
                    // out on the same line.
                    Text(
                        text = context.getString(R.string.table_si_label_name),
                        color = colorResource(R.color.text_primary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    // The 4dp horizontal padding separates the value from its label, because the
                    // Row itself adds no spacing.
                    Text(
                        text = item.subtitle,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = colorResource(R.color.text_primary),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // Word line, laid out the same way as the name line but showing item.footer.
                Row {
                    // Label for the word line, styled like the name label.
                    Text(
                        text = context.getString(R.string.table_si_label_word),
                        color = colorResource(R.color.text_primary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    // Footer value, styled and padded like the subtitle so the two lines line up.
                    Text(
                        text = item.footer,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = colorResource(R.color.text_primary),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

// Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long {
    // toRawBits returns the exact IEEE 754 bit pattern, including any NaN payload. toLong
    // sign-extends it, but the shift by 32 in the next line pushes those extended bits out of the
    // Long, so first needs no mask.
    val high = first.toRawBits().toLong()
    // The mask is needed because a negative second float has its sign bit set, and toLong would
    // fill the upper 32 bits with ones and overwrite first. For example, with first = 1.0f
    // (0x3F800000) and second = -1.0f (0xBF800000), the masked low half is 0x00000000BF800000 and
    // the result is 0x3F800000BF800000. Both floats can be read back with Float.fromBits((v shr
    // 32).toInt()) and Float.fromBits(v.toInt()).
    return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

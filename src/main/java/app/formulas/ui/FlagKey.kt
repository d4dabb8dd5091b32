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
import app.billing.ui2.ValueProvider
import app.formula.ui2.CategoryStyle
import app.loader.DynamicLoader
import app.loader.FlagProvider
import app.loader.LoadResult
import app.bytes.ByteString
import app.bytes.ByteStringChecks
import app.hex.HexUtil
import app.util.Preconditions
import app.util.categoryStyles
import august.fizika.MainActivity
import august.fizika.R
import august.fizika.data.formuls.FormulaRealmModel
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.X3
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.z3_2
import java.nio.charset.Charset

class FlagKey(val index: Int) : FlagProvider, ValueProvider {
    override fun selectLoader(
        context: Context,
        moduleName: String,
        loader: DynamicLoader,
    ): LoadResult {
        val result = LoadResult()
        // A non-zero local version wins, and the remote version is then never queried.
        result.localVersion = loader.getLocalVersion(context, moduleName)
        if (result.localVersion != 0) {
            result.resultCode = -1
        } else {
            result.remoteVersion = loader.loadVersion(context, moduleName, true)
            // When both versions are zero, resultCode keeps whatever LoadResult starts with.
            if (result.remoteVersion != 0) {
                result.resultCode = 1
            }
        }
        return result
    }

    @Composable
    fun FormulaContent() {
        val tint = colorResource(2131099771)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Equal weighted spacers above and below centre the icon and title vertically.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(94.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(2131099826))
                ) {
                    Image(
                        painter = painterResource(2131230873),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(tint)
                    )
                }
                // Badge with a question mark in the corner of the icon
                Row(modifier = Modifier.width(100.dp)) {
                    // The weighted spacer pushes the badge to the end of a 100dp row, wider than
                    // the 94dp box, so the badge overhangs the icon's right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(modifier = Modifier.height(100.dp)) {
                        // This pushes the badge to the bottom of a 100dp column, so it overhangs
                        // the bottom edge as well.
                        Spacer(modifier = Modifier.weight(1f))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .background(colorResource(R.color.transparent))
                                .size(28.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The 22dp dot inside the 28dp circle leaves a 3dp ring around it.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(100.dp))
                                    .background(tint)
                                    .size(22.dp),
                                contentAlignment = Alignment.Center
                            ) {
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

    @Composable
    fun FormulaRow(value: Color,
                   name: String,
                   lore: String,
                   data: String,
                   dontParse: Boolean,
                   index: Modifier = Modifier) {

        Column(modifier = Modifier.fillMaxWidth()) {
            HorizontalDivider(thickness = 1.dp, color = colorResource(2131099683))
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
                        .background(value)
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
                Spacer(modifier = Modifier.weight(1f))
            }
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // An empty lore skips the heading entirely. Otherwise a colon is appended to it.
                if (lore.isNotEmpty()) {
                    Text(
                        text = "$lore:",
                        style = TextStyle(
                            color = colorResource(R.color.colorTextPrimary),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // Int.MAX_VALUE lets the data wrap to any number of lines without truncation.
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
            // The closing divider is drawn only when dontParse is set. Otherwise the next row's
            // top divider separates the items.
            if (dontParse) {
                Spacer(modifier = Modifier.height(32.dp))
                HorizontalDivider(thickness = 1.dp, color = colorResource(2131099683))
            }
        }
    }

    @Composable
    fun FormulaCard(index: MainActivity, calc: FormulaRealmModel, modifier: Modifier) {
        // The `!!` throws when the category has no style or the formula has no content.
        val categoryStyle: CategoryStyle = categoryStyles(index)[calc.category]!!
        val color: Color = categoryStyle.color
        val formulaName = calc.content!!.formulaName
        val description = calc.content!!.description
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
                // The 700dp circle is offset 140dp right and 50dp down, so only an arc of it
                // shows. The card's clip cuts off the rest.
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
                        drawCircle(color = color)
                    }
                }
            }
            Box {
                Column {
                    // Weighted spacers in a Column and a Row push the icon to the bottom-right
                    // corner.
                    Spacer(modifier = Modifier.weight(1f))
                    Row {
                        Spacer(modifier = Modifier.weight(1f))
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
            // The 60dp end padding keeps the text away from the right side, where the icon sits.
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
                    Text(
                        text = formulaName,
                        color = colorResource(R.color.colorTextPrimary),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The description is capped at three lines but has no ellipsis, so longer text
                    // is cut off.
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
                    Box(
                        modifier = Modifier
                            .background(Brush.linearGradient(listOf(color, color)), RoundedCornerShape(5.dp))
                            .padding(horizontal = 8.dp)
                            .padding(vertical = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = categoryStyle.label,
                            color = colorResource(2131099676),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }

    override fun getValue(): Any? {
        // In each branch the first expression is evaluated only for its cast, which throws if the
        // type differs. Its value is discarded, and the branch returns the last expression. Any
        // index outside 6..28, including 29, falls to the else branch.
        return when (index) {
            6 -> {
                h3_2.p.o.o as i3_2
                j3_2.a.b() as Boolean
            }
            7 -> {
                z3_2.p.o.o as A3_2
                B3_2.a.b() as Boolean
            }
            8 -> {
                X3.p.o.o as Y3_2
                Z3_2.a.b() as Boolean
            }
            9 -> {
                // The toInt() conversions keep only the low 32 bits of the Long.
                b3_2.p.get()
                (d3_2.l0.b() as Long).toInt()
            }
            10 -> {
                b3_2.p.get()
                (d3_2.r.b() as Long).toInt()
            }
            11 -> {
                b3_2.p.get()
                d3_2.N.b() as String?
            }
            12 -> {
                b3_2.p.get()
                d3_2.J.b() as Long
            }
            13 -> {
                b3_2.p.get()
                (d3_2.O.b() as Long).toInt()
            }
            14 -> {
                b3_2.p.get()
                d3_2.I.b() as Long
            }
            15 -> {
                b3_2.p.get()
                d3_2.h0.b() as Long
            }
            16 -> {
                b3_2.p.get()
                d3_2.y.b() as Long
            }
            17 -> {
                b3_2.p.get()
                d3_2.h.b() as String?
            }
            18 -> {
                b3_2.p.get()
                d3_2.m.b() as Long
            }
            19 -> {
                b3_2.p.get()
                d3_2.H.b() as Long
            }
            20 -> {
                L3_2.p.get()
                N3_2.e.b() as Long
            }
            21 -> {
                b3_2.p.get()
                (d3_2.s.b() as Long).toInt()
            }
            22 -> {
                b3_2.p.get()
                d3_2.d0.b() as Long
            }
            23 -> {
                b3_2.p.get()
                (d3_2.p.b() as Long).toInt()
            }
            24 -> {
                b3_2.p.get()
                d3_2.j.b() as Long
            }
            25 -> {
                b3_2.p.get()
                d3_2.b0.b() as String?
            }
            26 -> {
                b3_2.p.get()
                (d3_2.X.b() as Long).toInt()
            }
            27 -> {
                b3_2.p.get()
                d3_2.C.b() as Boolean
            }
            28 -> {
                b3_2.p.get()
                (d3_2.i0.b() as Long).toInt()
            }
            else -> {
                p4_2.p.o.o as q4_2
                r4_2.a.b() as Boolean
            }
        }
    }
    companion object {
        @Volatile
        var instance: FlagKey? = null
        /**
         * One shared instance exists per supported index, 6 through 29.
         */
        val flagSix = FlagKey(6)
        val flagSeven = FlagKey(7)
        val flagEight = FlagKey(8)
        val flagNine = FlagKey(9)
        val flagTen = FlagKey(10)
        val flagEleven = FlagKey(11)
        val flagTwelve = FlagKey(12)
        val flagThirteen = FlagKey(13)
        val flagFourteen = FlagKey(14)
        val flagFifteen = FlagKey(15)
        val flagSixteen = FlagKey(16)
        val flagSeventeen = FlagKey(17)
        val flagEighteen = FlagKey(18)
        val flagNineteen = FlagKey(19)
        val flagTwenty = FlagKey(20)
        val flagTwentyOne = FlagKey(21)
        val flagTwentyTwo = FlagKey(22)
        val flagTwentyThree = FlagKey(23)
        val flagTwentyFour = FlagKey(24)
        val flagTwentyFive = FlagKey(25)
        val flagTwentySix = FlagKey(26)
        val flagTwentySeven = FlagKey(27)
        val flagTwentyEight = FlagKey(28)
        val flagTwentyNine = FlagKey(29)
        fun decodeHex(lore: String): ByteString {
            require(lore.length % 2 == 0) { "Unexpected hex string: $lore" }
            val result = ByteArray(lore.length / 2)
            for (i in result.indices) {
                val calc = i * 2
                val red3: Int = HexUtil.digitValue(lore[calc])
                result[i] = ((red3 shl 4) + HexUtil.digitValue(lore[calc + 1])).toByte()
            }
            return ByteString(result)
        }
        fun encodeUtf8(name: String): ByteString {
            val forName: Charset = Charset.forName("UTF-8")
            val byteString = ByteString(name.toByteArray(forName))
            // The source string is stored next to its encoded bytes.
            byteString.text = name
            return byteString
        }
        fun ofBuffer(length: Int, copy: ByteArray): ByteString {
            var length = length
            // -1234567890 marks "use the whole array"
            if (length == -1234567890) {
                length = copy.size
            }
            ByteStringChecks.checkOffsetAndCount(copy.size.toLong(), 0, length.toLong())
            Preconditions.checkLength(length, copy.size)
            // copyOfRange copies the bytes, so later writes to the caller's array do not reach the
            // result. A length of 3 on a 5-byte array keeps the first 3 bytes.
            return ByteString(copy.copyOfRange(0, length))
        }
        fun decodeBase64(lore: String): ByteString? {
            var outCount = lore.length
            while (outCount > 0) {
                val c = lore[outCount - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                outCount--
            }
            // Trailing '=' and whitespace are already trimmed, so every remaining symbol carries 6
            // bits. Multiplying as Long keeps outCount * 6 from overflowing Int on very long
            // input. For "QUJDRA==", 6 symbols remain, so the capacity is 6 * 6 / 8 = 4 bytes.
            val out = ByteArray((outCount.toLong() * 6 / 8).toInt())
            var inCount = 0
            var outCount2 = 0
            var accumulator = 0
            var pos = 0
            while (pos < outCount) {
                var c2: Char
                c2 = lore[pos]
                val c1: Int = c2.code
                val c: Int
                c = when (c1) {
                    in 65..90 -> c1 - 65
                    in 97..122 -> c1 - 71
                    in 48..57 -> (c1 - 48) + 52
                    // Both the standard ('+', '/') and the URL-safe ('-', '_') alphabets are
                    // accepted for 62 and 63.
                    43, 45 -> 62
                    47, 95 -> 63
                    // Whitespace inside the text is skipped without counting as a symbol. An '='
                    // before the trailing run falls to the else branch and returns null.
                    10, 13, 32, 9 -> {
                        pos++
                        continue
                    }
                    else -> {
                        return null // Invalid.
                    }
                }
                // Only the low 24 bits matter. Older bits shift out of the Int and are never read,
                // because each full group of four symbols is flushed below.
                accumulator = accumulator shl 6 or c
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount2++] = (accumulator shr 16).toByte()
                    out[outCount2++] = (accumulator shr 8).toByte()
                    out[outCount2++] = accumulator.toByte()
                }
                pos++
            }
            // A leftover single symbol holds only 6 bits, less than one byte, so the input is
            // invalid.
            when (inCount % 4) {
                1 -> return null // Invalid.
                2 -> {
                    // Two symbols hold 12 bits. Shifting left 12 and then right 16 keeps bits
                    // 11..4, the one whole byte, and drops the 4 padding bits.
                    out[outCount2++] = (accumulator shl 12 shr 16).toByte()
                }
                3 -> {
                    // Three symbols hold 18 bits. One more 6-bit shift fills 24 bits, and the top
                    // two bytes are written while the last 2 padding bits are dropped.
                    accumulator = accumulator shl 6
                    out[outCount2++] = (accumulator shr 16).toByte()
                    out[outCount2++] = (accumulator shr 8).toByte()
                }
            }
            // Skipped whitespace inside the text counts toward the capacity but yields no bytes,
            // so the buffer can be too long. In that case only the written prefix is kept.
            if (outCount2 == out.size) return ByteString(out)

            // We output less data than expected, possibly due to padding or line breaks.
            // Copy the data into a correctly sized byte array.
            val prefix = ByteArray(outCount2)
            System.arraycopy(out, 0, prefix, 0, outCount2)
            return ByteString(prefix)
        }
    }
}

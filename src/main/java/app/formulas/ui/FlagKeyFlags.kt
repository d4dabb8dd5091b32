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

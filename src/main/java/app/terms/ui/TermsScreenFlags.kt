/*
 * Defines a family of flag readers. Each TermsScreen holds a fixed kind number, and the companion
 * exposes one shared instance for each kind from 5 to 29. b() dispatches on that kind: a branch
 * first evaluates one or two values and discards them, then reads one value and casts it to
 * Boolean, Long, Int, Double or String. The a and c overrides forward their arguments to B3.f, and
 * z ignores its arguments. Because kind is set only at construction, a caller chooses a flag by
 * picking the matching instance.
 */
package app.terms.ui

import B3.c_2
import L3.E_2
import L3.g_2
import L3.v_2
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
import august.fizika.data.terms.TermsRealmModel
import august.fizika.data.terms.TermsViewModel
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n4
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import theme.termColors

/**
 * Each instance is fixed to one kind, and b() switches on that kind to pick which value to read.
 * The companion instances cover kinds 5 to 29.
 */
class TermsScreen(@JvmField val kind: Int) : c_2, g_2, v_2 {

    /**
     * Each constant is built once, when the companion is initialised. TermsScreen does not
     * override equals, so a new TermsScreen(6) is not equal to BOOLEAN_FLAG_6, even though both
     * read the same flag.
     */
    companion object {
        /**
         * No branch in b() matches kind 5, so this instance reads the same flag as kind 29 through
         * the else branch.
         */
        @JvmField val BOOLEAN_FLAG_5 = TermsScreen(5)
        /**
         * The prefix of each name matches what b() returns for that kind. BOOLEAN is a cast to
         * Boolean, INT is a Long narrowed by toInt(), and LONG, DOUBLE and STRING are returned as
         * read.
         */
        @JvmField val BOOLEAN_FLAG_6 = TermsScreen(6)
        @JvmField val BOOLEAN_FLAG_7 = TermsScreen(7)
        @JvmField val BOOLEAN_FLAG_8 = TermsScreen(8)
        /**
         * b() returns this Int boxed as Any?, so callers must cast the result to Int, not Long, or
         * the cast throws.
         */
        @JvmField val INT_FLAG_9 = TermsScreen(9)
        @JvmField val STRING_FLAG_10 = TermsScreen(10)
        @JvmField val LONG_FLAG_11 = TermsScreen(11)
        @JvmField val INT_FLAG_12 = TermsScreen(12)
        @JvmField val LONG_FLAG_13 = TermsScreen(13)
        @JvmField val LONG_FLAG_14 = TermsScreen(14)
        @JvmField val LONG_FLAG_15 = TermsScreen(15)
        @JvmField val LONG_FLAG_16 = TermsScreen(16)
        @JvmField val LONG_FLAG_17 = TermsScreen(17)
        @JvmField val LONG_FLAG_18 = TermsScreen(18)
        @JvmField val STRING_FLAG_19 = TermsScreen(19)
        /**
         * This is the only Double flag. It is served by the kind 20 branch, which alone uses L3_2
         * and N3_2.
         */
        @JvmField val DOUBLE_FLAG_20 = TermsScreen(20)
        @JvmField val INT_FLAG_21 = TermsScreen(21)
        @JvmField val INT_FLAG_22 = TermsScreen(22)
        @JvmField val STRING_FLAG_23 = TermsScreen(23)
        @JvmField val STRING_FLAG_24 = TermsScreen(24)
        @JvmField val INT_FLAG_25 = TermsScreen(25)
        @JvmField val BOOLEAN_FLAG_26 = TermsScreen(26)
        @JvmField val BOOLEAN_FLAG_27 = TermsScreen(27)
        @JvmField val BOOLEAN_FLAG_28 = TermsScreen(28)
        @JvmField val BOOLEAN_FLAG_29 = TermsScreen(29)
    }

    /**
     * Forwards the context, name and flag to B3.f.d unchanged and returns its Int as is.
     */
    override fun a(context: Context?, name: String?, flag: Boolean): Int {
        return B3.f.d(context, name, flag)
    }

    // Reads the flag selected by kind
    override fun b(): Any? {
        // Kinds 9, 12, 21, 22 and 25 read a Long and narrow it with toInt(), which keeps only the
        // low 32 bits. For example, 4294967297L becomes 1 and 2147483648L becomes -2147483648.
        when (kind) {
            6 -> {
                // The cast result is discarded, but it still throws ClassCastException when the
                // value is not an x3_2. That happens before the flag is read, so the read is never
                // reached on a mismatch.
                w3_2.p.o.o as x3_2
                // A non-null cast such as "as Boolean", "as Long" or "as Double" throws
                // NullPointerException when the read yields null. The String kinds cast to
                // String?, so a null passes through to the caller.
                val booleanValue = y3_2.a.b() as Boolean
                return booleanValue
            }
            7 -> {
                // Every kind except 6 reads E_2.a first and discards the value.
                E_2.a
                // Kind 7 casts k4_2.p.o.o to k4_2 and then reads l4_2.a. Its classes differ from
                // kind 6, but the order is the same: the cast check comes first and the read
                // follows only if the cast succeeds.
                k4_2.p.o.o as k4_2
                return l4_2.a.b() as Boolean
            }
            8 -> {
                E_2.a
                Y2_2.p.o.o as Z2_2
                return a3_2.a.b() as Boolean
            }
            // Kinds 9 to 19 and 21 to 26 share one shape: E_2.a, then b3_2.p.get(), then one field
            // of d3_2 read and cast. Only the field and the cast differ between them.
            9 -> {
                E_2.a
                // The value returned by get() is discarded; only the call itself happens before
                // the read.
                b3_2.p.get()
                // The Long is narrowed before it is boxed, so the caller receives an Int object
                // and never a Long for this kind.
                return (d3_2.q0.b() as Long).toInt()
            }
            10 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.M.b() as String?
            }
            11 -> {
                E_2.a
                b3_2.p.get()
                // Kinds 11 and 13 to 18 return the Long unnarrowed, so values beyond the Int range
                // reach the caller intact.
                return d3_2.U.b() as Long
            }
            12 -> {
                E_2.a
                b3_2.p.get()
                return (d3_2.P.b() as Long).toInt()
            }
            13 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.Q.b() as Long
            }
            14 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.v0.b() as Long
            }
            15 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.z.b() as Long
            }
            16 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.g0.b() as Long
            }
            17 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.p0.b() as Long
            }
            18 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.G.b() as Long
            }
            19 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.g.b() as String?
            }
            20 -> {
                E_2.a
                // Kind 20 is the only branch that goes through L3_2 and N3_2, and it returns a
                // Double rather than a Long.
                L3_2.p.get()
                // A boxed Float or Long here throws ClassCastException, because the cast does not
                // convert between number types.
                return N3_2.c.b() as Double
            }
            21 -> {
                E_2.a
                b3_2.p.get()
                return (d3_2.d.b() as Long).toInt()
            }
            22 -> {
                E_2.a
                b3_2.p.get()
                return (d3_2.x.b() as Long).toInt()
            }
            23 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.a0.b() as String?
            }
            24 -> {
                E_2.a
                b3_2.p.get()
                return d3_2.k.b() as String?
            }
            25 -> {
                E_2.a
                b3_2.p.get()
                return (d3_2.W.b() as Long).toInt()
            }
            26 -> {
                E_2.a
                b3_2.p.get()
                // Kind 26 is the only Boolean kind that reads from d3_2. The other Boolean kinds
                // each use their own set of classes.
                return d3_2.c.b() as Boolean
            }
            27 -> {
                E_2.a
                // Kinds 27 and 28 return to the cast-then-read shape of kinds 6 to 8, after the
                // E_2.a step.
                t3_2.p.o.o as u3_2
                return v3_2.a.b() as Boolean
            }
            28 -> {
                E_2.a
                m4_2.p.o.o as n4
                return o4_2.a.b() as Boolean
            }
            else -> {
                // This branch serves kind 5, kind 29 and any other number given to the public
                // constructor, such as 0 or 30.
                E_2.a
                q3_2.p.o.o as r3_2
                return s3_2.b.b() as Boolean
            }
        }
    }

    /**
     * Forwards the context and name to B3.f.a and returns its Int; unlike a(), it passes no
     * Boolean.
     */
    override fun c(context: Context?, name: String?): Int {
        return B3.f.a(context, name)
    }


    /**
     * This always returns null, whatever key and value are passed.
     */
    override fun z(key: String?, value: String?): String? {
        return null
    }
}

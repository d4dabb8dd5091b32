/*
 * Holds several unrelated roles picked by an int kind: a static piecewise-linear curve lookup, a
 * summary provider for text preferences, a flag reader whose b() picks a flag holder by kind, and
 * four UI-building methods that drive the composer object passed in. Each UI method opens a group
 * with a fixed key and folds per-argument check results into a dirty bitmask. It then either calls
 * R() instead of building, or emits nested layout nodes. Each node follows the same sequence: Z(),
 * then k(factory) or j0() depending on composer.S, then setters for the measure policy, locals,
 * hash, attach and modifier, and finally p(true). At the end each method gives the restart object
 * from composer.r() a lambda holding its own arguments. SettingsScreen builds three rows through
 * SettingRow and passes on part of its own bitmask.
 */
package app.billing.ui2;

import F3.L4_2;
import F3.M4_2;
import F3.N4_2;
import F3.l4_2;

import app.boil.ScopedLambda;
import app.components.GradientButton;
import app.dialog.DismissCallback;
import app.formula.ui.ComposeLambda;
import app.settings.SettingRowRestart;
import app.subscription.ClickAction;
import app.ui2.ComposableContent;
import app.ui2.SwatchRowRestart;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f4_2;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FlagSource implements SortComparator, Y2.d_2, androidx.core.view.r_2, b2.a_2, k.w{
    /**
     * Shared instances with kinds 0 to 4. b() switches on kind, so each instance yields a
     * different flag value; kind 4 lands in the default branch.
     */
    public static final FlagSource intFlag = new FlagSource(0);
    public static final FlagSource enabledFlag = new FlagSource(1);
    public static final FlagSource pinnedFlag = new FlagSource(2);
    public static final FlagSource longFlag = new FlagSource(3);
    public static FlagSource cached = null;
    public static final FlagSource debugFlag = new FlagSource(4);
    /**
     * Selects the branch taken in b(). Any value other than 0 to 3, including the 13 set by the
     * no-argument constructor, reaches the default branch.
     */
    public final int kind;

    public FlagSource(int kind){
        this.kind = kind;
    }

    // Piecewise-linear lookup of |value| in inputs, sign restored; extrapolates linearly past the last point
    public static final float interpolateCurve(float value, float[] inputs, float[] outputs) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // Arrays.binarySearch needs inputs sorted ascending. A hit returns the matching output
        // with the sign of value reapplied, e.g. inputs {2,4}, outputs {10,20}, value -4 gives
        // -20.
        int binarySearch = Arrays.binarySearch(inputs, abs);
        if (binarySearch >= 0) {
            return outputs[binarySearch] * signum;
        }
        // A miss returns -(insertion point) - 1, so upper is the index of the first input greater
        // than abs and lower is the one before it.
        int upper = -(binarySearch + 1);
        int last = inputs.length - 1;
        int lower = upper - 1;
        // This branch runs when abs lies past the last input. The slope used runs from the origin
        // to the last point, not along the last segment. Since value still carries its sign,
        // signum is not applied. Example: inputs {1,2}, outputs {10,30}, value -4 gives
        // binarySearch -3, upper 2, lower 1, which equals last, so the result is 15 * -4 = -60. An
        // empty inputs array also arrives here, and the index -1 then throws
        // ArrayIndexOutOfBoundsException.
        if (lower >= last) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            // A last input of 0 would make the slope divide by zero, so 0 is returned instead.
            return lastInput != 0.0f ? (lastOutput / lastInput) * value : 0.0f;
        }
        float startInput;
        float endInput;
        float startOutput;
        float endOutput;
        // lower is -1 when abs is below inputs[0]. Interpolation then starts at the implicit point
        // (0,0): inputs {2,4}, outputs {10,20}, value 1 gives fraction 0.5 and result 5.
        if (lower == -1) {
            startInput = 0.0f;
            endInput = inputs[0];
            startOutput = 0.0f;
            endOutput = outputs[0];
        } else {
            startInput = inputs[lower];
            endInput = inputs[upper];
            startOutput = outputs[lower];
            endOutput = outputs[upper];
        }
        // Equal neighbouring inputs (duplicates) would divide by zero, so fraction is forced to 0
        // and the start output is used. Example: inputs {2,4}, outputs {10,20}, value -3 gives
        // fraction 0.5, 10 + 10 * 0.5 = 15, and then -15 after signum.
        float fraction = startInput == endInput ? 0.0f : (abs - startInput) / (endInput - startInput);
        // The clamp keeps fraction in [0,1], so the result never leaves the segment between
        // startOutput and endOutput.
        return ((endOutput - startOutput) * Math.max(0.0f, Math.min(1.0f, fraction)) + startOutput) * signum;
    }

    /**
     * Wraps the packed long j in a v0.l_2 with mode 5, the same construction used for the image
     * tints in ColorSwatchRow and SettingRow.
     */
    public static v0.l_2 toColor(final long j) {
        return new v0.l_2(5, j);
    }

    @Override
    public CharSequence e(Preference p0) {
        // The cast throws ClassCastException for any Preference that is not an EditTextPreference,
        // and getClass() throws NullPointerException on null.
        EditTextPreference ePreference = (EditTextPreference) p0;
        ePreference.getClass();
        // Null or empty text falls back to a fixed string resource, read through the preference's
        // o field; any other text is returned as it is.
        if (TextUtils.isEmpty(ePreference.getText())){
            return ePreference.o.getString(2131689777);
        }else
            return ePreference.getText();
    }

    @Override
    public Object b() {
        // The result is boxed as Object. Kind 0 yields an Integer, kinds 1, 2 and the default
        // yield Booleans, and kind 3 yields a Long.
        switch (kind) {
            case 0:
                {
                    // intFlag
                    List flags = FlagRegistry.flags;
                    // The get() result is discarded. The Long from d3_2.m0 is narrowed to int, so
                    // a value outside the int range wraps.
                    b3_2.p.get();
                    return (int) ((Long) d3_2.m0.b()).longValue();
                }
            case 1:
                {
                    // enabledFlag
                    List flags = FlagRegistry.flags;
                    O3_2.p.get();
                    // getClass() throws NullPointerException if the holder returns null, before
                    // the value is returned.
                    Boolean value = (Boolean) Q3_2.b.b();
                    value.getClass();
                    return value;
                }
            case 2:
                {
                    // pinnedFlag
                    List flags = FlagRegistry.flags;
                    // The cast throws ClassCastException if V2_2.p.o.o is not a W2_2. The config
                    // value itself is not read afterwards.
                    W2_2 config = (W2_2) V2_2.p.o.o;
                    Boolean value = (Boolean) X2_2.a.b();
                    value.getClass();
                    return value;
                }
            case 3:
                {
                    // longFlag
                    List flags = FlagRegistry.flags;
                    b3_2.p.get();
                    Long value = (Long) d3_2.a.b();
                    value.getClass();
                    return value;
                }
            default:
                {
                    // debugFlag
                    e4_2 config = (e4_2) d4_2.p.o.o;
                    // Unboxing throws NullPointerException on a null value; new Boolean then
                    // builds a fresh wrapper object each call.
                    boolean booleanValue = (Boolean) f4_2.a.b();
                    return new Boolean(booleanValue);
                }
        }
    }

    /**
     * Folds the check results into one mask: 4 or 2 for context, 32 or 16 for inDebug, 256 or 128
     * for this, plus the caller's changed bits. When all three checks return false the masked sum
     * is 2 + 16 + 128 = 146, and if A() is also true, R() runs instead of building. Otherwise two
     * colour resources are read and, only when inDebug is true, a dialog is shown through l4_2.a,
     * with content from a ComposableContent that captures this, both colours and context.
     */
    public void DialogSection(Context context, boolean inDebug, Z.r_2 composer, int changed) {
        composer.X(111718961);
        if ((((composer.h(context) ? 4 : 2) | changed | (composer.g(inDebug) ? 32 : 16) | (composer.f(this) ? 256 : 128)) & 0x93) == 146 && composer.A()) {
            composer.R();
        } else {
            // Runs on every pass that is not skipped, with inDebug appended as true or false to
            // the fixed prefix.
            t2.c_2.a().a("PIRATY_EBANATY_" + inDebug);
            long primary = L4_2.a(2131099780, composer);
            long secondary = L4_2.a(2131099781, composer);
            if (inDebug) {
                composer.W(763109843);
                // L() returns the stored slot value; the sentinel Z.m_2.a means nothing is stored
                // yet. The DismissCallback is created and stored with g0 only on the first pass,
                // so later passes reuse the same instance.
                Object remembered = composer.L();
                if (remembered == Z.m_2.a) {
                    remembered = new DismissCallback(17);
                    composer.g0(remembered);
                }
                Function0 onClose = (Function0) remembered;
                composer.p(false);
                l4_2.a(onClose, null, h0.v_2.c(-502252609, new ComposableContent(this, primary, secondary, context, 1), composer), composer, 390);
            }
        }
        // Whether or not the body ran, the restart object gets a ScopedLambda holding the same
        // arguments so this call can be repeated.
        Z.n0_2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ScopedLambda(this, context, inDebug, changed);
        }
    }

    /**
     * Builds a scrolling screen: a full-size root box, a column, a gradient header holding an icon
     * box and a title, a list of three SettingRow entries followed by a footer row, and a button
     * placed in the root box that calls onImported. The mask gets 4 or 2 from the onImported check
     * and 32 or 16 from the this check. When both checks return false, dirty & 0x13 equals 2 + 16
     * = 18, and R() runs if A() is also true.
     */
    public void SettingsScreen(Function0 onImported, Z.r_2 composer, int changed) {
        composer.X(954261636);
        int dirty = changed | (composer.h(onImported) ? 4 : 2) | (composer.f(this) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.A()) {
            composer.R();
        } else {
            Z.e_2 empty = Z.m_2.a;
            o0.m_2 modifier = o0.m_2.a;
            z.v_2 fillMaxSize = z.U_2.c;
            long cellColor = L4_2.a(2131099752, composer);
            v0.J_2 rectangle = v0.z_2.b;
            // The root box fills the screen and is drawn in the cell colour on a rectangle shape;
            // an extra r.j0_2 modifier is then applied to it.
            o0.p_2 rootModifier = z.c_2.p(t.w.f(fillMaxSize, cellColor, rectangle), new r.j0_2(26));
            o0.h topStart = o0.c_2.o;
            M0.S rootPolicy = z.m_2.d(topStart, false);
            int rootHash = Long.hashCode(composer.T);
            Z.j0_2 rootLocals = composer.l();
            o0.p_2 rootMaterialized = o0.a_2.c(composer, rootModifier);
            O0.g_2.a.getClass();
            O0.z_2 factory = O0.f.b;
            // Z() starts the node. When composer.S is true the node is created with k(factory),
            // otherwise j0() is called. The setters must follow in this order before any child is
            // emitted.
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            O0.e_2 setMeasurePolicy = O0.f.e;
            Z.h.z(composer, rootPolicy, setMeasurePolicy);
            O0.e_2 setLocals = O0.f.d;
            Z.h.z(composer, rootLocals, setLocals);
            Integer rootHashKey = rootHash;
            O0.e_2 setHash = O0.f.f;
            Z.h.r(composer, rootHashKey, setHash);
            O0.d_2 setAttached = O0.f.g;
            Z.h.v(composer, setAttached);
            O0.e_2 setModifier = O0.f.c;
            Z.h.z(composer, rootMaterialized, setModifier);
            z.q_2 boxScope = z.q_2.b;
            o0.p_2 scrollModifier = t.w.p(fillMaxSize, t.w.m(composer));
            z.d_2 top = z.i_2.b;
            o0.f start = o0.c_2.z;
            z.s_2 scrollPolicy = z.r_2.a(top, start, composer, 0);
            int scrollHash = Long.hashCode(composer.T);
            Z.j0_2 scrollLocals = composer.l();
            o0.p_2 scrollMaterialized = o0.a_2.c(composer, scrollModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, scrollPolicy, setMeasurePolicy);
            Z.h.z(composer, scrollLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(scrollHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, scrollMaterialized, setModifier);
            z.v_2 fillMaxWidth = z.U_2.a;
            // The header is 350 high and uses a two-stop gradient built from the same two colour
            // resources that the button uses later.
            o0.p_2 headerSize = z.U_2.b(fillMaxWidth, 350);
            v0.s_2[] headerColors = new v0.s_2[2];
            long gradientStart = L4_2.a(2131099717, composer);
            headerColors[0] = new v0.s_2(gradientStart);
            long gradientEnd = L4_2.a(2131099716, composer);
            headerColors[1] = new v0.s_2(gradientEnd);
            o0.p_2 headerModifier = t.w.e(headerSize, GradientBrushes.gradient(14, J5.q_2.i(headerColors)), null, 6);
            M0.S headerPolicy = z.m_2.d(topStart, false);
            int headerHash = Long.hashCode(composer.T);
            Z.j0_2 headerLocals = composer.l();
            o0.p_2 headerMaterialized = o0.a_2.c(composer, headerModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, headerPolicy, setMeasurePolicy);
            Z.h.z(composer, headerLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(headerHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, headerMaterialized, setModifier);
            o0.h center = o0.c_2.s;
            o0.p_2 centeredModifier = boxScope.e(modifier, center);
            z.s_2 centeredPolicy = z.r_2.a(top, start, composer, 0);
            int centeredHash = Long.hashCode(composer.T);
            Z.j0_2 centeredLocals = composer.l();
            o0.p_2 centeredMaterialized = o0.a_2.c(composer, centeredModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, centeredPolicy, setMeasurePolicy);
            Z.h.z(composer, centeredLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(centeredHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, centeredMaterialized, setModifier);
            z.c_2.b(composer, z.t_2.a(1.4F));
            // The icon box is 170 in size, with the icon colour at 0.3 alpha as background and
            // shape F.e_2.a(22). The icon inside is 140 in size.
            o0.p_2 iconBoxModifier = t.w.f(z.U_2.e(modifier, 170), v0.s_2.b(0.3F, L4_2.a(2131099676, composer)), F.e_2.a(22));
            M0.S iconBoxPolicy = z.m_2.d(center, false);
            int iconBoxHash = Long.hashCode(composer.T);
            Z.j0_2 iconBoxLocals = composer.l();
            o0.p_2 iconBoxMaterialized = o0.a_2.c(composer, iconBoxModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, iconBoxPolicy, setMeasurePolicy);
            Z.h.z(composer, iconBoxLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(iconBoxHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, iconBoxMaterialized, setModifier);
            V.w.a(M4_2.c(2131230860, composer, 0), null, z.U_2.e(modifier, 140), L4_2.a(2131099676, composer), composer, 440);
            // Closes the icon box; the next p(true) closes the centred column inside the header.
            composer.p(true);
            z.c_2.b(composer, z.t_2.a(0.6F));
            composer.p(true);
            o0.p_2 titleModifier = z.c_2.p(fillMaxWidth, new r.j0_2(27));
            z.s_2 titlePolicy = z.r_2.a(top, start, composer, 0);
            int titleHash = Long.hashCode(composer.T);
            Z.j0_2 titleLocals = composer.l();
            o0.p_2 titleMaterialized = o0.a_2.c(composer, titleModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, titlePolicy, setMeasurePolicy);
            Z.h.z(composer, titleLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(titleHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, titleMaterialized, setModifier);
            String title = N4_2.a(2131689819, composer);
            F3.L_2.e(0, L4_2.a(2131099676, composer), composer, title);
            // These two calls close the title column and then the header box.
            composer.p(true);
            composer.p(true);
            // The list column has 8 of padding applied, fills the width and reuses the root's cell
            // colour and rectangle shape.
            o0.p_2 listModifier = t.w.f(z.c_2.m(modifier, 0.0F, 8, 0.0F, 0.0F, 13).c(fillMaxWidth), L4_2.a(2131099752, composer), rectangle);
            z.s_2 listPolicy = z.r_2.a(top, start, composer, 0);
            int listHash = Long.hashCode(composer.T);
            Z.j0_2 listLocals = composer.l();
            o0.p_2 listMaterialized = o0.a_2.c(composer, listModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, listPolicy, setMeasurePolicy);
            Z.h.z(composer, listLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(listHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, listMaterialized, setModifier);
            long firstColor = L4_2.a(2131099716, composer);
            String firstTitle = N4_2.a(2131689812, composer);
            String firstSubtitle = N4_2.a(2131689813, composer);
            // Moves the bits for this (16 or 32) up into SettingRow's receiver slot, e.g. 16 << 9
            // = 0x2000. Every other slot stays 0, so SettingRow runs its own checks on its four
            // arguments.
            int rowChanged = dirty << 9 & 0xe000;
            SettingRow(2131230857, firstColor, firstTitle, firstSubtitle, composer, rowChanged);
            SettingRow(2131230858, L4_2.a(2131099730, composer), N4_2.a(2131689814, composer), N4_2.a(2131689815, composer), composer, rowChanged);
            SettingRow(2131230859, L4_2.a(2131099726, composer), N4_2.a(2131689816, composer), N4_2.a(2131689817, composer), composer, rowChanged);
            V.N_2.b(null, 1, L4_2.a(2131099683, composer), composer, 48, 1);
            float padding = 16;
            o0.p_2 footerModifier = z.c_2.k(modifier, padding, padding);
            o0.g_2 centerVertically = o0.c_2.y;
            z.Q_2 footerPolicy = z.P_2.a(z.i_2.a, centerVertically, composer, 48);
            int footerHash = Long.hashCode(composer.T);
            Z.j0_2 footerLocals = composer.l();
            o0.p_2 footerMaterialized = o0.a_2.c(composer, footerModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, footerPolicy, setMeasurePolicy);
            Z.h.z(composer, footerLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(footerHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, footerMaterialized, setModifier);
            String footerText = N4_2.a(2131689818, composer);
            long footerSize = F3.Q3_2.b(12);
            // Footer text at size 12 with line height 16, using the shared text colour 2131099847.
            V.m0_2.b(footerText, null, L4_2.a(2131099847, composer), footerSize, null, 0L, null, null, F3.Q3_2.b(16), 0, false, 0, 0, null,
                    composer, 24576, 48, 260074);
            // Closes the footer row, the list column and the scroll column in that order, so the
            // button below is placed directly in the root box.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            GradientButton button = new GradientButton(1);
            String buttonText = N4_2.a(2131689811, composer);
            long buttonStart = L4_2.a(2131099717, composer);
            long buttonEnd = L4_2.a(2131099716, composer);
            // The button gets 16 of horizontal padding and is aligned with o0.c_2.v inside the
            // root box.
            o0.p_2 buttonModifier = boxScope.e(z.c_2.l(modifier, padding, 0.0F, 2), o0.c_2.v);
            composer.W(1922272554);
            // Set when the onImported check returned true (bits 0xe equal 4). The ClickAction is
            // then rebuilt around the new onImported; otherwise the stored one is reused, and it
            // is created if the slot is empty.
            int callbackChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.L();
            if (callbackChanged != 0 || remembered == empty) {
                remembered = new ClickAction(onImported, 9);
                composer.g0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            button.Content(buttonText, buttonStart, buttonEnd, t.w.j(buttonModifier, false, null, onClick, 15), composer, 0, 0);
            // Closes the root box opened at the start of the body.
            composer.p(true);
        }
        Z.n0_2 restartScope = composer.r();
        if (restartScope != null) {
            // Stores a ComposeLambda with changed, the value 15, this and onImported so the screen
            // can be rebuilt with the same inputs.
            restartScope.d = new ComposeLambda(changed, 15, this, onImported);
        }
    }

    /**
     * These interface callbacks do nothing, and d returns false for every item.
     */
    @Override
    public void a(k.l_2 item, boolean checked) {

    }

    @Override
    public void c(int start, int before, int count, boolean doStart) {

    }

    @Override
    public boolean d(k.l_2 item) {
        return false;
    }

    @Override
    public void f(int width, int height, int oldwidth, int oldheight) {

    }

    @Override
    public Object apply(Object p0) {
        // Casts the argument and returns its b() result; any argument that is not an M0_2 throws
        // ClassCastException.
        return ((com.google.android.gms.internal.play_billing.M0_2) p0).b();
    }

    /**
     * The mask takes 4 or 2 from the primary check and 32 or 16 from the secondary check; the skip
     * test needs both false (18 after masking with 0x13) plus A(). The body draws a box 300 high
     * with a gradient of the two colours, then a faint image layer and a title column on top of
     * it.
     */
    public void ColorSwatchRow(final long primary, final long secondary, Z.r_2 composer, int changed) {
        composer.X(-1577818028);
        if (((changed | (composer.e(primary) ? 4 : 2) | (composer.e(secondary) ? 32 : 16)) & 0x13) == 18 && composer.A()) {
            composer.R();
        } else {
            o0.m_2 modifier = o0.m_2.a;
            o0.p_2 clipped = s0.g_2.a(z.c_2.m(z.U_2.b(z.U_2.a, 300), 0.0F, 0.0F, 0.0F, 8, 7), F.e_2.a(0));
            List colors = J5.q_2.i(new v0.s_2[]{new v0.s_2(primary), new v0.s_2(secondary)});
            // The gradient brush gets the two colours and two fixed long parameters; the same
            // brush type is not used elsewhere in this class.
            o0.p_2 background = t.w.e(clipped, new v0.D_2(colors, 0L, 9187343241974906880L), null, 6);
            M0.S outerPolicy = z.m_2.d(o0.c_2.o, false);
            int outerHash = Long.hashCode(composer.T);
            Z.j0_2 outerLocals = composer.l();
            o0.p_2 outerMaterialized = o0.a_2.c(composer, background);
            O0.g_2.a.getClass();
            O0.z_2 factory = O0.f.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            O0.e_2 setMeasurePolicy = O0.f.e;
            Z.h.z(composer, outerPolicy, setMeasurePolicy);
            O0.e_2 setLocals = O0.f.d;
            Z.h.z(composer, outerLocals, setLocals);
            Integer outerHashKey = outerHash;
            O0.e_2 setHash = O0.f.f;
            Z.h.r(composer, outerHashKey, setHash);
            O0.d_2 setAttached = O0.f.g;
            Z.h.v(composer, setAttached);
            O0.e_2 setModifier = O0.f.c;
            Z.h.z(composer, outerMaterialized, setModifier);
            z.v_2 fillMaxSize = z.U_2.c;
            // The image box fills the outer box and gets two z.c_2.h modifiers before its children
            // are laid out with alignment o0.c_2.q.
            o0.p_2 imageBoxModifier = z.c_2.h(z.c_2.h(fillMaxSize, 0.0F, -10, 1), 10, 0.0F, 2);
            M0.S imageBoxPolicy = z.m_2.d(o0.c_2.q, false);
            int imageBoxHash = Long.hashCode(composer.T);
            Z.j0_2 imageBoxLocals = composer.l();
            o0.p_2 imageBoxMaterialized = o0.a_2.c(composer, imageBoxModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, imageBoxPolicy, setMeasurePolicy);
            Z.h.z(composer, imageBoxLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(imageBoxHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, imageBoxMaterialized, setModifier);
            z.d_2 top = z.i_2.b;
            o0.f start = o0.c_2.z;
            z.s_2 imageColumnPolicy = z.r_2.a(top, start, composer, 0);
            int imageColumnHash = Long.hashCode(composer.T);
            Z.j0_2 imageColumnLocals = composer.l();
            o0.p_2 imageColumnMaterialized = o0.a_2.c(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, imageColumnPolicy, setMeasurePolicy);
            Z.h.z(composer, imageColumnLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(imageColumnHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, imageColumnMaterialized, setModifier);
            A0.c_2 painter = M4_2.c(2131230851, composer, 0);
            o0.p_2 imageSize = z.U_2.e(modifier, 200);
            long baseColor = v0.s_2.d;
            // The image is 200 in size and tinted with v0.s_2.d at 0.2 alpha; the same base colour
            // is later used at full alpha for the title.
            long tint = v0.s_2.b(0.2F, baseColor);
            t.w.c(painter, null, imageSize, null, null, 0.0F, new v0.l_2(5, tint), composer, 1573304, 56);
            // Closes the image column and then the image box; the title column that follows is a
            // sibling inside the outer box.
            composer.p(true);
            composer.p(true);
            z.e_2 spacing = z.i_2.c;
            o0.p_2 titleColumnModifier = z.c_2.l(z.c_2.l(fillMaxSize, 16, 0.0F, 2), 0.0F, 24, 1);
            z.s_2 titleColumnPolicy = z.r_2.a(spacing, start, composer, 6);
            int titleColumnHash = Long.hashCode(composer.T);
            Z.j0_2 titleColumnLocals = composer.l();
            o0.p_2 titleColumnMaterialized = o0.a_2.c(composer, titleColumnModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, titleColumnPolicy, setMeasurePolicy);
            Z.h.z(composer, titleColumnLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(titleColumnHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, titleColumnMaterialized, setModifier);
            // A weight-1 spacer sits before the title, so the 24-size title is pushed towards the
            // bottom of the column.
            z.c_2.b(composer, z.t_2.a(1.0F));
            String title = N4_2.a(2131689920, composer);
            d1.k_2 fontWeight = d1.k_2.w;
            V.m0_2.b(title, null, baseColor, F3.Q3_2.b(24), fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            composer.p(true);
            // The last two p(true) calls close the title column and then the outer box.
            composer.p(true);
        }
        Z.n0_2 restartScope = composer.r();
        if (restartScope != null) {
            // Stores a SwatchRowRestart holding both colours and changed so the row can be
            // rebuilt.
            restartScope.d = new SwatchRowRestart(this, primary, secondary, changed);
        }
    }

    /**
     * Checks each argument only when the caller left its two-bit slot at 0, so bits already set by
     * the caller are trusted as given. The slots are iconRes (6), iconBackground (0x30), title
     * (0x180) and subtitle (0xc00). When every check is false, dirty & 0x493 equals 2 + 16 + 128 +
     * 1024 = 1170, and R() runs if A() is also true. The body draws a full-width row: an icon box
     * of size 44, then a column with the title and subtitle.
     */
    public void SettingRow(final int iconRes, final long iconBackground, final String title, final String subtitle, Z.r_2 composer, int changed) {
        composer.X(-2093464562);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(iconBackground) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(subtitle) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.A()) {
            composer.R();
        } else {
            o0.m_2 modifier = o0.m_2.a;
            // The row fills the width and is drawn in the cell colour, with 14 of vertical padding
            // added here and 16 of horizontal padding added on the next line.
            o0.p_2 rowBackground = z.c_2.l(t.w.f(z.U_2.a, L4_2.a(2131099752, composer), v0.z_2.b), 0.0F, 14, 1);
            float shape = 16;
            o0.p_2 rowModifier = z.c_2.l(rowBackground, shape, 0.0F, 2);
            o0.g_2 centerVertically = o0.c_2.y;
            z.Q_2 rowPolicy = z.P_2.a(z.i_2.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            Z.j0_2 rowLocals = composer.l();
            o0.p_2 rowMaterialized = o0.a_2.c(composer, rowModifier);
            O0.g_2.a.getClass();
            O0.z_2 factory = O0.f.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            O0.e_2 setMeasurePolicy = O0.f.e;
            Z.h.z(composer, rowPolicy, setMeasurePolicy);
            O0.e_2 setLocals = O0.f.d;
            Z.h.z(composer, rowLocals, setLocals);
            Integer rowHashKey = rowHash;
            O0.e_2 setHash = O0.f.f;
            Z.h.r(composer, rowHashKey, setHash);
            O0.d_2 setAttached = O0.f.g;
            Z.h.v(composer, setAttached);
            O0.e_2 setModifier = O0.f.c;
            Z.h.z(composer, rowMaterialized, setModifier);
            // shape (16) serves both as padding and as the corner size of the icon box's
            // background.
            o0.p_2 iconBoxModifier = t.w.f(z.U_2.e(modifier, 44), iconBackground, F.e_2.a(shape));
            M0.S iconBoxPolicy = z.m_2.d(o0.c_2.s, false);
            int iconBoxHash = Long.hashCode(composer.T);
            Z.j0_2 iconBoxLocals = composer.l();
            o0.p_2 iconBoxMaterialized = o0.a_2.c(composer, iconBoxModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, iconBoxPolicy, setMeasurePolicy);
            Z.h.z(composer, iconBoxLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(iconBoxHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, iconBoxMaterialized, setModifier);
            // Passes iconRes's own slot (dirty & 0xe) on to the painter lookup so it can reuse the
            // check result.
            A0.c_2 painter = M4_2.c(iconRes, composer, dirty & 0xe);
            o0.p_2 iconSize = z.U_2.e(modifier, 22);
            long iconTint = L4_2.a(2131099676, composer);
            t.w.c(painter, null, iconSize, null, null, 0.0F, new v0.l_2(5, iconTint), composer, 440, 56);
            composer.p(true);
            o0.p_2 textColumnModifier = z.c_2.m(modifier, shape, 0.0F, 0.0F, 0.0F, 14);
            z.s_2 textColumnPolicy = z.r_2.a(z.i_2.b, o0.c_2.z, composer, 0);
            int textColumnHash = Long.hashCode(composer.T);
            Z.j0_2 textColumnLocals = composer.l();
            o0.p_2 textColumnMaterialized = o0.a_2.c(composer, textColumnModifier);
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Z.h.z(composer, textColumnPolicy, setMeasurePolicy);
            Z.h.z(composer, textColumnLocals, setLocals);
            com.google.android.gms.internal.play_billing.Y_2.r(textColumnHash, composer, setHash, composer, setAttached);
            Z.h.z(composer, textColumnMaterialized, setModifier);
            long titleSize = F3.Q3_2.b(16);
            d1.k_2 fontWeight = d1.k_2.w;
            // Shifting by 6 moves the title's slot into the text call's first slot: 256 becomes 4
            // and 128 becomes 2. The constant adds the fixed bits for the other arguments.
            V.m0_2.b(title, null, L4_2.a(2131099847, composer), titleSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 6 & 0xe | 0x186000, 0, 262058);
            long subtitleSize = F3.Q3_2.b(14);
            // Shifting by 9 moves the subtitle's 2048 or 1024 bit down to 4 or 2 in the same way.
            // The subtitle is drawn at size 14 with line height 16.
            V.m0_2.b(subtitle, null, L4_2.a(2131099847, composer), subtitleSize, null, 0L, null, null, F3.Q3_2.b(16), 0, false, 0, 0, null,
                    composer, dirty >> 9 & 0xe | 0x6000, 48, 260074);
            // Closes the text column and then the row.
            composer.p(true);
            composer.p(true);
        }
        Z.n0_2 restartScope = composer.r();
        if (restartScope != null) {
            // Stores a SettingRowRestart holding all four arguments and changed; the dirty value
            // is not stored, so a re-run repeats the checks.
            restartScope.d = new SettingRowRestart(this, iconRes, iconBackground, title, subtitle, changed);
        }
    }

    /**
     * The first argument is not read; only kind is kept.
     */
    public FlagSource(Object ignored, int kind) {
        this.kind = kind;
    }

    public FlagSource() {
        // 13 has no case of its own in b(), so an instance made here reads the default-branch
        // flag.
        kind = 13;
        new o.s_2(16);
        long[] emptyGroup = o.N_2.a;
        new o.G_2();
    }
}

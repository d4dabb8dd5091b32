/*
 * Draws an Android Icon in a composable call chain. drawIcon gets a Context through the composer,
 * loads the icon's Drawable and passes it to drawDrawable, which wraps it in a DispatchLambda draw
 * block applied to a modifier. Both methods reuse a value read back from the composer and rebuild
 * it only when the input differs. Each then stores a lambda in the d field of the scope the
 * composer returns; in drawIcon, that lambda calls drawIcon again with the same icon.
 */
package app.ui;

import P0.Q_2;

import Z.n0_2;
import Z.r_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import app.dispatch.DispatchLambda;
import app.formula.ui.ComposeLambda;

import kotlin.jvm.functions.Function1;

import o0.p_2;

import z.U_2;

public final class IconRenderer {
    public static final IconRenderer INSTANCE = new IconRenderer();

    public final void drawDrawable(Drawable drawable, r_2 composer, int changed) {
        composer.X(257732500);
        // Bit 4 is set when composer.h reports drawable as differing, otherwise bit 2, and both
        // are OR-ed with changed; with changed 0 and no difference, dirty is 2, so (dirty & 3) !=
        // 2 is false.
        int dirty = (composer.h(drawable) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            p_2 modifier = U_2.e(o0.m_2.a, u.e_2.j);
            boolean drawableChanged = composer.h(drawable);
            Object drawBlock = composer.L();
            if (drawableChanged || drawBlock == Z.m_2.a) {
                // A new block is built only when drawableChanged is true or the read value equals
                // Z.m_2.a, and it is then written back with g0.
                drawBlock = new DispatchLambda(drawable, 15);
                composer.g0(drawBlock);
            }
            z.m_2.a(s0.g_2.c(modifier, (Function1) drawBlock), composer, 0);
        } else {
            composer.R();
        }
        n0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ComposeLambda(changed, 11, this, drawable);
        }
    }

    public final void drawIcon(Icon icon, r_2 composer, int changed) {
        composer.X(2116504409);
        int dirty = (composer.h(icon) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            Context localContext = (Context) composer.j(Q_2.b);
            // The drawable is loaded again only when the icon or the context changes.
            boolean inputsChanged = composer.f(icon) | composer.f(localContext);
            Object cached = composer.L();
            if (inputsChanged || cached == Z.m_2.a) {
                cached = icon.loadDrawable(localContext);
                composer.g0(cached);
            }
            Drawable drawable = (Drawable) cached;
            // If loading gives null, nothing is drawn and the method returns early, still
            // attaching a variant-0 lambda that calls drawIcon again.
            if (drawable == null) {
                n0_2 scope = composer.r();
                if (scope != null) {
                    scope.d = new IconDrawLambda(this, icon, changed, 0);
                }
                return;
            }
            // drawDrawable receives the fixed changed value 48, not the caller's changed.
            this.drawDrawable(drawable, composer, 48);
        } else {
            composer.R();
        }
        n0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new IconDrawLambda(this, icon, changed, 1);
        }
    }
}

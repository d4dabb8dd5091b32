package app.billing.ui

import app.util.ColorResources
import app.util.DimensionResources
import app.util.ResourceStringLookup
import widgets.TextWidgets
import runtime.Composer
import theme.ColorScheme
import layout.ButtonScope

class ButtonComposable : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(p1: ButtonScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((p3 and 0x11) == 16) && p2.canSkip())) {
            // Reached only when p3 has bit 0x10 set and bit 0x01 clear, and the composer allows
            // skipping.
            p2.skip()
        } else {
            TextWidgets.text(
                ResourceStringLookup.getString(2131689897, p2),
                null,
                ColorResources.getColor(2131099676, p2),
                DimensionResources.textSize(15),
                ColorScheme.preset,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                p2,
                1597440,
                0,
                262058
            )
        }
    }

    companion object {
        /**
         * The class holds no state, so this one shared object can serve every call.
         */
        val instance = ButtonComposable()
    }
}

package app.billing.ui

import app.util.ColorResources
import app.util.DimensionResources
import app.util.ResourceStringLookup
import widgets.TextWidgets
import runtime.Composer
import theme.ColorScheme
import layout.ButtonScope

class ButtonComposable : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((changed and 0x11) == 16) && composer.canSkip())) {
            // Reached only when changed has bit 0x10 set and bit 0x01 clear, and the composer allows
            // skipping.
            composer.skip()
        } else {
            TextWidgets.text(
                ResourceStringLookup.getString(2131689897, composer),
                null,
                ColorResources.getColor(2131099676, composer),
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
                composer,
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

/*
 * Renders one plan card picked by a fixed index. It fills the given card's planCard call with a
 * title, a description, an image id and a color, all read through the composer. The index is set
 * at construction, while the anchor scope, composer and change flags arrive on each invoke; the
 * scope is not read. Every branch checks the change flags first and skips before reading any
 * resources.
 */
package app.billing.ui

import app.dispatch.AnchorPair
import app.util.ColorResources
import app.util.ResourceStringLookup
import runtime.Composer

/**
 * card supplies the planCard call that every branch makes. index picks the branch, and any value
 * other than 0, 1 or 2 falls to the last branch.
 */
class PlanItemContent(val card: PlanCard, val index: Int) : Function3<AnchorPair, Composer, Int, Unit> {
    override fun invoke(scope: AnchorPair, composer: Composer, changed: Int) {

        // Each index shows a different plan card; skipped when the inputs are unchanged.
        when (this.index) {
            0 -> {
                // Skips only when bit 0x10 of changed is set, bit 0x01 is clear, and the composer
                // allows it; each case repeats this check.
                if ((((changed and 0x11) == 16) && composer.canSkip())) {
                    composer.skip()
                } else {
                    // The title string id is one above the description id, here and in each other
                    // branch.
                    val title = ResourceStringLookup.getString(
                        2131689787,
                        composer
                    )
                    val description =
                        ResourceStringLookup.getString(2131689786, composer)
                    val blue = ColorResources.getColor(2131099807, composer)
                    // The image id and the last two flag values go straight to planCard. Branches
                    // 0, 1 and 2 all pass 0 and 0x10.
                    card.planCard(
                        title,
                        description,
                        2131230853,
                        blue,
                        false,
                        composer,
                        0,
                        0x10
                    )

                }
            }

            // Same as branch 0, but with the next string pair, the next image id and a different
            // color id.
            1 -> {
                if ((((changed and 0x11) == 16) && composer.canSkip())) {
                    composer.skip()
                } else {
                    val title = ResourceStringLookup.getString(
                        2131689789,
                        composer
                    )
                    val description =
                        ResourceStringLookup.getString(2131689788, composer)
                    val cyan = ColorResources.getColor(2131099808, composer)
                    card.planCard(
                        title,
                        description,
                        2131230854,
                        cyan,
                        false,
                        composer,
                        0,
                        0x10
                    )
                }
            }

            2 -> {
                if ((((changed and 0x11) == 16) && composer.canSkip())) {
                    composer.skip()
                } else {
                    val title = ResourceStringLookup.getString(
                        2131689791,
                        composer
                    )
                    val description =
                        ResourceStringLookup.getString(2131689790, composer)
                    val yellow = ColorResources.getColor(2131099809, composer)
                    card.planCard(
                        title,
                        description,
                        2131230855,
                        yellow,
                        false,
                        composer,
                        0,
                        0x10
                    )
                }
            }

            else -> {
                // This branch is reached for index 3 and for any negative or larger index, such as
                // -1 or 7. Example: changed = 0x11 gives 0x11 and 0x11 = 17, not 16, so the card
                // is drawn. changed = 0x10 gives 16, so the card is skipped when canSkip() is
                // true.
                if ((((changed and 0x11) == 16) && composer.canSkip())) {
                    composer.skip()
                } else {
                    val title = ResourceStringLookup.getString(
                        2131689793,
                        composer
                    )
                    val description =
                        ResourceStringLookup.getString(2131689792, composer)
                    val red = ColorResources.getColor(2131099810, composer)
                    // Only this branch sends 0x6000 and 0 as the last two arguments instead of 0
                    // and 0x10.
                    card.planCard(
                        title,
                        description,
                        2131230856,
                        red,
                        false,
                        composer,
                        0x6000,
                        0
                    )
                }
            }
        }
    }
}

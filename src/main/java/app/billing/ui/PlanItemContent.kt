package app.billing.ui

import app.dispatch.AnchorPair
import app.util.ColorResources
import app.util.ResourceStringLookup
import runtime.Composer

class PlanItemContent(val card: PlanCard, val index: Int) : Function3<AnchorPair, Composer, Int, Unit> {
    override fun invoke(p1: AnchorPair, p2: Composer, p3: Int) {

        // Each index shows a different plan card; skipped when the inputs are unchanged.
        when (this.index) {
            // Cases 0 to 2 differ only in their string ids, drawable id and colour; the false flag
            // and trailing arguments are the same.
            0 -> {
                // Skips only when bit 0x10 of p3 is set, bit 0x01 is clear, and the composer
                // allows it; each case repeats this check.
                if ((((p3 and 0x11) == 16) && p2.canSkip())) {
                    p2.skip()
                } else {
                    // Each name id is one above its description id, for example 2131689787 and
                    // 2131689786.
                    val fakePlanName = ResourceStringLookup.getString(
                        2131689787,
                        p2
                    )
                    val fakePlanDesc =
                        ResourceStringLookup.getString(2131689786, p2)
                    val blue = ColorResources.getColor(2131099807, p2)
                    // The drawable ids run consecutively across the cases, from 2131230853 for
                    // index 0 up to 2131230856 for the fourth card.
                    card.planCard(
                        fakePlanName,
                        fakePlanDesc,
                        2131230853,
                        blue,
                        false,
                        p2,
                        0,
                        0x10
                    )

                }
            }

            1 -> {
                if ((((p3 and 0x11) == 16) && p2.canSkip())) {
                    p2.skip()
                } else {
                    val fakePlanName = ResourceStringLookup.getString(
                        2131689789,
                        p2
                    )
                    val fakePlanDesc =
                        ResourceStringLookup.getString(2131689788, p2)
                    val cyan = ColorResources.getColor(2131099808, p2)
                    card.planCard(
                        fakePlanName,
                        fakePlanDesc,
                        2131230854,
                        cyan,
                        false,
                        p2,
                        0,
                        0x10
                    )
                }
            }

            2 -> {
                if ((((p3 and 0x11) == 16) && p2.canSkip())) {
                    p2.skip()
                } else {
                    val fakePlanName = ResourceStringLookup.getString(
                        2131689791,
                        p2
                    )
                    val fakePlanDesc =
                        ResourceStringLookup.getString(2131689790, p2)
                    val yellow = ColorResources.getColor(2131099809, p2)
                    card.planCard(
                        fakePlanName,
                        fakePlanDesc,
                        2131230855,
                        yellow,
                        false,
                        p2,
                        0,
                        0x10
                    )
                }
            }

            else -> {
                // Any index other than 0, 1 or 2, negatives included, lands here and shows the
                // fourth card.
                if ((((p3 and 0x11) == 16) && p2.canSkip())) {
                    p2.skip()
                } else {
                    val fakePlanName = ResourceStringLookup.getString(
                        2131689793,
                        p2
                    )
                    val fakePlanDesc =
                        ResourceStringLookup.getString(2131689792, p2)
                    val red = ColorResources.getColor(2131099810, p2)
                    // Unlike the other three cases, this call passes 0x6000 and 0 as its last two
                    // arguments instead of 0 and 0x10.
                    card.planCard(
                        fakePlanName,
                        fakePlanDesc,
                        2131230856,
                        red,
                        false,
                        p2,
                        0x6000,
                        0
                    )
                }
            }
        }
    }
}

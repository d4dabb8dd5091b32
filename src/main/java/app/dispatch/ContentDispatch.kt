/*
 * Maps a kind to one of two four-argument actions over a shared payload. Kind 0 runs a content
 * lambda, guarded by composer change flags. Any other kind resolves a font to a Typeface through
 * the paragraph's resolver. The payload must be a ContentLambda or a ParagraphContext to match its
 * kind, or the cast throws.
 */
package app.dispatch

import android.graphics.Typeface
import composition.ContentLambda
import fonts.FontFamilySpec
import fonts.FontResolver
import fonts.FontResolverImpl
import fonts.FontStyleSpec
import fonts.FontSynthesisSpec
import fonts.FontWeightSpec
import fonts.ImmutableTypeface
import kotlin.jvm.functions.Function4
import paragraph.ParagraphContext
import runtime.RuntimeComposer
import tracking.TypefaceTracker

class ContentDispatch(
    val payload: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val columnScope = p1 as AnchorPair
                p2 as Int
                val composer = p3 as RuntimeComposer
                var didDirty: Int = p4 as Int
                // When neither bit under mask 6 is set, it adds 4 if the composer reports the
                // scope changed, else 2. For example, 0 with an unchanged scope becomes 2; 2 and
                // 131 is 2, not 130, so the second shouldExecute argument is true.
                if ((didDirty and 6) == 0) {
                    didDirty = didDirty or if (composer.changed(columnScope)) 4 else 2
                }
                if (composer.shouldExecute(didDirty and 1, (didDirty and 131) != 130)) {
                    val int: Int = didDirty and 14
                    (payload as ContentLambda).invoke(columnScope, composer, int)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val p1: FontFamilySpec = p1 as FontFamilySpec
                val p2: FontWeightSpec = p2 as FontWeightSpec
                val p3: FontStyleSpec = p3 as FontStyleSpec
                val p4: FontSynthesisSpec = p4 as FontSynthesisSpec
                val paragraph: ParagraphContext = payload as ParagraphContext
                val fontResolver: FontResolver = paragraph.fontResolver
                // The resolver must be a FontResolverImpl or the cast throws; style and synthesis
                // are passed as their value fields.
                val result = (fontResolver as FontResolverImpl).resolve(p1, p2, p3.value, p4.value)
                if (result !is ImmutableTypeface) {
                    // Mutable results are tracked so later changes can be observed.
                    val tracker = TypefaceTracker(result, paragraph.typefaceTrackers)
                    // The new tracker links to the previous head of the chain and becomes its
                    // head, so each mutable result stays reachable from the paragraph.
                    paragraph.typefaceTrackers = tracker
                    val typeface = tracker.typeface
                    return typeface as Typeface
                }
                val obj: Any? = result.value
                return obj as Typeface
            }
        }
    }
}

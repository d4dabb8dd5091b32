/*
 * Builds a composable screen for DensityTableActivity from one Function2 class whose kind field
 * picks the branch that invoke runs. Kind 0 draws a scrim over the activity and then emits one
 * layout node with a background colour. Inside that node it places a title and a Panel whose
 * content comes from a CapturedLambda holding a fixed list of DensityItem rows. Any other kind
 * passes Scaffold.show a DensityTableLambda of kind 0, so the outer instance drives the inner one.
 * Colours and strings are looked up again on every call that is not skipped.
 */
package app.density

import app.lambda.CapturedLambda
import app.lambda.PanelState
import app.ui2.ActivityHolder
import app.util.ColorResources
import app.util.Headers
import app.util.Panel
import august.fizika.ui.fragment.tables.Density.DensityTableActivity
import foundation.BackgroundModifiers
import graphics.Shapes
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.ModifierSizes
import layout.Padding
import layout.RowKt
import node.NodeUpdaters
import runtime.Composer
import runtime.Updater
import theme.Scaffold
import ui.AlignmentModifiers
import ui.ModifierComposer

/**
 * activity supplies the strings and is handed to the drawing helpers and the nested lambdas. kind
 * is compared only against 0, so every other value falls through to the Scaffold branch.
 */
class DensityTableLambda(
    @JvmField val activity: DensityTableActivity,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Only the low two bits of changed are read, and both branches test them the same way.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // When the low two bits equal 2 and the composer is skipping, nothing is emitted
                // and the composer jumps to the end of this group. For example, changed = 6 gives
                // 6 and 3 = 2, so the scrim, the list and the node are all left as they were.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The scrim is drawn before startReusableNode, so it is not a child of the
                    // background node.
                    ActivityHolder(activity).drawScrim(
                        ColorResources.color(2131099716, composer),
                        0.2f,
                        composer,
                        48,
                        4,
                    )
                    // All 42 rows are rebuilt each time this branch runs. Wrapping the list in an
                    // ObjectRef lets CapturedLambda receive the same reference that is filled
                    // here. The middle argument steps from 1 to 9 and then 0, repeating, and ends
                    // on 1 and 2.
                    val rows = Ref.ObjectRef<List<DensityItem>>()
                    rows.element = listOf(
                        DensityItem(activity.getString(2131689588), 1, "0.0899"),
                        DensityItem(activity.getString(2131689589), 2, "0.1786"),
                        DensityItem(activity.getString(2131689600), 3, "1.293"),
                        DensityItem(activity.getString(2131689611), 4, "1000"),
                        DensityItem(activity.getString(2131689622), 5, "917"),
                        DensityItem(activity.getString(2131689625), 6, "2700"),
                        DensityItem(activity.getString(2131689626), 7, "7874"),
                        DensityItem(activity.getString(2131689627), 8, "8960"),
                        DensityItem(activity.getString(2131689628), 9, "11340"),
                        DensityItem(activity.getString(2131689629), 0, "19300"),
                        DensityItem(activity.getString(2131689590), 1, "21450"),
                        DensityItem(activity.getString(2131689591), 2, "10490"),
                        DensityItem(activity.getString(2131689592), 3, "2600"),
                        DensityItem(activity.getString(2131689593), 4, "2700"),
                        DensityItem(activity.getString(2131689594), 5, "2300"),
                        DensityItem(activity.getString(2131689595), 6, "700"),
                        DensityItem(activity.getString(2131689596), 7, "400"),
                        DensityItem(activity.getString(2131689597), 8, "920"),
                        DensityItem(activity.getString(2131689598), 9, "710"),
                        DensityItem(activity.getString(2131689599), 0, "13534"),
                        DensityItem(activity.getString(2131689601), 1, "789"),
                        DensityItem(activity.getString(2131689602), 2, "792"),
                        DensityItem(activity.getString(2131689603), 3, "493"),
                        DensityItem(activity.getString(2131689604), 4, "573"),
                        DensityItem(activity.getString(2131689605), 5, "784"),
                        DensityItem(activity.getString(2131689606), 6, "879"),
                        DensityItem(activity.getString(2131689607), 7, "713"),
                        DensityItem(activity.getString(2131689608), 8, "1488"),
                        DensityItem(activity.getString(2131689609), 9, "1260"),
                        DensityItem(activity.getString(2131689610), 0, "867"),
                        DensityItem(activity.getString(2131689612), 1, "1110"),
                        DensityItem(activity.getString(2131689613), 2, "1840"),
                        DensityItem(activity.getString(2131689614), 3, "1510"),
                        DensityItem(activity.getString(2131689615), 4, "1020"),
                        DensityItem(activity.getString(2131689616), 5, "786"),
                        DensityItem(activity.getString(2131689617), 6, "1320"),
                        DensityItem(activity.getString(2131689618), 7, "1590"),
                        DensityItem(activity.getString(2131689619), 8, "815"),
                        DensityItem(activity.getString(2131689620), 9, "681"),
                        DensityItem(activity.getString(2131689621), 0, "1560"),
                        DensityItem(activity.getString(2131689623), 1, "1690"),
                        DensityItem(activity.getString(2131689624), 2, "1429"),
                    )
                    // The same fillMaxSize modifier sizes both the background node and the Panel.
                    val fillMaxSize = ModifierSizes.fillMaxSize
                    val background = BackgroundModifiers.background(
                        fillMaxSize,
                        ColorResources.color(2131099752, composer),
                        Shapes.rectangle,
                    )
                    val measurePolicy = RowKt.measurePolicy(Arrangement.top, AlignmentModifiers.start, composer, 0)
                    // The key hash, the composition locals and the materialized modifier are all
                    // read before the node is started, and the Updater calls below then write them
                    // into it.
                    val keyHash = composer.compoundKey.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val modifier = ModifierComposer.materialize(composer, background)
                    val factory = NodeUpdaters.constructor
                    // Emits the layout node that holds the title and the table
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting. Otherwise the
                    // node already at this position is reused, and the Updater calls below apply
                    // the values to it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    Updater.set(composer, locals, NodeUpdaters.setCompositionLocals)
                    Updater.setKeyHash(composer, keyHash, NodeUpdaters.setKeyHash)
                    Updater.initialize(composer, NodeUpdaters.initializer)
                    Updater.set(composer, modifier, NodeUpdaters.setModifier)
                    // The title and the Panel are emitted after the node's properties are set and
                    // before end, which makes them its children. Moving them after end would place
                    // them outside the background node.
                    Headers.title(activity.getString(2131689632), true, composer, 48, 0)
                    // This single 4f value gives equal padding on all four sides of the Panel.
                    val padding = 4f
                    Panel.show(
                        PanelState(),
                        fillMaxSize,
                        null,
                        Padding(padding, padding, padding, padding),
                        null,
                        null,
                        null,
                        false,
                        null,
                        CapturedLambda(8, rows, activity),
                        composer,
                        3120,
                        0,
                    )
                    // end(true) closes the node opened by startReusableNode. Each start must be
                    // paired with this end, or the group structure no longer matches.
                    composer.end(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The kind 0 lambda reaches Scaffold.show through ComposableLambdas.remember
                    // under a fixed key rather than being passed directly.
                    Scaffold.show(
                        false,
                        false,
                        ComposableLambdas.remember(1518448338, DensityTableLambda(activity, 0), composer),
                        composer,
                        384,
                    )
                }
            }
        }
    }
}

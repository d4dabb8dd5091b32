/*
 * Emits two Compose screens by hand against a Composer: a list screen that logs an analytics event
 * and shows three entries under a title bar, and a row that draws one entry as a lettered circle
 * beside its title and subtitle. Each function opens a restart group and builds a dirty mask from
 * its changed flags and from whether its arguments changed. It then either skips to the group end
 * or emits layout nodes. Every node follows the same sequence: measure policy, start node, create
 * or reuse, set policy, locals, key hash and modifier, then close the group. Click and list
 * lambdas sit in remembered slots and are rebuilt only when their inputs change.
 */
package app.util

import android.content.Context
import app.analytics.Analytics
import app.callbacks.ListLambda
import app.lambda.SwitchedLambda
import app.draw.ClipModifiers
import app.foundation.BackgroundModifiers
import app.graphics.Color
import app.graphics.ColorCompanion
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.PaddingModifiers
import app.layout.RowLayout
import app.layout.SizeModifiers
import app.material.Texts
import app.model.ItemKind
import app.model.ListItem
import app.node.NodeOps
import app.rows.ItemRowRestart
import app.runtime.ComposeEmpty
import app.runtime.Composer
import app.runtime.RecomposeScope
import app.runtime.Updater
import app.dispatch.ScreenContent
import app.shape.Shapes
import app.text.FontWeight
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import com.google.android.gms.internal.play_billing.Y_2

object ComposeScreens {
    /**
     * The context is the only input. The list contents are rebuilt from string and color resources
     * on every pass that is not skipped.
     */
    fun LaunchScreen(context: Context, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1002430065)
        // When bits 6 of changed are zero, the caller left the context's state open, so it is
        // settled here: 4 if the composer reports a changed context, 2 if not. Example: changed =
        // 0 with the same context gives dirty = 2.
        val dirty = if ((changed and 6) == 0)
            (if (composer.changedInstance(context)) 4 else 2) or changed else changed
        run {
            // Skipping needs the low two bits of dirty to equal 2 (context unchanged) and the
            // composer to allow skipping. In that case skipToGroupEnd keeps the existing nodes and
            // nothing below runs.
            if ((dirty and 3) != 2 || !composer.isSkipping()) {
                val container = 4.toString()
                // The event name is "LaunchScreen_" followed by "4", so LaunchScreen_4 is logged
                // on every pass that is not skipped.
                Analytics.getInstance().logEvent("LaunchScreen_$container")
                // This replace group wraps only the list building and is closed before any node is
                // emitted.
                composer.startReplaceGroup(2074805866)
                val titles = listOf(
                    context.getString(2131689890),
                    context.getString(2131689666),
                    context.getString(2131689545),
                    context.getString(2131689632)
                )
                val subtitles = listOf(
                    context.getString(2131689889),
                    context.getString(2131689665),
                    context.getString(2131689544),
                    context.getString(2131689631)
                )
                // Colors are read through the composer, so they must be read while the group above
                // is open.
                val colors = listOf(
                    Color(ColorResources.colorResource(2131099769, composer)),
                    Color(ColorResources.colorResource(2131099770, composer)),
                    Color(ColorResources.colorResource(2131099771, composer)),
                    Color(ColorResources.colorResource(2131099772, composer))
                )
                // Only the first, third and fourth entries are shown.
                val values = listOf(
                    ListItem(
                        titles[0],
                        subtitles[0],
                        colors[0].value,
                        ItemKind.TABLES_SI
                    ),
                    ListItem(
                        titles[2],
                        subtitles[2],
                        colors[2].value,
                        ItemKind.TABLES_BOILING
                    ),
                    ListItem(
                        titles[3],
                        subtitles[3],
                        colors[3].value,
                        ItemKind.TABLES_DENSITY
                    )
                )
                composer.endGroup(false)
                val fillSize = SizeModifiers.FILL_SIZE
                // The column fills the available size and paints a resource color with a rectangle
                // shape.
                val columnModifier = BackgroundModifiers.background(
                    fillSize,
                    ColorResources.colorResource(2131099752, composer),
                    ColorCompanion.rectangleShape
                )
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeOps.factory
                // When the composer is inserting, a new node comes from the factory; otherwise the
                // node from the previous composition is reused. Either way, the Updater calls
                // below then refresh its policy, locals, key hash and modifier in that order.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                Updater.set(composer, locals, NodeOps.setLocals)
                Updater.setKey(composer, keyHash, NodeOps.setKeyHash)
                Updater.applyPending(composer, NodeOps.keyHashUpdate)
                Updater.set(composer, materialized, NodeOps.setModifier)
                val title = context.getString(2131689909)
                // The title bar is the column's first child, so it sits above the list.
                TitleBar.show(title, false, composer, 48, 0)
                composer.startReplaceGroup(-114466657)
                // The list content lambda is rebuilt when values or context is reported changed,
                // or on first composition while the slot still holds the empty marker.
                val invalid = composer.changedInstance(values) or composer.changedInstance(context)
                var content = composer.rememberedValue()
                if (invalid || content === ComposeEmpty.VALUE) {
                    content = ListLambda(7, values, context)
                    composer.updateRememberedValue(content)
                }
                @Suppress("UNCHECKED_CAST")
                val listContent = content as (Any?) -> Unit
                composer.endGroup(false)
                // The list uses the same fill-size modifier as the column and takes its items from
                // the remembered content.
                ItemList.show(fillSize, null, null, null, null, null, false, null, listContent, composer, 6)
                // Closes the column node opened by startNode above.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
        }
        // A null scope means there is nothing to update. Otherwise its block becomes an object
        // holding the original changed value and the context, so the screen can be run again with
        // the same argument.
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ScreenContent(
                changed,
                5,
                context
            )
        }
    }

    /**
     * One clickable row: a round badge with the title's first letter, then the title and the subtitle.
     */
    fun ListItemRow(
        item: ListItem,
        onItemClick: (ListItem) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // dirty ORs the incoming flags with 4 or 2 for the item and with 32 or 16 for the click
        // callback; in each pair the first means changed and the second means unchanged.
        composer.startRestartGroup(-881435517)
        val dirty = changed or (if (composer.changed(item)) 4 else 2) or
                (if (composer.changedInstance(onItemClick)) 32 else 16)
        // Mask 0x13 keeps bits 1, 2 and 16, and the row is skipped only when the result is 18.
        // Example: changed = 0 with nothing new gives dirty = 18, a skip when the composer allows
        // it. A new item gives 20, which masks to 16, so the row is drawn.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            val fillWidth = SizeModifiers.FILL_WIDTH
            composer.startReplaceGroup(1348659036)
            // The click lambda is rebuilt when the item bits read 4 or the callback bits read 32,
            // so it never keeps an old item or callback.
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposeEmpty.VALUE) {
                onClick = SwitchedLambda(12, onItemClick, item)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composer.endGroup(false)
            // The clickable modifier spans the full width, so the whole row reacts to clicks and
            // not only the text.
            val clickable = BackgroundModifiers.clickable(fillWidth, false, null, clickAction, 15)
            val spacing = 16f
            // The same 16 is used for this padding and for the row's child spacing below.
            val rowModifier = PaddingModifiers.padding(
                PaddingModifiers.padding(clickable, spacing, 0f, 2),
                0f,
                spacing,
                1
            )
            // Four nested nodes follow: this outer box, a row, a circular badge box holding the
            // initial, and a column with the title and subtitle. Each endGroup(true) below closes
            // one of them, innermost first.
            val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = NodeOps.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            Updater.set(composer, locals, setLocals)
            val setKeyHash = NodeOps.setKeyHash
            Updater.setKey(composer, keyHash, setKeyHash)
            val keyHashUpdate = NodeOps.keyHashUpdate
            Updater.applyPending(composer, keyHashUpdate)
            val setModifier = NodeOps.setModifier
            Updater.set(composer, materialized, setModifier)

            val rowPolicy = RowLayout.measurePolicy(
                Arrangement.spacedBy(spacing),
                Alignments.centerVertically,
                composer,
                54
            )
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowMaterialized = ModifierMaterializer.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, rowPolicy, setMeasurePolicy)
            Updater.set(composer, rowLocals, setLocals)
            Y_2.r(rowKeyHash, composer, setKeyHash, composer, keyHashUpdate)
            Updater.set(composer, rowMaterialized, setModifier)

            val center = Alignments.center
            // The badge is sized 50 and clipped to a circle before its background is drawn, so the
            // item's color fills only the circle.
            val badgeModifier = BackgroundModifiers.background(
                ClipModifiers.clip(SizeModifiers.size(modifier, 50f), Shapes.CIRCLE),
                item.color,
                ColorCompanion.rectangleShape
            )
            val badgePolicy = BoxLayout.measurePolicy(center, false)
            val badgeKeyHash = composer.compoundKeyHash.hashCode()
            val badgeLocals = composer.currentLocals()
            val badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, badgePolicy, setMeasurePolicy)
            Updater.set(composer, badgeLocals, setLocals)
            Y_2.r(badgeKeyHash, composer, setKeyHash, composer, keyHashUpdate)
            Updater.set(composer, badgeMaterialized, setModifier)
            // first() needs a non-empty title; an empty one throws. Example: the title "Density"
            // shows "D".
            val initial = item.title.first().toString()
            val bold = FontWeight.Bold
            Texts.text(
                initial, null, ColorResources.colorResource(2131099676, composer), DimensionResources.sp(18), bold,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058
            )
            // Closes the badge box, so the column that follows becomes the row's second child.
            composer.endGroup(true)

            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(3f), Alignments.start, composer, 6)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierMaterializer.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            Updater.set(composer, columnLocals, setLocals)
            Y_2.r(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
            Updater.set(composer, columnMaterialized, setModifier)
            // Title and subtitle read the same color resource. They differ in size (17 versus 14
            // sp) and weight (Bold versus SemiBold).
            val titleColor = ColorResources.colorResource(2131099847, composer)
            val titleSize = DimensionResources.sp(17)
            Texts.text(
                item.title, null, titleColor, titleSize, bold,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058
            )
            val semiBold = FontWeight.SemiBold
            val subtitleColor = ColorResources.colorResource(2131099847, composer)
            val subtitleSize = DimensionResources.sp(14)
            // Only the subtitle sets a line height, 19 sp.
            val lineHeight = DimensionResources.sp(19)
            Texts.text(
                item.subtitle, null, subtitleColor, subtitleSize, semiBold,
                0L, null, null, lineHeight, 0, false, 5, 0, null, composer, 1597440, 24624, 243626
            )
            // These three calls close the column, the row and the outer box, in that order.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        }
        // When a scope exists, its block is set to an object holding the original changed value,
        // the item and the callback, so the row can be run again with the same arguments.
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ItemRowRestart(changed, 8, item, onItemClick)
        }
    }

    /**
     * With a transform, only its result is appended and the element's type is ignored. Without
     * one, null becomes the text "null", CharSequence and Char values are appended as they are,
     * and anything else goes through toString.
     */
    fun StringBuilder.appendElement(element: Any?, transform: ((Any?) -> CharSequence?)?) {
        if (transform != null) append(transform(element))
        else when (element) {
            null -> append("null")
            is CharSequence -> append(element)
            is Char -> append(element)
            else -> append(element.toString())
        }
    }
}

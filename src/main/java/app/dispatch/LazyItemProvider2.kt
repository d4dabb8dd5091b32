/*
 * Supplies items for a lazy list. item renders one entry inside a restart group and registers a
 * block that reruns it. The key lookups prefer the cached key window in slots and fall back to the
 * builder. Equality and hash use only itemsProvider, so two providers with different state or
 * slots compare equal.
 */
package app.dispatch

import composition.ContentLambdas
import lazy.ItemProvider
import lazy.KeyIndexMap
import lazy.PinnableItem
import runtime.RuntimeComposer

class LazyItemProvider2(
    val state: ListState,
    val itemsProvider: ListBuilder,
    val scope: AnchorPair,
    val slots: KeyIndexMap,
) : ItemProvider {
    override fun item(index: Int, key: Any?, composer: RuntimeComposer, didDirty: Int) {
        composer.startRestartGroup(-462424778)
        // Example: index changed, key and this unchanged, didDirty 0 gives 4 or 16 or 128 = 148.
        // Then 148 and 147 is 144, not 146, so the item renders. The flags passed below come to 2
        // or 3072 or 32 = 3106, with the key and index bits swapped into place.
        val int2: Int = (if (composer.changedIndex(index)) 4 else 2) or didDirty or
            (if (composer.changedInstance(key)) 32 else 16) or
            (if (composer.changed(this)) 256 else 128)
        if (composer.shouldExecute(int2 and 1, (int2 and 147) != 146)) {
            PinnableItem.render(
                key,
                index,
                state.pinnedItems,
                ContentLambdas.create(-824725566, ItemContentDispatch(index, 0, this), composer),
                composer,
                ((int2 shr 3) and 14) or 3072 or ((int2 shl 3) and 112),
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The update block reruns item with the same index, key and flags; nothing is set when
        // endRestartGroup returns null.
        composer.endRestartGroup()?.updateBlock = ItemUpdateDispatch(this, index, key, didDirty, 0)
    }

    override fun getItemCount(): Int = itemsProvider.getIntervals().size

    override fun getKey(index: Int): Any? {
        // Example: with first 10 and five cached keys, index 12 reads keys[2]. Index 20, or a null
        // entry in the window, falls back to the builder.
        val index2: Int = index - slots.first
        return (if (index2 >= 0 && index2 < (slots.keys as Array<*>).size) (slots.keys as Array<*>)[index2] else null) ?: itemsProvider.getKey(index)
    }

    override fun getContentType(index: Int): Any? = itemsProvider.getContentType(index)

    override fun getIndex(key: Any?): Int = slots.getIndex(key)

    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        other is LazyItemProvider2 && itemsProvider == other.itemsProvider
    }

    override fun hashCode(): Int = itemsProvider.hashCode()
}

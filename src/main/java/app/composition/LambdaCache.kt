/*
 * Keeps one LambdaEntry per block object in the cache table and builds its ComposeLambda wrapper
 * lazily. rememberLambda reuses a stored entry while key and invalidation still match. getCached
 * reads back an entry's invalidation and falls back to the AppState from blockFactory.
 */
package app.composition

import app.dispatch.StateGetter
import app.formula.ui.ComposeLambda
import h0.q_2
import l0.c_2
import o.G_2
import o.N_2

class LambdaCache(
    val composer: c_2,
    val blockFactory: StateGetter,
) {
    val cache: G_2

    init {
        val emptyGroup = N_2.a
        cache = G_2()
    }

    fun rememberLambda(key: Int, block: Any?, invalidation: Any?): Function2<*, *, *> {
        val cache = this.cache
        val existing = cache.g(block) as LambdaEntry?
        if (existing != null && existing.key == key && existing.invalidation == invalidation) {
            return existing.lambda ?: run {
                val newEntry = ComposeLambda(1, existing.owner, existing)
                    .let { q_2(818252804, it, true) }
                existing.lambda = newEntry
                newEntry
            }
        }

        val newEntry = LambdaEntry(this, key, block, invalidation)
        cache.m(block, newEntry)

        return newEntry.lambda ?: run {
            val newComposable = ComposeLambda(1, this, newEntry)
                .let { q_2(818252804, it, true) }
            newEntry.lambda = newComposable
            newComposable
        }
    }

    fun getCached(block: Any?): Any? {
        if (block == null) return null
        val entry = cache.g(block) as LambdaEntry?
        if (entry != null) return entry.invalidation

        // Without a cached entry, the block's position in the state decides, and index -1 yields
        // null.
        val state = blockFactory() as AppState
        val index = state.indexOf(block)
        return if (index != -1) {
            state.valueAt(index)
        } else {
            null
        }
    }
}

/*
 * Processes a batch of Change objects against two keyed tables, remembered and forgotten, and
 * rewrites the batch so pending moves lead it and pending inserts trail it. applyChanges drives
 * the flow. It installs the given applier and defers to dispatchForgotten when remembered.i() is
 * true. Otherwise it passes every occupied key of remembered to forgotten.a, visits each change's
 * key in both tables, and sorts the four pending lists with ItemComparator while tallying per-lane
 * extents through updateOffsets. The pending lists persist across calls and are cleared only at
 * the end of a full pass.
 */
package app.composition

import o.G_2
import o.H_2
import o.N_2
import o.O_2
import o0.p_2
import util.DensityEntry
import java.util.Collections

class ChangeCollector {
    var applier: Applier? = null
    val remembered: G_2
    val forgotten: H_2
    /**
     * Each of the four pending lists is sorted with its own ItemComparator mode: abandons 2,
     * recomposes 0, moves 3, inserts 1.
     */
    val pendingAbandons: ArrayList<Change> = ArrayList()
    val pendingRecomposes: ArrayList<Change> = ArrayList()
    val pendingMoves: ArrayList<Change> = ArrayList()
    val pendingInserts: ArrayList<Change> = ArrayList()
    val pendingSideEffects: ArrayList<Any?> = ArrayList()
    val snapshotObserver: p_2

    init {
        val emptyGroup = N_2.a
        remembered = G_2()
        val emptySet = O_2.a
        forgotten = H_2()
        snapshotObserver = SnapshotObserverImpl(this)
    }

    fun removeValue(index: Int, key: Any?) {
        DensityEntry.consume(remembered.g(key))
    }

    /**
     * Returns 0L only while pendingSideEffects is empty.
     */
    fun peekHandle(): Long {
        val sideEffects = pendingSideEffects
        if (sideEffects.size > 0) {
            DensityEntry.consume(sideEffects[0])
            throw NullPointerException()
        }
        return 0L
    }

    fun applyChanges(
        branchIndex: Int,
        count: Int,
        changes: ArrayList<Change>,
        currentApplier: Applier?,
        layout: ItemLayout?,
        rootNode: Boolean,
        laneCount: Int,
        passLatentNodes: Boolean,
        startPadding: Int,
        endPadding: Int,
    ) {
        val remembered = this.remembered
        // Read before the overwrite below, because abandons and recomposes are sorted against this
        // previous applier while moves and inserts use currentApplier.
        val lastApplier = this.applier
        this.applier = currentApplier
        val size = changes.size
        for (i in 0 until size) {
            val change = changes[i]
            val elementCount = change.elementCount()
            for (element in 0 until elementCount) {
                change.elementAt(element)
            }
        }

        // When remembered.i() holds, dispatchForgotten replaces the whole pass and the pending
        // lists are left untouched.
        if (remembered.i()) {
            dispatchForgotten()
            return
        }

        val composerInserted = J5.p_2.B(changes)
        // hasRoot is false only for rootNode false with passLatentNodes true; rootNode false with
        // passLatentNodes false still gives true.
        val hasRoot = rootNode || !passLatentNodes

        val keys = remembered.b
        val metadata = remembered.a
        // The metadata array has one more entry than the groups walked, so a one-element array
        // gives lastGroup -1 and skips the walk.
        val lastGroup = metadata.size - 2
        val forgotten = this.forgotten
        // Walks the occupied slots of every metadata group (8 slots per group).
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for earlier groups and 7 for the last. With lastGroup 3, group 0
                    // gives (0-3).inv() = 2, which shifts to 0. Group 3 gives (0).inv() = -1,
                    // which shifts to 1.
                    val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until groupSize) {
                        // A slot counts only when its low byte is below 128; the key index is
                        // group*8+slot, so group 2 slot 5 reads keys[21].
                        if ((slots and 0xffL) < 128L) {
                            forgotten.a(keys[(group shl 3) + slot])
                        }
                        slots = slots shr 8
                    }
                    // Only the final group has fewer than 8 slots, so the walk ends right after
                    // it.
                    if (groupSize != 8) break
                }
                if (group == lastGroup) break
                group++
            }
        }

        val changeCount = changes.size
        for (i in 0 until changeCount) {
            val change = changes[i]
            // Each change's key goes to forgotten.l and remembered.k after forgotten has already
            // received remembered's keys above.
            forgotten.l(change.key)
            val elementCount = change.elementCount()
            for (element in 0 until elementCount) {
                change.elementAt(element)
            }
            DensityEntry.consume(remembered.k(change.key))
        }

        val offsets = IntArray(laneCount)
        val recomposes = pendingRecomposes
        val abandons = pendingAbandons
        // Abandons and recomposes are handled only for a root pass with a previous applier;
        // otherwise they are cleared unsorted at the end.
        if (hasRoot && lastApplier != null) {
            if (abandons.isNotEmpty()) {
                if (abandons.size > 1) {
                    J5.u_2.o(abandons, ItemComparator(lastApplier, 2))
                }
                if (abandons.size > 0) {
                    val change = abandons[0]
                    updateOffsets(offsets, change)
                    val value = remembered.g(change.key)!!
                    DensityEntry.consume(value)
                    change.positionAt(0)
                    throw NullPointerException()
                }
                J5.m_2.p(offsets, 0)
            }
            if (recomposes.isNotEmpty()) {
                if (recomposes.size > 1) {
                    J5.u_2.o(recomposes, ItemComparator(lastApplier, 0))
                }
                if (recomposes.size > 0) {
                    val change = recomposes[0]
                    updateOffsets(offsets, change)
                    val value = remembered.g(change.key)!!
                    DensityEntry.consume(value)
                    change.positionAt(0)
                    throw NullPointerException()
                }
                J5.m_2.p(offsets, 0)
            }
        }

        val forgottenKeys = forgotten.b
        val forgottenMetadata = forgotten.a
        val lastForgottenGroup = forgottenMetadata.size - 2
        val inserts = pendingInserts
        val moves = pendingMoves
        if (lastForgottenGroup >= 0) {
            var group = 0
            while (true) {
                var slots = forgottenMetadata[group]
                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                    val groupSize = 8 - ((group - lastForgottenGroup).inv() ushr 31)
                    for (slot in 0 until groupSize) {
                        if ((slots and 0xffL) < 128L) {
                            DensityEntry.consume(remembered.g(forgottenKeys[(group shl 3) + slot]))
                        }
                        slots = slots shr 8
                    }
                    if (groupSize != 8) break
                }
                if (group == lastForgottenGroup) break
                group++
            }
        }

        if (moves.isNotEmpty()) {
            if (moves.size > 1) {
                J5.u_2.o(moves, ItemComparator(currentApplier, 3))
            }
            if (moves.size > 0) {
                val change = moves[0]
                val value = remembered.g(change.key)!!
                DensityEntry.consume(value)
                updateOffsets(offsets, change)
                if (rootNode) {
                    (J5.p_2.z(changes) as Change).positionAt(0)
                }
                throw NullPointerException()
            }
            J5.m_2.p(offsets, 0)
        }
        if (inserts.isNotEmpty()) {
            if (inserts.size > 1) {
                J5.u_2.o(inserts, ItemComparator(currentApplier, 1))
            }
            if (inserts.size > 0) {
                val change = inserts[0]
                val value = remembered.g(change.key)!!
                DensityEntry.consume(value)
                updateOffsets(offsets, change)
                throw NullPointerException()
            }
        }

        // Moves land reversed at the front and inserts at the back: changes [A, B] with moves [M1,
        // M2] and inserts [I1] become [M2, M1, A, B, I1].
        Collections.reverse(moves)
        changes.addAll(0, moves)
        changes.addAll(inserts)
        // Emptying these lists means the next call starts with no pending entries.
        abandons.clear()
        recomposes.clear()
        moves.clear()
        inserts.clear()
        forgotten.b()
    }

    /**
     * Acts only when remembered.j() is true, walks remembered's value array with the same 8-slot
     * group scheme, and finishes with remembered.a().
     */
    fun dispatchForgotten() {
        val remembered = this.remembered
        if (remembered.j()) {
            val values = remembered.c
            val metadata = remembered.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                        val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until groupSize) {
                            if ((0xffL and slots) < 128L) {
                                DensityEntry.consume(values[(group shl 3) + slot])
                                throw NullPointerException()
                            }
                            slots = slots shr 8
                        }
                        if (groupSize != 8) break
                    }
                    if (group == lastGroup) break
                    group++
                }
            }
            remembered.a()
        }
    }

    companion object {
        // Adds the change's extent to each lane it spans and returns the largest resulting offset.
        @JvmStatic
        fun updateOffsets(offsets: IntArray, change: Change): Int {
            // Lanes startIndex through startIndex+span-1 must lie inside offsets. Example: offsets
            // [0, 3, 4], startIndex 1, span 2 and extent 5 give [0, 8, 9] and return 9. A span of
            // 0 returns 0.
            var index = change.startIndex()
            val end = change.span() + index
            var max = 0
            while (index < end) {
                val previous = offsets[index]
                offsets[index] = change.extent() + previous
                max = Math.max(max, offsets[index])
                index++
            }
            return max
        }
    }
}

package app.util

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

/**
 * Group records in the slot table are read five ints per group, so a group at address a starts at
 * index a * 5.
 */
object SlotTreeUtils {
    /**
     * Walks from [nodeGroupIndex] up through its parent groups in [table] and adds an entry for
     * every group to a [n0.j_2] builder. Returns an empty list if the writer is closed or empty.
     */
    fun collectNodes(
        table: Z.I0_2,
        nodeTableIndex: Int?,
        nodeGroupIndex: Int,
        startIndex: Int? = null
    ): List<*> {
        var child: Any? = nodeTableIndex
        // Nothing to walk when the flag w is set or p() reports zero.
        if (table.w || table.p() == 0) return emptyList<Any?>()

        val result: B6.c_2 = n0.j_2(table)

        var currentGroupIndex: Int
        if (startIndex != null) {
            currentGroupIndex = startIndex
        } else {
            currentGroupIndex = table.v
            if (currentGroupIndex < 0) {
                currentGroupIndex = table.E(table.b, nodeGroupIndex)
            }
        }

        if (nodeTableIndex == null) {
            // Without an explicit index, the child value is taken from the group's data position
            // (i minus N for the group's address), plus b of the entry stored for this group, or 0
            // when there is none.
            val dataOffset = table.i - table.N(table.b, table.r(nodeGroupIndex))
            val entry = table.s?.b(nodeGroupIndex) as o.C_2?
            child = dataOffset + (entry?.b ?: 0)
        }

        var currentMark = nodeGroupIndex
        var slotIndex: Int
        val groups = table.b
        // Only walks from nodeGroupIndex when its record lies inside the array. With 10 groups (50
        // ints), address 9 passes (45 < 50) but address 10 does not (50), and the walk starts one
        // level up instead.
        if (table.r(currentMark) * 5 < groups.size) {
            slotIndex = table.s(currentMark)
        } else {
            // next has to be read before currentGroupIndex is overwritten. E is only called with a
            // non-negative index.
            val next = if (currentGroupIndex >= 0) table.E(groups, currentGroupIndex) else currentGroupIndex
            slotIndex = table.s(currentGroupIndex)
            currentMark = currentGroupIndex
            currentGroupIndex = next
        }
        // Ends once the parent of the outermost group, a negative index, is reached.
        while (currentMark >= 0) {
            val i = table.r(currentMark)
            // The 0x20000000 bit in the group's second int decides whether t(currentMark) or
            // Z.m_2.a is passed.
            result.f(
                slotIndex,
                if ((table.b[i * 5 + 1] and 0x20000000) != 0) table.t(currentMark) else Z.m_2.a,
                table.O(currentMark),
                child
            )

            // Each parent's entry gets b of the group below it as its child.
            child = table.b(currentMark)
            if (currentGroupIndex >= 0) {
                val next = table.E(table.b, currentGroupIndex)
                slotIndex = table.s(currentGroupIndex)
                currentMark = currentGroupIndex
                currentGroupIndex = next
            } else currentMark = currentGroupIndex
        }

        return result.o
    }

    /**
     * Searches the groups between [startGroupIndex] and [endGroupIndex], including nested ones,
     * for a group with key 206 whose first slot refers to [key]. Returns its index or `null`.
     */
    fun findGroupIndex(
        reader: Z.E0_2,
        key: Z.u_2,
        startGroupIndex: Int,
        endGroupIndex: Int
    ): Int? {
        var index = startGroupIndex
        while (index < endGroupIndex) {
            val groups = reader.b
            // Slot 3 of the record holds the group's size in groups, so endGroup is the next
            // sibling. With index 4 and size 3, children are 5..6 and the scan continues at 7.
            val endGroup = index + groups[index * 5 + 3]

            if (reader.j(index) &&
                206 == reader.i(index) &&
                reader.p(groups, index) == Z.s_2.e
            ) {
                if (((reader.h(index, 0) as? Z.z0_2)?.a as? Z.o_2)?.o == key) return index
            }

            if (reader.d(index)) {
                // Depth-first search that only goes into groups where d(index) holds. The first
                // match wins.
                findGroupIndex(reader, key, index + 1, endGroup)?.let {
                    return it
                }
            }
            index = endGroup
        }

        return null
    }

    /**
     * Reads the metadata list from the font file mapped in [buffer].
     *
     * @param buffer a [MappedByteBuffer] containing the font file
     * @return the [P1.b_2] read from the metadata table
     * @throws IOException if the metadata could not be found
     */
    fun readMetadata(buffer: MappedByteBuffer): P1.b_2 {
        // The duplicate has its own position and byte order, so the caller's buffer is not moved.
        val metaDataBuffer = buffer.duplicate()

        metaDataBuffer.order(ByteOrder.BIG_ENDIAN)

        // Skip the 4-byte version field
        metaDataBuffer.position(metaDataBuffer.position() + 4)

        // Number of table records
        val loadCommands = metaDataBuffer.short.toUInt()

        // Also bounds the record loop below.
        if (loadCommands > 100u) throw IOException("Cannot read metadata.")

        // Skip the rest of the header
        metaDataBuffer.position(metaDataBuffer.position() + 6)

        // Stays -1 if the wanted table is not found
        var uuidOffset = -1L

        // Each record: tag, checksum, offset, length
        for (cmd in 0u until loadCommands) {
            val cmdType = metaDataBuffer.int

            metaDataBuffer.position(metaDataBuffer.position() + 4)

            val loadCommOffset = metaDataBuffer.int

            metaDataBuffer.position(metaDataBuffer.position() + 4)

            // Tag 'meta'
            if (1835365473 == cmdType) {
                // The offset is read as a signed int. Widening through UInt keeps values of 2^31
                // and above positive and distinct from the -1 marker.
                uuidOffset = loadCommOffset.toUInt().toLong()
                break
            }
        }

        if (uuidOffset == -1L) {
            throw IOException("Cannot read metadata.")
        }

        // The offset is absolute, but the buffer already sits past the header and the records
        // read. With a 12-byte header, one 16-byte record and offset 256, the step is 256 - 28 =
        // 228.
        val offsetToLC = (uuidOffset - metaDataBuffer.position()).toInt()

        // Move to the table
        metaDataBuffer.position(metaDataBuffer.position() + offsetToLC)

        // Skip the table header fields before the map count
        metaDataBuffer.position(metaDataBuffer.position() + 12)

        // Number of data maps
        val sectionElements = metaDataBuffer.int.toUInt()

        var sc = 0u
        while (sc < sectionElements) {
            // Each data map: tag, offset, length
            val s1 = metaDataBuffer.int

            val sectionOffset = metaDataBuffer.int

            metaDataBuffer.int

            // Tags 'Emji' and 'emji'
            if (1164798569 == s1 || 1701669481 == s1) {
                // Map offsets are relative to the start of the table.
                metaDataBuffer.position((sectionOffset + uuidOffset).toUInt().toInt())

                val metadata = P1.b_2()
                metaDataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The first int is a distance forward to the root table. At position 1000 with
                // value 12, the table is at 1012.
                val rootOffset = metaDataBuffer.getInt(metaDataBuffer.position())
                val tablePosition = metaDataBuffer.position() + rootOffset
                // The buffer is kept in little-endian order for later reads.
                metadata.r = metaDataBuffer
                metadata.o = tablePosition
                // The table's first int is subtracted to reach its vtable. If 1012 holds 8, the
                // vtable starts at 1004, and q is the short stored there.
                val vtableStart = tablePosition - metaDataBuffer.getInt(tablePosition)
                metadata.p = vtableStart
                metadata.q = (metadata.r as ByteBuffer).getShort(vtableStart).toInt()
                return metadata
            }
            sc++
        }

        throw IOException("Cannot read metadata.")
    }

    /**
     * Walks from [nodeGroupIndex] up through its parent groups in [reader] and adds an entry for
     * every group to a [n0.j_2] builder.
     */
    fun collectNodesFromReader(reader: Z.E0_2, nodeGroupIndex: Int, nodeTableIndex: Int?): ArrayList<*> {
        var child: Any? = nodeTableIndex
        val result: B6.c_2 = n0.j_2(reader)
        var currentMark = nodeGroupIndex
        // Parent and anchor are read one step ahead, so each parent's entry receives the anchor of
        // the group below as its child.
        var parentGroup = reader.q(currentMark)
        var anchor: Z.a_2 = reader.a(currentMark)
        while (currentMark >= 0) {
            val data = if (reader.k(currentMark)) reader.p(reader.b, currentMark) else Z.m_2.a
            result.f(reader.i(currentMark), data, reader.a.n(currentMark), child)
            if (parentGroup >= 0) {
                val parentAnchor = reader.a(parentGroup)
                val grandParent = reader.q(parentGroup)
                child = anchor
                anchor = parentAnchor
                currentMark = parentGroup
                parentGroup = grandParent
            } else {
                // A negative parent ends the loop after the outermost group.
                currentMark = parentGroup
                child = anchor
            }
        }
        return result.o
    }
}

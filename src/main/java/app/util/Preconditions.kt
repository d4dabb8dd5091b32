/*
 * Validates indexes and ranges against a size and throws IndexOutOfBoundsException with a message
 * from the bad helpers. Those helpers run only after a check has failed, and they pick which bound
 * was broken. The object also turns a field or method reference into a Signature2 string.
 */
package app.util

import app.errors.InvalidIndexException
import app.jvm.Signature2
import app.members.FieldRef
import app.members.MethodRef

object Preconditions {

    /**
     * Field names are joined straight to their descriptor, and method names are joined with "#".
     * Any other member kind throws InvalidIndexException.
     */
    fun toSignature(mem: Member): Signature2 {
        return when (mem) {
            is FieldRef -> {
                Signature2(mem.name + "" + mem.desc)
            }
            is MethodRef -> {
                // For example, name m and descriptor ()V give "m#()V".
                Signature2(mem.name + "#" + mem.desc)
            }
            else -> {
                throw InvalidIndexException(0)
            }
        }
    }

    /**
     * Valid element indexes run from 0 to size - 1, so index 3 fails for size 3.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            // Element checks pass the label "index" as the last argument, while badPositionIndex
            // takes its label first.
            throw IndexOutOfBoundsException(badElementIndex(index, size, "index"))
        }
    }

    /**
     * A position may equal size, so 3 passes for size 3 and marks the end.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
        }
    }

    /**
     * This requires 0 <= start <= end <= size. An empty range, where start == end, passes.
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // The test checks end < start before end > size, but the message in badPositionIndexes
        // checks start first, then end, then their order.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(badPositionIndexes(start, end, size))
        }
    }

    /**
     * A negative size throws IllegalArgumentException instead of returning a message, unless the
     * index is negative.
     */
    private fun badElementIndex(index: Int, size: Int, message: String): String {
        if (index < 0) {
            return StringFormat.lenientFormat("%s (%s) must not be negative", message, index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else { // index >= size
            return StringFormat.lenientFormat("%s (%s) must be less than size (%s)", message, index, size)
        }
    }

    /**
     * Expects an index already known to be out of range. A negative index is reported first, even
     * when size is negative too.
     */
    fun badPositionIndex(desc: String, index: Int, size: Int): String {
        when {
            index < 0 -> {
                return StringFormat.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            size < 0 -> {
                throw IllegalArgumentException("negative size: $size")
            }
            else -> { // index > size
                return StringFormat.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    private fun badPositionIndexes(start: Int, end: Int, size: Int): String {
        return when {
            start < 0 || start > size -> {
                badPositionIndex("start index", start, size)
            }
            end < 0 || end > size -> {
                badPositionIndex("end index", end, size)
            }
            else -> {
                // Reached only when both ends lie within 0..size, so start > end. For start 5 and
                // end 2, the message names end 2 and start 5.
                StringFormat.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            }
        }
    }
}

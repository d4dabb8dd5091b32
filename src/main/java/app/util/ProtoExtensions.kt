/*
 * Adds Kotlin extensions for an inclusive point-in-rectangle test and for reading message
 * extensions as nullable values rather than failing on absent ones.
 */
package app.util

import app.geometry.RectF2
import app.proto.ExtendableMessage
import app.proto.MessageExtension

object ProtoExtensions {
    fun RectF2.containsPoint(x: Float, y: Float): Boolean {
        // All four edges count as inside, so a point on the border returns true.
        return left <= x && x <= right && top <= y && y <= bottom
    }
    fun ExtendableMessage.getExtensionOrNull(extension: MessageExtension): Any? {
        return if (hasExtension(extension)) getExtension(extension) else null
    }

    fun ExtendableMessage.getRepeatedExtension(extension: MessageExtension, index: Int): Any? {
        verifyExtension(extension)
        val fieldSet = extensions
        val descriptor = extension.descriptor
        if (!descriptor.isRepeated) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val fields = fieldSet.fields
        val current = fields.get(descriptor)
        // An absent field counts as size 0, so any index at or beyond the stored count returns
        // null instead of throwing.
        if (index < (if (current == null) 0 else (current as List<*>).size)) {
            verifyExtension(extension)
            if (!descriptor.isRepeated) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val values = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
            return extension.fromFieldValue((values as List<*>)[index])
        }
        return null
    }
}

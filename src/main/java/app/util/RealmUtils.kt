package app.util

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Utility class for Realm operations.
 */
object RealmUtils {

    /**
     * Checks if the Realm object has an object reference.
     *
     * @return `true` if the object is managed, `false` otherwise.
     */
    fun G5.a_2.isManaged(): Boolean {
        return F3.v5.c(this) != null
    }

    /**
     * Interleaves two strings.
     *
     * @param word The second string to interleave.
     * @return The interleaved string.
     * @throws IllegalArgumentException if the receiver is shorter than [word] or longer by more than one character.
     */
    infix fun String.interleave(word: String): String {
        val diffInLength = length - word.length
        // The receiver must be as long as word or one character longer.
        require(!(diffInLength < 0 || diffInLength > 1)) { "Invalid input received" }

        val combinedLength = length + word.length
        val result = StringBuilder(combinedLength)
        // "ace" interleave "bd" gives "abcde". A longer receiver's last character has no partner.
        for (i in indices) {
            result.append(this[i])
            if (i < word.length) {
                result.append(word[i])
            }
        }
        return result.toString()
    }

    /**
     * Unmanaged objects are always valid; managed ones are valid while their native pointer is
     * not released and the native object is valid.
     */
    fun G5.a_2.isValid(): Boolean {
        val reference = F3.v5.c(this)
        if (reference != null) {
            val pointer: LongPointerWrapper = reference.s
            // A released pointer yields false without a native call.
            if (!pointer.isReleased()) {
                val ptr = pointer.ptr
                // Static access to the interop class before the native call
                io.realm.kotlin.internal.interop.B_2.a
                if (realmcJNI.realm_object_is_valid(ptr)) {
                    return true
                }
            }
            return false
        }
        // No reference means the object is unmanaged.
        return true
    }
}

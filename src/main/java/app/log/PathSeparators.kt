package app.log

import java.io.File

/**
 * The platform's file separator.
 */
object PathSeparators {
    /**
     * On Android and other Unix-like systems this is "/".
     */
    val separator: String = File.separator
}

/*
 * Checks that the argument array matches an Invoker's parameter count before any call is made
 * through it.
 */
package app.util

import invocation.Invoker

object InvokerChecks {
    /**
     * Only the array size is checked, so null elements still count as arguments. A mismatch throws
     * IllegalArgumentException before any call is made.
     */
    fun checkArgumentCount(invoker: Invoker, arguments: Array<*>) {
        if (invoker.countParameters() != arguments.size) {
            // The message calls countParameters a second time rather than reusing the first
            // result.
            throw IllegalArgumentException(
                "Callable expects ${invoker.countParameters()} arguments, but ${arguments.size} were provided."
            )
        }
    }
}

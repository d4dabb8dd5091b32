/*
 * Builds strings for messages. One method joins a class's JVM internal name with a member name.
 * lenientFormat fills %s placeholders with arguments, and any toString failure in those arguments
 * is caught and logged instead of thrown.
 */
package app.util

import app.classnames.JvmClassNames
import app.descriptors.ClassDescriptor
import app.jvm.TypeMappingMode
import app.platform.JavaClassMapper
import app.resolve.fqNameSafe
import java.util.logging.Level
import java.util.logging.Logger

object StringFormat {

    fun getInternalName(classDescriptor: ClassDescriptor, owner: String?): String {
        var ownerInternalName: String

        // A Java class mapping, when one exists, takes precedence over the descriptor's own
        // internal name from TypeMapper.
        val classId = JavaClassMapper.mapToJavaClassId(classDescriptor.fqNameSafe.toUnsafe())
        if (classId != null) {
            ownerInternalName = JvmClassNames.internalName(classId)
        } else {
            ownerInternalName =
                TypeMapper.mapInternalName(classDescriptor, TypeMappingMode.DEFAULT)
        }

        // A null owner yields the text null after the dot.
        return "$ownerInternalName.$owner"
    }

    fun lenientFormat(
        template: String, vararg args: Any?): String {
        // Replace each argument with its lenient string form, in place
        @Suppress("UNCHECKED_CAST")
        val argsArray = args as Array<Any?>
        // Arguments are converted first, so a failing toString is handled before any text is
        // built.
        for (index in argsArray.indices) {
            argsArray[index] = lenientToString(argsArray[index])
        }
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        // Example: template "a %s b %s" with args 1, 2, 3 fills both placeholders and stops with i
        // = 2. The extra 3 then goes into the brackets below, giving "a 1 b 2 [3]". With fewer
        // args than placeholders, the leftover %s stay as literal text.
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    private fun lenientToString(o: Any?): String? {
        return if (o == null) {
            "null"
        } else try {
            o.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
            // The fallback text has the form class@hexIdentityHash, and the failure is logged at
            // WARNING level rather than rethrown.
            val logger: Logger = Logger.getLogger("com.google.common.base.Strings")
            logger.logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString", e
            )
            "<" + objectToString + " threw " + e.javaClass.name + ">"
        }
    }
}

/*
 * Static helpers that rebuild Object arrays around an index, read a 5-bit field from an int, and
 * build messages by lenient %s substitution. lenientFormat converts each argument through
 * lenientToString, so an exception from a toString call does not abort building the message.
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FormatUtils {

    /**
     * Returns a new array two longer, with first at index and second at index + 1. For example,
     * length 4 with index = 1 gives length 6 with them at 1 and 2.
     */
    public static final Object[] insertTwo(Object[] source, int index, Object first, Object second) {
        // index must lie between 0 and source.length, or the element stores at index and index + 1
        // go out of bounds.
        Object[] result = new Object[source.length + 2];
        J5.m_2.l(0, index, 6, source, result);
        J5.m_2.h(index + 2, index, source.length, source, result);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    public static final Object[] removeTwo(int index, Object[] source) {
        // A source with fewer than two elements makes this size negative and throws
        // NegativeArraySizeException.
        Object[] result = new Object[source.length - 2];
        J5.m_2.l(0, index, 6, source, result);
        J5.m_2.h(index, index + 2, source.length, source, result);
        return result;
    }

    public static final Object[] removeOne(int index, Object[] source) {
        // An empty source gives size -1 and throws NegativeArraySizeException.
        Object[] result = new Object[source.length - 1];
        J5.m_2.l(0, index, 6, source, result);
        J5.m_2.h(index, index + 1, source.length, source, result);
        return result;
    }

    /**
     * Reads the 5-bit field starting at bit shift, giving 0 to 31. For example, value = 96 and
     * shift = 5 give 3.
     */
    public static final int bitField(int value, int shift) {
        return (value >> shift) & 31;
    }

    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        // Overwrites the caller's args array in place with string forms, null becoming "null", so
        // the caller sees the converted values afterwards.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            args[i] = arg == null ? "null" : lenientToString(arg);
        }
        StringBuilder sb = new StringBuilder(args.length * 16 + template.length());
        int templateStart = 0;
        // Placeholders fill left to right until arguments or %s markers run out, so unmatched
        // markers stay literal: "%s and %s" with one argument "x" gives "x and %s".
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            sb.append(template, templateStart, placeholderStart);
            sb.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        sb.append(template, templateStart, template.length());
        // Arguments left without a marker go in brackets: "a %s" with 1, 2, 3 gives "a 1 [2, 3]".
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    private static String lenientToString(Object obj) {
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hex = Integer.toHexString(System.identityHashCode(obj));
            String objectName = d2.a_2.p(new StringBuilder(name.length() + 1 + String.valueOf(hex).length()), name, "@", hex);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), e);
            return "<" + objectName + " threw " + e.getClass().getName() + ">";
        }
    }
}

package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FormatUtils {

    /**
     * Returns a new array two longer, with obj at i and obj2 at i + 1. For example, length 4 with
     * i = 1 gives length 6 with them at 1 and 2.
     */
    public static final Object[] insertTwo(Object[] objectSrc, int i, Object obj, Object obj2) {
        Object[] objectObj = new Object[objectSrc.length + 2];
        J5.m_2.l(0, i, 6, objectSrc, objectObj);
        J5.m_2.h(i + 2, i, objectSrc.length, objectSrc, objectObj);
        objectObj[i] = obj;
        objectObj[i + 1] = obj2;
        return objectObj;
    }

    /**
     * The result is two shorter, so an array shorter than 2 throws NegativeArraySizeException.
     */
    public static final Object[] removeTwo(int i, Object[] objectSrc) {
        Object[] objectObj = new Object[objectSrc.length - 2];
        J5.m_2.l(0, i, 6, objectSrc, objectObj);
        J5.m_2.h(i, i + 2, objectSrc.length, objectSrc, objectObj);
        return objectObj;
    }

    /**
     * An empty array throws NegativeArraySizeException.
     */
    public static final Object[] removeOne(int i, Object[] objectSrc) {
        Object[] objectObj = new Object[objectSrc.length - 1];
        J5.m_2.l(0, i, 6, objectSrc, objectObj);
        J5.m_2.h(i, i + 1, objectSrc.length, objectSrc, objectObj);
        return objectObj;
    }

    /**
     * Reads the 5-bit field starting at bit i2, giving 0 to 31. For example, i = 96 and i2 = 5
     * give 3.
     */
    public static final int bitField(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * Fills each %s in order. Extra arguments go in brackets at the end and extra %s stay as they
     * are. For example, ("x %s", 1, 2) gives "x 1 [2]".
     */
    public static String lenientFormat(String str, Object... objArr) {
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj = objArr[i2];
            // Overwrites the caller's array with string forms, and null becomes "null".
            objArr[i2] = obj == null ? "null" : lenientToString(obj);
        }
        StringBuilder sb = new StringBuilder(objArr.length * 16 + str.length());
        int i3 = 0;
        while (true) {
            if (i >= objArr.length) {
                break;
            }
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i3, indexOf);
            sb.append(objArr[i]);
            i3 = indexOf + 2;
            i++;
        }
        sb.append(str, i3, str.length());
        if (i < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i]);
            for (int i4 = i + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * A throwing toString is logged as a warning and replaced by a placeholder naming the
     * exception class. Errors still propagate.
     */
    private static String lenientToString(Object obj) {
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hex = Integer.toHexString(System.identityHashCode(obj));
            String str = d2.a_2.p(new StringBuilder(name.length() + 1 + String.valueOf(hex).length()), name, "@", hex);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str), e);
            return "<" + str + " threw " + e.getClass().getName() + ">";
        }
    }
}

/*
 * Provides two helpers: one wraps a view's autofill id together with a fixed number on newer
 * Android releases. The other turns a prefixed name into a new identifier by stripping the prefix
 * and then either adding a replacement prefix or lower-casing the leading capitals, as mask bits
 * choose.
 */
package app.util

import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import app.autofill.AutofillInfo
import app.compat.AutofillApi
import app.util.FormulaIcons

object AutofillHelper {
    fun autofillInfo(view: View): AutofillInfo? {
        // AutofillId exists only from API level 26, so older releases get null.
        if (Build.VERSION.SDK_INT >= 26) {
            val id: AutofillId = AutofillApi.getAutofillId(view)
            return AutofillInfo(
                id,
                25
            )
        }
        return null
    }

    fun decapitalizeAfterPrefix(
        name: FormulaIcons,
        prefix: String,
        suffix: String?,
        mask: Int
    ): FormulaIcons? {
        var replacement: String? =
            suffix
        // Bit 4 of mask turns on lower-casing. Bit 8 drops the suffix, so when it is set no
        // replacement prefix is ever added.
        val decapitalize: Boolean = (mask and 4) != 0
        if ((mask and 8) != 0) {
            replacement = null
        }
        if (name.isSpecial) {
            return null
        }
        val text: String = name.asString()
        // The prefix match is case-sensitive. A name equal to the prefix, or one whose next
        // character is a lower-case ASCII letter, is rejected: with prefix "is", the name "isx"
        // gives null.
        if (!text.startsWith(prefix, false)) {
            return null
        }
        if (text.length == prefix.length) {
            return null
        }
        val charAt: Char = text[prefix.length]
        if ('a' <= charAt && charAt < '{') {
            return null
        }
        // A replacement takes precedence over lower-casing and keeps the rest's case: with prefix
        // "get" and suffix "set", "getName" becomes "setName".
        if (replacement != null) {
            return FormulaIcons.identifier(
                replacement + text.removePrefix(
                    prefix
                )
            )
        }
        if (!decapitalize) {
            return name
        }
        var rest: String =
            text.removePrefix(prefix)
        // Two leading capitals are treated as a run. Since indexes 0 and 1 are both upper-case,
        // firstLower can only be 2 or more, so end is at least 1.
        if (rest.length != 0 && CaseUtils.isUpperCaseAt(0, rest)) {
            if (rest.length != 1 && CaseUtils.isUpperCaseAt(1, rest)) {
                // Lower-cases the leading upper-case run except its last letter.
                val lastIndex: Int = rest.length - 1
                var firstLower: Int? = null
                val it: Iterator<Int> = (0..lastIndex).iterator()
                while (it.hasNext()) {
                    val index = it.next()
                    if (!CaseUtils.isUpperCaseAt(index, rest)) {
                        firstLower = index
                        break
                    }
                }
                // Example: rest "URLValue" finds firstLower 4 and end 3, giving "url" + "Value" =
                // "urlValue". "URL" has no lower-case letter, so the whole text becomes "url".
                if (firstLower != null) {
                    val end: Int = firstLower - 1
                    val substring: String = rest.substring(0, end)
                    rest = CaseUtils.toLowerCase(substring) + rest
                        .substring(end)
                } else {
                    rest = CaseUtils.toLowerCase(rest)
                }
            } else {
                // A single leading capital is lowered only if it is ASCII A–Z: "Value" becomes
                // "value".
                if (!(rest.length == 0)) {
                    val first: Char = rest[0]
                    if ('A' <= first && first < '[') {
                        val lowerCase: Char = first.lowercaseChar()
                        val remainder: String = rest.substring(1)
                        rest = lowerCase + remainder
                    }
                }
            }
        }
        // The lowered text must still pass the identifier check; otherwise the result is null.
        if (FormulaIcons.isValidIdentifier(rest)) {
            return FormulaIcons.identifier(rest)
        }
        return null
    }
}

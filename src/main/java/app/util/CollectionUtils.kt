package app.util

import app.attributes.Attribute
import app.attributes.AttributeNames
import app.collections.ResultList
import app.names.FqName

/**
 * A LinkedHashSet c is changed in place and returned. Any other kind of c is copied first, so that
 * c stays as it was.
 */
fun union(c: Collection<*>?, u: Collection<*>): Collection<*>? {
    if (u.isEmpty()) {
        return c
    } else if (c == null) {
        return u
    } else if (c is LinkedHashSet<*>) {
        (c as LinkedHashSet<Any?>).addAll(u)
        return c
    }

    val mu = LinkedHashSet(c)
    mu.addAll(u)
    return mu
}

/**
 * Keeps the elements that are non-null and not the empty sentinel.
 */
fun ArrayList<Any?>.filterNonNull(): ResultList {
    val accepted = ResultList()
    for (x in this) {
        val attribute = x as Attribute?
        if (attribute != null && attribute !== AttributeNames.EMPTY) {
            accepted.add(x)
        }
    }
    return accepted
}

/**
 * Returns this name with [prefix] removed, or this name unchanged if it does not start with it.
 */
fun FqName.relativeTo(prefix: FqName): FqName {
    // The '.' check keeps "a.bc" from matching the prefix "a.b". For example, "a.b.c" relative to
    // "a.b" gives "c".
    if (this == prefix || prefix.isRoot || (asString().startsWith(prefix.asString())
                && asString()[prefix.asString().length] == '.')) {
        return if (prefix.isRoot) this else {
            if (this == prefix) FqName.ROOT else FqName(asString().substring(prefix.asString().length + 1))
        }
    }
    return this
}

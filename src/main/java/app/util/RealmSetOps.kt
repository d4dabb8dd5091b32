/*
 * Mutates a Realm-backed set through SetAccessor. The single-element, bulk-add and clear
 * operations increment modCount after the change.
 */
package app.util

import accessors.SetAccessor
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI

fun SetAccessor.addToCache(
    element: Any?,
    updatePolicy: UpdatePolicy,
    cache: LinkedHashMap<Any?, Any?>
): Boolean {
    // modCount is incremented whether or not add reports a change.
    return add(element, updatePolicy, cache).also { modCount = modCount + 1 }
}

fun SetAccessor.addAllToCache(
    elements: Iterable<Any?>,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<Any?, Any?>
): Boolean {
    // The closed check runs before any element is inserted.
    owner.checkClosed()
    return insertAll(elements, updatePolicy, cache).also { modCount = modCount + 1 }
}

fun SetAccessor.insertEach(
    elements: Iterable<Any?>,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<Any?, Any?>
): Boolean {
    var modified = false
    for (element in elements) {
        if (add(element, updatePolicy, cache)) {
            modified = true
        }
    }
    return modified
}

fun SetAccessor.clearSet() {
    owner.checkClosed()
    realmcJNI.realm_set_clear((nativePointer as LongPointerWrapper<*>).ptr)
    modCount = modCount + 1
}

fun SetAccessor.removeAllFrom(element: Collection<Any?>): Boolean {
    var modified = false
    // Kotlin's or does not short-circuit, so remove runs on every element even after an earlier
    // removal succeeds.
    element.forEach { elem ->
        modified = modified or remove(elem)
    }
    return modified
}

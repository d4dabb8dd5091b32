/*
 * Builds a runtime implementation of an annotation interface from a map of member values. Its hash
 * and string forms are prepared lazily and handed, with the values and methods, to an
 * AnnotationInvocationHandler. That handler receives every call made on the returned proxy.
 */
package app.util

import app.lambda.AnnotationInvocationHandler
import java.lang.reflect.Proxy

/**
 * Creates a proxy instance of the given annotation type backed by the given values.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> createAnnotation(
    annotationClass: Class<T>,
    properties: Map<String?, Any?>,
    methods: List<Any>
): T {
    // Each member adds (127 * name hash) xor value hash, and a null name or value hashes to 0. For
    // example, member "x" with value 1 gives 127 * 120 = 15240, and 15240 xor 1 = 15241. Int
    // overflow wraps. Being lazy, the sum is computed at most once per proxy.
    val hashCode = lazy {
        // Because addition is commutative, the order of the map's entries does not change the
        // resulting hash.
        properties.entries.sumOf { (name, value) -> (127 * name.hashCode()) xor value.hashCode() }
    }
    // This yields a string like "@pkg.Ann(a=1, b=2)", and an empty map gives "()".
    val toString = lazy {
        "@" + annotationClass.canonicalName +
            properties.entries.joinToString(", ", "(", ")") { "${it.key}=${it.value}" }
    }
    // The two lazies are passed unevaluated, so neither the hash nor the string is computed until
    // something reads its value.
    val inv = AnnotationInvocationHandler(annotationClass, properties, toString, hashCode, methods)
    // annotationClass must be an interface, or newProxyInstance throws IllegalArgumentException.
    // Its own class loader is used so that the interface is visible to the proxy.
    return Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf(annotationClass),
        inv
    ) as T
}

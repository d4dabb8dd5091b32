/*
 * Holds reflection caches and a helper that builds an A5.b_2 for a class and primary key, using
 * values read from the realm handle.
 */
package app.util

import java.lang.reflect.Field

object RealmObjectFactory {

    // Cached reflection results, each paired with a flag telling whether the lookup has been done.
    @JvmField
    var firstCachedField: Field? = null
    @JvmField
    var firstCachedFieldLookedUp = false
    @JvmField
    var cachedClass: Class<*>? = null
    @JvmField
    var cachedClassLookedUp = false
    @JvmField
    var secondCachedField: Field? = null
    @JvmField
    var secondCachedFieldLookedUp = false
    @JvmField
    var thirdCachedField: Field? = null
    @JvmField
    var thirdCachedFieldLookedUp = false

    /**
     * The realm must be a P0.c_2 whose p is a w5.J_2; otherwise one of the casts throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun createRealmObject(
        realm: w5.m_2,
        clazz: a6.d_2,
        primaryKey: String,
        vararg args: Any?
    ): A5.b_2 {
        val inner = (realm as P0.c_2).p
        val realmClassInOtherNamespace = (inner as w5.J_2).e.j0(clazz).io_realm_kotlin_className
        return A5.b_2(
            realm.c(),
            realm.c().j().c(realmClassInOtherNamespace).b,
            clazz,
            inner.e,
            primaryKey,
            args
        )
    }
}

/* Stand-in for Realm Kotlin: the extension functions this app calls. */
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmListImpl
import io.realm.kotlin.types.TypedRealmObject

fun <T> realmListOf(vararg elements: T): RealmList<T> = RealmListImpl(elements.asList())

fun <T> Iterable<T>.toRealmList(): RealmList<T> = RealmListImpl(toList())

inline fun <reified T : TypedRealmObject> TypedRealm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    query(T::class, query, *args)

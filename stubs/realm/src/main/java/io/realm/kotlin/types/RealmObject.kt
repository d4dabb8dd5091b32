/*
 * Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM build carries a native library for x86-64 Linux
 * only. Only the members this app calls; see Realm.kt for how objects are kept.
 */
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

interface BaseRealmObject : Deleteable

interface TypedRealmObject : BaseRealmObject

/** A stored model class: a no-argument constructor and plain var properties. */
interface RealmObject : TypedRealmObject

/** A list property of a model; holds plain values (String, Int, ...). */
interface RealmList<E> : MutableList<E>

internal class RealmListImpl<E>(items: Collection<E> = emptyList()) : RealmList<E>, MutableList<E> by ArrayList(items)

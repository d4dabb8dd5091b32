/* Stand-in for Realm Kotlin: a database file name and the model classes it may hold. */
package io.realm.kotlin

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

class RealmConfiguration private constructor(val schema: Set<KClass<out BaseRealmObject>>, val name: String) {

    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name = Realm.DEFAULT_FILE_NAME

        fun name(name: String) = apply { this.name = name }

        /** The stand-in's file never grows past its live objects, so there is nothing to compact. */
        fun compactOnLaunch() = this

        fun build() = RealmConfiguration(schema, name)
    }
}

/* Stand-in for Realm Kotlin: marks the property whose value no two stored objects of a class may share. */
package io.realm.kotlin.types.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

/*
 * Stand-in for Realm Kotlin (io.realm.kotlin): Realm's JVM build carries its native library for x86-64 Linux
 * only. Objects are kept per database file, one store per file shared by every Realm opened on it, and saved
 * as JSON in the app's files folder after each write, so they outlast a restart. A write is one transaction:
 * if its block throws, nothing it did stays. A primary key used twice is refused as Realm does.
 */
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmListImpl
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

interface Deleteable

enum class UpdatePolicy { ERROR, ALL }

interface TypedRealm {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

class Realm private constructor(private val configuration: RealmConfiguration, private val store: RealmStore) : TypedRealm {

    /**
     * Gives back the stored objects themselves, not the frozen objects Realm returns, so setting a
     * property on a result outside write changes the stored object at once instead of throwing,
     * and the change reaches the file only with the next write's save.
     */
    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, configuration.checked(clazz).java, query, args)

    /**
     * The block runs on the calling thread while it holds the store's lock, where Realm moves
     * writes onto its own write dispatcher.
     */
    suspend fun <R> write(block: MutableRealm.() -> R): R = store.write { MutableRealm(configuration, store).block() }

    /**
     * Does nothing here, while Realm refuses any use of a closed instance; this one keeps working,
     * and its store stays shared in memory.
     */
    fun close() {}

    companion object {
        const val DEFAULT_FILE_NAME = "default.realm"

        fun open(configuration: RealmConfiguration): Realm = Realm(configuration, RealmStore.forFile(configuration.name))
    }
}

class MutableRealm internal constructor(private val configuration: RealmConfiguration, private val store: RealmStore) : TypedRealm {

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, configuration.checked(clazz).java, query, args)

    fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T {
        @Suppress("UNCHECKED_CAST")
        return store.copy(instance, updatePolicy) { configuration.checked(it.kotlin) } as T
    }

    /**
     * An object that is not in the store is skipped without a word here, while Realm refuses to
     * delete an object it does not manage.
     */
    fun delete(deleteable: Deleteable) {
        if (deleteable is RealmResults<*>) deleteable.forEach { store.delete(it as Any) } else store.delete(deleteable)
    }
}

internal fun <C : KClass<*>> RealmConfiguration.checked(clazz: C): C {
    require(schema.any { it == clazz }) { "Class '${clazz.simpleName}' is not part of the schema for this Realm" }
    return clazz
}

internal class RealmStore(private val file: File) {
    private var tables = mutableMapOf<String, MutableList<Any>>()

    fun objects(clazz: Class<*>): List<Any> = synchronized(this) { tables[clazz.name].orEmpty().toList() }

    fun <R> write(block: () -> R): R = synchronized(this) {
        val before = tables.mapValuesTo(mutableMapOf()) { it.value.toMutableList() }
        val saved = before.mapValues { (_, rows) -> rows.map { row -> fields(row.javaClass).map { it.get(row) } } }
        try {
            block().also { save() }
        } catch (e: Throwable) {
            // Undo the block: the row lists and the values of the rows that were there before.
            tables = before
            before.forEach { (name, rows) -> rows.forEachIndexed { i, row -> fields(row.javaClass).forEachIndexed { f, field -> field.set(row, saved.getValue(name)[i][f]) } } }
            throw e
        }
    }

    /** Stores a copy of [source] and of every object it links to; returns the stored copy. */
    fun copy(source: Any, policy: UpdatePolicy, check: (Class<*>) -> Unit): Any {
        val clazz = source.javaClass
        check(clazz)
        val table = tables.getOrPut(clazz.name) { mutableListOf() }
        if (table.any { it === source }) return source
        val stored = clazz.getDeclaredConstructor().newInstance()
        for (field in fields(clazz)) {
            field.set(stored, when (val value = field.get(source)) {
                is RealmObject -> copy(value, policy, check)
                is RealmList<*> -> RealmListImpl(value)
                else -> value
            })
        }
        val key = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        val existing = key?.let { k -> table.firstOrNull { k.get(it) == k.get(stored) } }
        if (existing != null) {
            if (policy == UpdatePolicy.ERROR) {
                throw IllegalArgumentException("Attempting to create an object of type '${clazz.simpleName}' with an existing primary key value '${key.get(stored)}'.")
            }
            fields(clazz).forEach { it.set(existing, it.get(stored)) }
            return existing
        }
        table += stored
        return stored
    }

    fun delete(row: Any) {
        tables[row.javaClass.name]?.removeAll { it === row }
    }

    private fun save() {
        val json = JSONObject()
        for ((name, rows) in tables) {
            json.put(name, JSONArray(rows.map { row ->
                JSONObject().apply {
                    for (field in fields(row.javaClass)) {
                        when (val value = field.get(row)) {
                            null -> {}
                            is RealmObject -> tables[value.javaClass.name]?.indexOfFirst { it === value }?.takeIf { it >= 0 }
                                ?.let { put(field.name, JSONObject().put("class", value.javaClass.name).put("row", it)) }
                            is RealmList<*> -> put(field.name, JSONArray(value))
                            else -> put(field.name, value)
                        }
                    }
                }
            }))
        }
        file.parentFile?.mkdirs()
        file.writeText(json.toString())
    }

    private fun load() {
        if (!file.exists()) return
        val json = JSONObject(file.readText())
        val loader = RealmStore::class.java.classLoader
        for (name in json.keys()) {
            val clazz = Class.forName(name, true, loader)
            tables[name] = MutableList(json.getJSONArray(name).length()) { clazz.getDeclaredConstructor().newInstance() }
        }
        for ((name, rows) in tables) {
            val array = json.getJSONArray(name)
            rows.forEachIndexed { i, row ->
                val values = array.getJSONObject(i)
                for (field in fields(row.javaClass)) {
                    if (!values.has(field.name)) { if (!field.type.isPrimitive) field.set(row, null); continue }
                    field.set(row, when {
                        RealmList::class.java.isAssignableFrom(field.type) ->
                            values.getJSONArray(field.name).let { a -> RealmListImpl(List(a.length()) { a.get(it) }) }
                        RealmObject::class.java.isAssignableFrom(field.type) ->
                            values.getJSONObject(field.name).let { tables.getValue(it.getString("class"))[it.getInt("row")] }
                        field.type == Int::class.javaPrimitiveType -> values.getInt(field.name)
                        field.type == Long::class.javaPrimitiveType -> values.getLong(field.name)
                        field.type == Double::class.javaPrimitiveType -> values.getDouble(field.name)
                        field.type == Boolean::class.javaPrimitiveType -> values.getBoolean(field.name)
                        else -> values.get(field.name)
                    })
                }
            }
        }
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()

        /** The file lives in the running app's files folder, as Realm's default directory does. */
        fun forFile(name: String): RealmStore {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
                as? android.content.Context ?: throw IllegalStateException("Realm needs a running Android application")
            val file = File(app.filesDir, name)
            return synchronized(stores) { stores.getOrPut(file.absolutePath) { RealmStore(file).also { it.load() } } }
        }

        private fun fields(clazz: Class<*>): List<Field> =
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.onEach { it.isAccessible = true }
    }
}


/*
 * Stand-in for Realm Kotlin's queries: the Realm Query Language subset this app uses, evaluated for real over
 * the stored objects: TRUEPREDICATE, ==, !=, CONTAINS (with [c] for any case), AND, OR, parentheses, dotted
 * paths through links, $0..$n arguments and null.
 */
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.RealmStore

class RealmResults<T> internal constructor(rows: List<T>) : List<T> by rows, Deleteable

class RealmSingleQuery<T> internal constructor(private val query: RealmQuery<T>) {
    fun find(): T? = query.find().firstOrNull()
}

class RealmQuery<T> internal constructor(
    private val store: RealmStore, private val clazz: Class<T>, query: String, private val args: Array<out Any?>
) {
    private val predicate = Parser(query).parse()

    fun find(): RealmResults<T> = RealmResults(store.objects(clazz).filter { predicate(it) }.map { clazz.cast(it) })

    fun first(): RealmSingleQuery<T> = RealmSingleQuery(this)

    private inner class Parser(private val text: String) {
        private val tokens = Regex("""\(|\)|==|!=|\[c]|'[^']*'|\$\d+|[\w.]+""").findAll(text).map { it.value }.toList()
        private var pos = 0

        fun parse(): (Any) -> Boolean = or().also { require(pos == tokens.size) { "Invalid query: $text" } }

        private fun peek() = tokens.getOrNull(pos)
        private fun next() = tokens.getOrNull(pos++) ?: throw IllegalArgumentException("Invalid query: $text")

        private fun or(): (Any) -> Boolean {
            var left = and()
            while (peek().equals("OR", true)) { next(); val l = left; val r = and(); left = { l(it) || r(it) } }
            return left
        }

        private fun and(): (Any) -> Boolean {
            var left = term()
            while (peek().equals("AND", true)) { next(); val l = left; val r = term(); left = { l(it) && r(it) } }
            return left
        }

        private fun term(): (Any) -> Boolean {
            val first = next()
            if (first == "(") return or().also { require(next() == ")") { "Invalid query: $text" } }
            if (first.equals("TRUEPREDICATE", true)) return { true }
            val path = first.split('.')
            val op = next().uppercase()
            val ignoreCase = peek() == "[c]" && next() == "[c]"
            val value = value(next())
            // Property names and the operator are checked only here, when a row is tested: a
            // misspelt name throws NoSuchFieldException and an unknown operator
            // IllegalArgumentException from find, and neither fails when the table is empty, while
            // Realm refuses both as the query is built.
            return { row ->
                val actual = path.fold(row as Any?) { obj, name -> obj?.let { property(it, name) } }
                when (op) {
                    "==" -> if (ignoreCase && actual is String && value is String) actual.equals(value, true) else same(actual, value)
                    "!=" -> !same(actual, value)
                    "CONTAINS" -> actual is String && value is String && actual.contains(value, ignoreCase)
                    else -> throw IllegalArgumentException("Unsupported operator $op in: $text")
                }
            }
        }

        private fun value(token: String): Any? = when {
            token.startsWith("$") -> args[token.substring(1).toInt()]
            token.startsWith("'") -> token.trim('\'')
            token.equals("null", true) -> null
            else -> token.toLongOrNull() ?: token.toDouble()
        }
    }

    private fun same(a: Any?, b: Any?) =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    private fun property(obj: Any, name: String): Any? =
        obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(obj)
}

/*
 * Builds a native query from a filter string and its arguments in the constructor, then exposes
 * its results. Each argument becomes a native value: collections and other iterables become list
 * arguments backed by a value array, and anything else becomes a single value. These are packed
 * into a native argument array and passed with the realm pointer and class key to
 * realm_query_parse, and the temporary allocations are released right after. The results pointer
 * comes from a lazy find_all through ActionThunk selector 0, so createResults and close share one
 * results handle per query.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.realm.query

import androidx.datastore.preferences.protobuf.g0_2
import api.Closeable
import failures.InvalidIndexException
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_query_arg_t
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.interop.t_2
import meta.ClassInfo
import store.Deleteable
import store.QueryResults
import store.RealmReference
import support.MultiHandle
import util.Deletables
import java.util.LinkedHashSet

class ParsedQuery(
    realmReference: RealmReference,
    classKey: Long,
    clazz: ClassInfo,
    mediator: MultiHandle,
    filter: String,
    args: Array<out Any?>
) : Closeable, Deleteable {

    val realmReference: RealmReference
    val clazz: ClassInfo
    val mediator: MultiHandle
    val queryPointer: LongPointerWrapper<*>
    val resultsPointer: Lazy<Any?>

    init {
        // Holds the native allocations made for the arguments; released once the query is parsed
        val scope = MultiHandle(0.toByte(), 15)
        // Collection is tested before Iterable because every Collection is also an Iterable. The
        // Collection branch can use size directly, while a plain Iterable is first copied into a
        // list to learn its length.
        val queryArgs = args.map { arg ->
            when (arg) {
                is Collection<*> -> {
                    val valueArray = scope.allocValueArray(arg.size)
                    // mapIndexed is used only for its index; the mapped results are discarded, and
                    // each converted element is written into slot index of the value array.
                    arg.mapIndexed { index, element ->
                        val value = g0_2.d(scope, element)
                        val values = valueArray.values as realm_value_t
                        realmcJNI.valueArray_setitem(
                            realm_value_t.b(values), values, index, realm_value_t.b(value), value
                        )
                    }
                    s_2(valueArray)
                }
                is Iterable<*> -> {
                    val elements = arg.iterator().asSequence().toList()
                    val valueArray = scope.allocValueArray(elements.size)
                    elements.mapIndexed { index, element ->
                        val value = g0_2.d(scope, element)
                        val values = valueArray.values as realm_value_t
                        realmcJNI.valueArray_setitem(
                            realm_value_t.b(values), values, index, realm_value_t.b(value), value
                        )
                    }
                    s_2(valueArray)
                }
                else -> t_2(g0_2.d(scope, arg))
            }
        }
        val argArrayPointer = realmcJNI.new_queryArgArray(queryArgs.size)
        // A zero pointer from the allocator maps to null here, and the !! below then stops
        // construction with a NullPointerException before parsing.
        val queryArgArray = if (argArrayPointer == 0L) null else realm_query_arg_t(argArrayPointer, false)
        queryArgs.mapIndexed { index, queryArg ->
            val argPointer = realm_query_arg_t(realmcJNI.new_realm_query_arg_t(), true)
            when (queryArg) {
                is s_2 -> {
                    // List arguments record their element count and the list flag, and they are
                    // registered with scope so that their value array is released with the other
                    // allocations.
                    realmcJNI.realm_query_arg_t_nb_args_set(argPointer.a, argPointer, queryArg.a.count)
                    realmcJNI.realm_query_arg_t_is_list_set(argPointer.a, argPointer, true)
                    val values = queryArg.a.values as realm_value_t
                    realmcJNI.realm_query_arg_t_arg_set(argPointer.a, argPointer, realm_value_t.b(values), values)
                    ((scope.allocations as androidx.core.view.t_2).p as LinkedHashSet<Any?>).add(queryArg)
                }
                is t_2 -> {
                    realmcJNI.realm_query_arg_t_nb_args_set(argPointer.a, argPointer, 1L)
                    realmcJNI.realm_query_arg_t_is_list_set(argPointer.a, argPointer, false)
                    val value = queryArg.a
                    realmcJNI.realm_query_arg_t_arg_set(argPointer.a, argPointer, realm_value_t.b(value), value)
                }
                else -> throw InvalidIndexException(0)
            }
            realmcJNI.queryArgArray_setitem(queryArgArray?.a ?: 0L, queryArgArray, index, argPointer.a, argPointer)
        }
        val argCount = queryArgs.size.toLong()
        val argsTransport = r_2(argCount, queryArgArray!!)
        ((scope.allocations as androidx.core.view.t_2).p as LinkedHashSet<Any?>).add(argsTransport)
        val wrapper = try {
            val realmPointer = realmReference.realmPointer()
            val realmPtr = (realmPointer as LongPointerWrapper<*>).ptr
            val parsedPointer = realmcJNI.realm_query_parse(
                realmPtr, classKey, filter, argCount, queryArgArray.a, queryArgArray
            )
            LongPointerWrapper<Nothing>(parsedPointer)
        } catch (e: IndexOutOfBoundsException) {
            val message = e.message
            val cause = e.cause
            throw IllegalArgumentException(message, cause)
        } finally {
            // The argument allocations are released after the parse call, which is their last use
            // here, also when it throws.
            scope.release()
        }
        this.realmReference = realmReference
        this.clazz = clazz
        this.mediator = mediator
        queryPointer = wrapper
        // The results pointer is not computed here. The first access through createResults
        // triggers find_all once, and later accesses reuse that pointer.
        resultsPointer = lazy(ActionThunk(this, 0))
        // The schema check for classKey runs only after the query has been parsed and all fields
        // are set.
        realmReference.schema().verify(classKey)
    }

    fun createResults(): QueryResults {
        return QueryResults(realmReference, resultsPointer.value as NativePointer<*>, clazz, mediator)
    }

    fun asFirstObjectQuery(): FirstObjectQuery {
        return FirstObjectQuery(mediator, clazz, queryPointer, realmReference)
    }

    override fun close() {
        // Closing builds results, which forces the lazy find_all if it has not run yet, and then
        // closes them through Deletables.
        Deletables.of(createResults()).close()
    }
}

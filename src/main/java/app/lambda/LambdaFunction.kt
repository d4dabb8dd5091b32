/*
 * Packs many small callbacks into one Function1: the integer variant picks the branch that invoke
 * runs, and first and second hold the captured values, which each branch casts to the types it
 * needs. The branches cover grid line measuring, registrations that return DisposeAction objects,
 * draw callbacks that draw content and then an overlay, list and grid row setup, text-edit log
 * formatting, and scroll and interaction forwarding. Variant 13 builds a variant 14 instance for
 * its draw callback, so those two work as a pair. Any variant outside 0 to 28 runs the else
 * branch, which fills a Realm native config and builds its schema from model companions.
 */
package app.lambda

import android.content.Context
import app.android.HandlerDispatcher
import app.animation.AnimationGroup
import app.animation.ChildAnimation
import app.animation.LoopingDispose
import app.animation.LoopingEntry
import app.animation.LoopingRunner
import app.animation.LoopingTransition
import app.cache.CacheScope
import app.callbacks.BooleanCallback
import app.collection.ObjectSet
import app.compose.ComposableBlock
import app.content.ContentScope
import app.coroutines.Launcher
import app.coroutines.TaskScope
import app.database.ModelCompanion
import app.database.PropertyComparator
import app.database.RealmConfigBuilder
import app.drawing.DrawingScope
import app.effects.DisposeAction
import app.effects.RequestQueue
import app.effects.ResponderNode
import app.effects.ResponderRequest
import app.effects.SaveableHolder
import app.formula.ui.ListIndexLambda
import app.geometry.OffsetMath
import app.graphics.ColorFill
import app.graphics.ColorValue
import app.graphics.OutlineShape
import app.graphics.PaintBrush
import app.graphics.PathOutline
import app.graphics.ShapeOutline
import app.graphics.ShapePath
import app.home.HomeLambdas
import app.indication.IndicatorState
import app.input.CodePointDeleteEdit
import app.input.CommitTextEdit
import app.input.ComposingRegionEdit
import app.input.ComposingTextEdit
import app.input.DeleteAllEdit
import app.input.FinishComposingEdit
import app.input.SelectionEdit
import app.input.SurroundingDeleteEdit
import app.input.TextEdit
import app.interaction.CancelEvent
import app.interaction.InteractionSink
import app.interaction.ReleaseEvent
import app.lazy.ResultPair
import app.lazylist.ListScope
import app.main.MainRowContent
import app.modifier.DrawCallback
import app.ripple.ColorSource
import app.ripple.IndicatorNode
import app.runtime.Coordinator
import app.runtime.CoordinatorState
import app.runtime.SnapshotValue
import app.runtime.StateValue
import app.saveable.SaveCheck
import app.saveable.StateRegistry
import app.scroll.Axis
import app.scroll.DeltaAccumulator
import app.scroll.DragDelta
import app.scroll.ScrollConfig
import app.scroll.ScrollDispatcher
import app.scroll.ScrollRequest
import app.sheet.DismissScope
import app.tables.RowContent
import app.tables.TableLambdas
import app.tasks.PendingRunnable
import app.text.RegexMatch
import app.unit.ItemConstraints
import app.util.ConstructorTag
import app.util.Exceptions
import app.util.Ranges
import august.fizika.MainActivity
import august.fizika.ui.fragment.tables.Density.DensityTableActivity
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_class_info_t
import io.realm.kotlin.internal.interop.realm_property_info_t
import io.realm.kotlin.internal.interop.realmcJNI
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

// Shared Function1 implementation; variant selects which captured behaviour runs.
class LambdaFunction(@JvmField val variant: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    /**
     * Builds variant 1 with the arguments stored swapped: itemProvider becomes first and
     * lineProvider becomes second, which matches the casts in branch 1.
     */
    constructor(lineProvider: LineProvider, itemProvider: ItemProvider) : this(1, itemProvider, lineProvider)

    /**
     * Builds variant 29, which no when case matches, so invoke runs the else branch; tag is
     * accepted but not stored.
     */
    constructor(config: RealmConfigBuilder, schemaMode: io.realm.kotlin.internal.interop.w, tag: ConstructorTag?) : this(29, config, schemaMode)

    /**
     * Each branch assumes that first, second and arg have the runtime types it casts them to, and
     * a mismatch throws ClassCastException. Many branches return Unit; the rest return values the
     * caller uses, such as a list, a measured item, a DisposeAction, a holder, a string or the
     * pointer that was passed in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (this.variant) {
            // Maps a line index to one (item index, constraints) pair per span in that line. The
            // offset accumulates, so each child starts where the previous span ended: spans of
            // sizes 2, 1 and 3 with firstItemIndex 10 give items 10, 11 and 12 at offsets 0, 2 and
            // 3.
            0 -> {
                var offset = 0
                val index = arg as Int
                val d = (first as SpanLayoutProvider).getLineConfiguration(index)
                val spans = d.spans as List<*>
                val array = ArrayList<Any?>(spans.size)
                var id = d.firstItemIndex
                spans.forEach {
                    // packedValue is narrowed to Int and used as this span's size, both for
                    // childConstraints and for advancing the offset.
                    val size = (it as ItemSpan).packedValue.toInt()
                    val constraints = (second as LineProvider).childConstraints(offset, size)
                    array.add(ResultPair(id, ItemConstraints(constraints)))
                    ++id
                    offset += size
                }
                return array
            }
            // Measures one item as if it started at offset 0 of a line, using its own span both
            // for the constraint size and for the span argument of getAndMeasure.
            1 -> {
                val index = arg as Int
                val lineProvider = second as LineProvider
                val spanProvider = lineProvider.spanProvider as SpanLayoutProvider
                val i = spanProvider.slotsPerLine
                val span = spanProvider.spanOf(index)
                val constraints = lineProvider.childConstraints(0, span)
                val itemProvider = first as ItemProvider
                return itemProvider.getAndMeasure(index, constraints, 0, span, itemProvider.defaultMainAxisSpacing)
            }
            // Disposes and clears the pending handle, then resumes the waiter and clears it, so a
            // second invoke neither disposes nor resumes again.
            2 -> {
                val node = first as ResponderNode
                node.pendingHandle?.dispose()
                node.pendingHandle = null
                val request = second as ResponderRequest
                request.waiter?.resume(Unit)
                request.waiter = null
                return Unit
            }
            // Inserts second into the holder's key set and returns DisposeAction(0, ...) built
            // from the same holder and key, so the caller gets the pair back as a disposable.
            3 -> {
                val holder = first as SaveableHolder
                holder.keys.insert(second)
                return DisposeAction(0, holder, second)
            }
            // Creates a SaveableHolder from the captured registry and check and the map passed as
            // arg; arg must be a Map or the cast throws.
            4 -> {
                val check = second as SaveCheck
                val registry = first as StateRegistry
                return SaveableHolder(registry, arg as Map<*, *>, check)
            }
            // Draws the content first so the rectangle lands on top of it. The rectangle is drawn
            // only while the indicator is hovered or focused, and both state values must hold
            // Booleans.
            5 -> {
                val scope = arg as ContentScope
                scope.drawContent()
                val indicator = first as IndicatorState
                if ((indicator.isHovered.value as Boolean) || (indicator.isFocused.value as Boolean)) {
                    DrawingScope.drawRectDefault(scope, second as PaintBrush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            // Ignores arg and wraps the captured state and sink in DisposeAction(1, ...).
            6 -> {
                val state = first as StateValue
                val sink = second as InteractionSink
                return DisposeAction(1, state, sink)
            }
            // Fills a lazy list with one item per row. Keys come from ListIndexLambda over the
            // same row list, each row is rendered by RowContent with the context, and a single
            // footer item follows all the rows.
            7 -> {
                val scope = arg as ListScope
                val rows = first as List<*>
                val size = rows.size
                val keys = ListIndexLambda(4, rows)
                val context = second as Context
                val content = RowContent(0, rows, context)
                scope.items(size, keys, ComposableBlock(802480018, content, true))
                ListScope.itemDefault(scope, TableLambdas.footer)
                return Unit
            }
            // Reads the row list through the ObjectRef when invoke runs, so assigning a new list
            // to rowsRef.element before the call changes the item count. The same ref is handed to
            // RowContent.
            8 -> {
                val scope = arg as GridScope
                val rowsRef = first as Ref.ObjectRef<*>
                val size = (rowsRef.element as List<*>).size
                val activity = second as DensityTableActivity
                val content = RowContent(1, activity, rowsRef)
                GridScope.itemsDefault(scope, size, ComposableBlock(853166605, content, true))
                return Unit
            }
            // Same shape as branch 7, except the rows are the StateValue's current value when
            // invoke runs and the footer is HomeLambdas.footer.
            9 -> {
                val scope = arg as ListScope
                val items = (first as StateValue).value as List<*>
                val size = items.size
                val keys = ListIndexLambda(6, items)
                val activity = second as MainActivity
                val content = MainRowContent(items, activity, 2)
                scope.items(size, keys, ComposableBlock(802480018, content, true))
                ListScope.itemDefault(scope, HomeLambdas.footer)
                return Unit
            }
            // Tracks the span covered by regex matches. start is set only while it still holds -1,
            // so only the first match sets it, and end is overwritten on every match with that
            // match's exclusive end. Matches over 3 until 5 and then 9 until 12 leave start 3 and
            // end 12. Each match returns an empty string.
            10 -> {
                val match = arg as RegexMatch
                val start = first as Ref.IntRef
                if (start.element == -1) {
                    val matcher = match.matcher
                    start.element = Ranges.until(matcher.start(), matcher.end()).first
                }
                val matcher = match.matcher
                val end = Ranges.until(matcher.start(), matcher.end()).last + 1
                (second as Ref.IntRef).element = end
                return ""
            }
            // Always runs the captured action first. The scope is then closed unless a callback is
            // present and returns false, so a null callback always leads to close.
            11 -> {
                val scope = arg as DismissScope
                (first as Function0<*>).invoke()
                val callback = second as BooleanCallback?
                if (if (callback != null) callback.invoke() as Boolean else true) {
                    scope.close()
                }
                return Unit
            }
            12 -> {
                val scope = arg as ContentScope
                scope.drawContent()
                // The animated color must already exist, and the !! throws if it is null. The path
                // is filled with the color's current packed value on every draw.
                val animated = (second as IndicatorNode).animatedColor!!
                val color = (animated.currentValue() as ColorValue).packed
                val fill = ColorFill(color)
                DrawingScope.drawPathDefault(scope, first as ShapePath, fill, 0.0f, null, 60)
                return Unit
            }
            // Builds the outline once per cache pass from the current size and layout direction.
            // It then registers a draw callback wrapping a variant 14 instance that holds this
            // outline and the color source, so the color is read at each draw and not here.
            13 -> {
                val cache = arg as CacheScope
                val size = cache.params.size()
                val layoutDirection = cache.params.layoutDirection
                val outline = (first as OutlineShape).createOutline(size, layoutDirection, cache)
                val colorSource = second as ColorSource
                return cache.onDraw(DrawCallback(LambdaFunction(14, outline, colorSource), 26))
            }
            // Reads the color from the source on every call, so color changes show without
            // rebuilding the outline.
            14 -> {
                val color = (second as ColorSource).color()
                ShapeOutline.drawOutline(arg as DrawingScope, first as ShapeOutline, color)
                return Unit
            }
            // Pushes arg into the snapshot value and also records arg in the set when one was
            // captured; a null set skips only the recording.
            15 -> {
                (first as SnapshotValue).update(arg)
                val set = second as ObjectSet?
                set?.add(arg)
                return Unit
            }
            // Under the coordinator's lock, attaches arg to cause as a suppressed exception unless
            // cause or arg is null. It then stores cause as the close cause and moves the state
            // from null to ShutDown. closeCause is overwritten on every call, but compareAndSet
            // leaves the state alone if it is anything other than null.
            16 -> {
                val coordinator = first as Coordinator
                val cause = second as Throwable?
                val error = arg as Throwable?
                synchronized(coordinator.stateLock) {
                    if (cause != null) {
                        // Cancellation is not recorded as a suppressed cause.
                        val suppressed = if (error is CancellationException) null else error
                        if (suppressed != null) {
                            Exceptions.addSuppressed(cause, suppressed)
                        }
                    }
                    coordinator.closeCause = cause
                    coordinator.stateFlow.compareAndSet(null, CoordinatorState.ShutDown)
                }
                return Unit
            }
            // Formats one text edit for a log line, with " > " before it when it is the same
            // instance as first and three spaces otherwise. Commit and composing edits show only
            // the text length and cursor position, not the text. Unknown edit classes show their
            // simple name, or a placeholder for anonymous classes.
            17 -> {
                val message = arg as TextEdit
                val prefix = if ((first as TextEdit?) === message) " > " else "   "
                val str = when (message) {
                    is CommitTextEdit -> "CommitTextCommand(text.length=${message.annotated.text.length}, newCursorPosition=${message.newCursorPosition})"
                    is ComposingTextEdit -> "SetComposingTextCommand(text.length=${message.annotated.text.length}, newCursorPosition=${message.newCursorPosition})"
                    is ComposingRegionEdit -> message.toString()
                    is SurroundingDeleteEdit -> message.toString()
                    is CodePointDeleteEdit -> message.toString()
                    is SelectionEdit -> message.toString()
                    is FinishComposingEdit -> "FinishComposingTextCommand()"
                    is DeleteAllEdit -> "DeleteAllCommand()"
                    else -> {
                        val name = message::class.simpleName
                        "Unknown EditCommand: ${name ?: "{anonymous EditCommand}"}"
                    }
                }

                return prefix + str
            }
            // Removes the pending runnable from the dispatcher's handler. Under Android Handler
            // semantics, removing a runnable that is not queued has no effect.
            18 -> {
                (first as HandlerDispatcher).handler.removeCallbacks(second as PendingRunnable)
                return Unit
            }
            // Adds the child to the group and marks the group running before returning
            // DisposeAction(5, ...) for the same pair.
            19 -> {
                val group = first as AnimationGroup
                val child = second as ChildAnimation
                group.animations.add(child)
                group.running.value = true
                return DisposeAction(5, group, child)
            }
            // Launches a LoopingRunner for the transition in the captured task scope on every
            // invoke and returns a new LoopingDispose each time.
            20 -> {
                val transition = second as LoopingTransition
                val runner = LoopingRunner(transition, null)
                Launcher.launchDefault(first as TaskScope, null, runner, 1)
                return LoopingDispose()
            }
            // Adds the entry to the transition's entries and returns DisposeAction(6, ...) for
            // that pair.
            21 -> {
                val transition = first as LoopingTransition
                val entry = second as LoopingEntry
                transition.entries.add(entry)
                return DisposeAction(6, transition, entry)
            }
            // Sends the captured release event and ignores arg.
            22 -> {
                val event = second as ReleaseEvent
                (first as InteractionSink).send(event)
                return Unit
            }
            // Like branch 12, but the fill is captured at construction instead of being read from
            // an animated color; the content is still drawn first.
            23 -> {
                val scope = arg as ContentScope
                scope.drawContent()
                DrawingScope.drawPathDefault(scope, first as ShapePath, second as ColorFill, 0.0f, null, 60)
                return Unit
            }
            // Same as branch 23, except the path is read from the PathOutline each time the
            // callback draws.
            24 -> {
                val scope = arg as ContentScope
                scope.drawContent()
                DrawingScope.drawPathDefault(scope, (first as PathOutline).path, second as ColorFill, 0.0f, null, 60)
                return Unit
            }
            25 -> {
                // Sends the captured cancel event and ignores arg.
                val event = second as CancelEvent
                (first as InteractionSink).send(event)
                return Unit
            }
            // Removes the captured scroll request from the queue and ignores arg.
            26 -> {
                (first as RequestQueue).requests.remove(second as ScrollRequest)
                return Unit
            }
            // Turns a drag delta into a scroll offset for the configured axis. copyDefault
            // replaces one component with 0, and the axis decides which one. The result is
            // multiplied by -1 when the delta is reversed and by 1 otherwise, so a kept component
            // of 8 on a reversed delta dispatches -8.
            27 -> {
                val delta = arg as DragDelta
                val partSizeRatio = if (delta.reversed) -1.0f else 1.0f
                val axis = (second as ScrollConfig).orientation
                val offset = delta.offset
                val scaled = OffsetMath.times(
                    partSizeRatio,
                    if (axis == Axis.Horizontal) OffsetMath.copyDefault(offset, 0.0f, 1) else OffsetMath.copyDefault(offset, 0.0f, 2)
                )
                (first as ScrollDispatcher).dispatch(1, scaled)
                return Unit
            }
            // Takes the pending amount and resets it to zero before calling the consumer, so a
            // call back into the accumulator from the consumer starts from zero and the same
            // amount is not delivered twice.
            28 -> {
                val accumulator = first as DeltaAccumulator
                val pending = accumulator.pending
                accumulator.pending = 0.0f
                (second as Function1<Any?, Any?>).invoke(pending)
                return Unit
            }
            else -> {
                // Configures the native config behind arg and returns the same pointer. It sets
                // the path, schema mode and version, builds and attaches the schema, then sets the
                // remaining options. arg must be a LongPointerWrapper; any other NativePointer
                // fails the cast.
                val pointer = arg as NativePointer
                val config = first as RealmConfigBuilder
                val path = config.path
                val wrapper = pointer as LongPointerWrapper<*>
                val ptr = wrapper.`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.realm_config_set_path(ptr, path)
                val schemaMode = second as io.realm.kotlin.internal.interop.w
                realmcJNI.realm_config_set_schema_mode(wrapper.`getPtr$cinterop_release`(), schemaMode.o)
                // The schema version is always 0 here, whatever the config holds.
                realmcJNI.realm_config_set_schema_version(wrapper.`getPtr$cinterop_release`(), 0L)

                // Each companion yields its class info and its properties sorted with
                // PropertyComparator(0), so that comparator sets the order of the native property
                // array.
                val propertyInfoToRealmProperty = config.companions.values.map {
                    val schema = (it as ModelCompanion).io_realm_kotlin_schema()
                    ResultPair(schema.classInfo, schema.properties.sortedWith(PropertyComparator(0)))
                }

                // Builds the native class and property arrays for the schema.
                val size = propertyInfoToRealmProperty.size
                io.realm.kotlin.internal.interop.B_2.a
                // If an allocator returns 0, the wrapper becomes null, and the later calls then
                // receive a 0 handle in its place.
                val classArrayPtr = realmcJNI.new_classArray(size)
                val nativeClasses: realm_class_info_t? =
                    if (classArrayPtr == 0L) null else realm_class_info_t(classArrayPtr, false)
                val propertyArrayArrayPtr = realmcJNI.new_propertyArrayArray(size)
                val nativeSchema: io.realm.kotlin.internal.interop.v_2?
                if (propertyArrayArrayPtr == 0L) {
                    nativeSchema = null
                } else {
                    val holder = io.realm.kotlin.internal.interop.v_2()
                    holder.a = propertyArrayArrayPtr
                    nativeSchema = holder
                }

                // classIndex advances by one per class, and propertyIndex restarts at 0 for each
                // class. With two classes of 3 and 2 properties, the class slots are 0 and 1, and
                // the property slots are 0 to 2 and then 0 to 1.
                var classIndex = 0
                for (entry in propertyInfoToRealmProperty) {
                    val nextClass = classIndex + 1
                    val classInfo = entry.first as io.realm.kotlin.internal.interop.b_2
                    val properties = entry.second as List<io.realm.kotlin.internal.interop.m_2>
                    val computedPropsCount = properties.count { it.m }
                    val nativeClass = realm_class_info_t()
                    realmcJNI.realm_class_info_t_name_set(nativeClass.a, nativeClass, classInfo.a)
                    realmcJNI.realm_class_info_t_primary_key_set(nativeClass.a, nativeClass, classInfo.b)
                    // Properties for which m is true are counted separately. A class with 5
                    // properties, 2 of them with m set, reports 3 and 2, while its property array
                    // still holds all 5 entries.
                    val propCount = (properties.size - computedPropsCount).toLong()
                    realmcJNI.realm_class_info_t_num_properties_set(nativeClass.a, nativeClass, propCount)
                    realmcJNI.realm_class_info_t_num_computed_properties_set(nativeClass.a, nativeClass, computedPropsCount.toLong())
                    val classKey = io.realm.kotlin.internal.interop.p_2.c()
                    realmcJNI.realm_class_info_t_key_set(nativeClass.a, nativeClass, classKey)
                    realmcJNI.realm_class_info_t_flags_set(nativeClass.a, nativeClass, classInfo.f)
                    // The array is sized for every property, so it matches the cleanup loop, which
                    // frees num_properties plus num_computed_properties entries per class.
                    val propertyArrayPtr = realmcJNI.new_propertyArray(properties.size)
                    val nativeProperties: realm_property_info_t? =
                        if (propertyArrayPtr == 0L) null else realm_property_info_t(propertyArrayPtr, false)
                    var propertyIndex = 0
                    for (property in properties) {
                        val nextProperty = propertyIndex + 1
                        val newPropertyPtr = realmcJNI.new_realm_property_info_t()
                        val nativeProperty = realm_property_info_t(newPropertyPtr, true)
                        realmcJNI.realm_property_info_t_name_set(nativeProperty.a, nativeProperty, property.a)
                        realmcJNI.realm_property_info_t_public_name_set(nativeProperty.a, nativeProperty, property.b)
                        realmcJNI.realm_property_info_t_type_set(nativeProperty.a, nativeProperty, property.c.o)
                        realmcJNI.realm_property_info_t_collection_type_set(nativeProperty.a, nativeProperty, property.d.o)
                        realmcJNI.realm_property_info_t_link_target_set(nativeProperty.a, nativeProperty, property.e)
                        realmcJNI.realm_property_info_t_link_origin_property_name_set(nativeProperty.a, nativeProperty, property.f)
                        val propertyKey = (io.realm.kotlin.internal.interop.p_2.b.value as io.realm.kotlin.internal.interop.n_2).a
                        realmcJNI.realm_property_info_t_key_set(nativeProperty.a, nativeProperty, propertyKey)
                        realmcJNI.realm_property_info_t_flags_set(nativeProperty.a, nativeProperty, property.h)
                        realmcJNI.propertyArray_setitem(realm_property_info_t.b(nativeProperties), nativeProperties, propertyIndex, nativeProperty.a, nativeProperty)
                        propertyIndex = nextProperty
                    }
                    // The class struct and its property array go to the same classIndex in their
                    // two outer arrays, which keeps class i paired with property list i for
                    // realm_schema_new.
                    realmcJNI.classArray_setitem(realm_class_info_t.b(nativeClasses), nativeClasses, classIndex, nativeClass.a, nativeClass)
                    realmcJNI.propertyArrayArray_setitem(if (nativeSchema == null) 0L else nativeSchema.a, classIndex, realm_property_info_t.b(nativeProperties), nativeProperties)
                    classIndex = nextClass
                }

                // Creates the schema, then frees the temporary native arrays either way.
                val schemaPointer = try {
                    val classCount = size.toLong()
                    val schemaPtr = realmcJNI.realm_schema_new(realm_class_info_t.b(nativeClasses), nativeClasses, classCount, if (nativeSchema == null) 0L else nativeSchema.a)
                    LongPointerWrapper<Nothing>(schemaPtr)
                } finally {
                    // If realm_schema_new throws, this still runs before the exception propagates.
                    // It rereads each class's stored counts to know how many property structs to
                    // free, then frees the property array and the class struct, and finally the
                    // two outer arrays.
                    for (c in 0 until size) {
                        val classItemPtr = realmcJNI.classArray_getitem(realm_class_info_t.b(nativeClasses), nativeClasses, c)
                        val nativeClassInfo = realm_class_info_t(classItemPtr, true)
                        val propertiesPtr = realmcJNI.propertyArrayArray_getitem(if (nativeSchema == null) 0L else nativeSchema.a, c)
                        val nativeProperties: realm_property_info_t? =
                            if (propertiesPtr == 0L) null else realm_property_info_t(propertiesPtr, false)
                        val propCount = realmcJNI.realm_class_info_t_num_properties_get(nativeClassInfo.a, nativeClassInfo)
                        val totalCount = realmcJNI.realm_class_info_t_num_computed_properties_get(nativeClassInfo.a, nativeClassInfo) + propCount
                        // totalCount equals the number of properties written above, because the
                        // two stored counts were set to add up to properties.size.
                        for (i in 0L until totalCount) {
                            val propertyPtr = realmcJNI.propertyArray_getitem(realm_property_info_t.b(nativeProperties), nativeProperties, i.toInt())
                            val nativeProperty = realm_property_info_t(propertyPtr, true)
                            realmcJNI.realm_property_info_t_cleanup(nativeProperty.a, nativeProperty)
                            nativeProperty.a()
                        }

                        realmcJNI.delete_propertyArray(realm_property_info_t.b(nativeProperties), nativeProperties)
                        realmcJNI.realm_class_info_t_cleanup(nativeClassInfo.a, nativeClassInfo)
                        nativeClassInfo.a()
                    }

                    realmcJNI.delete_propertyArrayArray(if (nativeSchema == null) 0L else nativeSchema.a)
                    realmcJNI.delete_classArray(realm_class_info_t.b(nativeClasses), nativeClasses)
                }

                // The schema is attached only after the temporary arrays have been freed, so from
                // here on only the schema pointer is used.
                realmcJNI.realm_config_set_schema(wrapper.`getPtr$cinterop_release`(), schemaPointer.`getPtr$cinterop_release`())
                // Long.MAX_VALUE leaves the number of active versions uncapped; automatic backlink
                // handling and in-memory mode are both switched off next.
                realmcJNI.realm_config_set_max_number_of_active_versions(wrapper.`getPtr$cinterop_release`(), Long.MAX_VALUE)
                realmcJNI.realm_config_set_automatic_backlink_handling(wrapper.`getPtr$cinterop_release`(), false)
                realmcJNI.realm_config_set_in_memory(wrapper.`getPtr$cinterop_release`(), false)
                // Returns the pointer it received, now configured, rather than a new object.
                return pointer
            }
        }
    }
}

/*
 * Bundles several unrelated callbacks into one Function1 that holds four captured values and picks
 * its behaviour by kind on each invoke call. The secondary constructors fix the kind (0, 3 or 4)
 * and place their arguments into the slots that branch reads, while other kinds come only through
 * the primary constructor. Each branch casts its slots and input to the types it needs, so a slot
 * of the wrong type fails with a ClassCastException only when invoked. Most branches report back
 * through shared Ref holders, observable values or stored preferences rather than their return
 * value, and callers read those holders after the call.
 */
package app.lambda

import app.bridge.NativeValueMapper
import app.composition.SizeInfo
import app.delegate.TaggedDelegate
import app.dispatch.ListBuilder
import app.entity.PersistedObject
import app.formula.ui.FormulaScreenUpdateBlock
import app.formula.ui.ListIndexLambda
import app.gesture.ScrollDispatcher
import app.io.ByteChannelSource
import app.items.FixedItems
import app.items.ItemsLambda
import app.items.ListSource
import app.jobs.Jobs
import app.jobs.ScopeHandle
import app.lookup.PreferenceReads
import app.motion.AnimationGroup
import app.motion.AnimationTarget
import app.motion.BoundedAnimatable
import app.util.DimensionResources
import app.motion.FrameScope
import app.util.ValueConverter2
import app.network.TimeoutErrors
import app.options.ImportMode
import app.prefs.MutablePrefs
import app.prefs.PrefKey
import app.pricing.ui.CleanupResult
import app.pricing.ui.PricingValues
import app.request.RequestData
import app.runtime.KeyedLambda
import app.scroll.Axis
import app.scroll.ScrollHandler
import app.scroll.ScrollMath
import app.scroll.ScrollTarget
import app.sets.ObjectSetOperator
import app.state.ObservableValue
import app.state.ReadableValue
import app.store.ObjectImporter
import app.store.StoredValue
import app.terms.ui.TermsHolder
import app.terms.ui.TermsListener
import app.terms.ui.TermsRegistration
import app.terms.ui.TermsRequest
import app.usage.UsageStore
import app.util.ObjectReferences
import app.util.TextSizes
import android.content.Context
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * The four slots carry no fixed meaning: each branch of invoke casts them to its own types, and
 * kind selects the branch, with any kind other than 0 through 9 falling through to the set
 * insertion branch.
 */
class CaptureLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 slots are: first the list that collects totals, second the counter, third the list
     * whose size bounds the counter, and fourth the scroll configuration.
     */
    constructor(p: ArrayList<Int>?, q1: Ref.IntRef, r: List<*>, i: Int, s1: ScrollConfig) : this(p, q1, r, s1, 0)
    /**
     * Kind 3 slots are: first the observable value, second the list source, third the item list,
     * and fourth the context.
     */
    constructor(r: List<*>, p: ObservableValue<*>, q1: ListSource, s1: Context) : this(p, q1, r, s1, 3)
    /**
     * Kind 4 slots are: first the channel to read, second the holder for the byte count, third the
     * request data used for timeout errors, and fourth the delegate whose job supplies a
     * cancellation cause.
     */
    constructor(q1: Ref.IntRef, p: ByteChannelSource, r: RequestData, s1: TaggedDelegate) : this(p, q1, r, s1, 4)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Sums one packed size per measurement and appends the total, so each call adds
                // exactly one entry to the list in the first slot.
                val info = input as app.composition.SizeInfo
                var total = 0
                // With no measurements the count is zero, the loop is skipped and a total of 0 is
                // still appended.
                val b = info.measurements?.count() ?: 0
                for (i in 0 until b) {
                    // The low 32 bits hold the vertical extent and the high 32 bits the horizontal
                    // one; for a packed value of 0x0000000A00000014, the vertical case gives 20
                    // and the horizontal case gives 10.
                    val item = if ((this.fourth as ScrollConfig).orientation == Axis.Vertical) {
                        (info.measurements?.packedSize(i) ?: 0L) and 4294967295L
                    } else {
                        (info.measurements?.packedSize(i) ?: 0L).shr(32)
                    }
                    total += item.toInt()
                }
                (this.first as ArrayList<Int>?)?.add(total)
                val q1 = this.second as Ref.IntRef
                // The counter stops once it equals the size of the third slot's list, so repeated
                // calls never push it past that size.
                if (q1.element != (this.third as List<*>).size) {
                    q1.element = q1.element + 1
                }
                return Unit
            }
            1 -> {
                val values = this.first as PricingValues
                // When values are inactive, nothing is registered, but a CleanupResult is still
                // returned.
                if (values.isActive()) {
                    val ref = Ref.ObjectRef<Any?>()

                    // The block gets the Ref before it is filled, so it can reach the registration
                    // that is created only after the register call below.
                    val lambda = FormulaScreenUpdateBlock(values.scope, values.handler, ref, 4)
                    val q1 = this.second as TermsHolder
                    val a = q1.source
                    a.register(this.third as TermsRequest, this.fourth as TermsListener, lambda, values.options)
                    val d = TermsRegistration(q1, a)
                    // The same registration is published to the holder, the block's Ref and the
                    // values, so any of the three can later reach it.
                    q1.current.set(d)
                    ref.element = d
                    values.registration = d
                }
                return CleanupResult()
            }
            2 -> {
                val s1 = input as String
                val p = this.first as ObservableValue<Map<String, String>>
                val src = p.value
                // The map is copied and a new one is assigned back, rather than editing the
                // current map in place.
                val update = src.toMutableMap()
                // Commas become dots, so an input of "3,5" is stored as "3.5".
                val finalText = s1.replace(",", ".")
                val key = this.second as String
                update.put(key, finalText)
                p.value = update
                val r = this.third as Collection<String>
                var allValid = true
                // The first missing or empty required field stops the scan; an empty set of
                // required fields leaves the flag true.
                for (requiredField in r) {
                    val value = (p.value)[requiredField]
                    if (value == null || value.length == 0) {
                        allValid = false
                        break
                    }
                }
                val s = this.fourth as ObservableValue<Boolean>
                s.value = allValid
                return Unit
            }
            3 -> {
                val j = input as ListBuilder
                // The fixed item is added before the list entries, so it precedes them in the
                // builder's order.
                ListBuilder.addFixedItem(j, FixedItems.content)
                val r = this.third as List<*>
                val size = r.size
                // Registers one entry per element of the list, with index lambdas and keyed
                // content lambdas built over the same list.
                val k = ListIndexLambda(3, r)
                val s = this.fourth as Context
                val d = ItemsLambda(
                    r,
                    this.first as ObservableValue<*>,
                    this.second as ListSource,
                    s,
                )
                j.addItem(size, k, KeyedLambda(802480018, d, true))
                return Unit
            }
            4 -> {
                val p = this.first as ReadableByteChannel
                val td = this.fourth as TaggedDelegate
                val dst = input as ByteBuffer
                val bytesRead = try {
                    // Per ReadableByteChannel, the count is -1 at end of stream and may be 0 when
                    // no bytes are available.
                    p.read(dst)
                } catch (t: Throwable) {
                    // A pending cancellation of the job takes the place of the read failure.
                    val replacement = runCatching { Jobs.jobOf(td).cancellationCause() }.getOrNull() as CancellationException?
                    var err = replacement ?: t
                    // The timeout check runs after the cancellation substitution, so a pending
                    // cancellation is thrown as is and only a genuine timeout is wrapped with the
                    // request data.
                    if (err is SocketTimeoutException) {
                        err = TimeoutErrors.create(this.third as RequestData, err)
                    }
                    throw err
                }
                val prev = this.second as Ref.IntRef
                // Callers read the byte count from the second slot, since this branch returns
                // Unit.
                prev.element = bytesRead
                return Unit
            }
            5 -> {
                val p = this.first as UsageStore
                val q1 = this.second as String
                val r = this.third as String
                val s1 = this.fourth as PrefKey
                val b = input as MutablePrefs
                val currentSessionId = PreferenceReads.getOrDefault(b, UsageStore.lastKey, "") as String
                // Branches on whether the incoming id (second slot) matches the last recorded id
                // in the preferences.
                if (currentSessionId == q1) {
                    val e = p.keyContaining(b, q1)
                    // A matching id is moved only when the key that currently holds it has a
                    // different name from the third slot: it is removed there and added to the set
                    // under the fourth slot's key.
                    if (e != null && e.name != r) {
                        // The read, copy and write of the set happen under the store's lock, so
                        // two callers cannot interleave between reading the set and writing it
                        // back.
                        synchronized(p) {
                            p.removeId(b, q1)
                            val existing = PreferenceReads.getOrDefault(b, s1, HashSet<String>()) as Collection<String>
                            val newSet = HashSet(existing)
                            newSet.add(q1)
                            b.putSet(s1, newSet)
                        }
                    }
                } else {
                    val c = UsageStore.countKey
                    var count = PreferenceReads.getOrDefault(b, c, 0L) as Long
                    // Eviction happens only when this addition would reach exactly 30; for
                    // example, a stored count of 29 triggers one eviction, drops to 28, and the
                    // addition below brings it back to 29.
                    if (count + 1 == 30L) {
                        // At the limit, the smallest stored entry is dropped first.
                        synchronized(p) {
                            // The count is read again inside the lock, and that fresh value is the
                            // one decremented.
                            val currCount = PreferenceReads.getOrDefault(b, c, 0L) as Long
                            var oldKey = ""
                            var oldVal: String? = null
                            var oldSet: Set<String> = HashSet()
                            // Scans every set-valued preference for the smallest string under
                            // compareTo; on ties the first one seen is kept, so among "b" and "a"
                            // the entry "a" is chosen.
                            for (entry in b.asMap().entries) {
                                val v = entry.value
                                if (v is Set<*>) {
                                    @Suppress("UNCHECKED_CAST") val set = v as Set<String>
                                    for (item in set) {
                                        val v2 = oldVal
                                        val fits = v2 == null || v2.compareTo(item) > 0
                                        if (fits) {
                                            oldKey = (entry.key as PrefKey).name
                                            oldVal = item
                                            oldSet = set
                                        }
                                    }
                                }
                            }
                            val removeSet = HashSet<String?>(oldSet)
                            removeSet.remove(oldVal)
                            // The reduced set is written under the key derived from the winning
                            // entry's name, not under the entry's own key object.
                            b.putSet(TextSizes.setKey(oldKey), removeSet)
                            val ck = UsageStore.countKey
                            count = currCount - 1
                            b.put(ck, count)
                        }
                    }
                    // A new id is added to the fourth slot's set, the count is raised by one, and
                    // the id is recorded as the latest.
                    val existingIds = PreferenceReads.getOrDefault(b, s1, HashSet<String>()) as Collection<String>
                    val updatedSet = HashSet(existingIds)
                    updatedSet.add(q1)
                    b.putSet(s1, updatedSet)
                    val ck2 = UsageStore.countKey
                    val newCount = count + 1
                    b.put(ck2, newCount)
                    val ck3 = UsageStore.lastKey
                    b.put(ck3, q1)
                }
                // Returns null rather than Unit; all results of this branch are written into the
                // preferences passed in.
                return null
            }
            6 -> {
                val k = input as FrameScope
                val p = this.first as BoundedAnimatable
                val arg = p.internalState
                // The animation's internal state is refreshed from the frame before its value is
                // clamped.
                DimensionResources.updateState(k, arg)

                val newValue = BoundedAnimatable.coerce(p, k.currentValue.value)
                // A value outside the bounds is clamped into the state and the target; the
                // callback then runs, the animation is stopped and the fourth slot's flag is set
                // so the caller can tell it hit a bound.
                if (newValue != k.currentValue.value) {
                    p.internalState.valueState.value = newValue
                    val q1 = this.second as AnimationTarget
                    q1.targetState.value = newValue
                    val callback = this.third as ((Any?) -> Unit)?
                    callback?.invoke(p)
                    k.running.value = false
                    k.onCancel.invoke()
                    val r = this.fourth as Ref.BooleanRef
                    r.element = true
                } else {
                    // Inside the bounds, only the callback runs and the animation keeps going.
                    val callback = this.third as ((Any?) -> Unit)?
                    callback?.invoke(p)
                }
                return Unit
            }
            7 -> {
                val serverMillis = input as Long
                val millisValueHolder = (this.first as ObservableValue<*>).value as ReadableValue<*>?
                val clientMillis = millisValueHolder?.let { (it.value as Number).toLong() } ?: serverMillis
                val manager = this.second as AnimationGroup
                val animManager = manager.startTime
                val activeAnims = manager.animations
                val pauseRef = this.third as Ref.FloatRef
                val evt = this.fourth as ScopeHandle
                // Long.MIN_VALUE marks a start that has not been set; a start is also reset when
                // the time scale has changed since the last frame, and every animation is then
                // flagged to restart from the new start.
                if (animManager == Long.MIN_VALUE || pauseRef.element != DimensionResources.timeScale(evt.context())) {
                    manager.startTime = serverMillis
                    val animList = activeAnims.items
                    val animCount = activeAnims.size
                    var idx = 0
                    while (idx < animCount) {
                        val anim = animList[idx] as ValueConverter2
                        anim.needsRestart = true
                        idx++
                    }
                    pauseRef.element = DimensionResources.timeScale(evt.context())
                }
                val motionSpeed = pauseRef.element
                // A time scale of zero snaps every animation to its target.
                if (motionSpeed == 0.0f) {
                    val animList = activeAnims.items
                    val animCount = activeAnims.size
                    var idx = 0
                    while (idx < animCount) {
                        val anim = animList[idx] as ValueConverter2
                        val restLabel = anim.animation.targetValue
                        anim.valueState.value = restLabel
                        // Snapped animations are flagged for restart, so they begin afresh once
                        // the scale is nonzero again.
                        anim.needsRestart = true
                        idx++
                    }
                } else {
                    // Elapsed time is divided by the scale: a client time of 1500, a start of 1000
                    // and a scale of 2 give 250 ms.
                    val elapsedMs = ((clientMillis - manager.startTime) / motionSpeed).toLong()
                    val animList = activeAnims.items
                    val animCount = activeAnims.size
                    var idx = 0
                    var allFinished = true
                    while (idx < animCount) {
                        val anim = animList[idx] as ValueConverter2
                        if (!anim.isFinished) {
                            val finishTracker = anim.group
                            finishTracker.pendingState.value = false
                            // A restarting animation records the current elapsed time as its
                            // offset, so its local time begins at zero on this frame.
                            if (anim.needsRestart) {
                                anim.needsRestart = false
                                anim.startOffset = elapsedMs
                            }
                            val localElapsed = elapsedMs - anim.startOffset
                            val animDef = anim.animation
                            val s1 = anim.valueState
                            val newValue = animDef.valueAt(localElapsed)
                            s1.value = newValue
                            anim.isFinished = anim.animation.isFinishedAt(localElapsed)
                        }
                        if (!anim.isFinished) {
                            allFinished = false
                        }
                        idx++
                    }
                    // The group reports running while any animation is still unfinished; an empty
                    // list counts as all finished.
                    manager.isRunningState.value = !allFinished
                }
                return Unit
            }
            8 -> {
                val k = input as FrameScope
                // The delta is taken against the previous frame value kept in the first slot,
                // which is then advanced regardless of how much was consumed.
                val elapsed = (k.currentValue.value as Number).toFloat() - (this.first as Ref.FloatRef).element
                val a = (this.second as ScrollHandler).scrollBy(elapsed)
                (this.first as Ref.FloatRef).element = (k.currentValue.value as Number).toFloat()
                // The frame velocity is converted back through the spec and stored in the third
                // slot for the caller.
                val n = (k.spec.convertBack.invoke(k.velocity) as Number).toFloat()
                (this.third as Ref.FloatRef).element = n

                val diff = elapsed - a
                // Stops the animation once more than half a unit of the delta is left unconsumed;
                // for a delta of 10 with 9 consumed, the difference of 1 stops it.
                if (Math.abs(diff) > 0.5f) {
                    k.running.value = false
                    k.onCancel.invoke()
                }
                this.fourth!!
                return Unit
            }
            9 -> {
                val k = input as FrameScope
                val scrollX = k.currentValue.value as Number
                val deltaX = scrollX.toFloat() - (this.first as Ref.FloatRef).element
                if (!ScrollMath.isNegligible(deltaX)) {
                    val leftResidual = this.second as ScrollDispatcher
                    // The residual is the part of the delta that the dispatcher did not consume.
                    val residualDelta = deltaX - leftResidual.dispatch(this.third as ScrollTarget, deltaX)
                    // A non-negligible residual stops the animation and returns before the offset
                    // is advanced or the step check runs.
                    if (!ScrollMath.isNegligible(residualDelta)) {
                        val settled = k.running
                        settled.value = false
                        val cb = k.onCancel as Function0<*>
                        cb.invoke()
                        return Unit
                    }
                    (this.first as Ref.FloatRef).element += deltaX
                }
                val updatedOffset = (this.first as Ref.FloatRef).element
                val step = this.fourth as Function1<Float, Boolean>
                // The step function gets the updated offset and returns true when scrolling should
                // stop.
                val exhausted = step.invoke(updatedOffset) as Boolean
                if (exhausted) {
                    val settled = k.running
                    settled.value = false
                    val cb = k.onCancel as Function0<*>
                    cb.invoke()
                }
                return Unit
            }
            else -> {
                val arcHelpers = input as StoredValue
                val realmObj = this.first as ObjectSetOperator
                val sdkName = realmObj.owner
                // Objects that already carry a reference must belong to the same owner as the set,
                // while objects without one are first imported with the given mode and map.
                var kType = arcHelpers.asObject(PersistedObject::class)
                val currObj = ObjectReferences.referenceOf(kType)
                if (currObj != null) {
                    val objVersion = currObj.owner
                    if (objVersion != sdkName) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    val props = sdkName.schemaMetadata()
                    kType = ObjectImporter.importObject(
                        realmObj.mediator,
                        props,
                        kType,
                        this.second as ImportMode,
                        this.third as Map<*, *>,
                    )
                }
                // The value is converted after any import, so it refers to the imported object
                // rather than the one passed in.
                val newRealmVal = (this.fourth as NativeValueMapper).toNativeValue(ObjectReferences.referenceOf(kType))
                val setOp = realmObj.nativePointer as LongPointerWrapper
                val sizeOut = LongArray(1)
                val flagOut = BooleanArray(1)
                val fn = setOp.ptr
                // Static read kept for its class initialization side effect.
                io.realm.kotlin.internal.interop.B_2.a
                realmcJNI.realm_set_insert(fn, newRealmVal.a, newRealmVal, sizeOut, flagOut)
                // Returns the flag that the native insert wrote into the one-element out array.
                val inserted = flagOut[0]
                return inserted
            }
        }
    }
}

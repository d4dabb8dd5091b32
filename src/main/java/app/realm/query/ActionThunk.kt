/*
 * Bundles many unrelated zero-argument actions into one callable class: each instance pairs a
 * target object with an integer selector, and invoke casts the target to the type that selector
 * expects and performs the matching action. Results come back as Any?, with Unit for pure side
 * effects, so callers must know which selector they built. ParsedQuery uses selector 0 as its lazy
 * initializer to run find_all on its parsed native query. A target of the wrong type for its
 * selector fails with ClassCastException when invoked, not when constructed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.realm.query

import app.dispatch.DispatchLambda
import actions.StateOwner
import adapters.SuccessAdapter
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.T
import androidx.lifecycle.e0_2
import apicall.TaskCallBuilder
import apiclient.OptionSets
import apiclient.Settings
import august.fizika.data.formuls.FormulaViewModel
import august.fizika.data.terms.TermsViewModel
import august.fizika.ui.fragment.formuls.FormulaRead
import august.fizika.ui.professional3.Subscription3ActivityStatic
import august.fizika.ui.qrActivity.QrActivity
import barcode.BarcodeOptions
import checks.Preconditions
import codescanner.CodeScannerClient
import codescanner.ScannerModule
import compat.RemoteActions
import continuations.ScanContinuation
import decoding.SeekableDecoder6
import drawing.DrawNode
import errors.ScannerException
import features.Features
import focus.FocusGeometry
import focus.FocusNode
import geometry.Bounds
import geometry.PackedOffset
import handlers.FailureHandler
import hosting.ActivityHost
import hosting.HostDispatcher
import input.InputHost
import input.fontButtonGroup
import installstatus.ModuleAvailability
import intents.PendingIntentHelper
import invalidation.Invalidation
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import jobs.JobHandle
import layout.PhotoViewScaleChangeListenerImpl
import layout.ScrollArea
import lookup.LookupKey
import moduleinstall.InstallClient
import moduleinstall.InstallRequest
import playservices.ApiAvailability
import resolve.Resolver
import resources.Area
import resources.FormulasFragmentOwner1
import sampling.SlowDrag2
import scroll.ScrollSource
import sessions.SessionSource
import sizing.SizeDefaults
import sizing.SizeState
import state.ObservableValue
import styles.HeaderContainer
import support.MultiHandle
import tasks.CallbackExecutors
import tasks.ContinuationListener
import tasks.TaskImpl
import units.Length
import util.Interpolation
import util.TaskResults
import java.util.Arrays

/**
 * Function0 whose work is chosen by [selector] and done on [target].
 */
class ActionThunk(val target: Any?, val selector: Int) : () -> Any? {

    /**
     * Dispatches on selector with a single when, and each branch does its own cast. The thunk
     * keeps no state beyond target and selector, so every invoke repeats that branch's side
     * effect. Any selector outside 0 to 28 falls to the final branch, which treats the target as a
     * list of lines.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (selector) {
            0 -> {
                // The native find_all runs on every invoke of this branch; ParsedQuery wraps the
                // thunk in lazy, so there it runs at most once per query.
                val queryPointer = (target as ParsedQuery).queryPointer
                val resultsPointer = realmcJNI.realm_query_find_all(queryPointer.ptr)
                LongPointerWrapper<Nothing>(resultsPointer)
            }
            1 -> (target as StateOwner).snapshot().value
            2 -> {
                (target as FormulaViewModel).fetchData()
                Unit
            }
            3 -> {
                val key = target as LookupKey
                Resolver.resolve(key, key.source)
            }
            // Returns the target itself and only checks that it is a Bounds; selector 26 does the
            // same for its own type.
            4 -> target as Bounds
            5 -> {
                (target as TermsViewModel).fetchData()
                Unit
            }
            6 -> {
                (target as (String) -> Any?).invoke("")
                Unit
            }
            7 -> (target as PhotoViewScaleChangeListenerImpl).getMinimumScale()
            8 -> ScrollArea(target as ScrollSource, 0.0f)
            9 -> {
                // FormulaRead serves directly as the Context, both to build the explicit Intent
                // and to start Subscription3ActivityStatic.
                val context: Context = target as FormulaRead
                context.startActivity(Intent(context, Subscription3ActivityStatic::class.java))
                Unit
            }
            10 -> (target as Array<*>).iterator()
            11 -> (target as List<*>).iterator()
            12 -> (target as SlowDrag2).getPeakSamples()
            13 -> {
                (target as FormulasFragmentOwner1).close()
                Unit
            }
            14 -> {
                val pendingIntent: PendingIntent = RemoteActions.actionIntent(target as RemoteAction)
                // From API level 34 the PendingIntent is sent with ActivityOptions that allow a
                // background activity start, and a cancelled intent is only logged. On older
                // levels the plain send lets PendingIntent.CanceledException propagate to the
                // caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        PendingIntentHelper.send(
                            pendingIntent,
                            PendingIntentHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e)
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            15 -> {
                val node = target as FocusNode
                // A detached node yields Area.EMPTY without calling FocusGeometry.
                if (node.isAttached) FocusGeometry.boundsOf(node) else Area.EMPTY
            }
            16 -> {
                // The service is looked up through the context of the host's view, using the
                // platform name of the input method service. The cast fails if the host's view is
                // not a View.
                val systemService = ((target as InputHost).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            // false marks the connection as not a full editor, which is the standard
            // BaseInputConnection flag.
            17 -> BaseInputConnection((target as fontButtonGroup).rootView, false)
            18 -> {
                val header = target as HeaderContainer
                // The cached state is cleared first, then size, layout and drawing are invalidated
                // in that order; the branch always returns true.
                header.cachedState = null
                Invalidation.resetSize(header)
                Invalidation.resetLayout(header)
                Invalidation.redraw(header)
                true
            }
            19 -> {
                // Copies the packed value out of the observable into a new PackedOffset instead of
                // returning the stored instance.
                val packed = ((target as ObservableValue).value as PackedOffset).packed
                PackedOffset(packed)
            }
            20 -> (target as SeekableDecoder6).peekStream()
            21 -> {
                val activity = target as QrActivity
                val options = BarcodeOptions(256)
                // The scanner client is built before the version check because both paths need it:
                // the failing path logs through it, and the other hands it to ScanContinuation.
                val scannerClient = CodeScannerClient(activity, options)
                val context = scannerClient.context
                val task: TaskImpl
                // When the reported version is below the threshold, no install request is made.
                // The event is logged, and task becomes an already failed task carrying a
                // ScannerException with the same code, which reaches the failure listener below.
                if (ApiAvailability.apkVersion(context) < 221500000) {
                    scannerClient.logEvent(207, SystemClock.elapsedRealtime(), System.currentTimeMillis())
                    task = TaskResults.forError(
                        ScannerException(
                            207,
                            "Code scanner module is not supported on current Google Play Services version, please upgrade."
                        )
                    )
                } else {
                    val apiOptions = OptionSets.NONE
                    val clientSettings = Settings.DEFAULT
                    val installApi = InstallClient.API
                    val installClient = InstallClient(context, installApi, apiOptions, clientSettings)
                    val apis = arrayOf(ScannerModule.API)
                    Preconditions.checkNotNull("Requested API must not be null.", apis[0])
                    val request = InstallRequest.of(Arrays.asList(*apis), false)
                    val availabilityTask: TaskImpl
                    // An empty API list short-circuits to an already completed availability result
                    // instead of executing a call on the install client.
                    if (request.apis.isEmpty()) {
                        availabilityTask = TaskResults.forValue(ModuleAvailability(0, true))
                    } else {
                        val builder = TaskCallBuilder()
                        builder.features = arrayOf(Features.INSTALL_FEATURE)
                        builder.methodKey = 27301
                        builder.autoResolve = false
                        builder.call = MultiHandle(installClient, request)
                        availabilityTask = installClient.execute(0, builder.build())
                    }
                    // ContinuationListener links availabilityTask to the fresh TaskImpl through
                    // ScanContinuation on the main executor. That TaskImpl is what the listeners
                    // below attach to.
                    val continuation = ScanContinuation(scannerClient, 17)
                    val executor = CallbackExecutors.MAIN
                    task = TaskImpl()
                    val listener = ContinuationListener(executor, continuation, task, 6)
                    availabilityTask.listenerQueue.add(listener)
                    availabilityTask.notifyIfComplete()
                }
                // Both paths converge here. Success is forwarded to the activity through
                // DispatchLambda, and any failure, including the version error, goes to
                // FailureHandler, both on the main executor.
                val callback = DispatchLambda(activity, 27)
                val successListener = SuccessAdapter(callback, 3)
                val executor = CallbackExecutors.MAIN
                task.addOnSuccessListener(executor, successListener)
                task.addOnFailureListener(executor, FailureHandler(10))
                Unit
            }
            22 -> {
                (target as JobHandle).start()
                Unit
            }
            23 -> (target as SessionSource).get()
            24 -> {
                Invalidation.redrawNode(target as DrawNode)
                Unit
            }
            25 -> {
                // The length is interpolated between SizeDefaults.MIN and SizeDefaults.MAX by the
                // state's current fraction, which is read again on each invoke.
                val size = Interpolation.lerp(SizeDefaults.MIN, SizeDefaults.MAX, (target as SizeState).fraction())
                Length(size)
            }
            26 -> target as io.ktor.utils.io.n_2
            27 -> T.g(target as e0_2)
            28 -> HostDispatcher(target as ActivityHost)
            else -> {
                // Drops an empty first and an empty last line
                val lines = target as ArrayList<*>
                // For example, ["", "a", ""] gives subList(1, 2) = ["a"]. A single [""] gives
                // subList(1, 1), an empty list, because the size check stops the end from dropping
                // the same element again; without it, subList(1, 0) would throw. The result is a
                // view over the target list, and a non-CharSequence element fails the cast.
                if (lines.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    lines.subList(
                        if ((lines.first() as CharSequence).length == 0) 1 else 0,
                        if (lines.size > 1 && (lines.last() as CharSequence).length == 0) lines.lastIndex else lines.lastIndex + 1
                    )
                }
            }
        }
    }
}

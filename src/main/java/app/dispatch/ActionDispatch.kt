/*
 * Maps an integer kind, fixed at construction, to one single-argument action, so one class serves
 * as many different lambdas. invoke first casts its argument to the type that kind expects. A
 * wrong argument type therefore throws ClassCastException, and any kind outside 0 to 28 treats the
 * argument as a List. The kinds build list, grid and scroller state from packed values, evaluate
 * power and square-root regex matches, turn a text selection into a DeleteSurrounding edit, find
 * text-processing activities, style layers and canvases, and install client pipeline interceptors.
 * Several kinds only cast the argument and return Unit, null or a fixed value.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import calc.Calculator
import client.ClientInterceptor
import client.ClientSetup
import config.PluginScope
import drawing.CanvasScope
import drawing.StrokeStyle
import foundation.ScrollerPosition
import foundation.TextBoundaries
import gestures.ScrollAxis
import graphics.Colors
import graphics.LayerScope
import grid.GridState
import input.DeleteSurrounding
import input.EditTarget
import kotlin.jvm.functions.Function1
import lazy.LazyReceiver
import logging.ResponseLogger
import nodes.PropertyReceiver
import request.RequestPhases
import response.ResponsePhases
import selection.PreparedSelection
import shapes.CornerShapes
import textlayout.TextLayoutInfo
import theme.ThemeColors

class ActionDispatch(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Int
                return null
            }

            1 -> {
                val p1: PropertyReceiver = p1 as PropertyReceiver
                return Unit
            }

            2 -> {
                // The list needs at least two Numbers, and toInt truncates, so [3, 40L] gives
                // ListState(3, 40) and 2.9 would become 2.
                val list = p1 as List<*>
                return ListState(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt(),
                )
            }

            3 -> {
                val p1: LazyReceiver = p1 as LazyReceiver
                return Unit
            }

            4 -> {
                val p1: PropertyReceiver = p1 as PropertyReceiver
                return Unit
            }

            5 -> {
                val list = p1 as List<*>
                return GridState(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt(),
                )
            }

            6 -> {
                p1 as Int
                return emptyList<Any?>()
            }

            7 -> {
                p1 as Int
                return -1
            }

            8 -> {
                // Group 1 is the base and group 2 the exponent, each trimmed first. For example,
                // "2" and " 3" give pow(2.0, 3.0) = 8.0, which is returned as the string "8.0". A
                // group that isn't a number throws NumberFormatException, and nothing here catches
                // it.
                val matchResult = p1 as MatchResult
                return Math.pow(
                    matchResult.groupValues[1].trim().toDouble(),
                    matchResult.groupValues[2].trim().toDouble(),
                ).toString()
            }

            9 -> {
                val matchResult = p1 as MatchResult
                val operand = matchResult.groupValues[1].trim()
                // The return inside catch leaves invoke at once, so a failing evaluation yields
                // "0" instead of a square root. An evaluated 16.0 gives "4.0", and a negative
                // value gives "NaN".
                return Math.sqrt(
                    try {
                        Calculator.evaluate(operand)
                    } catch (e: Exception) {
                        return "0"
                    },
                ).toString()
            }

            10 -> {
                val p1: TextLayoutInfo = p1 as TextLayoutInfo
                return Unit
            }

            11 -> {
                val p1: PropertyReceiver = p1 as PropertyReceiver
                return Unit
            }

            12 -> {
                val p1: PropertyReceiver = p1 as PropertyReceiver
                return Unit
            }

            13 -> {
                val p1: EditTarget = p1 as EditTarget
                return Unit
            }

            14 -> {
                val p1: PreparedSelection = p1 as PreparedSelection
                val text = p1.annotatedText.text
                // The lower 32 bits of the packed selection hold its end offset.
                val end = (p1.selection and 0xffffffffL).toInt()
                // Start of the previous character, keeping emoji sequences whole when possible.
                val offset: Int = if (end > 0) {
                    val helper = TextBoundaries.emojiHelper()
                    if (helper == null) {
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        // The helper is asked from end - 1. A negative answer falls back to the
                        // code-point step, which moves over a surrogate pair as one character.
                        val start = helper.emojiStart(text, end - 1)
                        if (start < 0) Character.offsetByCodePoints(text, end, -1) else start
                    }
                } else {
                    -1
                }
                // Example: text "ab" with the cursor at 2 and no emoji helper gives offset 1, so
                // DeleteSurrounding(1, 0) removes one character before the cursor. A cursor at 0
                // gives -1 and so null, meaning no edit.
                return if (offset != -1) {
                    DeleteSurrounding((p1.selection and 0xffffffffL).toInt() - offset, 0)
                } else {
                    null
                }
            }

            15 -> {
                val p1: PreparedSelection = p1 as PreparedSelection
                val text = p1.annotatedText.text
                // nextCharOffset returning -1 yields null; otherwise the after-count is next minus
                // the cursor, so cursor 3 and next 4 give DeleteSurrounding(0, 1).
                val next = TextBoundaries.nextCharOffset((p1.selection and 0xffffffffL).toInt(), text)
                return if (next != -1) {
                    DeleteSurrounding(0, next - (p1.selection and 0xffffffffL).toInt())
                } else {
                    null
                }
            }

            16 -> {
                val p1: PreparedSelection = p1 as PreparedSelection
                return run {
                    // Kinds 16 to 19 share one pattern. A null boundary gives null. A boundary
                    // before the cursor becomes a before-count of cursor minus boundary, and one
                    // after it becomes an after-count of boundary minus cursor.
                    p1.previousWordOffset()?.toInt()
                        ?.let { DeleteSurrounding((p1.selection and 0xffffffffL).toInt() - it, 0) }
                }
            }

            17 -> {
                val p1: PreparedSelection = p1 as PreparedSelection
                return run {
                    p1.nextWordOffset()?.toInt()
                        ?.let { DeleteSurrounding(0, it - (p1.selection and 0xffffffffL).toInt()) }
                }
            }

            18 -> {
                val p1: PreparedSelection = p1 as PreparedSelection
                return run {
                    p1.lineStartOffset()?.toInt()
                        ?.let { DeleteSurrounding((p1.selection and 0xffffffffL).toInt() - it, 0) }
                }
            }

            19 -> {
                val p1: PreparedSelection = p1 as PreparedSelection
                return run {
                    p1.lineEndOffset()?.toInt()
                        ?.let { DeleteSurrounding(0, it - (p1.selection and 0xffffffffL).toInt()) }
                }
            }

            20 -> {
                val list = p1 as List<*>
                // The list holds the Float position first and a Boolean vertical flag second, so
                // [12.5f, true] gives a vertical ScrollerPosition at 12.5.
                val axis = if (list[1] as Boolean) ScrollAxis.Vertical else ScrollAxis.Horizontal
                return ScrollerPosition(axis, list[0] as Float)
            }

            21 -> {
                val context = p1 as Context
                return run {
                    // Asks the package manager for every activity that handles the PROCESS_TEXT
                    // action for plain text.
                    val queryIntentActivities = context.packageManager.queryIntentActivities(
                        Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                        0,
                    )
                    // An entry is kept if it belongs to this app, or if it is exported and either
                    // declares no permission or passes the check. With no permission, the null
                    // from let compares unequal to false, which makes the test true. Otherwise
                    // checkSelfPermission must return 0, the granted value.
                    queryIntentActivities.filter { resolveInfo ->
                        context.packageName == resolveInfo.activityInfo.packageName || (resolveInfo.activityInfo.exported && resolveInfo.activityInfo.permission?.let { context.checkSelfPermission(it) == 0 } != false)
                    }
                }
            }

            22 -> {
                val p1: LayerScope = p1 as LayerScope
                // Elevation scales with density, so a density of 2.0 gives 30.
                p1.setShadowElevation(p1.getDensity() * 15)
                p1.setShape(CornerShapes.rounded(18))
                p1.setClip(true)
                return Unit
            }

            23 -> {
                val p1: CanvasScope = p1 as CanvasScope
                // Fills with Colors.fillColor and passes null for the stroke style; the other
                // arguments are passed through unchanged.
                CanvasScope.drawWithDefaults(p1, Colors.fillColor, 0.0f, 0L, null, 126)
                return Unit
            }

            24 -> {
                val p1: CanvasScope = p1 as CanvasScope
                val color = ThemeColors.outline
                // The 2 is converted to pixels through the scope, so the outline width follows the
                // canvas density.
                val width = p1.toPx(2)
                CanvasScope.drawWithDefaults(p1, color, 0.0f, 0L, StrokeStyle(width, 0.0f, 1, 0, 26), 110)
                return Unit
            }

            25 -> {
                val p1: ClientSetup = p1 as ClientSetup
                val interceptor = ClientInterceptor(3, null, 1)
                // The request interceptor goes on the send phase. The response logger and the
                // second interceptor both go on the receive phase, registered in that order.
                p1.requestPipeline.intercept(RequestPhases.sendPhase, interceptor)
                val logger = ResponseLogger(p1, null)
                val pipeline = p1.responsePipeline
                val phase = ResponsePhases.receivePhase
                pipeline.intercept(phase, logger)
                pipeline.intercept(phase, ClientInterceptor(3, null, 2))
                return Unit
            }

            26 -> {
                val p1: PluginScope = p1 as PluginScope
                return Unit
            }

            27 -> {
                val p1: Any = p1 as Any
                return Unit
            }

            28 -> {
                val p1: Long = p1 as Long
                return Unit
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here and requires a
                // List.
                val p1: List<*> = p1 as List<*>
                return Unit
            }
        }
    }

    /**
     * Yields the kind-3 instance, whose branch only casts to LazyReceiver.
     */
    constructor(index: Int, host: ItemHost) : this(3)

    /**
     * Yields the kind-9 instance, the square-root branch.
     */
    constructor(calculator: Calculator) : this(9)
}

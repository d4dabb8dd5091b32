/*
 * Composes a text selection cursor handle and decodes kotlinx-io sources with a chosen charset.
 * The handle remembers its drag observer and offset provider per side and holder, measures the
 * height of the line under its offset, and passes that height with the crossed state to
 * SelectionHandle. Drags are routed through detectDragWithObserver.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import kotlinx.io.Source
import kotlinx.io.readString
import selection.HandleDragObserver
import selection.HandleOffsetProvider
import selection.TextLayoutHolder
import java.nio.charset.Charset
import kotlin.math.min

@Composable
fun CursorHandle(
    isStart: Boolean,
    handle: ResolvedTextDirection,
    layoutHolder: TextLayoutHolder
) {
    val dragObserver = remember(isStart, layoutHolder) { HandleDragObserver(layoutHolder, isStart) }
    val offsetProvider = remember(isStart, layoutHolder) { HandleOffsetProvider(layoutHolder, isStart) }
    val handlesCrossed = layoutHolder.value.selection.reversed
    val workingOffset: Int = if (isStart) layoutHolder.value.selection.start else layoutHolder.value.selection.end

    // Height of the line that holds the handle's offset
    var lineHeight = 0f
    val layoutResult = layoutHolder.state?.layoutResult?.value
    if (layoutResult != null) {
        if (workingOffset >= 0 && layoutResult.layoutInput.text.text.length != 0) {
            val multiParagraph = layoutResult.multiParagraph
            val minLineIdx: Int = min(
                multiParagraph.getLineForOffset(workingOffset),
                min(multiParagraph.maxLines - 1, multiParagraph.lineCount - 1)
            )
            // If the offset lies past the clamped line's end, as when its own line is beyond
            // maxLines, the height stays 0.
            if (workingOffset <= multiParagraph.getLineEnd(minLineIdx, false)) {
                lineHeight = multiParagraph.getLineBottom(minLineIdx) - multiParagraph.getLineTop(minLineIdx)
            }
        }
    }

    SelectionHandle(
        offsetProvider,
        isStart,
        handle,
        handlesCrossed,
        DpSize.Zero,
        lineHeight,
        Modifier.pointerInput(dragObserver) { detectDragWithObserver(dragObserver) }
    )
}

fun Source.decodeToString(charset: Charset = Charsets.UTF_8): String {
    // UTF-8 uses readString directly; any other charset goes through a newly created decoder.
    if (charset == Charsets.UTF_8) {
        return readString()
    }
    return charset.newDecoder().decodeWith(this)
}

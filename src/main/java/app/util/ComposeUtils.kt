package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

object ComposeUtils {

    /**
     * Remembers a [v.k_2] built on a spec created for the current [LocalDensity].
     *
     * The spec is recreated whenever the density value changes, and the returned instance
     * whenever the spec changes.
     */
    @Composable
    fun rememberStateHolder(): v.k_2 {
        val density = LocalDensity.current
        // Keyed on the density value alone, so a new Density with the same value keeps the spec.
        val spec = remember(density.density) { r.v_2(androidx.core.view.t_2(density)) }
        return remember(spec) { v.k_2(spec) }
    }


    /**
     * Creates a [Y4.c_2] for this call that uses [content] as its body, together with the
     * call's client and response headers.
     *
     * @param content The body channel of the new call.
     */
    fun O4.c_2.buildHttpResponse(content: io.ktor.utils.io.n_2): Y4.c_2 {
        val responseHeaders = e().a()
        val client = this.o
        // The body lambda returns the same channel on every call.
        return Y4.c_2(client, { content }, this, responseHeaders)
    }
}

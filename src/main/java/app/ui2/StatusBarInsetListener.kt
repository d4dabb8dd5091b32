/*
 * Sets the view's top padding to the top inset of the type n0_2.a() returns and the other three
 * paddings to zero. It returns the insets it received.
 */
package app.ui2

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import androidx.core.view.n0_2

class StatusBarInsetListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsets,
    ): WindowInsets {
        val statusInsets: Insets = insets.getInsets(n0_2.a())
        view.setPadding(0, statusInsets.top, 0, 0)
        return insets
    }
}

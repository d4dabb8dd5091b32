package august.fizika.Formuls.category

import android.view.View

/**
 * Stateless and shared. Attaching it makes a view consume taps with no action.
 */
internal object NoOpClickListener : View.OnClickListener {
    /** The same shared listener, for callers that ask for it by this name. */
    val instance get() = this

    override fun onClick(v: View) {}
}

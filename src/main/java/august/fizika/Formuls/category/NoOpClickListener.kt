/*
 * Click listener that ignores every click; set on the footer's ll_go_pro view.
 */
package august.fizika.Formuls.category

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}

package august.fizika.Formuls.category

import android.view.View

/**
 * Stateless, so the single shared instance serves every caller.
 */
internal class NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View) {

    }

    companion object {
        val instance = NoOpClickListener()
    }
}

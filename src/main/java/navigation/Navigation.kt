/*
 * Starts the calculator activity and the paywall activity with explicit intents.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import august.fizika.ui.fragment.calculators.CalculatorActivity
import august.fizika.ui.professional3.Subscription3ActivityStatic

/** Opens the calculator of the formula with this id. */
fun openCalculator(activity: Activity, formulaId: String) {
    // The id travels as the formulaId extra, which DensityEntry reads with !! and so requires.
    activity.startActivity(Intent(activity, CalculatorActivity::class.java).putExtra("formulaId", formulaId))
}

/** Opens the paywall. */
fun openSubscription(context: Context) {
    context.startActivity(Intent(context, Subscription3ActivityStatic::class.java))
}

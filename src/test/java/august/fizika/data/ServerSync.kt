/*
 * Helpers shared by the data tests: one starts a FormulaServer over a data folder at the URL held
 * in R.string.server_url, and the other pumps the Robolectric main looper until a condition holds.
 */
package august.fizika.data

import android.os.Looper
import august.fizika.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.FormulaServer

/** Starts the stand-in server where the app's server_url setting points. */
fun startServer(dataDir: java.io.File = java.io.File("stubs/server/data")): FormulaServer =
    FormulaServer(dataDir).start(RuntimeEnvironment.getApplication().getString(R.string.server_url))

/** Runs the main looper until [done] holds, for network replies that come back on it. */
fun waitFor(done: () -> Boolean) {
    // At most 100 rounds of idle plus a 50 ms sleep, so about five seconds before the
    // AssertionError. The condition is checked after each idle so that replies posted to the
    // looper are already handled.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

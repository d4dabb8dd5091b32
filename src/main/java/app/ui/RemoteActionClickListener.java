/*
 * Menu click listener that fires the PendingIntent of a RemoteAction. On API 34 and later it sends
 * with activity options that allow background activity starts, and it logs rather than throws if
 * the intent was cancelled.
 */
package app.ui;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {

  public final RemoteAction action;

  public RemoteActionClickListener(final RemoteAction action) {
    this.action = action;
  }

  @Override
  public final boolean onMenuItemClick(final MenuItem v) {
    PendingIntent intent = B1.a_2.c(action);
    // Below API 34, the intent is sent without options.
    if (Build.VERSION.SDK_INT >= 34) {
      try {
        final ActivityOptions options =
            InputGestures.allowBackgroundActivityStarts(
                ActivityOptions.makeBasic());
        InputGestures.sendPendingIntent(intent, options.toBundle());
      } catch (PendingIntent.CanceledException ex) {
        Log.e("TextClassification", "error sending pendingIntent: " + intent
            + " error: " + ex);
      }
    } else {
      try {
        intent.send();
      } catch (PendingIntent.CanceledException ex) {
        Log.e("TextClassification", "error sending pendingIntent: " + intent
            + " error: " + ex);
      }
    }
    // Returning true consumes the click even when sending failed.
    return true;
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

/*
 * Adds a check for whether a property descriptor has no getter, and an abstract container that
 * returns views by index.
 */
package app.util

import android.view.View
import descriptors.PropertyDescriptor

fun PropertyDescriptor.hasNoGetter(): Boolean = this.getter == null

public abstract class ViewContainer {
    public abstract val isReady: Boolean

    public abstract fun getViewAt(index: Int): View?
}

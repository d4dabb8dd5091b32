/*
 * Tests whether a selection handle's position lies inside the visible bounds of a text layout. It
 * returns false when the holder has no layout coordinates yet.
 */
package app.util

import descriptorimpl.PackageFragmentDescriptorImpl
import descriptors.PackageFragmentDescriptor
import geometry.visibleBounds
import lookup.LookupLocation
import lookup.LookupTracker
import names.Name
import selection.TextLayoutHolder

fun TextLayoutHolder.isPointInBounds(
    pointIsStart: Boolean
): Boolean {
    val layout = state?.layoutCoordinates ?: return false
    val rect = layout.visibleBounds()
    val point = this.positionFor(pointIsStart)
    val x = point.x
    val y = point.y
    // The ranges are inclusive, so a point exactly on any edge counts as inside.
    return x in rect.left..rect.right && y in rect.top..rect.bottom
}

fun LookupTracker.record(
    from: LookupLocation,
    scopeOwner: PackageFragmentDescriptor,
    name: Name
) {
    (scopeOwner as PackageFragmentDescriptorImpl).fqName.asString()
    name.asString()
}

/*
 * Turns type projections into captured forms and supplies a unit scale factor.
 * approximateTypeArguments is the entry point for projections: an intersection has each projection
 * paired with its matching entry from types and passed through captureProjection, then is rebuilt,
 * while any other projection is wrapped as it stands. The functions keep no shared state.
 */
package app.util

import capture.CapturedType
import capture.CapturedTypeConstructor
import capture.LazyTypeProjection
import descriptors.TypeParameterDescriptor
import scaling.ScaleFactor
import storage.LockBasedStorageManager
import types.CapturedTypeProjection
import types.IntersectionTypeProjection
import types.LazyWrappedType
import types.TypeAttributes
import types.TypeProjection
import types.TypeProjectionBase
import types.Variance

fun defaultScaleFactor(): ScaleFactor {
    return ScaleFactor(1.0f, 1.0f)
}

/**
 * A null parameter or an invariant projection comes back unchanged. A projection of the parameter's
 * own variance is taken as invariant; any other is wrapped in a new CapturedType.
 */
fun captureProjection(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection {
    return if (parameter == null || projection.projectionKind == Variance.INVARIANT) {
        projection
    } else {
        if (parameter.variance == projection.projectionKind) {
            if (projection.isStarProjection) {
                // The type is handed over as a lambda, so it is read only when the wrapper asks
                // for it, with the storage manager's no-lock mode.
                CapturedTypeProjection(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
            } else {
                CapturedTypeProjection(projection.type)
            }
        } else {
            CapturedTypeProjection(
                CapturedType(
                    projection,
                    CapturedTypeConstructor(projection),
                    false,
                    TypeAttributes.Empty
                )
            )
        }
    }
}

fun approximateTypeArguments(projection: TypeProjectionBase): TypeProjectionBase {
    return if (projection is IntersectionTypeProjection) {
        val projections = projection.projections
        val types = projection.types
        // zip pairs entries by index and stops at the shorter list, so three projections with two
        // types give two captured entries.
        val capturedTypes = projections.zip(types).map { (proj, type) -> captureProjection(proj, type) }.toTypedArray()
        IntersectionTypeProjection(types, capturedTypes, true)
    } else {
        LazyTypeProjection(projection, 0)
    }
}

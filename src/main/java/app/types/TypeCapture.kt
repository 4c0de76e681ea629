/*
 * Rewrites type substitutions so their projections are captured where needed.
 * createCapturedIfNeeded leaves a projection alone when there is no type parameter or when it is
 * invariant. It wraps the projection in a CapturedType when its kind differs from the parameter's
 * variance, and otherwise rebuilds a plain projection. captureTypeProjections applies this
 * pairwise to a DeliveryViewModel, or wraps any other substitution in DelegatingTypeProjection so
 * that the check runs on each lookup.
 */
package app.types

import app.descriptors.TypeParameterDescriptor
import app.storage.LockBasedStorageManager
import app.typesystem.DeliveryViewModel
import app.typesystem.LazyWrappedType
import app.typesystem.TypeAttributes
import app.typesystem.TypeProjection
import app.typesystem.TypeProjectionImpl
import app.typesystem.TypeSubstitution
import app.typesystem.Variance

internal fun createCapturedIfNeeded(
    typeProjection: TypeProjection,
    typeParameterDescriptor: TypeParameterDescriptor?,
): TypeProjection {
    // NB: Nothing to capture here
    if (typeParameterDescriptor == null) return typeProjection
    if (typeProjection.projectionKind == Variance.INVARIANT) return typeProjection

    // The projection kind differs from the parameter's variance: wrap it in a captured type
    if (typeParameterDescriptor.variance != typeProjection.projectionKind) {
        return TypeProjectionImpl(
            CapturedType(
                typeProjection,
                CapturedTypeConstructor(typeProjection),
                isMarkedNullable = false,
                TypeAttributes.Empty,
            ),
        )
    }

    // Reached when the kinds match, for example an in projection on an in parameter. A star
    // projection gets a lazily computed type with no locking, so its type is read only when first
    // needed.
    return if (typeProjection.isStarProjection) {
        TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { typeProjection.type })
    } else {
        TypeProjectionImpl(typeProjection.type)
    }
}

internal fun captureTypeProjections(typeSubstitution: TypeSubstitution): TypeSubstitution {
    return when (typeSubstitution) {
        is DeliveryViewModel -> {
            val fromDescriptors = typeSubstitution.parameters
            val oldArguments = typeSubstitution.arguments

            // zip stops at the shorter sequence, so surplus arguments or parameters are dropped
            // from the new substitution.
            val newArguments = oldArguments.zip(fromDescriptors)
                .map { createCapturedIfNeeded(it.first, it.second) }
                .toTypedArray()

            DeliveryViewModel(fromDescriptors, newArguments, approximateCapturedTypes = true)
        }
        else -> DelegatingTypeProjection(typeSubstitution)
    }
}

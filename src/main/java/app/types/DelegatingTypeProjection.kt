/*
 * Wraps another TypeSubstitution and forwards the emptiness, approximation, star-projection and
 * annotation queries unchanged, while reporting itself as captured. Each lookup goes to the
 * delegate, and a hit is rewritten by createCapturedIfNeeded using the key's type parameter
 * declaration.
 */
package app.types

import app.annotations.Annotations
import app.descriptors.TypeParameterDescriptor
import app.util3.KotlinType
import app.typesystem.TypeProjection
import app.typesystem.TypeSubstitution
import app.typesystem.Variance

/**
 * Delegates to [delegate] and passes each replacement it returns through [createCapturedIfNeeded].
 */
internal class DelegatingTypeProjection(val delegate: TypeSubstitution) : TypeSubstitution() {
    override val isEmpty: Boolean get() = delegate.isEmpty

    override fun get(key: KotlinType?): TypeProjection? {
        val topLevel = delegate[key]
        if (topLevel == null) return null

        // A declaration that is not a type parameter is passed as null, which makes
        // createCapturedIfNeeded return the delegate's projection unchanged.
        val declaration = key!!.constructor.declarationDescriptor
        return createCapturedIfNeeded(topLevel, declaration as? TypeParameterDescriptor)
    }

    override fun approximateType(topLevelType: KotlinType, position: Variance): KotlinType {
        return delegate.approximateType(topLevelType, position)
    }

    override val isStarProjection: Boolean get() = delegate.isStarProjection

    override val isCaptured: Boolean get() = true

    override fun replaceAnnotations(annotations: Annotations): Annotations {
        return delegate.replaceAnnotations(annotations)
    }
}

/*
 * Type constructor for a captured type built around a non-invariant projection. It has no
 * parameters, no declaration and is not denotable, and its single supertype is derived from the
 * projection.
 */
package app.types

import app.builtins.BuiltIns
import app.checker.NewCapturedTypeConstructor
import app.descriptors.ClassifierDescriptor
import app.descriptors.TypeParameterDescriptor
import app.util3.KotlinType
import app.typesystem.TypeProjection
import app.typesystem.Variance

internal class CapturedTypeConstructor(
    override val projection: TypeProjection,
) : TypeConstructor {
    /**
     * Starts null and is never assigned within this class.
     */
    var newTypeConstructor: NewCapturedTypeConstructor? = null

    init {
        // Kotlin assert runs only when JVM assertions are enabled; otherwise an invariant
        // projection is accepted without a check.
        assert(projection.projectionKind != Variance.INVARIANT) {
            "Only nontrivial projections can be captured, not: $projection"
        }
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override val supertypes: Collection<KotlinType>
        get() {
            // An out projection such as out String yields String as the supertype; any other kind,
            // such as in Number, yields nullable Any.
            val type = if (projection.projectionKind == Variance.OUT_VARIANCE) {
                projection.type
            } else {
                builtIns.nullableAnyType
            }
            return listOf(type)
        }

    override val builtIns: BuiltIns get() = projection.type.constructor.builtIns

    override val declarationDescriptor: ClassifierDescriptor? get() = null

    override val isDenotable: Boolean get() = false

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}

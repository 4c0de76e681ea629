/*
 * Returns a type node's supertypes: computed nodes join their extra supertypes with all supertypes
 * from supertypesValue, and other nodes return supertypes().
 */
package app.util3

class SupertypesLambda(val owner: ComputedTypeNode) : (TypeNode) -> Iterable<TypeReference> {
    override operator fun invoke(it: TypeNode): Iterable<TypeReference> = when (it) {
        is ComputedTypeNode -> with(it) {
            @Suppress("UNCHECKED_CAST")
            (extraSupertypes() as Iterable<TypeReference>) + supertypesValue.invoke().allSupertypes
        }

        else -> it.supertypes()
    }
}

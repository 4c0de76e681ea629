/*
 * A predicate object over TypeHolder that accepts a type whose constructor declares a class or a
 * type alias.
 */
package app.filter

import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import types.TypeHolder

object ClassOrAliasFilter : (TypeHolder) -> Boolean {
    override fun invoke(ktype: TypeHolder): Boolean {
        val typeDescriptor = ktype.typeConstructor.declarationDescriptor
        return typeDescriptor is TypeAliasDescriptor || typeDescriptor is ClassDescriptor
    }
}

/*
 * A predicate object over TypeHolder that accepts only when the declaration descriptor is a
 * ClassDescriptor whose expandedType() result is a TypeAliasDescriptor; a null descriptor gives
 * false.
 */
package app.filter

import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.TypeAliasDescriptor
import types.TypeHolder

object ModuleClassFilter : (TypeHolder) -> Boolean {
    override fun invoke(ktype: TypeHolder): Boolean {
        val typeDescriptor: ClassifierDescriptor? = ktype.typeConstructor.declarationDescriptor
        return typeDescriptor is ClassDescriptor && typeDescriptor.expandedType() is TypeAliasDescriptor
    }
}

/*
 * Visibility for members that are both protected and package-private. It displays as protected,
 * normalizes to Public and compares above Private and Local.
 */
package visibility

import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility

/**
 * Visibility of members that are both protected and package-private.
 */
object ProtectedAndPackageVisibility :
    DescriptorVisibility("protected_and_package", true) {
    override fun displayName(): String {
        return "protected/*protected and package*/"
    }

    override fun normalize(): DescriptorVisibility {
        return DescriptorVisibilities.Public
    }

    override fun compare(visibility: DescriptorVisibility): Int? {
        // Uses equality, not identity, unlike PackageVisibility.
        if (this == visibility) return 0
        // Invisible cannot be compared with this visibility and gives null, whereas
        // PackageVisibility returns -1 for it.
        if (visibility === DescriptorVisibilities.Invisible) return null
        // Private and Local give 1. Any other visibility gives -1.
        return if (visibility === DescriptorVisibilities.Private || visibility === DescriptorVisibilities.Local) 1 else -1
    }
}

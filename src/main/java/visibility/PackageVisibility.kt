/*
 * Package-private visibility. It displays as public with a package note, normalizes to Public and
 * compares above Private and Local only.
 */
package visibility

import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility

/**
 * Visibility of package-private members.
 */
object PackageVisibility :
    DescriptorVisibility("package", false) {
    override fun displayName(): String {
        return "public/*package*/"
    }

    override fun normalize(): DescriptorVisibility {
        return DescriptorVisibilities.Public
    }

    override fun compare(visibility: DescriptorVisibility): Int? {
        // Identity check: only this same object compares equal.
        if (this === visibility) return 0
        // Private and Local give 1. Every other visibility, Public and Protected included, gives
        // -1.
        return if (visibility === DescriptorVisibilities.Private || visibility === DescriptorVisibilities.Local) 1 else -1
    }
}

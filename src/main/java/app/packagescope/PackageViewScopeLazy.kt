/*
 * When invoked, builds a named scope for a package: ScopeResult.Empty if the package scope is
 * empty, otherwise a scope over every fragment's fqName plus a PackageView for the module and
 * fqName.
 */
package app.packagescope

import app.fragments.PackageFragment
import app.model3.ScopeFactory
import app.model3.ScopeResult

internal class PackageViewScopeLazy(
    private val packageScope: PackageScope
) : () -> Any {

    override fun invoke(): Any {
        if (packageScope.isEmpty()) {
            return ScopeResult.Empty
        }

        val scopes =
            packageScope.packageFragments().map(PackageFragment::fqName)

        val module = packageScope.module
        val fqName = packageScope.fqName

        // The PackageView goes after all fragment names in the merged list.
        val mergedScope = scopes + PackageView(module, fqName)

        return ScopeFactory.create("package view scope for $fqName in ${module.name}", mergedScope)
    }
}

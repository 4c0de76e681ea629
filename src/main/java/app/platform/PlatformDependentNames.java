/*
 * Holds one FqName constant for the kotlin.internal.PlatformDependent annotation name.
 */
package app.platform;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformDependentNames {
    public static final FqName PLATFORM_DEPENDENT_NAME = new FqName("kotlin.internal.PlatformDependent");
}

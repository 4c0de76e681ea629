/*
 * Contract for looking up class descriptors: one by ClassId, all those matching a fully qualified
 * name, and a check of whether a given FqName and Name pair is supported.
 */
package app.platform;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface PlatformTypeResolver {
    ClassDescriptor resolve(ClassId classId);

    Collection<ClassDescriptor> resolveAll(FqName fqName);

    boolean supports(FqName fqName, Name name);
}

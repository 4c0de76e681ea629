/*
 * Interface for types that expose a ClassDescriptor2 through one getter.
 */
package app.reflect2;

import descriptor.ClassDescriptor2;

public interface DescriptorHolder {

    ClassDescriptor2 getDescriptor();
}

/*
 * Container for local functions, lambdas and similar declarations that Kotlin reflection cannot
 * introspect. Asking for a declared property by index returns null. Constructor, function and
 * property queries and getJavaClass each throw KotlinReflectionInternalError with the same
 * message. It holds no state, so the single INSTANCE can be shared.
 */
package app.reflect2;

import descriptor.FunctionDescriptor;
import descriptor.ParameterDescriptor;
import descriptor.PropertyDescriptor;

import naming.Name;
import java.util.Collection;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class LocalClassContainer extends FirstNameLambda {

    public static final LocalClassContainer INSTANCE = new LocalClassContainer();

    public LocalClassContainer() {
    }

    @Override
    public ParameterDescriptor getDeclaredProperty(int index) {
        // Returns null for any index, so callers get no property instead of an error.
        return null;
    }


    @Override
    public Collection<FunctionDescriptor> getConstructorDescriptors() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases " +
                "is not yet fully supported in Kotlin reflection", 0);
    }


    @Override
    public Class<?> getJavaClass() {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases "
                + "is not yet fully supported in Kotlin reflection", 0);
    }


    @Override
    public Collection<PropertyDescriptor> getFunctionDescriptors(Name name) {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases " +
                    "is not yet fully supported in Kotlin reflection", 0);
    }

    @Override
    public Collection<ParameterDescriptor> getPropertyDescriptors(Name name) {
        throw new KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases " +
                    "is not yet fully supported in Kotlin reflection", 0);
    }
}

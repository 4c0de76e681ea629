/*
 * Looks up a built-in class by its short name. invoke takes a Name, gets the member scope of the
 * built-ins package from the BuiltIns module, and asks that scope for the classifier. If there is
 * no scope, it reports code 11 through BuiltIns.reportNull and then throws a NullPointerException.
 * If the classifier is missing or is not a ClassDescriptor, it throws an AssertionError naming the
 * class.
 */
package app.builtins;

import names.Name;

import kotlin.jvm.functions.Function1;
import app.packagescope.ModuleDescriptor;
import app.model3.ClassScope;
import app.model3.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import descriptors.ClassDescriptor2;
import lookup.LookupLocation;
import names.FqNameUnsafe;

public final class BuiltInClassFinder implements Function1 {
	public final BuiltIns module;

	public BuiltInClassFinder(BuiltIns module) {
		this.module = module;
	}

	@Override
	public final Object invoke(Object object) {
		Name name = (Name)object;
		ModuleDescriptor moduleDescriptor = module.getModule();
		FqNameUnsafe fqName = ChatViewModel.builtInsPackage;
		MemberScope scope = moduleDescriptor.getPackage(fqName).getMemberScope();
		if (scope == null) {
			BuiltIns.reportNull(11);
			throw null;
		}
		LookupLocation lookupLocation = LookupLocation.FROM_BUILTINS;
		// The lookup uses LookupLocation.FROM_BUILTINS, and the scope is cast to ClassScope for
		// it.
		ClassDescriptor2 descriptor = ((ClassScope)scope).getClassifier(name, lookupLocation);
		if (descriptor == null) {
			throw new AssertionError("Built-in class " + fqName.child(name) + " is not found");
		}
		if (!(descriptor instanceof ClassDescriptor)) {
			throw new AssertionError("Must be a class descriptor " + name + ", but was " + descriptor);
		}
		return (ClassDescriptor) descriptor;
	}
}

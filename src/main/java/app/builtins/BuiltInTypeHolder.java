/*
 * Builds one shared class descriptor during class initialization: an abstract, public interface
 * named after the continuation interface, placed in the coroutines package of the error module.
 * The static block must attach the type parameters before it creates the type constructor, because
 * the constructor is built from that same parameter list.
 */
package app.builtins;

import app.util3.ClassTypeConstructor;
import app.util3.Variance;

import app.packagescope.IssueDateLambda;
import app.packagescope.SubscriptionViewModel;
import app.packagescope.TypeParameterDescriptorImpl;
import app.packagescope.ValueParameterImpl;

import errors.ErrorTypes;
import descriptors.ClassKind;
import descriptors.Modality;
import descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import names.Name;
import storage.FqName;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class BuiltInTypeHolder {
	public static final SubscriptionViewModel descriptor;

	static {
		// abstract interface descriptor with a single "in T" type parameter
		SubscriptionViewModel result = new SubscriptionViewModel(
				new IssueDateLambda(ErrorTypes.errorModule, ChatViewModel.coroutinesPackage),
				ClassKind.INTERFACE,
				ChatViewModel.continuationInterface.shortName(),
				FqName.NO_LOCKS
		);
		result.modality = Modality.ABSTRACT;
		result.visibility = Visibilities.PUBLIC;

		// The single parameter is T, at index 0, with in-variance, so the interface is
		// contravariant in T.
		List list = CollectionsKt.listOf(
				TypeParameterDescriptorImpl.create(
						result,
						Variance.IN_VARIANCE,
						Name.identifier("T"),
						0,
						FqName.NO_LOCKS
				)
		);
		// Type parameters may be set only once; a descriptor that already has them is rejected
		// rather than overwritten.
		if (result.typeParameters != null) {
			throw new IllegalStateException("Type parameters are already set for " + result.getName());
		}
		// The list is copied into a new ArrayList. That one list is both stored on the descriptor
		// and handed to the type constructor, so both see the same parameters.
		ArrayList typeParameterList = result.typeParameters = new ArrayList<>(list);
		result.typeConstructor = new ClassTypeConstructor(
				result,
				typeParameterList,
				result.supertypes,
				result.storageManager
		);

		Set<PropertyDescriptor> set = Collections.emptySet();
		for (PropertyDescriptor property : set) {
			((ValueParameterImpl) property).setReturnType(result.getDefaultType());
		}
		descriptor = result;
	}
}

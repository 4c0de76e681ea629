/*
 * On each invoke, returns a new fixed-size list of four package views from the BuiltIns module,
 * always in this order: built-ins, collections, ranges, annotation.
 */
package app.builtins;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;

public final class BuiltInSupertypesProvider implements Function0 {
	public final BuiltIns module;

	public BuiltInSupertypesProvider(BuiltIns module) {
		this.module = module;
	}

	@Override
	public final Object invoke() {
		BuiltIns module = this.module;
		return Arrays.asList(
				module.getModule().getPackage(ChatViewModel.builtInsPackage),
				module.getModule().getPackage(ChatViewModel.collectionsPackage),
				module.getModule().getPackage(ChatViewModel.rangesPackage),
				module.getModule().getPackage(ChatViewModel.annotationPackage)
		);
	}
}

/*
 * Holds one BuiltIns instance that is created and initialized with false while the class loads, so
 * instance is ready before any other code reads it.
 */
package app.builtins;

import storage.FqName;

public final class DefaultBuiltIns extends BuiltIns {
	public static final Companion companion = new Companion();
	public static final DefaultBuiltIns instance;

	static {
		DefaultBuiltIns builtIns = new DefaultBuiltIns(new FqName("DefaultBuiltIns"));
		builtIns.initialize(false);
		instance = builtIns;
	}

	public DefaultBuiltIns(FqName fqName) {
		super(fqName);
	}

	public static final class Companion {

	}
}

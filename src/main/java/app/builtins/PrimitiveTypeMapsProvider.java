/*
 * Builds the primitive type lookups on each invoke. For every PrimitiveType, it resolves the class
 * type and the array class type by name from the BuiltIns module. It then maps the enum value to
 * the array type, the class type to the array type, and the array type back to the class type. A
 * null name or type is reported through BuiltIns.reportNull and then throws.
 */
package app.builtins;

import app.util3.SimpleType;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class PrimitiveTypeMapsProvider implements Function0 {
	public final BuiltIns module;

	public PrimitiveTypeMapsProvider(BuiltIns module) {
		this.module = module;
	}

	@Override
	public final Object invoke() {
		EnumMap typeMap = new EnumMap(PrimitiveType.class);
		HashMap classMap = new HashMap();
		HashMap arrayClassMap = new HashMap();

		for (PrimitiveType primitiveType : PrimitiveType.values()) {
			String typeName = primitiveType.getTypeName().asString();
			BuiltIns module = this.module;
			if (typeName == null) {
				module.getClass();
				BuiltIns.reportNull(46);
				throw null;
			}

			SimpleType classType = module.getClassByName(typeName).getDefaultType();
			if (classType == null) {
				BuiltIns.reportNull(47);
				throw null;
			}

			String arrayTypeName = primitiveType.getArrayTypeName().asString();
			if (arrayTypeName == null) {
				BuiltIns.reportNull(46);
				throw null;
			}

			SimpleType arrayClassType = module.getClassByName(arrayTypeName).getDefaultType();
			if (arrayClassType == null) {
				BuiltIns.reportNull(47);
				throw null;
			}

			typeMap.put(primitiveType, arrayClassType);
			// classMap and arrayClassMap are filled in the same step, so for each pair one map is
			// the reverse of the other.
			classMap.put(classType, arrayClassType);
			arrayClassMap.put(arrayClassType, classType);
		}

		return new BuiltIns.PrimitiveTypeMaps(typeMap, classMap, arrayClassMap);
	}
}

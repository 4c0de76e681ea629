package constant.value

import types.KotlinType
import com.google.android.gms.dynamite.descriptors.com.google.mlkit.dynamite.barcode.ModuleDescriptor

class StringValue(value: String) : ConstantValue<String>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType

    /**
     * Quotes are added but inner quotes and backslashes are not escaped.
     */
    override fun toString() = "\"$value\""
}

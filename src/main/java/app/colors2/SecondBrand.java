package app.colors2;




/**
 * Holds a deep and a pure brand color; equality requires both packed colors to match.
 */
public final class SecondBrand {
	
	public final long deep;
	public final long pure;
	
	public SecondBrand(final long deep, final long pure) {
		this.deep = deep;
		this.pure = pure;
	}

	//
	// Equals, hashCode, toString
	//
	
	@Override public final boolean equals(final Object other) {
		if(this == other) return true;
		if(!(other instanceof SecondBrand)) return false;
		final SecondBrand that = (SecondBrand) other;
		if(this.deep != that.deep) return false;
		if(this.pure != that.pure) return false;
		return true;
	}

	@Override public final int hashCode() {
		int result = Long.hashCode(deep) * 31;
		return Long.hashCode(pure) + result;
	}

	@Override public final String toString() {
		// The printed type name is "BrandHitter", not the class name, so logs show that label.
		return "BrandHitter(deep=" + String.valueOf(deep) + ", pure=" + String.valueOf(pure) + ")";
	}
	
}

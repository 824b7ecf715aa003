/*
 * Identity adapter for the types TypeUtils.isSimpleType accepts, passing values through unchanged
 * in both directions; it heads both chains.
 */
package unnamed;

import java.lang.reflect.Type;

public final class PrimitiveAdapter implements JsonDeserializer, JsonSerializer {

	@Override
	public final Object serialize(Object obj) {
		return obj;
	}

	@Override
	public final Object deserialize(Object obj, Type type) {
		return obj;
	}

	@Override
	public final boolean supports(Class<?> clazz) {
		return TypeUtils.isSimpleType(clazz);
	}
}

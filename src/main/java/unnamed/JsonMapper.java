/*
 * Turns JSON text, or values already parsed, into objects of a requested Type. fromJson wraps the
 * text according to its outer brackets, and deserialize offers the value to an ordered adapter
 * chain that adapters re-enter for nested fields and elements.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonMapper {
	static List<JsonDeserializer> deserializers = new ArrayList<JsonDeserializer>();
	static {
		deserializers.add(new PrimitiveAdapter());
		deserializers.add(new EnumAdapter());
		deserializers.add(new DateAdapter());
		deserializers.add(new MapAdapter());
		// Placed ahead of CollectionAdapter, so a Set target is offered here first.
		deserializers.add(new SetDeserializer());
		deserializers.add(new CollectionAdapter());
		deserializers.add(new ArrayAdapter());
		deserializers.add(new ReflectiveObjectAdapter());
	}

	@SuppressWarnings("unchecked")
	public static final <T> T deserialize(Object obj, Type type) {
		Object result = null;
		for (JsonDeserializer deserializer : deserializers) {
			if (!deserializer.supports(TypeUtils.getRawClass(type))) {
				continue;
			}
			result = deserializer.deserialize(obj, type);
			// A null result lets later supporting adapters try; if none produces a value, null is
			// returned.
			if (result != null) {
				break;
			}
		}
		return (T) result;
	}

	public final static Object fromJson(String jsonStr, Type type) {
		if (jsonStr == null || jsonStr.length() == 0)
			return null;

		jsonStr = jsonStr.trim();
		Object result = null;
		// After trimming, e.g. " [1,2] " is wrapped in a, "{...}" is wrapped in b, and anything
		// else, such as "42", is passed on as a String.
		if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
			result = deserialize(new a(jsonStr), type);
		} else if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
			result = deserialize(new b(jsonStr), type);
		} else {
			result = deserialize(jsonStr, type);
		}
		return result;

	}
}

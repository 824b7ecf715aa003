/*
 * Turns a Java object into a JSON string. serializeValue runs the object through an ordered
 * adapter chain until it becomes a simple value, a Collection or a Map, and toJson then picks the
 * output form for that result. Adapters call serializeValue back for nested values, so the chain
 * recurses through object graphs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonEncoder {
	/**
	 * Order matters: the first supporting adapter with a non-null result wins, and
	 * ReflectiveObjectAdapter accepts every class.
	 */
	private static List<JsonSerializer> serializers = new ArrayList<JsonSerializer>();
	static {
		serializers.add(new PrimitiveAdapter());
		serializers.add(new EnumAdapter());
		serializers.add(new DateAdapter());
		serializers.add(new MapAdapter());

		serializers.add(new CollectionAdapter());
		serializers.add(new ArrayAdapter());

		serializers.add(new ReflectiveObjectAdapter());

	}

	public static String toJson(Object obj) {
		if (obj == null) {
			return null;
		}
		// A plain object becomes a Map here, e.g. a bean with field x=1 yields {x=1} and takes the
		// Map branch.
		obj = serializeValue(obj);

		if (TypeUtils.isSimpleType(obj.getClass())) {
			return b.for_(obj.toString());
		} else if (Collection.class.isAssignableFrom(obj.getClass())) {
			@SuppressWarnings("unchecked")
			List<Object> ls = (List<Object>) obj;
			return new a(ls).toString();
		} else if (Map.class.isAssignableFrom(obj.getClass())) {
			@SuppressWarnings("unchecked")
			Map<String, Object> mp = (Map<String, Object>) obj;
			return new b(mp).toString();
		} else {
			throw new IllegalArgumentException("Unsupported Class : "
					+ obj.getClass());
		}

	}

	public static Object serializeValue(Object obj) {
		if (obj == null)
			return null;
		for (JsonSerializer serializer : serializers) {
			if (serializer.supports(obj.getClass())) {
				Object result = serializer.serialize(obj);
				// A null result passes the object on to the next supporting adapter.
				if (result != null) {
					return result;
				}
			}
		}
		throw new IllegalArgumentException("Unsupported Class : "
				+ obj.getClass());
	}

}

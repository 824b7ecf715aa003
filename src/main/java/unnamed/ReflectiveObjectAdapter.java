/*
 * Maps arbitrary objects to and from JSON by reflection over declared fields, walking from the
 * concrete class up through each superclass to Object. serialize builds a name-sorted map whose
 * values go back through JsonEncoder. deserialize fills a new instance from b, with values from
 * JsonMapper.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

public final class ReflectiveObjectAdapter implements JsonDeserializer, JsonSerializer {

	@Override
	@SuppressWarnings("unchecked")
	public final Object serialize(Object obj) {
		try {
			Map<String, Object> properties = new TreeMap<String, Object>();
			Class<Object> clazz = (Class<Object>) obj.getClass();
			Field[] fields = clazz.getDeclaredFields();
			// Superclass fields are visited after subclass fields, so a superclass field with the
			// same name overwrites the subclass entry in the TreeMap.
			while (!clazz.equals(Object.class)) {
				if (fields != null && fields.length > 0) {
					for (Field field : fields) {
						Object serialized = null;
						if (field == null || obj == null) {
							serialized = null;
						} else if ("this$0".equals(field.getName())) {
							serialized = null;
						} else {
							boolean accessible = field.isAccessible();
							field.setAccessible(true);
							Object fieldValue = field.get(obj);
							if (fieldValue == null) {
								serialized = null;
							} else {
								field.setAccessible(accessible);
								serialized = JsonEncoder.serializeValue(fieldValue);
							}
						}
						// Null fields and null serialized results are left out of the map.
						if (serialized != null) {
							properties.put(field.getName(), serialized);
						}
					}
				}
				clazz = (Class<Object>) clazz.getSuperclass();
				fields = clazz.getDeclaredFields();
			}
			return properties;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public final Object deserialize(Object obj, Type type) {
		try {
			Object result = null;
			// Only an object of exactly class b is handled; anything else returns null so
			// JsonMapper keeps searching.
			if (!obj.getClass().equals(b.class)) {
				result = null;
			} else {
				b bjson = (b) obj;
				Class<Object> clazz = (Class<Object>) type;
				// Requires a no-argument constructor that newInstance can reach.
				result = clazz.newInstance();

				while (!clazz.equals(Object.class)) {
					Field[] fields = clazz.getDeclaredFields();
					if (fields != null && fields.length > 0) {
						for (Field f : fields) {
							String name = f.getName();
							Type fType = f.getGenericType();
							if (!bjson.if__3(name))
								continue;
							f.setAccessible(true);
							// Passes the generic field type, so element types such as List<Foo>
							// reach the nested adapters; names for which bjson.if__3 is false keep
							// their constructed value.
							f.set(result,
									JsonMapper.deserialize(bjson.do__3(name), fType));
						}
					}
					clazz = (Class<Object>) clazz.getSuperclass();
				}

			}
			return result;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final boolean supports(Class<?> clazz) {
		// Accepts every class, which is why both chains list it last.
		return true;
	}

	// rethrows checked reflection exceptions without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

/*
 * Builds a HashSet from an a value, converting each element through JsonMapper to the Set's
 * declared element type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

public final class SetDeserializer implements JsonDeserializer {
	@Override
	@SuppressWarnings("unchecked")
	public final Object deserialize(Object obj, Type type) {
		Object result = null;
		// Any other input yields null, so the chain moves on.
		if (!obj.getClass().equals(a.class)) {
			result = null;
		} else {
			a ajson = (a) obj;
			// A HashSet collapses duplicate elements and does not keep input order.
			Set<Object> set = new HashSet<Object>();
			Type memberType = Object.class;
			if (type instanceof ParameterizedType) {
				ParameterizedType pt = (ParameterizedType) type;
				// For Set<Integer> the member type is Integer; a raw Set leaves it as Object.
				memberType = pt.getActualTypeArguments()[0];
			}

			for (int i = 0; i < ajson.do__3(); i++) {
				set.add(JsonMapper.deserialize(ajson
						.do__4(i), memberType));
			}
			result = set;
		}
		return result;
	}

	@Override
	public final boolean supports(Class<?> clazz) {
		return Set.class.isAssignableFrom(clazz);
	}
}

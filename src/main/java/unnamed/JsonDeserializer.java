/*
 * Contract for JsonMapper's chain: a class check, then conversion to a target Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonDeserializer {

	public boolean supports(Class<?> clazz);
	
	public Object deserialize(Object obj, Type type);
}

/*
 * Base for ValueProvider implementations that hold a reflective Type and a byte array given at
 * construction.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class AbstractTypedBytes implements ValueProvider{
	
	protected Type type;
	
	protected byte[] data;
	
	public AbstractTypedBytes(Type type,byte[] data){
		this.type = type;
		this.data = data;
	}
	
}

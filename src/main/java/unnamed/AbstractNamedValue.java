/*
 * Base for BinaryCodec implementations that hold a name and a value given at construction.
 */
package unnamed;

public abstract class AbstractNamedValue implements BinaryCodec{
	
	protected String name;
	
	protected Object value;

	public AbstractNamedValue(String name, Object value){
		this.name = name;
		this.value = value;
	}

}

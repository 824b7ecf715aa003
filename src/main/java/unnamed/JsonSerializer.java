/*
 * Contract for JsonEncoder's chain: a class check, then conversion to an encodable form.
 */
package unnamed;

public interface JsonSerializer {

	public boolean supports(Class<?> clazz);
	
	public Object serialize(Object obj);
		
	
}

/*
 * Contract for anything that yields a single value through getValue.
 */
package unnamed;

public interface ValueProvider {

	Object getValue();
		
	
}

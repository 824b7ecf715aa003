/*
 * Contract for objects that take a value and produce a byte array.
 */
package unnamed;

public interface BinaryCodec {
	
	void setValue(Object value);
	
	byte[] getBytes();
}

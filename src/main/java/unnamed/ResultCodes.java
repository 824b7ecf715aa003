/*
 * Four consecutive int result codes, 1000 to 1003, shared as constants.
 */
package unnamed;

public class ResultCodes {

	public static final int CODE_FIRST = 1000;
	public static final int CODE_SECOND = 1001;
	public static final int CODE_THIRD = 1002;
	public static final int CODE_FOURTH = 1003;
	
}

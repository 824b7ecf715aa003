/*
 * Decrypts through AesCipher with the fixed key string, Base64-encoded in the constructor;
 * decryptToString also removes a Base64 layer from the decrypted text.
 */
package unnamed;

import android.util.Base64;

public class KeyedDecoder {

	private String key =  "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";
	
	public KeyedDecoder(){
		// DEFAULT here, while KeyedCipher uses NO_WRAP on the same string.
		key = Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
	}
	
	public String decrypt(String value){
		return AesCipher.decrypt(key, value);
	}
	
	public String decryptToString(String value){
		String r = AesCipher.decrypt(key, value);
		String s = null;
		// When isEmpty rejects the decrypted text, or Base64.decode throws on malformed input, s
		// stays null and the method returns null instead of throwing.
		if (!StringUtils2.isEmpty(r)){
			try {
				byte[] bytes = Base64.decode(r, Base64.DEFAULT);
				s = new String(bytes);
			} catch (IllegalArgumentException e){
			}
		}
		return s;
	}
	
}

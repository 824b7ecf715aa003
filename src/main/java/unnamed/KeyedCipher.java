/*
 * Wraps AesCipher with a fixed key that the constructor turns into Base64; instances encrypt
 * strings or raw bytes and decrypt strings, and a static helper builds random letter strings from
 * one shared Random.
 */
package unnamed;

import android.util.Base64;

import java.util.Random;

public class KeyedCipher {

	private static Random random = new Random();
	private String key = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";
	
	public KeyedCipher(){
		// AesCipher receives the Base64 form of this string, encoded with NO_WRAP.
		key = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
	}
	
	public String encryptBytes(byte[] bytes){
		// Bytes become NO_WRAP Base64 text before encryption, so decrypting the result yields that
		// text rather than the bytes.
		String s = Base64.encodeToString(bytes, Base64.NO_WRAP);
		return AesCipher.encrypt(key, s);
	}
	
	public String encrypt(String value){
		return AesCipher.encrypt(key, value);
	}
	
	public String decrypt(String value){
		return AesCipher.decrypt(key, value);
	}
	
	public static String randomLetters(){
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<24; i++){
			// nextInt(25) returns 0 to 24, so each letter falls between 'A' and 'Y'.
			sb.append((char)('A' + random.nextInt(25)));
		}
		return sb.toString();
	}
	
	
	
}

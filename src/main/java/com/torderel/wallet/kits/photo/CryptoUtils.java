/*
 * Static helpers for the MD5 hex digest of a string or of a whole stream, and a reversible XOR
 * text encoding with a repeating key. Both md5 methods turn the digest into lowercase hex with the
 * same nibble loop. xorEncode writes each XORed char code as a zero-padded decimal group, and
 * xorDecode splits its input back into three-digit groups.
 */
package com.torderel.wallet.kits.photo;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

	/**
     * 获取string的摘要 hex 字符串
     * @param str
     * @return
     */
	public static String md5(String str) {
        // Stays null when the runtime has no MD5 provider, so callers get null rather than an
        // exception.
        String resultString = null;
    	try {
	    	MessageDigest md = MessageDigest.getInstance("MD5");
	    	// The bytes come from the platform default charset.
	    	md.update(str.getBytes());
	    	char[] resultCharArray = "0123456789abcdef".toCharArray();
	    	byte[] mdResultByteArray = md.digest();
	    	// MD5 gives 16 bytes, so the result is 32 hex characters.
	    	char[] strCharArray = new char[mdResultByteArray.length * 2];
	    	int k = 0;
	    	for (byte byteTemp : mdResultByteArray) {
	    	// Each byte gives the high nibble first. For example, byte 0xA7 (-89) is promoted to
	    	// the int 0xFFFFFFA7, and ">>> 4 & 0xf" keeps 0xA, giving 'a'. The next line keeps 7,
	    	// giving '7'.
	    	strCharArray[k++] = resultCharArray[byteTemp >>> 4 & 0xf];
	    	strCharArray[k++] = resultCharArray[byteTemp & 0xf];
	    	}
	    	resultString = new String(strCharArray);
    	}
    	catch(NoSuchAlgorithmException e) {
    	}
    	
    	return resultString;
    }
    
	/**
     * 获取inputStream的摘要 hex 字符串
     * @param stream
     * @return
     */
    public static String md5(InputStream stream) {
    	String resultString = null;
    	DigestInputStream dis = null;
    	try {
	    	MessageDigest md = MessageDigest.getInstance("MD5");
	    	dis = new DigestInputStream(stream, md);
	
	    	// The 256 KB buffer is only scratch space. DigestInputStream updates the digest as
	    	// bytes pass through read, so their contents are never used.
	    	byte[] buffer = new byte[1024*256];	    	
	        
	        while(dis.read(buffer) > 0);
	        
	    	
	    	char[] resultCharArray = "0123456789abcdef".toCharArray();
	    	byte[] mdResultByteArray = dis.getMessageDigest().digest();
	    	char[] strCharArray = new char[mdResultByteArray.length * 2];
	    	int k = 0;
	    	for (byte byteTemp : mdResultByteArray) {
	    	strCharArray[k++] = resultCharArray[byteTemp >>> 4 & 0xf];
	    	strCharArray[k++] = resultCharArray[byteTemp & 0xf];
	    	}
	    	resultString = new String(strCharArray);
	    	
    	}
    	catch(NoSuchAlgorithmException e) {
    	} catch (IOException e) {
    		// A read failure leaves the result null.
    		e.printStackTrace();
		}
    	finally {
    		// Closing the DigestInputStream also closes the caller's stream.
    		if (dis != null) {
    			try {
					dis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
    		}
		}
    	
    	return resultString;
    }

    /**
     * xor加密
     * @param str
     * @param key
     * @return
     */
	public static String xorEncode(String str, String key) {   
	    int[] xorCodeArray = new int[str.length()];   

	    // j wraps to 0 at the key's length, so the key repeats. For example, "Hi" with key "k":
	    // 'H' (72) ^ 'k' (107) = 35, and 'i' (105) ^ 107 = 2.
	    for(int i = 0, j = 0; i < str.length(); i++, j++) 
	    {  
	        if(j == key.length()) 
	            j = 0;  
	        xorCodeArray[i] = str.charAt(i) ^ key.charAt(j); 
	    }  
	      
	    String xorCodeString = "";
	    String code = "";
	    for(int i = 0; i < str.length(); i++) 
	    {   
	        // Pads codes below 100 to three digits, so the example above encodes as "035002".
	        if(xorCodeArray[i] < 10)
	        	code = "00" + xorCodeArray[i];
	        else if (xorCodeArray[i] < 100)  
	        	code = "0" + xorCodeArray[i];
	        else
	        	code = "" + xorCodeArray[i];
	        	
	        xorCodeString = xorCodeString +code;
	    }
	    return xorCodeString;
	}
	/**
	 * xordecode
	 * @param xorCodeString
	 * @param key
	 * @return
	 */
	public static String xorDecode(String xorCodeString, String key) 
	{
	    // One char comes from each three-digit group, and integer division drops a trailing group
	    // of fewer than three digits. "035002" with key "k" gives 35 ^ 107 = 72 ('H') and 2 ^ 107
	    // = 105 ('i').
	    char[] decodeCodeArray = new char[xorCodeString.length()/3];
	      
	    for(int i = 0, j = 0; i < (xorCodeString.length()/3); i++, j++) 
	    {  
	        if(j == key.length()) 
	            j = 0;  
	        // A group that isn't a decimal number makes parseInt throw NumberFormatException.
	        decodeCodeArray[i] = (char) ((char)Integer.parseInt(xorCodeString.substring(i * 3, i * 3 + 3))  ^ key.charAt(j)); 
	    }  
	    String decodeCodeString = "";
	    for(int i = 0; i < (xorCodeString.length()/3); i++) 
	    {   
	        decodeCodeString = decodeCodeString + decodeCodeArray[i];
	    }
	    return decodeCodeString;
	}	
}

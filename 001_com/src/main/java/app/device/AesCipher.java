/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, either on raw bytes or on UTF-8
 * text carried as Base64 without line breaks. The string methods encode text, key and IV as UTF-8
 * and pass them to encrypt or decrypt. Both share one crypt routine that builds a fresh Cipher on
 * each call, so nothing is kept between calls.
 */
package app.device;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String decryptBase64(String enc, String key, String iv)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // The Base64 input is decoded first. A wrong key or IV usually fails the padding check in
        // doFinal and throws BadPaddingException instead of returning garbled text.
        byte[] cryptBytes = decrypt(Base64.decode(enc, Base64.NO_WRAP),
                key.getBytes("UTF-8"), iv.getBytes("UTF-8"));
        return new String(cryptBytes, "UTF-8");
    }

    public static String encryptToBase64(String init, String key, String iv)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // Padding rounds the output up to the next 16-byte block. For example, 5 bytes of text
        // become 16 bytes, or 24 Base64 characters, and a 16-byte input gains a whole extra block.
        byte[] cryptBytes = encrypt(init.getBytes("UTF-8"),
                key.getBytes("UTF-8"), iv.getBytes("UTF-8"));
        return Base64.encodeToString(cryptBytes, Base64.NO_WRAP);
    }

    private static byte[] crypt(byte[] content, byte[] key, byte[] iv,
                                int mode) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        // The key must be 16, 24 or 32 bytes after UTF-8 encoding, which selects AES-128, -192 or
        // -256. Any other length makes init throw InvalidKeyException, and non-ASCII characters
        // take more than one byte each.
        SecretKeySpec signKey = new SecretKeySpec(key, "AES");
        // CBC needs a 16-byte IV; any other length makes init throw
        // InvalidAlgorithmParameterException.
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, signKey, ivspec);
        return cipher.doFinal(content);
    }

    public static byte[] decrypt(byte[] content, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        return crypt(content, key, iv, Cipher.DECRYPT_MODE);
    }

    public static byte[] encrypt(byte[] content, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        return crypt(content, key, iv, Cipher.ENCRYPT_MODE);
    }

}

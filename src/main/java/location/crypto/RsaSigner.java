/*
 * Encrypts text with AES under a key given as a string, giving one Base64 string that holds the IV
 * followed by the ciphertext. A single shared instance holds one SecureRandom, which supplies a
 * fresh IV on every call.
 */
package location.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a report body with the envelope's 16-character session key: AES-128/CBC/PKCS5Padding,
 * a random 16-byte IV in front of the ciphertext, all as Base64.
 */
public final class RsaSigner {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Callers reach the one shared instance through getInstance.
     */
    private static final RsaSigner INSTANCE = new RsaSigner();
    private final SecureRandom random = new SecureRandom();

    private RsaSigner() {
    }

    public static RsaSigner getInstance() {
        return INSTANCE;
    }

    public String encrypt(String data, String sessionKey) throws GeneralSecurityException {
        byte[] keyBytes = sessionKey.getBytes(StandardCharsets.UTF_8);
        // The check is on the UTF-8 byte length, not the character count. Sixteen ASCII characters
        // give a 16-byte AES-128 key, but sixteen characters including one three-byte character
        // give 18 bytes and are rejected.
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            throw new GeneralSecurityException("AES key must be 16, 24 or 32 bytes");
        }
        byte[] iv = new byte[16];
        // A new random IV on each call means the same text and key encrypt to different output
        // every time.
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // The output layout is 16 IV bytes then ciphertext. For 20 bytes of text, padding gives 32
        // bytes of ciphertext, 48 bytes in all, and 64 Base64 characters.
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}

package location.crypto;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Seals a report's AES session key for the receiver: RSA (PKCS#1 v1.5) with its public key,
 * result as Base64.
 */
public final class AesCipher {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private AesCipher() {
    }

    public static String encrypt(byte[] sessionKey, PublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(sessionKey), Base64.NO_WRAP);
    }
}

package location.crypto;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Turns the receiver's public key, passed as Base64 of its X.509 encoding, into an RSA PublicKey.
 */
public final class KeyHelper {

    private KeyHelper() {
    }

    public static PublicKey getKey(String publicKeyBase64) throws GeneralSecurityException {
        byte[] encoded = Base64.decode(publicKeyBase64.trim(), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}

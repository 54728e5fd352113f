/*
 * getData turns text into UTF-8 bytes, and encryptByPublicKey encrypts those bytes under an RSA
 * public key given as X.509 DER bytes.
 */
package pelravex.com.huanzhe.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key (X.509, Base64 text), PKCS#1 padding.
 */
public class RsaUitl {
    /**
     * Stored as Base64 text, so it must be decoded to bytes before it is passed to
     * encryptByPublicKey, which takes raw key bytes.
     */
    public static String publickey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgrxcFYAbX2ctEttBVe9OQgEH3wgSuMoHji08MHjo/V09bB1DKOHOqxg0eqHIb/PSFHCQ/xvZwc4o7SXRqdLnr33ZIBSOjEL18qmPjtyr49ZI0zh2bek54L8hk+KEbvinnPaKgMBN+HW4vJ/monQIRdksCZqe+2KFnp8KRmkPJ4wIDAQAB";

    public static byte[] getData(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encryptByPublicKey(byte[] data, byte[] key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With PKCS#1 padding, one call accepts at most the key size in bytes minus 11; longer
        // input makes doFinal throw. The output differs on each call because the padding is
        // random.
        return cipher.doFinal(data);
    }
}

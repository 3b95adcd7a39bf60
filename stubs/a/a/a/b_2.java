/*
 * Stand-in for the obfuscated crypto library's buffered block cipher, which no registry serves;
 * it hands on to Bouncy Castle's BufferedBlockCipher.
 */
package a.a.a;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;

public class b_2 {
    private final BufferedBlockCipher cipher;

    protected b_2(BufferedBlockCipher cipher) {
        this.cipher = cipher;
    }

    /** Initialises for encryption (true) or decryption (false) with the key. */
    public void a(boolean forEncryption, a.a.a.c.a_2 key) {
        cipher.init(forEncryption, key);
    }

    /** Output size for an input of the given length, padding included. */
    public int if__2(int length) {
        return cipher.getOutputSize(length);
    }

    public int a(byte[] in, int inOff, int length, byte[] out, int outOff) {
        return cipher.processBytes(in, inOff, length, out, outOff);
    }

    /** Finishes the operation; a padding error becomes f. */
    public int a(byte[] out, int outOff) throws f {
        try {
            return cipher.doFinal(out, outOff);
        } catch (InvalidCipherTextException e) {
            throw new f(e.getMessage());
        }
    }
}

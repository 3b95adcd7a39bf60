/*
 * Stand-in for the obfuscated crypto library's padded buffered cipher, which no registry serves;
 * it hands on to Bouncy Castle's PaddedBufferedBlockCipher (PKCS#7 padding).
 */
package a.a.a.b;

import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;

public class a_2 extends a.a.a.b_2 {
    public a_2(a.a.a.a.a_2 engine) {
        super(new PaddedBufferedBlockCipher(engine));
    }
}

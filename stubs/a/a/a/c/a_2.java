/*
 * Stand-in for the obfuscated crypto library's key parameter, which no registry serves; it is
 * Bouncy Castle's KeyParameter.
 */
package a.a.a.c;

import org.bouncycastle.crypto.params.KeyParameter;

public class a_2 extends KeyParameter {
    public a_2(byte[] key) {
        super(key);
    }
}

/*
 * Stand-in for the obfuscated crypto library's block engine, which no registry serves: it hands
 * on to Bouncy Castle's Blowfish, which takes the 8 to 27 byte keys that Crypto builds ("SS" and
 * the password).
 */
package a.a.a.a;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.engines.BlowfishEngine;

public class a_2 implements BlockCipher {
    private final BlockCipher engine = new BlowfishEngine();

    public void init(boolean forEncryption, CipherParameters params) {
        engine.init(forEncryption, params);
    }

    public String getAlgorithmName() {
        return engine.getAlgorithmName();
    }

    public int getBlockSize() {
        return engine.getBlockSize();
    }

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        return engine.processBlock(in, inOff, out, outOff);
    }

    public void reset() {
        engine.reset();
    }
}

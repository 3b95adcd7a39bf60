/*
 * Holds one static key and one cipher object shared by encrypt and decrypt, and setKey must run
 * first. Both methods throw a.a.a.f while no key is set and return the input untouched when
 * enabled is false. Otherwise they call the shared cipher's a method with true or false and a new
 * key object, then run the whole array through it.
 */
package safe.safestore;

import a.a.a.b_2;

public class Crypto {
    private static b_2 cipher = null;
    private static byte[] key = null;
    private static boolean enabled = true;

    public static void setKey(String s) {
        key = s.getBytes();
        cipher = new a.a.a.b.a_2(new a.a.a.a.a_2());
    }

    public final static byte[] encrypt(byte[] data)
            throws a.a.a.f {
        if (key == null) {
            throw new a.a.a.f("key==null");
        }
        if (!enabled) {
            return data;
        }

        cipher.a(true, new a.a.a.c.a_2(key));
        byte[] out = new byte[cipher.if__2(data.length)];
        int olen = cipher.a(data, 0, data.length, out, 0);
        cipher.a(out, olen);

        return out;
    }

    public final static byte[] decrypt(byte[] data)
            throws a.a.a.f {
        if (key == null) {
            throw new a.a.a.f("key==null");
        }

        if (!enabled) {
            return data;
        }

        cipher.a(false, new a.a.a.c.a_2(key));
        byte out[] = new byte[cipher.if__2(data.length)];
        int olen = cipher.a(data, 0, data.length, out, 0);
        cipher.a(out, olen);
        // String.trim drops leading and trailing characters at or below space, including zero
        // bytes left unused at the end of out.
        return new String(out).trim().getBytes();
    }
}

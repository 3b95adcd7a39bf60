/*
 * Stand-in for the obfuscated crypto library's checked exception, which no registry serves:
 * thrown where a cipher fails, such as bad padding on decryption.
 */
package a.a.a;

public class f extends Exception {
    public f(String message) {
        super(message);
    }
}

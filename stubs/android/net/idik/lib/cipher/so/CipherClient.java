/*
 * Stand-in for the class that the cipher.so build plugin generates from its configured keys; the
 * plugin and its runtime are not served. url2() is the update-check address, read from the system
 * property "apxtv.update" (empty when unset). It holds and decodes nothing.
 */
package net.idik.lib.cipher.so;

public final class CipherClient {

    private CipherClient() {
    }

    public static String url2() {
        return System.getProperty("apxtv.update", "");
    }
}

/*
 * Returns the string's bytes in the platform default charset; the shown body never throws b.
 */
package com.melvinia.b;

/**
 * Hands back the given text's bytes. The sample passes it a hidden string; no decoding is done here.
 */
public class a {
    public static byte[] a(String text) throws b {
        return text.getBytes();
    }
}

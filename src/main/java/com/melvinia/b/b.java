package com.melvinia.b;

/**
 * Checked exception of {@link a#a(String)}.
 */
public class b extends Exception {
}

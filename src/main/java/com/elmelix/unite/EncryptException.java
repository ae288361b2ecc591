/*
 * Checked exception that carries a descriptive message together with the underlying cause.
 */
package com.elmelix.unite;

public class EncryptException  extends Exception{
    public EncryptException(String message, Throwable cause) {
        super(message, cause);
    }
}

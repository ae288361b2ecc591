/*
 * Single-method contract for validating an input string; it returns true when the string is
 * accepted.
 */
package com.elmelix.unite.comui.widget.check;

public interface ICheck {

    boolean check(String data);
}

/*
 * Callback contract with one hook for login and one for logout.
 */
package com.elmelix.unite.business.listener;

public interface LoginListener {
 void login();
 void logout();
}

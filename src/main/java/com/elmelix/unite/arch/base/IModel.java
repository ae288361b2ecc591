/*
 * Declares a single cleanup hook, onCleared, that model implementations must provide.
 */
package com.elmelix.unite.arch.base;

public interface IModel {

	void onCleared();
}

/*
 * Declares a single callback, initView, for implementers to set up their views.
 */
package com.elmelix.unite.comui.widget.drag;

public interface VerticalPageEvent {

	/**
	 * 初始化View
	 */
	void initView();

}

/*
 * Contract to show a guide mark for a page and to report whether the feature is enabled.
 */
package com.elmelix.delegate.api;

public interface IAutoGuide {

    void showPageMark(Object ctx, String pageMark, String pageDesc, String isClick);

    boolean isEnable();
}

/*
 * Disabled auto-guide: isEnable() always returns false, and showPageMark ignores its arguments.
 */
package com.elmelix.delegate.impl;

import com.elmelix.delegate.api.IAutoGuide;

public class EmptyAutoGuide implements IAutoGuide {
    @Override
    public boolean isEnable() {
        return false;
    }
    @Override
    public void showPageMark(Object activity, String fullPageClass, String pageName, String exhibitionId) {

    }
}

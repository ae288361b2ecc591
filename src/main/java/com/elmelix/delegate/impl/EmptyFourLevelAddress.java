/*
 * Default address splitter that returns an empty string for any input list, including null.
 */
package com.elmelix.delegate.impl;

import com.elmelix.delegate.api.IFourLevelAddress;

import java.util.List;

public class EmptyFourLevelAddress implements IFourLevelAddress {

    @Override
    public String splitAddressFuzzy1(List<String> mLists) {
        return "";
    }
}

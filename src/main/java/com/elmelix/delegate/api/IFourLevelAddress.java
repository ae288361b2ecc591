/*
 * Single-method contract that turns a list of strings into one address string.
 */
package com.elmelix.delegate.api;

import java.util.List;

public interface IFourLevelAddress {

    String splitAddressFuzzy1(List<String> list);
}

// Stand-in for the display-board middleware's Boolean settings keys (com.talrarex.middleware), present
// only on LangGe (hidpt) boards. Only the constants sdk4_adv names.
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumBooleanProvider {

}

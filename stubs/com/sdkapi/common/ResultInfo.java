// Stand-in for the Fangpai board vendor SDK's result holder (see com.sdkapi.api.SdkApi).
package com.sdkapi.common;

public class ResultInfo<T> {
}

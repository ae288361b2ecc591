// Stand-in for the Fangpai board vendor SDK's result callback (see com.sdkapi.api.SdkApi).
package com.sdkapi.common;

public abstract class ResultCallback<T> {
    public abstract void onMsg(T result);
}

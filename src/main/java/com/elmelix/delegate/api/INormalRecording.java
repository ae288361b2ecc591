/*
 * Audio recording and playback contract in which each start, stop and play call reports back
 * through an IResultCallback. onDestroy takes no callback.
 */
package com.elmelix.delegate.api;

import com.elmelix.delegate.callback.IResultCallback;

public interface INormalRecording {

    void startRecord(IResultCallback callback);
    void stopRecord(IResultCallback callback);

    void playAudio(String accessId, String fileId, IResultCallback callback);
    void stopAudio(IResultCallback resultCallback);
    void onDestroy();
}

/*
 * Declares the call recording operations the host provides. Recording is launched and broadcast
 * with Android Bundles. Call history is queried for phone numbers given as JSON arrays. Recordings
 * can be played, listed and deleted, and recording files and records move through asynchronous
 * IResultCallback calls.
 */
package com.elmelix.delegate.api;

import android.content.Context;
import android.os.Bundle;

import com.elmelix.delegate.callback.IResultCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public interface ICallRecording {

    void launchCallRecording(Context context, Bundle bundle);
    void sendBroadcast(Context context, Bundle bundle);
    String getPhoneNumbersCallInfoByParam(Bundle bundle);
    String findRecordCallByPhoneNumber(JSONArray numbersArray) throws JSONException;
    boolean havePhoneNumbersBeenCalled(JSONArray numbersArray) throws JSONException;
    /**
     * Two overloads choose the call window either by explicit start and end times or by a span of
     * minutes. Both read the numbers from a JSON array and may throw JSONException.
     */
    String getPhoneNumbersCallInfo(JSONArray numbersArray, long startTime, long endTime) throws JSONException;
    String getPhoneNumbersCallInfo(JSONArray numbersArray, int minutes) throws JSONException;
    void deleteAllRecordings();
    List<Map<String, String>> getCallRecordingList(String aotuDownload);
    void playCallRecording(String recordingFIle);
    void incomingRecordSwitch(boolean recordSwitch);
    void handleCNDownloadFile(String accessId, String numeric, String filePath, String fileId, String phoneNumber, IResultCallback callback);
    void downloadRecordList(String accessId, String numerics, String fileIds, String recordDesc, String phoneNumber, IResultCallback callback);
    void saveRecordInfo(List<Map<String, Object>> records, IResultCallback callback);
    void fetchRecordList(String accessId, IResultCallback callback);
}

/*
 * No-op call-recording implementation installed by default in DelegateConfig.Builder. Query
 * methods return null, false or a fresh empty list, and none of the declared JSONExceptions is
 * ever thrown. Action methods do nothing, and methods that take an IResultCallback never invoke
 * it, so a caller waiting on that callback gets no answer.
 */
package com.elmelix.delegate.impl;

import android.content.Context;
import android.os.Bundle;

import com.elmelix.delegate.api.ICallRecording;
import com.elmelix.delegate.callback.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class EmptyCallRecording implements ICallRecording {

    @Override
    public String getPhoneNumbersCallInfo(JSONArray arrays, int type) throws JSONException {
        // Both overloads return null rather than an empty string, so a caller that parses the
        // result needs a null check.
        return null;
    }

    @Override
    public String getPhoneNumbersCallInfo(JSONArray arrays, long startTime, long endTime) throws JSONException {
        return null;
    }

    @Override
    public String findRecordCallByPhoneNumber(JSONArray arrays) throws JSONException {
        return null;
    }

    @Override
    public boolean havePhoneNumbersBeenCalled(JSONArray arrays) throws JSONException {
        // Reports false for any array, including null or empty.
        return false;
    }

    @Override
    public void incomingRecordSwitch(boolean startOrStop) {

    }

    @Override
    public List<Map<String, String>> getCallRecordingList(String phoneNumber) {
        // Returns a new ArrayList on each call, so a caller may add to it without affecting later
        // results.
        return new ArrayList<>();
    }

    @Override
    public void deleteAllRecordings() {

    }

    @Override
    public void playCallRecording(String callRecordUrl) {

    }

    /**
     * The callback is neither stored nor called.
     */
    @Override
    public void downloadRecordList(String accessId, String numerics, String fileIds, String recordDesc, String phoneNumber, IResultCallback callback) {

    }

    @Override
    public void handleCNDownloadFile(String accessId, String numeric, String filePath, String fileId, String phoneNumber, IResultCallback callback) {

    }

    @Override
    public void saveRecordInfo(List<Map<String, Object>> recordInfoList, IResultCallback callback) {

    }

    @Override
    public void fetchRecordList(String orderId, IResultCallback callback) {

    }

    @Override
    public String getPhoneNumbersCallInfoByParam(Bundle param) {
        // Returns null for any Bundle, including null.
        return null;
    }

    @Override
    public void sendBroadcast(Context context, Bundle param) {

    }

    @Override
    public void launchCallRecording(Context context, Bundle param) {

    }
}

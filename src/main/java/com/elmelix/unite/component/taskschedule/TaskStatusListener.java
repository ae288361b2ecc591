/*
 * Callback through which a CustomizeTask reports either a success result or a failure.
 */
package com.elmelix.unite.component.taskschedule;

public interface TaskStatusListener {
    void onSuccess(String jsonData);
    void onFailed(Throwable errorMsg);
}

/*
 * Callback that receives the UpdateException when an update step fails.
 */
package com.sf.appUpdater.common;

import com.sf.appUpdater.exception.UpdateException;

public interface OnFailureListener {

    void onFailure(UpdateException e);

}

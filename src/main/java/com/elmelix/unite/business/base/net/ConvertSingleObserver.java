/*
 * SingleObserver base that narrows errors to AppDataException. Existing ones pass through, while a
 * null error or any other Throwable becomes one with code -1. onSuccess and onSubscribe are left
 * to subclasses.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.unite.business.exception.AppDataException;

import io.reactivex.SingleObserver;

public abstract class ConvertSingleObserver<T> implements SingleObserver<T> {

    public abstract void onError(AppDataException e);

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            onError(new AppDataException("-1", "e == null"));
        } else {
            if (e instanceof AppDataException) {
                onError((AppDataException) e);
            } else {
                onError(new AppDataException("-1", e.getLocalizedMessage()));
            }
        }
    }

}

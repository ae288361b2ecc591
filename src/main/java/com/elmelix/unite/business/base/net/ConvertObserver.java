/*
 * RxJava Observer base that routes each item to onSuccess and turns every error into an
 * AppDataException. Errors already of that type are kept; others are wrapped with code -1 and
 * their message. Completion is ignored, and onSubscribe is left to subclasses.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.unite.business.exception.AppDataException;

import io.reactivex.Observer;

public abstract class ConvertObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(AppDataException e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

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

    @Override
    public void onComplete() {
    }
}

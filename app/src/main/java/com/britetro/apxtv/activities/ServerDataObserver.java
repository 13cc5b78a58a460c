/*
 * Receives the six catalogue lists of a timer tick, zipped into one ServerDataResult, and hands
 * them to bindData; a failed refresh shows a message.
 */
package com.britetro.apxtv.activities;

import android.util.Log;

import com.britetro.apxtv.R;
import com.britetro.apxtv.network.ServerDataResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ServerDataObserver implements Observer<ServerDataResult> {
    private final MainActivity activity;

    ServerDataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ServerDataResult result) {
        activity.bindData(result);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ServerDataObserver", "catalogue refresh failed", e);
        activity.showToast(activity.getString(R.string.refresh_failed));
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Posted by bindData one second after the categories: stores the live channels of the same result.
 */
package com.britetro.apxtv.activities;

import com.britetro.apxtv.network.ServerDataResult;

class ServerDataRunnable implements Runnable {
    private final MainActivity activity;
    private final ServerDataResult result;

    ServerDataRunnable(MainActivity activity, ServerDataResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.loadLiveChannels(result.getLiveStreams());
    }
}

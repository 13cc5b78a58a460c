/*
 * Runs when a remote config fetch of a timer tick completes.
 */
package com.britetro.apxtv.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigCompleteListener implements OnCompleteListener<Void> {
    private final MainActivity activity;

    RemoteConfigCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Nothing here reads a remote value yet: the fetched config is only activated.
        if (task.isSuccessful()) {
            activity.remoteConfig.activate();
        }
    }
}

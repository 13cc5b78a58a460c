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
        // TODO(screen helper): read the fetched values from activity.remoteConfig.
    }
}

/*
 * The VOD player. It is started with the string extras "movie" ("movie", "series" or
 * "onDemand"), "name", "image" and "link".
 */
package com.britetro.apxtv.activities;

import android.os.Bundle;

public class VodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TODO(screen helper): play the link in an ExoPlayer PlayerView and show the name.
    }
}

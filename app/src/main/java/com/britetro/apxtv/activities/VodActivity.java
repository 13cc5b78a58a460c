/*
 * The VOD player. It is started with the string extras "movie" ("movie", "series" or
 * "onDemand"), "name", "image" and "link": film and series links are stream file names, joined
 * into stream addresses with ApiUrls.buildStreamUrl; on-demand links are whole addresses. The
 * player lives from onStart to onStop.
 */
package com.britetro.apxtv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.britetro.apxtv.R;
import com.britetro.apxtv.utils.ApiUrls;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class VodActivity extends BaseActivity {
    SimpleExoPlayer player;
    private PlayerView playerView;
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        playerView = findViewById(R.id.vodPlayer);

        Intent intent = getIntent();
        String type = intent.getStringExtra("movie");
        link = intent.getStringExtra("link");
        if (!"onDemand".equals(type)) {
            link = ApiUrls.buildStreamUrl(type, link);
        }
        ((TextView) findViewById(R.id.vodName)).setText(intent.getStringExtra("name"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(link));
        player.prepare();
        player.play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerView.setPlayer(null);
        player.release();
        player = null;
    }
}

/*
 * Live TV: categories (packagesRV) and their channels (channelsRV) beside an ExoPlayer view, with
 * the playing channel's details and EPG. LiveActivity_ViewBinding sets the fields below and sends
 * the list clicks, the tracks button and the search button to the handler methods.
 */
package com.britetro.apxtv.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public class LiveActivity extends BaseActivity {
    ListView channelsRV;
    PlayerView playerView;
    ConstraintLayout menuLayout;
    ConstraintLayout menuLayout2;
    TextView mChannelNumber;
    TextView mChannelName;
    TextView mChannelGroup;
    ImageView mChannelImage;
    ConstraintLayout channelDetailsLayout;
    TextView search_key;
    TextView epgStart;
    TextView epgEnd;
    TextView epgTitle;
    TextView epgDescription;
    ListView packagesRV;
    Button selectTracksButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TODO(screen helper): layout, ButterKnife.bind, categories and channels, player.
    }

    void onChannelItemClick(int position) {
        // TODO(screen helper): play the channel and show its details and EPG.
    }

    boolean onLongChannelItemClick(int position) {
        // TODO(screen helper): mark or unmark the channel favourite.
        return false;
    }

    void onPackageItemClick(int position) {
        // TODO(screen helper): show the category's channels (a locked one asks for the password).
    }

    boolean onLongCategoryItemClick(int position) {
        // TODO(screen helper): lock or unlock the category.
        return false;
    }

    void setSelectTracksButtonClick() {
        // TODO(screen helper): open TrackSelectionDialog over the player.
    }

    void onSearchButtonClick() {
        // TODO(screen helper): filter the channels by search_key.
    }

    void showMessage(String message) {
        // TODO(screen helper): show the message to the user.
    }
}

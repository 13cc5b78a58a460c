/*
 * Live TV: categories (packagesRV) and their channels (channelsRV) beside an ExoPlayer view, with
 * the playing channel's details and EPG. LiveActivity_ViewBinding sets the fields below and sends
 * the list clicks, the tracks button and the search button to the handler methods. Extras:
 * "category" (the id to open first), "search" (open the search), "manage" (focus the categories).
 * A search text lists the matching channels of every category; a locked channel listed outside its
 * own open category asks for the app password before it plays.
 */
package com.britetro.apxtv.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.britetro.apxtv.R;
import com.britetro.apxtv.adapter.LiveAdapter;
import com.britetro.apxtv.adapter.LiveCatAdapter;
import com.britetro.apxtv.database.channelgroup.ChannelGroupViewModel;
import com.britetro.apxtv.database.epg.EpgViewModel;
import com.britetro.apxtv.factory.ViewModelFactory;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.response.EpgListing;
import com.britetro.apxtv.utils.ApiUrls;
import com.britetro.apxtv.utils.AppConfig;
import com.britetro.apxtv.utils.TrackSelectionDialog;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import dagger.android.AndroidInjection;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Three lists stack up here: categories from the view model, channels from the observed
 * channelData, and the filtered subset held by liveAdapter. Click positions always index that
 * filtered subset, not channels. Category position 0 stays in place: the default opening skips it
 * and onKeyDown never moves an item into or out of it.
 */
public class LiveActivity extends BaseActivity {
    /**
     * These views are null until ButterKnife.bind in onCreate assigns them.
     */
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

    @Inject
    ViewModelFactory viewModelFactory;
    private ChannelGroupViewModel channelGroupViewModel;
    private EpgViewModel epgViewModel;
    private LiveCatAdapter catAdapter;
    private LiveAdapter liveAdapter;
    /**
     * Built in onCreate, paused in onStop and released in onDestroy; nothing in this class
     * restarts it on return, so playback resumes only when play runs again.
     */
    SimpleExoPlayer player;
    DefaultTrackSelector trackSelector;
    /**
     * Replaced wholesale by each categories emission; indexOf and onKeyDown read it, so it must
     * match catAdapter's order.
     */
    private List<LiveCategory> categories = new ArrayList<>();
    private List<Channel> channels = new ArrayList<>();
    /**
     * The one source whose emissions fill channels; showChannels detaches the previous one before
     * swapping.
     */
    private LiveData<List<Channel>> channelData;
    /**
     * Null until the first category opens. It survives a search, so an empty search can return to
     * it.
     */
    private LiveCategory category;
    /**
     * Matched case-insensitively against channel names, and exactly against the channel number.
     */
    private String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        // Injection must come before the next line, which reads viewModelFactory.
        AndroidInjection.inject(this);
        channelGroupViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelGroupViewModel.class);
        epgViewModel = ViewModelProviders.of(this, viewModelFactory).get(EpgViewModel.class);
        catAdapter = new LiveCatAdapter(this);
        packagesRV.setAdapter(catAdapter);
        liveAdapter = new LiveAdapter(this);
        channelsRV.setAdapter(liveAdapter);
        trackSelector = new DefaultTrackSelector(this);
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView.setPlayer(player);
        // Observers are attached after both adapters exist, because their callbacks write into
        // them.
        epgViewModel.getEpg().observe(this, this::showEpg);
        channelGroupViewModel.getCategories().observe(this, this::showCategories);
        if (getIntent().getBooleanExtra("search", false)) {
            onSearchButtonClick();
        }
    }

    private void showCategories(List<LiveCategory> list) {
        categories = list;
        catAdapter.setCategories(list);
        // Only the first non-empty list opens a category; later emissions, from locks, favourites
        // or reordering, just refresh the adapter. For example, with no "category" extra and 5
        // categories, position 1 opens; with 1 category, Math.min(1, 0) gives 0.
        if (category == null && !list.isEmpty()) {
            // A missing extra gives null, and equals(null) is false for every id, so indexOf
            // returns -1 and the default position is used.
            int position = indexOf(getIntent().getStringExtra("category"));
            onPackageItemClick(position < 0 ? Math.min(1, list.size() - 1) : position);
            if (getIntent().getBooleanExtra("manage", false)) {
                packagesRV.requestFocus();
            }
        }
    }

    /**
     * Linear scan that returns the first category whose id matches, or -1 if none does.
     */
    private int indexOf(String id) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void openCategory(LiveCategory picked) {
        category = picked;
        // Clearing the search shows the picked category's channels unfiltered.
        search = "";
        showChannels(channelGroupViewModel.getChannels(picked.getId()));
    }

    /** From now on lists the channels of data that match the search text. */
    private void showChannels(LiveData<List<Channel>> data) {
        // Without this, the old source would keep overwriting channels with the previous category
        // or search results.
        if (channelData != null) {
            channelData.removeObservers(this);
        }
        channelData = data;
        // Each emission replaces channels and filters again with the current search text.
        channelData.observe(this, list -> {
            channels = list;
            filterChannels();
        });
    }

    private void filterChannels() {
        List<Channel> shown = new ArrayList<>();
        for (Channel channel : channels) {
            // An empty search matches every channel, because contains("") is true. With search
            // "5", "Sport 5 HD" matches by name and channel number 5 matches by number. Channel 15
            // matches only if its name contains "5".
            if (channel.getName().toLowerCase().contains(search.toLowerCase()) || search.equals("" + channel.getNum())) {
                shown.add(channel);
            }
        }
        liveAdapter.setChannels(shown);
        search_key.setText(search);
    }

    private void showEpg(List<EpgListing> listings) {
        // Only the first listing is shown. An empty list shows a blank EpgListing, which leaves
        // the fields empty or blank.
        EpgListing now = listings.isEmpty() ? new EpgListing() : listings.get(0);
        epgStart.setText(now.getStart());
        epgEnd.setText(now.getEnd());
        epgTitle.setText(decode(now.getTitle()));
        epgDescription.setText(decode(now.getDescription()));
    }

    private static String decode(String text) {
        // Title and description arrive Base64-encoded; they are decoded as UTF-8, and null becomes
        // an empty string.
        return text == null ? "" : new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    void onChannelItemClick(int position) {
        Channel channel = liveAdapter.getChannel(position);
        // A locked channel plays without a password only when it is listed under its own open
        // category, which itself needed the password to open. A search over all channels, or
        // another category's list, asks first.
        if (channel.isLocked() && (category == null || !category.getId().equals(channel.getCategoryId()))) {
            askPassword(() -> play(channel));
        } else {
            play(channel);
        }
    }

    private void play(Channel channel) {
        // The stream URL is built from the "live" section and the channel id followed by ".ts".
        player.setMediaItem(MediaItem.fromUri(ApiUrls.buildStreamUrl("live", channel.getId() + ".ts")));
        player.prepare();
        player.play();
        mChannelNumber.setText(String.valueOf(channel.getNum()));
        mChannelName.setText(channel.getName());
        // The category name comes from the loaded categories; if the channel's category is not
        // among them, the field is blank.
        int index = indexOf(channel.getCategoryId());
        mChannelGroup.setText(index < 0 ? "" : categories.get(index).getName());
        Glide.with(this).load(channel.getLogo()).placeholder(R.drawable.channel_placeholder).into(mChannelImage);
        // The listings arrive asynchronously through the getEpg observer, which calls showEpg.
        epgViewModel.loadEpg(String.valueOf(channel.getId()));
    }

    boolean onLongChannelItemClick(int position) {
        Channel channel = liveAdapter.getChannel(position);
        // Returning true consumes the long press, so no ordinary click and no playback follows it.
        channelGroupViewModel.setFavorite(channel, !channel.isFavorite());
        return true;
    }

    void onPackageItemClick(int position) {
        LiveCategory picked = catAdapter.getCategory(position);
        // A locked category asks for the password every time it is opened.
        if (picked.isLocked()) {
            askPassword(() -> openCategory(picked));
        } else {
            openCategory(picked);
        }
    }

    boolean onLongCategoryItemClick(int position) {
        LiveCategory picked = catAdapter.getCategory(position);
        // There are three cases. With no password set, the user is offered to create one. A locked
        // category asks for the password before unlocking. An unlocked category locks without
        // asking.
        if (userPassword().isEmpty()) {
            View view = getLayoutInflater().inflate(R.layout.password_dialog, null);
            EditText confirm = new EditText(this);
            confirm.setHint(R.string.confirm_password_hint);
            confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((ViewGroup) view).addView(confirm, 1);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
            // This runs however the dialog closes, so the category locks only if a password was
            // actually stored by then.
            dialog.setOnDismissListener(d -> {
                if (!userPassword().isEmpty()) {
                    channelGroupViewModel.setLocked(picked, true);
                }
            });
            view.findViewById(R.id.ok).setOnClickListener(new PasswordDialogListener(this,
                    view.findViewById(R.id.password), confirm, dialog));
        } else if (picked.isLocked()) {
            askPassword(() -> channelGroupViewModel.setLocked(picked, false));
        } else {
            channelGroupViewModel.setLocked(picked, true);
        }
        return true;
    }

    private String userPassword() {
        // The empty default stands for "no password set", which onLongCategoryItemClick checks.
        return AppConfig.prefs.getString("user_password", "");
    }

    private void askPassword(Runnable then) {
        View view = getLayoutInflater().inflate(R.layout.password_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        EditText password = view.findViewById(R.id.password);
        // The action runs only on an exact match. A wrong entry keeps the dialog open, and closing
        // it any other way never runs the action.
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            if (password.getText().toString().equals(userPassword())) {
                dialog.dismiss();
                then.run();
            } else {
                showMessage(getString(R.string.live_wrong_password));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int position = packagesRV.getSelectedItemPosition();
        // Keys other than channel up or down give -1, which falls through to the default handling
        // below.
        int to = keyCode == KeyEvent.KEYCODE_CHANNEL_UP ? position - 1 : keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN ? position + 1 : -1;
        // Reordering needs the category list focused and both positions within 1..size-1. For
        // example, selected 3 with CHANNEL_UP moves to 2. Selected 1 with CHANNEL_UP gives 0 and
        // is refused. No selection gives -1.
        if (!packagesRV.hasFocus() || position < 1 || to < 1 || to >= categories.size()) {
            return super.onKeyDown(keyCode, event);
        }
        if (to < position) {
            catAdapter.moveUp(position);
        } else {
            catAdapter.moveDown(position);
        }
        packagesRV.setSelection(to);
        // The new order is saved through the view model, so it is kept beyond this screen.
        channelGroupViewModel.saveOrder(categories);
        return true;
    }

    void setSelectTracksButtonClick() {
        // The dialog opens only when the current tracks offer a choice; its dismiss callback does
        // nothing.
        if (TrackSelectionDialog.hasTrackSelection(trackSelector)) {
            TrackSelectionDialog.newInstance(trackSelector, dialog -> { }).show(getSupportFragmentManager(), null);
        } else {
            showMessage(getString(R.string.live_no_tracks));
        }
    }

    void onSearchButtonClick() {
        EditText input = new EditText(this);
        input.setText(search);
        new AlertDialog.Builder(this).setTitle(R.string.search_hint).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A non-empty text, or any text while no category is open, lists every channel
                    // filtered by it. An empty text with a category open shows that category whole
                    // again.
                    search = input.getText().toString();
                    showChannels(search.isEmpty() && category != null
                            ? channelGroupViewModel.getChannels(category.getId()) : channelGroupViewModel.getAllChannels());
                }).show();
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here stops playback once the screen is hidden.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources; it must not be used after this.
        player.release();
    }
}

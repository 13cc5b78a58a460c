/*
 * Binds LiveActivity's view fields and event handlers to a view hierarchy, and later undoes that
 * binding. The constructor finds each view by id in source and stores it in the matching field of
 * the target. It also wires click and long-click listeners for the channel and package lists, the
 * track-selection button and the search button. Views that received listeners are kept in this
 * binder, so unbind() can detach them after the target's fields are cleared. unbind() may run only once per
 * binder.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.apxtv.R;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * These four references exist so unbind() can detach the listeners. They hold the views found in the
   * constructor and are not read back from the target.
   */
  private View channelsView;

  private View packagesView;

  private View selectTracksView;

  /**
   * The search button gets a listener but no target field, so this is the binder's only reference
   * to it.
   */
  private View searchButtonView;

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // The channels view is found once and reused for the channelsRV field and for both listeners,
    // so they all refer to the same view.
    view = Utils.findRequiredView(source, R.id.channels, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
    target.channelsRV = Utils.castView(view, R.id.channels, "field 'channelsRV'", ListView.class);
    // Saved for unbind(). The two listeners attached next each receive this binder and the target, so
    // the view keeps the activity reachable until unbind() removes them.
    channelsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ChannelItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new ChannelItemLongClickListener(this, target));
    // Views without listeners use findRequiredViewAsType and are not kept in this binder, so unbind() releases them only
    // through the target's fields.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
    target.menuLayout2 = Utils.findRequiredViewAsType(source, R.id.menu_layout_2, "field 'menuLayout2'", ConstraintLayout.class);
    target.mChannelNumber = Utils.findRequiredViewAsType(source, R.id.channel_number, "field 'mChannelNumber'", TextView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channel_title, "field 'mChannelName'", TextView.class);
    target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.channel_group_title, "field 'mChannelGroup'", TextView.class);
    target.mChannelImage = Utils.findRequiredViewAsType(source, R.id.channel_image, "field 'mChannelImage'", ImageView.class);
    target.channelDetailsLayout = Utils.findRequiredViewAsType(source, R.id.channel_details_layout, "field 'channelDetailsLayout'", ConstraintLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", TextView.class);
    target.epgStart = Utils.findRequiredViewAsType(source, R.id.epg_start, "field 'epgStart'", TextView.class);
    target.epgEnd = Utils.findRequiredViewAsType(source, R.id.epg_end, "field 'epgEnd'", TextView.class);
    target.epgTitle = Utils.findRequiredViewAsType(source, R.id.epg_title, "field 'epgTitle'", TextView.class);
    target.epgDescription = Utils.findRequiredViewAsType(source, R.id.epg_description, "field 'epgDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.packages, "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
    target.packagesRV = Utils.castView(view, R.id.packages, "field 'packagesRV'", ListView.class);
    packagesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PackageItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new PackageItemLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.select_tracks, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
    target.selectTracksButton = Utils.castView(view, R.id.select_tracks, "field 'selectTracksButton'", Button.class);
    selectTracksView = view;
    view.setOnClickListener(new SelectTracksClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onSearchButtonClick'");
    searchButtonView = view;
    view.setOnClickListener(new SearchButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // target doubles as the bound marker. It is nulled at once, so a second call fails with
    // IllegalStateException instead of touching cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled first. The listener removal below uses the views saved in this binder,
    // since the target's fields no longer hold them.
    target.channelsRV = null;
    target.playerView = null;
    target.menuLayout = null;
    target.menuLayout2 = null;
    target.mChannelNumber = null;
    target.mChannelName = null;
    target.mChannelGroup = null;
    target.mChannelImage = null;
    target.channelDetailsLayout = null;
    target.search_key = null;
    target.epgStart = null;
    target.epgEnd = null;
    target.epgTitle = null;
    target.epgDescription = null;
    target.packagesRV = null;
    target.selectTracksButton = null;

    ((AdapterView<?>) channelsView).setOnItemClickListener(null);
    ((AdapterView<?>) channelsView).setOnItemLongClickListener(null);
    channelsView = null;
    ((AdapterView<?>) packagesView).setOnItemClickListener(null);
    ((AdapterView<?>) packagesView).setOnItemLongClickListener(null);
    packagesView = null;
    selectTracksView.setOnClickListener(null);
    selectTracksView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}

/*
 * Backs the live channel list. setChannels hands in the channels, and getView fills each row with
 * a zero-padded number, the channel name, favorite and lock markers, and a logo loaded through
 * Glide. Rows are recycled through a ViewHolder kept in the view tag. getChannel is the lookup
 * that getView uses and that outside callers can use too.
 */
package com.britetro.apxtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.apxtv.R;
import com.britetro.apxtv.model.Channel;

import java.util.List;
import java.util.Locale;

public class LiveAdapter extends BaseAdapter {
    private Context context;
    private List<Channel> channels;

    public LiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null while no list is set or the list is empty; otherwise the position must be
     * within the list.
     */
    public Channel getChannel(int position) {
        if (channels == null || channels.isEmpty()) {
            return null;
        }
        return channels.get(position);
    }

    public void setChannels(List<Channel> newChannels) {
        // A null list is ignored, so the previous channels stay shown and no refresh is triggered.
        if (newChannels!=null){
            channels = newChannels;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        if (channels == null) {
            return 0;
        }
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        Channel channel = getChannel(position);
        ViewHolder holder;
        // A recycled row always carries a holder in its tag, because every new row is tagged right
        // after inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_channel, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both markers are set in both branches because a recycled row keeps the visibility from
        // the channel it showed before.
        if (channel.isFavorite()) {
            holder.channelFav.setVisibility(View.VISIBLE);
        } else {
            holder.channelFav.setVisibility(View.GONE);
        }
        if (channel.isLocked()) {
            holder.channelLock.setVisibility(View.VISIBLE);
        } else {
            holder.channelLock.setVisibility(View.GONE);
        }
        // The number comes from the row position, not from the channel, and is padded to three
        // digits, so position 6 shows "007". Locale.ENGLISH keeps the digits ASCII whatever the
        // device locale.
        String number = String.format(Locale.ENGLISH, "%03d", position + 1);
        holder.channelNumber.setText(number);
        holder.channelName.setText(channel.getName());
        try {
            Glide.with(context)
                    .load(channel.getLogo())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.channel_placeholder)
                            .error(R.drawable.channel_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH))
                    .into(holder.channelImage);
        } catch (Exception exception) {
            // a failed logo load leaves the image as it is
        }
        return convertView;
    }

    public class ViewHolder {
        TextView channelNumber;
        TextView channelName;
        ImageView channelImage;
        ImageView channelFav;
        ImageView channelLock;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

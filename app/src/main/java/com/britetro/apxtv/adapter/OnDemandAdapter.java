/*
 * Shows Channel items in row_vod rows: the title text comes from the channel name, and the image
 * is loaded from the channel's image through an options chain inside a try block. setItems ignores
 * a null list but always asks for a redraw. Each holder looks up its views directly, sends clicks
 * to the OnDemandItemClickListener with the view and getAdapterPosition(), and attaches a VodFocusListener built
 * from the holder and this adapter.
 */
package com.britetro.apxtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.britetro.apxtv.R;
import com.britetro.apxtv.model.Channel;

import java.util.List;

public class OnDemandAdapter extends RecyclerView.Adapter<OnDemandAdapter.OnDemandViewHolder> {
    public interface OnDemandItemClickListener{
        void onItemClick(View view, int position);
    }
    /**
     * Null until the first non-null setItems, which makes getItemCount return 0.
     */
    private List<Channel> items=null;
    private LayoutInflater inflater;
    private Context context;
    private OnDemandItemClickListener listener;
    public OnDemandAdapter(Context c, OnDemandItemClickListener listener){
        // One inflater is made from the constructor's context and reused for every row.
        inflater= LayoutInflater.from(c);
        this.context=c;
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(OnDemandViewHolder holder, int position) {
        final Channel channel = items.get(position);
        // Shows the placeholder before the load starts, so a recycled row does not keep the
        // previous channel's picture.
        holder.thumbnail.setImageResource(R.drawable.color_white_drawable);
        try {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .override(300, 250)
                    .placeholder(R.drawable.color_white_drawable)
                    .error(R.drawable.color_white_drawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);
            Glide.with(context)
                    .load(channel.getImage())
                    .apply(options)
                    .into(holder.thumbnail);
        }catch (Exception exception){
            // image loading failures are ignored, the placeholder stays
        }

        // Set after the try block, so the name still appears when the image chain throws.
        holder.title.setText(channel.getName());

    }

    public void setItems(List<Channel> items) {
        // A null argument keeps the earlier list; the redraw below still runs either way.
        if (items != null){
            this.items=items;
        }
        notifyDataSetChanged();
    }

    @Override
    public OnDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_vod, parent, false);

        return new OnDemandViewHolder(view);

    }
    public Channel getItem(int position){
        // Throws NullPointerException if no non-null list has been set yet.
        return items.get(position);
    }

    public class OnDemandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView thumbnail;
        TextView title;

        public OnDemandViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.vod_image);
            title = itemView.findViewById(R.id.vod_title);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new VodFocusListener(this,OnDemandAdapter.this));
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when the adapter was given a null listener.
            if (listener != null){
                listener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}

/*
 * Binds a list of Series into rows of the row_vod layout: each row shows the item's name and loads
 * its cover link into the row image through a fixed options chain. The list is null until setItems
 * is called, so getItemCount reports 0 and no row is bound before then. Each view holder sends its
 * clicks to the SeriesItemClickListener given to the constructor, passing the clicked view and the
 * value of getAdapterPosition(). It also attaches a SeriesFocusListener built from the holder and this adapter.
 */
package com.britetro.apxtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.britetro.apxtv.R;
import com.britetro.apxtv.model.Series;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
    /**
     * Implemented by the owning screen, here SeriesFragment, which looks the item up again with
     * getItem.
     */
    public interface SeriesItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setItems runs; the caller's list is kept as the same reference, not
     * rebuilt.
     */
    private List<Series> items;

    private Context context;

    private SeriesItemClickListener listener;

    public SeriesAdapter(Context c, SeriesItemClickListener listener) {
        this.context = c;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView movieTitle;

        ImageView movieImageView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            // Fills movieTitle and movieImageView from the vod_title and vod_image views, as
            // SeriesAdapter$SeriesViewHolder_ViewBinding does, so both are set before any bind.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new SeriesFocusListener(this,SeriesAdapter.this));
        }

        @Override
        public void onClick(View v) {
            // A null listener makes clicks do nothing instead of failing.
            if (listener != null){
                listener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
            // Only valid once setItems has supplied a list, since RecyclerView asks only for
            // positions below getItemCount.
            Series series = items.get(position);
            holder.movieTitle.setText(series.getName());
            // Visibility is set again on every bind because holders are recycled and reused as
            // they were left.
            holder.movieTitle.setVisibility(View.VISIBLE);
            String link = series.getCover();
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .override(300, 250)
                    .placeholder(R.drawable.color_white_drawable)
                    .error(R.drawable.color_white_drawable);
            Glide.with(context)
                    .load(link)
                    .apply(options)
                    .into(holder.movieImageView);


    }

    public void setItems(List<Series> items) {
        this.items = items;
        // Redraws every row, because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vod, parent, false);
        return new SeriesViewHolder(view);
    }

    /**
     * Fails like List.get for an out-of-range position, and with a NullPointerException before
     * setItems.
     */
    public Series getItem(int position) {
        return items.get(position);
    }
}

/*
 * Adapts a fixed list of episodes, given at construction, to a list widget. Each row shows an
 * episode's name and number in a reusable row view, whose holder binds its text views through
 * ButterKnife and is kept in the view tag.
 */
package com.britetro.apxtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britetro.apxtv.R;
import com.britetro.apxtv.model.Episode;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter {
    private List<Episode> episodes;
    private LayoutInflater inflater;

    public EpisodeAdapter(Context context, List<Episode> episodes) {
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows.
        if (episodes != null) {
            return episodes.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return episodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A recycled view that carries no holder tag is inflated anew and tagged, so the cast in
        // the else branch always finds a ViewHolder.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.row_episode, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Episode e = (Episode) getItem(i);
        holder.episodeName.setText(e.getName());
        holder.episodeNum.setText(e.getNumber());
        return view;
    }

    class ViewHolder {

        TextView episodeNum;
        TextView episodeName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

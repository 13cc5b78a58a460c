/*
 * Adapts a fixed list of seasons to a list widget. It uses the same row layout and the same
 * episodeNum and episodeName views as the episode list, so each row shows a season's name and
 * number.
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
import com.britetro.apxtv.model.Season;

import java.util.List;

public class SeasonAdapter extends BaseAdapter {
    private List<Season> seasons;
    private LayoutInflater inflater;

    public SeasonAdapter(Context context, List<Season> seasons) {
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (seasons != null) {
            return seasons.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return seasons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Views lacking a holder tag are inflated fresh and tagged, so the cast below only ever
        // sees a ViewHolder.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.row_episode, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Season season = (Season) getItem(i);
        holder.episodeName.setText(season.getName());
        holder.episodeNum.setText(season.getNumber());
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

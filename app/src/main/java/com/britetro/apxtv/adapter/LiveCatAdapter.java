/*
 * Shows live categories in the same row layout the channel list uses, with a two-digit number, the
 * name and a lock marker, and hides the logo and favorite views. The list comes in through
 * setCategories. moveUp and moveDown reorder it in place by swapping neighbours and rewriting
 * their stored positions, so each category's position matches its index.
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

import com.britetro.apxtv.R;
import com.britetro.apxtv.model.LiveCategory;

import java.util.List;
import java.util.Locale;

public class LiveCatAdapter extends BaseAdapter {
    private Context context;
    private List<LiveCategory> categories;

    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    public LiveCategory getCategory(int position) {
        // Returns null while no list has been set; an empty list is not checked here.
        if (categories == null) {
            return null;
        }
        return categories.get(position);
    }

    public List<LiveCategory> getCategories() {
        // No list or an empty one is reported as null, so callers get either null or a list with
        // at least one entry.
        if (categories == null || categories.isEmpty()) {
            return null;
        }
        return categories;
    }

    public void setCategories(List<LiveCategory> newCategories) {
        // A null list is accepted and shows as no rows, since getCount treats null as empty.
        categories = newCategories;
        notifyDataSetChanged();
    }

    /**
     * Requires position to be below the last index. For example, moveDown(2) puts the category
     * from index 2 at index 3 with position 3, and the one from index 3 at index 2 with position
     * 2.
     */
    public void moveDown(int position) {
        LiveCategory cvSelf = categories.get(position);
        LiveCategory cvNext = categories.get(position + 1);
        cvSelf.setPosition(position + 1);
        cvNext.setPosition(position);

        categories.set(position + 1, cvSelf);
        categories.set(position, cvNext);

        notifyDataSetChanged();
    }

    /**
     * The mirror of moveDown; it requires a position of at least 1 so that a previous neighbour
     * exists.
     */
    public void moveUp(int position) {
        LiveCategory cvSelf = categories.get(position);
        LiveCategory cvPrevious = categories.get(position - 1);
        cvSelf.setPosition(position - 1);
        cvPrevious.setPosition(position);

        categories.set(position - 1, cvSelf);
        categories.set(position, cvPrevious);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (categories == null) {
            return 0;
        }
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_channel, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiveCategory category = categories.get(position);
        // Position 4 is shown as "05"; from position 99 up the number prints with three digits.
        String number = String.format(Locale.ENGLISH, "%02d", position + 1);
        holder.channelNumber.setText(number);
        holder.channelName.setText(category.getName());

        if (category.isLocked()) {
            holder.channelLock.setVisibility(View.VISIBLE);
        } else {
            holder.channelLock.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView channelNumber;

        TextView channelName;
        ImageView channelLock;
        ImageView channelImage;
        ImageView channelFav;

        /**
         * The logo and favorite views are hidden once, when the holder is made. getView never
         * touches them, so recycled rows keep them hidden.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            channelFav.setVisibility(View.GONE);
            channelImage.setVisibility(View.GONE);
        }
    }
}

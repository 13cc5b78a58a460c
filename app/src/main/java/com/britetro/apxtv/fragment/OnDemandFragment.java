/*
 * Lists on-demand channels in a three-row horizontal grid fed by VodViewModel through
 * VodListObserver. A click starts VodActivity with the channel's name, its image, the tag
 * "onDemand" and a link from ApiUrls.buildTimeshiftUrl. The link starts 20 hours before now and
 * has a fixed duration string.
 */
package com.britetro.apxtv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.apxtv.R;
import com.britetro.apxtv.activities.VodActivity;
import com.britetro.apxtv.adapter.OnDemandAdapter;
import com.britetro.apxtv.database.vod.VodViewModel;
import com.britetro.apxtv.factory.ViewModelFactory;
import com.britetro.apxtv.utils.ApiUrls;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class OnDemandFragment extends BaseFragment implements OnDemandAdapter.OnDemandItemClickListener {

    /**
     * Filled by OnDemandFragment_ViewBinding from the recyclerview view.
     */
    RecyclerView mRecyclerView;

    private VodViewModel viewModel;
    OnDemandAdapter adapter;

    @Inject
    ViewModelFactory viewModelFactory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }


    private String buildLink(String id) {

        // The millisecond instant is the same whichever zone the Calendar uses; DateFormat.format
        // below renders it in the device's default zone.
        Long currentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"))
                .getTime()
                .getTime();

        // start time is 20 hours before now
        String startTime = DateFormat.format("yyyy-MM-dd:kk-mm", new Date(currentDate - 72000000L)).toString();

        // Always the same value; only the id and the start time change between links.
        String duration = "1200";

        // For a device clock at 14:30, 72000000 ms back gives 18:30 on the previous day, so the
        // time part reads "18-30". The kk pattern counts hours 1 to 24, so midnight appears as 24.
        return ApiUrls.buildTimeshiftUrl(id, startTime, duration);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model comes from the injected factory, so injection has to happen before this
        // point.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VodViewModel.class);

        setupRecycler();
        observeVods();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ondemand;
    }

    public void setupRecycler(){
        adapter = new OnDemandAdapter(getActivity(),this);
        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), 3,RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);

    }

    private void observeVods(){
        viewModel.loadVods();
        viewModel.getVods().observe(this, new VodListObserver(this));
    }


    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(getActivity(),VodActivity.class);
        intent.putExtra("movie","onDemand");
        intent.putExtra("name",adapter.getItem(position).getName());
        intent.putExtra("image",adapter.getItem(position).getImage());
        // getItem is called once per extra for the same position; the numeric id is turned into a
        // string before the link is built.
        intent.putExtra("link",buildLink(String.valueOf(adapter.getItem(position).getId())));
        startActivity(intent);
    }
}

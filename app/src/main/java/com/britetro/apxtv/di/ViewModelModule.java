/*
 * The view models ViewModelFactory can make, keyed by their class.
 */
package com.britetro.apxtv.di;

import androidx.lifecycle.ViewModel;

import com.britetro.apxtv.database.channelgroup.ChannelGroupViewModel;
import com.britetro.apxtv.database.epg.EpgViewModel;
import com.britetro.apxtv.database.movie.MovieViewModel;
import com.britetro.apxtv.database.moviecategory.MovieCategoryViewModel;
import com.britetro.apxtv.database.series.SeriesViewModel;
import com.britetro.apxtv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.apxtv.database.vod.VodViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Dagger gathers these bindings into one map from class to Provider, and ViewModelFactory looks
 * the requested class up in it. A view model with no binding here makes the factory throw
 * IllegalArgumentException.
 */
@Module
public abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(MovieViewModel.class)
    abstract ViewModel movieViewModel(MovieViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MovieCategoryViewModel.class)
    abstract ViewModel movieCategoryViewModel(MovieCategoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SeriesViewModel.class)
    abstract ViewModel seriesViewModel(SeriesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SeriesCategoryViewModel.class)
    abstract ViewModel seriesCategoryViewModel(SeriesCategoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(VodViewModel.class)
    abstract ViewModel vodViewModel(VodViewModel viewModel);

    /**
     * The bindings are unscoped, so each Provider.get builds a new view model, while
     * ViewModelProvider keeps one per owner.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EpgViewModel.class)
    abstract ViewModel epgViewModel(EpgViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChannelGroupViewModel.class)
    abstract ViewModel channelGroupViewModel(ChannelGroupViewModel viewModel);
}

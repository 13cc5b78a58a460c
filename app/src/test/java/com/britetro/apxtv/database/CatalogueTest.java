/*
 * Checks the Room catalogue through MovieViewModel, ChannelGroupViewModel and VodViewModel on an
 * in-memory AppDatabase, parsing JSON with a Gson that uses StringAdapter for strings. setUp swaps
 * ArchTaskExecutor's delegate so work runs synchronously, and tearDown clears it. value drains the
 * write executor, observes a LiveData and returns the last value delivered. refresh repeats the
 * store steps of a catalogue refresh, so marks and order can be compared across two refreshes.
 */
package com.britetro.apxtv.database;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.britetro.apxtv.api.AccountResponse;
import com.britetro.apxtv.database.channelgroup.ChannelGroupViewModel;
import com.britetro.apxtv.database.movie.MovieViewModel;
import com.britetro.apxtv.database.vod.VodViewModel;
import com.britetro.apxtv.model.Channel;
import com.britetro.apxtv.model.LiveCategory;
import com.britetro.apxtv.model.Movie;
import com.britetro.apxtv.utils.StringAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalogue as the screens store and read it, through the view models. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * StringAdapter lets numbers, booleans and null be read into String fields, as
     * stringAdapterReadsNumbersAndNull shows.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringAdapter()).create();
    private AppDatabase db;

    @Before
    public void setUp() {
        // Room's reads and LiveData's posts run at once on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable r) { r.run(); }
            public void postToMainThread(Runnable r) { r.run(); }
            public boolean isMainThread() { return true; }
        });
        // Main-thread queries are allowed because the delegate reports every thread as the main
        // one.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // A null delegate puts ArchTaskExecutor back on its default executors for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private <T> List<T> list(String json, Class<T> type) {
        // TypeToken.getParameterized builds the runtime type List<type> that Gson needs for a
        // generic list.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** Waits for the queued writes, then gives the LiveData's value. */
    private static <T> T value(LiveData<T> data) throws Exception {
        AppDatabase.databaseWriteExecutor.submit(() -> { }).get();
        List<T> box = new ArrayList<>();
        // Observing a LiveData that holds a value delivers it at once. If nothing was delivered,
        // get fails with an index error, and the observer is never removed.
        data.observeForever(box::add);
        return box.get(box.size() - 1);
    }

    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        return items.stream().map(name).collect(Collectors.toList());
    }

    @Test
    public void filmsByCategorySearchAndLatest() throws Exception {
        MovieViewModel films = new MovieViewModel(db.movieDao());
        // category_id comes as the number 2 and as the string '3'; StringAdapter reads both as
        // text.
        films.insertAll(list("[{'stream_id':1,'num':1,'name':'Alpha','added':'900','category_id':2},"
                + "{'stream_id':2,'num':2,'name':'Beta','added':'1000','category_id':'3'},"
                + "{'stream_id':3,'num':3,'name':'Alphaville','added':'80','category_id':2}]", Movie.class));
        assertEquals(List.of("Alpha", "Alphaville"), names(value(films.getByCategory("2")), Movie::getName));
        // "pha" matches Alpha and Alphaville as substrings but not Beta.
        films.setQuery("pha");
        assertEquals(List.of("Alpha", "Alphaville"), names(value(films.getSearchResults()), Movie::getName));
        films.loadLatest();
        // Latest sorts by added as numbers, highest first: 1000, 900, 80. A text sort would have
        // put 80 ahead of 1000.
        assertEquals(List.of("Beta", "Alpha", "Alphaville"), names(value(films.getLatest()), Movie::getName));
    }

    private static final String CATEGORIES = "[{'category_id':'10','category_name':'News'},"
            + "{'category_id':'20','category_name':'Sport'},{'category_id':'30','category_name':'Kids'}";
    private static final String CHANNELS = "[{'stream_id':1,'num':1,'name':'N1','category_id':'10','tv_archive':1},"
            + "{'stream_id':2,'num':2,'name':'S1','category_id':'20','tv_archive':0},"
            + "{'stream_id':3,'num':3,'name':'K1','category_id':'30','tv_archive':1}]";

    /** One refresh as MainActivity's observers run it: Favorite first, then the kept groups applied. */
    private void refresh(ChannelGroupViewModel groups, String categories) throws Exception {
        List<LiveCategory> list = list(categories, LiveCategory.class);
        list.add(0, new LiveCategory("-1", "Favorite", 0, false, 0));
        // The type is set before each save, so getGroups returns the saved groups of that kind to
        // carry over into the new rows.
        groups.setType(ChannelGroupViewModel.CATEGORY);
        groups.saveCategories(list, value(groups.getGroups()));
        groups.setType(ChannelGroupViewModel.CHANNEL);
        groups.saveChannels(list(CHANNELS, Channel.class), value(groups.getGroups()));
    }

    @Test
    public void catchUpChannelsOnly() throws Exception {
        refresh(new ChannelGroupViewModel(db.channelGroupDao()), CATEGORIES + "]");
        VodViewModel vods = new VodViewModel(db.vodDao());
        // Only channels with tv_archive 1 are listed, so N1 and K1 appear and S1 does not.
        vods.loadVods();
        assertEquals(List.of("N1", "K1"), names(value(vods.getVods()), Channel::getName));
    }

    @Test
    public void marksAndOrderSurviveARefresh() throws Exception {
        ChannelGroupViewModel groups = new ChannelGroupViewModel(db.channelGroupDao());
        refresh(groups, CATEGORIES + "]");
        List<LiveCategory> shown = value(groups.getCategories());
        assertEquals(List.of("Favorite", "News", "Sport", "Kids"), names(shown, LiveCategory::getName));
        // Moving index 3 to index 1 gives Favorite, Kids, News, Sport. Sport at index 3 is locked,
        // and N1, the first channel of category 10, becomes a favourite.
        shown.add(1, shown.remove(3));
        groups.saveOrder(shown);
        groups.setLocked(shown.get(3), true);
        groups.setFavorite(value(groups.getChannels("10")).get(0), true);

        // The second refresh adds Music, which lands after the kept order. Sport stays locked,
        // Favorite (-1) still lists N1, and S1 of category 20 is locked with its category.
        refresh(groups, CATEGORIES + ",{'category_id':'40','category_name':'Music'}]");
        shown = value(groups.getCategories());
        assertEquals(List.of("Favorite", "Kids", "News", "Sport", "Music"), names(shown, LiveCategory::getName));
        assertEquals(List.of("false", "false", "false", "true", "false"), names(shown, c -> "" + c.isLocked()));
        assertEquals(List.of("N1"), names(value(groups.getChannels("-1")), Channel::getName));
        assertEquals(true, value(groups.getChannels("20")).get(0).isLocked());
    }

    @Test
    public void stringAdapterReadsNumbersAndNull() {
        AccountResponse.UserInfo info = gson.fromJson("{'user_info':{'auth':1,'exp_date':1700000000,"
                + "'message':null,'is_trial':false}}", AccountResponse.class).getUserInfo();
        // The number 1 reads as "1", the number exp_date keeps its digits, null becomes "" and
        // false becomes "false".
        assertEquals("1", info.getAuth());
        assertEquals("1700000000", info.getExpDate());
        assertEquals("", info.getMessage());
        assertEquals("false", info.getIsTrial());
    }
}

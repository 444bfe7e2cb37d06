/*
 * Robolectric tests of the sample promotion screen, each on a fresh activity driven through
 * create, start and resume. They check the grid against the entries map, the ads image, the hidden
 * set button and the store link. They also cover clicks with and without an app that can view the
 * link, the return button, and the delayed scroll to top.
 */
package com.ixvorix.wallpaper.flapping.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {
    private SamplePromotionActivity activity;

    @Before
    public void setUp() {
        // setup runs create, start, resume and visible, so views and adapters exist before each
        // test.
        activity = Robolectric.buildActivity(SamplePromotionActivity.class).setup().get();
    }

    @Test
    public void opensWithSampleEntriesAdsAndStoreLink() {
        ListAdapter adapter = ((GridView) activity.findViewById(R.id.gridViewWallpaperPromotion)).getAdapter();
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        // Thirty sample entries, shown in the same order as the entries map's keys.
        assertEquals(30, items.size());
        assertEquals(new ArrayList<Object>(activity.getWallpaperEntries().keySet()), items);

        ImageView ads = (ImageView) activity.findViewById(R.id.imageViewAdsPromotion);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertNotNull(ads.getDrawable());
        // The page holds a set_as_wallpaper view that stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.set_as_wallpaper).getVisibility());

        Spanned store = (Spanned) ((TextView) activity.findViewById(R.id.textViewStorePromotionTag)).getText();
        URLSpan[] links = store.getSpans(0, store.length(), URLSpan.class);
        // The store tag's text carries a link span; the first one must point at the store's base
        // address.
        assertEquals("https://www.wallpaper-store.example", links[0].getURL());
    }

    @Test
    public void tappedCellOpensItsDownloadOnlyWithBrowser() {
        GridView grid = (GridView) activity.findViewById(R.id.gridViewWallpaperPromotion);
        // performItemClick with a null view still reaches the item click listener.
        grid.performItemClick(null, 3, 3);
        // Robolectric's package manager knows no browser yet, so the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        registerViewer("https");
        grid.performItemClick(null, 3, 3);
        // Cell 3's entry appended to the store base URL.
        assertEquals("https://www.wallpaper-store.example/live_wallpaper/IpartmentECGWallpaper_v1.0.3_signed_aligned.apk",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void adsImageOpensDefaultStore() {
        registerViewer("market");
        activity.findViewById(R.id.imageViewAdsPromotion).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The ads image opens a store details page through the market scheme.
        assertTrue(started.getDataString().startsWith("market://details?id="));
    }

    @Test
    public void returnButtonFinishes() {
        activity.findViewById(R.id.buttonReturn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void delayedStartScrollsPageToTop() {
        ScrollView page = (ScrollView) activity.findViewById(R.id.scrollViewPromotion);
        page.scrollTo(0, 200);
        assertEquals(200, page.getScrollY());

        // Advancing the main looper by 500 ms runs the posted scroll task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, page.getScrollY());
    }

    /**
     * Registers a fake viewer with DEFAULT and BROWSABLE categories for the scheme, so a
     * MATCH_DEFAULT_ONLY query finds it.
     */
    private void registerViewer(String scheme) {
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }
}

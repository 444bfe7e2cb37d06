/*
 * Sets up the settings screen for the wallpaper service by filling in the base class's hooks.
 * loadConfig chooses which buttons show and, while the static promotionEnabled flag is true, sets
 * a share address. The same flag steers SamplePromotionActivity, which getPromotionActivity names.
 * createRenderer gives PreviewRenderer the preferences file named by SampleWallpaper.PREFS_NAME,
 * the same file the live engine's renderer is given.
 */
package com.ixvorix.wallpaper.flapping.bird;

import com.melvinia.core.JellyFishRenderer;
import com.melvinia.wallpaper.free.E3dWallpaperSettingActivity;

public class SampleSettingActivity extends E3dWallpaperSettingActivity {
    public static final String EMPTY_VALUE = "";
    private static final String EMPTY_TAG = "";
    /**
     * This field is public, static and mutable. Both this class and SamplePromotionActivity read
     * it while configuring, so it must be set before either screen loads.
     */
    public static boolean promotionEnabled = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode) {

    }

    @Override
    protected void loadConfig() {
        setShowSetButton(false);
        if (promotionEnabled) {
            setShareUrl("https://www.wallpaper-store.example/live_wallpaper/FlappingBirdWallpaper_v1.0.3_signed_aligned.apk", true);
        }
        // The tutorial is turned on with the empty tag, and its text comes from the string
        // resources.
        setTutorial(true, EMPTY_TAG, getString(R.string.tutorial_text));
        setShowLeftButton(false);
        setShowRightButton(false);
        setShowCustomBgButton(false);
        // Only the checked exception from the conversion call is caught. If it is thrown, the
        // stack trace is printed, setMoreWallpapersUrl is skipped, and the remaining show-button
        // calls still run.
        try {
            String url = new String(com.melvinia.b.a.a(EMPTY_TAG));
            setMoreWallpapersUrl(false, url);
        } catch (com.melvinia.b.b e) {
            e.printStackTrace();
        }
        setShowMoreButton(true);
        setShowShareButton(true);
    }

    @Override
    protected Class getPromotionActivity() {
        return SamplePromotionActivity.class;
    }

    @Override
    protected void onPrepareWallpaper() {
        wallpaperPackage = SampleWallpaper.class.getPackage().getName();
        wallpaperClass = SampleWallpaper.class.getCanonicalName();
    }

    @Override
    protected JellyFishRenderer createRenderer() {
        // This uses the same preferences name and private mode as WallpaperEngine.createRenderer.
        return new PreviewRenderer(this.getBaseContext(), this.getAssets(), this.getResources(),
                this.getSharedPreferences(SampleWallpaper.PREFS_NAME, MODE_PRIVATE));
    }

    @Override
    protected void initWallpaper() {

    }

    @Override
    protected void releaseWallpaper() {

    }
}

package com.ixvorix.wallpaper.flapping.bird;

import com.melvinia.core.JellyFishRenderer;
import com.melvinia.wallpaper.free.E3dWallpaperSettingActivity;

public class SampleSettingActivity extends E3dWallpaperSettingActivity {
    public static final String EMPTY_VALUE = "";
    private static final String EMPTY_TAG = "";
    public static boolean promotionEnabled = true;

    @Override
    public void a(int first, int second) {

    }

    @Override
    protected void q() {
        b(false);
        if (promotionEnabled) {
            a("http://www.wallpaper-store.example/live_wallpaper/FlappingBirdWallpaper_v1.0.3_signed_aligned.apk", true);
        }
        a(true, EMPTY_TAG, getString(R.string.tutorial_text));
        c(false);
        d(false);
        e(false);
        try {
            String url = new String(com.melvinia.b.a.a(EMPTY_TAG));
            a(false, url);
        } catch (com.melvinia.b.b e) {
            e.printStackTrace();
        }
        g(true);
        f(true);
    }

    @Override
    protected Class r() {
        return SamplePromotionActivity.class;
    }

    @Override
    protected void s() {
        M = SampleWallpaper.class.getPackage().getName();
        N = SampleWallpaper.class.getCanonicalName();
    }

    @Override
    protected JellyFishRenderer t() {
        return new WallpaperRenderer(this.getBaseContext(), this.getAssets(), this.getResources(),
                this.getSharedPreferences(SampleWallpaper.PREFS_NAME, 0));
    }

    @Override
    protected void u() {

    }

    @Override
    protected void v() {

    }
}

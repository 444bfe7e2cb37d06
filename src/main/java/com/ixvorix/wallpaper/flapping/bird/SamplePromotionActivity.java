/*
 * Sets up the promotion screen that SampleSettingActivity opens, by filling in the base class's
 * hooks. loadPackageInfo chooses which buttons show and, when the static
 * SampleSettingActivity.promotionEnabled flag is true, sets the store addresses.
 * getWallpaperEntries reads the same flag to choose between two catalogues. Both methods read that
 * shared flag on every call, so changing it before the screen is built changes the store setup and
 * the catalogue together. onPrepareWallpaper points the base class at SampleWallpaper, the same
 * service the settings screen names.
 */
package com.ixvorix.wallpaper.flapping.bird;

import com.melvinia.wallpaper.free.E3dWallpaperPromotionActivity;

import java.util.LinkedHashMap;

public class SamplePromotionActivity extends E3dWallpaperPromotionActivity {
    @Override
    protected void loadPackageInfo() {
        // Only the return button and the ads image are shown on this screen; the set button stays
        // hidden.
        setShowSetButton(false);
        setShowReturnButton(true);
        setShowAdsImage(true);

        // Store addresses are set only when promotion is on; otherwise neither setter is called at
        // all.
        if (SampleSettingActivity.promotionEnabled) {
            setStoreUrl("https://www.wallpaper-store.example");
            // This call supplies an address that ends in a directory path, while the promotion
            // branch of getWallpaperEntries lists bare APK file names.
            setStoreBaseUrl("https://www.wallpaper-store.example/live_wallpaper/", false);
        }
    }

    @Override
    protected int getAdsImageId() {
        // This is the image shown because loadPackageInfo calls setShowAdsImage(true).
        return R.drawable.ads_promotion;
    }

    @Override
    protected String getAdsUrl() {
        // No ads address is supplied; null is returned on every call.
        return null;
    }

    @Override
    protected String getProVersionUrl() {
        // No pro-version address is supplied either; null is returned unconditionally.
        return null;
    }

    @Override
    protected void onPrepareWallpaper() {
        // These are the package and canonical class name of the wallpaper service.
        // SampleSettingActivity.onPrepareWallpaper sets the same two fields to the same values, so
        // both screens refer to one service.
        wallpaperPackage = SampleWallpaper.class.getPackage().getName();
        wallpaperClass = SampleWallpaper.class.getCanonicalName();
    }

    @Override
    protected LinkedHashMap getWallpaperEntries() {
        // LinkedHashMap keeps insertion order, so callers see the entries in the order they are
        // written below. A repeated key would keep its first position but take the later value.
        LinkedHashMap wallpaperEntries = new LinkedHashMap();

        // With promotion on, each value is an APK file name. With promotion off, each value is an
        // Android package name. The two lists share some images, such as more_wallpapers,
        // balloon_boy and batman, but place them in a different order.
        if (SampleSettingActivity.promotionEnabled) {
            // Each image ID appears only once in this branch, so no entry overwrites another and
            // the map ends with 30 entries.
            wallpaperEntries.put(R.drawable.more_wallpapers, "Myshare_Store_cn.apk");
            wallpaperEntries.put(R.drawable.nights_burning, "BornofFire_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.peaceful_night_tree, "IpartmentTreeWallpaper_v1.0.5_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.heart_beat, "IpartmentECGWallpaper_v1.0.3_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.romance_listen_music, "IpartmentMovieWallpaper_v1.0.2_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.romantic_kiss, "RomanticKissWallpaper_v1.0.3_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.balloon_boy, "BalloonBoyWallpaper_v1.0.0_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.beauty_dancing, "IPartmentDancingInBarWallpaper_v1.0.0_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.kungfu_master, "iPARTMENT_Kongfu_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.old_drunkard, "iPARTMENT_meijia_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.beauty_violin, "iPARTMENT_roseman_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.strong_man, "iPARTMENT_zhangwei_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.flower_pickup, "ipartmentflowergirl_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.monkey_kung_fu, "ipartmentmonkeyman_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.naughty_boy_singing, "ipartmentnaughtyboy_signed_aligned.apk");
            // This branch has an entry for this app's own image, flapping_bird; the other branch
            // does not.
            wallpaperEntries.put(R.drawable.flapping_bird, "FlappingBirdWallpaper_v1.0.0_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.living_room, "living_rooms_v1.0.0_1_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.rose_blooming, "RoseBloomingWallpaper_v1.0.2_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.fish_in_pool, "InkfishWallpaper_v1.0.1_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.light_halo, "LightHalo_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.superman, "SupermanWallpaper_v1.0.2_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.wolverine, "Wolverine_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.captain_america, "CaptainAmerica_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.batman, "BatmanWallpaperFree_v1.0.3_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.autobot, "AutobotWallpaper_v1.0.4_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.christmas_snow, "Snow_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.music_notes, "MusicNotesWallpaper_v1.0.0_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.nation_union, "nation_union_v1.0.0_1_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.ice, "ice_style_v1.0.0_1_signed_aligned.apk");
            wallpaperEntries.put(R.drawable.ironman, "IronManWallpaper_v1.0.4_signed_aligned.apk");
        } else {
            // Values here are reverse-domain package names. Most start with com.ixvorix.wallpaper,
            // the same root as this app's package, and a few use other roots.
            wallpaperEntries.put(R.drawable.more_wallpapers, "com.idddx.ixvorix.appstore");
            wallpaperEntries.put(R.drawable.nights_burning, "com.ixvorix.wallpaper.bornoffire");
            wallpaperEntries.put(R.drawable.deerlet, "com.idddx.lwp.animals.hello.deerlet");
            wallpaperEntries.put(R.drawable.winter_impression, "com.idddx.lwp.photo.winter.impression");
            wallpaperEntries.put(R.drawable.balloon_boy, "com.ixvorix.wallpaper.balloon.boy");
            wallpaperEntries.put(R.drawable.snow_walk, "com.ixvorix.wallpaper.snow.walker");
            wallpaperEntries.put(R.drawable.mushroom, "com.ixvorix.wallpaper.mushroom");
            wallpaperEntries.put(R.drawable.music_notes, "com.ixvorix.wallpaper.music.notes");
            wallpaperEntries.put(R.drawable.romance_listen_music, "com.ixvorix.wallpaper.ipartment.movie");
            wallpaperEntries.put(R.drawable.heart_beat, "com.ixvorix.wallpaper.ipartment.ecg");
            wallpaperEntries.put(R.drawable.peaceful_night_tree, "com.ixvorix.wallpaper.ipartment.tree");
            wallpaperEntries.put(R.drawable.beach_walker, "com.ixvorix.wallpaper.beach.walker");
            wallpaperEntries.put(R.drawable.blue_halo, "com.ixvorix.wallpaper.blue.halo");
            wallpaperEntries.put(R.drawable.fireflies, "com.ixvorix.wallpaper.fireflies");
            wallpaperEntries.put(R.drawable.peony, "com.ixvorix.wallpaper.peony");
            wallpaperEntries.put(R.drawable.green_mood, "com.ixvorix.wallpaper.green.mood");
            wallpaperEntries.put(R.drawable.superman, "com.ixvorix.wallpaper.superman");
            wallpaperEntries.put(R.drawable.forest, "com.ixvorix.wallpaper.forest");
            wallpaperEntries.put(R.drawable.magic_coach, "com.ixvorix.wallpaper.magic.coach");
            wallpaperEntries.put(R.drawable.poppy, "com.ixvorix.wallpaper.poppy");
            wallpaperEntries.put(R.drawable.meteor_shower, "com.ixvorix.wallpaper.meteor_shower");
            wallpaperEntries.put(R.drawable.clover, "com.ixvorix.wallpaper.clover");
            wallpaperEntries.put(R.drawable.rose_blooming, "com.ixvorix.wallpaper.rose.blooming");
            wallpaperEntries.put(R.drawable.lucky_bunny, "com.ixvorix.wallpaper.lucky.bunny");
            wallpaperEntries.put(R.drawable.lucky_cat, "com.ixvorix.wallpaper.lucky.cat");
            wallpaperEntries.put(R.drawable.fireworks, "com.ixvorix.wallpaper.fireworks");
            wallpaperEntries.put(R.drawable.dandelion, "com.ixvorix.wallpaper.dandelion");
            wallpaperEntries.put(R.drawable.dandelion_forest, "com.ixvorix.wallpaper.dandelion.forest");
            wallpaperEntries.put(R.drawable.castle, "com.ixvorix.wallpaper.castle");
            wallpaperEntries.put(R.drawable.batman, "com.batman.wallpaper.free");
        }

        // The returned map is never empty, because whichever branch runs adds its 30 entries.
        return wallpaperEntries;
    }
}

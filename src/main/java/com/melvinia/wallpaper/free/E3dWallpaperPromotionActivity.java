/*
 * Abstract base for a screen that promotes other wallpapers and links to a store. Subclasses
 * supply, through abstract hooks, the wallpaper package and class to launch, the ad image and its
 * link, an optional pro-version link, and a map of wallpaper entries. They may also switch the
 * return, ad-image and set buttons on through the protected setters. onCreate first calls
 * initConfig, which reads the hooks and filters the entries, then builds the views by looking up
 * resource names through ResourceUtil. The entries fill a MyGridView whose cell size is derived
 * from the screen width.
 */
package com.melvinia.wallpaper.free;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvinia.myview.MyGridView;
import com.melvinia.res.ResourceUtil;
import com.melvinia.util.BitmapUtil;
import com.melvinia.util.DebugConfig;
import com.melvinia.util.DeviceUtil;
import com.melvinia.util.WallpaperGridAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class E3dWallpaperPromotionActivity extends Activity implements
        View.OnClickListener {
    private static final int REQUEST_CODE = 0;

    protected String wallpaperPackage;
    protected String wallpaperClass;

    protected int imageResId;
    /**
     * Maps Integer keys to package names, kept in insertion order; the keys become the grid items.
     * It is a raw type, so each read is cast.
     */
    LinkedHashMap wallpaperEntries;

    /**
     * All three flags default to false, so the return button, the ad image and the set button stay
     * hidden unless a setter enables them before onCreate reads them.
     */
    boolean showSetButton = false;
    boolean showReturnButton = false;
    boolean showAdsImage = false;

    /**
     * Used when getAdsUrl returns null.
     */
    protected String defaultStoreUrl = "market://details?id=com.example.launcher&referrer=utm_source%3DExampleSource%26utm_medium%3Dcpc";

    protected String adsUrl = null;

    protected boolean roundAdsImage = true;

    protected String proVersionUrl = null;

    protected String storeUrl = "https://play.google.com/store/apps/developer?id=example-dev";
    protected String storeBaseUrl = "https://play.google.com/store/apps/details?id=";
    protected boolean storeLinkEnabled = true;

    /**
     * Used only to divide the screen width into a cell width in onCreate.
     */
    private int columnCount = 4;

    /**
     * loadPackageInfo runs first, so a subclass can set fields and flags there before the other
     * hooks are read. This must finish before the views are built, because onCreate then reads the
     * entries and flags.
     */
    public void initConfig() {
        loadPackageInfo();

        imageResId = getAdsImageId();

        adsUrl = getAdsUrl();

        if (adsUrl == null)
            adsUrl = defaultStoreUrl;

        proVersionUrl = getProVersionUrl();

        wallpaperEntries = getWallpaperEntries();

        if (wallpaperEntries != null) {
            // Drop entries without a package and the entry for this app itself
            ArrayList removeEntries = new ArrayList();

            Iterator it = wallpaperEntries.keySet().iterator();

            while (it.hasNext()) {
                int id = (Integer) it.next();

                String pkg = (String) wallpaperEntries.get(id);

                if (TextUtils.isEmpty(pkg) || pkg.equals(this.getPackageName())) {
                    removeEntries.add(id);
                }
            }

            it = removeEntries.iterator();

            while (it.hasNext()) {
                int id = (Integer) it.next();
                // id is an int here, and remove autoboxes it back to an Integer, so it matches the
                // map key.
                wallpaperEntries.remove(id);
            }
        }
    }

    protected void setStoreUrl(String url) {
        storeUrl = url;
    }

    protected void setStoreBaseUrl(String url, boolean enabled) {
        this.storeBaseUrl = url;
        storeLinkEnabled = enabled;
    }

    protected void setRoundAdsImage(boolean round) {
        roundAdsImage = round;
    }

    protected void launchLiveWallpaper() {
        Intent intent = new Intent();

        // Above API 15 the system picker is told which component to preselect. Older versions get
        // the generic chooser, and onPrepareWallpaper is not called there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            // Called before wallpaperPackage and wallpaperClass are read, so it can still set
            // them.
            this.onPrepareWallpaper();

            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    wallpaperPackage, wallpaperClass));
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        }

        startActivityForResult(intent, REQUEST_CODE);
        finish();
    }

    protected void openUrl(String url) {
        // A null url does nothing. The intent starts only if DeviceUtil.isIntentAvailable reports
        // that something can handle it.
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            if (DeviceUtil.isIntentAvailable(this, intent)) {
                startActivity(intent);
            }
        }
    }

    protected void setShowSetButton(boolean showSetButton) {
        this.showSetButton = showSetButton;
    }

    protected abstract void loadPackageInfo();

    protected void setShowReturnButton(boolean showReturnButton) {
        this.showReturnButton = showReturnButton;
    }

    protected abstract int getAdsImageId();

    protected void setShowAdsImage(boolean showAdsImage) {
        this.showAdsImage = showAdsImage;
    }

    protected abstract String getAdsUrl();

    protected abstract String getProVersionUrl();

    protected abstract void onPrepareWallpaper();

    protected abstract LinkedHashMap getWallpaperEntries();

    @Override
    public void onClick(View view) {
        // Views are matched by resolving their resource names at run time. A click from any other
        // view does nothing.
        int id = view.getId();

        if (id == ResourceUtil.getInstance(this).getId("imageViewAdsPromotion")) {
            openUrl(adsUrl);
        } else if (id == ResourceUtil.getInstance(this).getId("set_as_wallpaper")) {
            launchLiveWallpaper();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view is touched, because the flags, URLs and entries it fills drive the
        // setup below.
        this.initConfig();

        // Android requires the window feature to be requested before setContentView, and the
        // custom title layout to be set after it.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(ResourceUtil.getInstance(this).getLayout("melvinia_wallpaper_setting_promotion"));
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, ResourceUtil.getInstance(this).getLayout("melvinia_wallpaper_setting_promotion_title"));

        Button buttonReturn = (Button) this.findViewById(ResourceUtil.getInstance(this).getId("buttonReturn"));

        if (showReturnButton) {
            buttonReturn.setOnClickListener(new BackClickListener(this));
        } else {
            buttonReturn.setVisibility(View.GONE);
        }

        ImageView imageViewAds = (ImageView) this.findViewById(ResourceUtil.getInstance(this).getId("imageViewAdsPromotion"));

        if (showAdsImage) {
            Resources res = this.getResources();
            // getDrawable throws Resources.NotFoundException if imageResId is not a valid
            // resource. The cast below assumes the resource is a bitmap.
            Drawable draw = res.getDrawable(imageResId);

            if (draw != null) {
                if (roundAdsImage) {
                    Bitmap bmp = ((BitmapDrawable) draw).getBitmap();
                    // The corner radius is 5 dp, converted to pixels for this screen's density.
                    int pixels = DeviceUtil.dipToPx(this, 5.0F);
                    bmp = BitmapUtil.toRoundCorner(bmp, pixels);

                    imageViewAds.setImageDrawable(new BitmapDrawable(getResources(), bmp));
                } else {
                    imageViewAds.setImageDrawable(draw);
                }
            }

            // Clicks on the image go to onClick, which opens adsUrl.
            imageViewAds.setOnClickListener(this);
        } else {
            imageViewAds.setVisibility(View.GONE);
        }

        String wlt = this.getString(ResourceUtil.getInstance(this).getStringId("welcomeTag"));
        TextView tv = (TextView) this.findViewById(ResourceUtil.getInstance(this).getId("textViewProVersionPromotion"));

        if (proVersionUrl != null) {
            wlt += this.getString(ResourceUtil.getInstance(this).getStringId("proVersionPromotionTag1"));

            wlt += "<a href=\"" + proVersionUrl + "\">" + this.getString(ResourceUtil.getInstance(this).getStringId("proVersionTag")) + "</a>";

            wlt += this.getString(ResourceUtil.getInstance(this).getStringId("proVersionPromotionTag2"));

            Spanned text = Html.fromHtml(wlt);

            tv.setText(text);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            // The welcome text has already been shown in the pro line, so clearing it keeps it out
            // of the store line. With no pro link, the welcome text instead opens the store line.
            wlt = "";
        } else {
            tv.setVisibility(View.GONE);
        }

        wlt += this.getString(ResourceUtil.getInstance(this).getStringId("storePromotionTag1"));

        // storeUrl is placed raw into the href. Html.fromHtml turns the anchor into a link span,
        // and LinkMovementMethod makes it respond to taps.
        wlt += "<a href=\"" + storeUrl + "\">" + this.getString(ResourceUtil.getInstance(this).getStringId("storeTag")) + "</a>";

        wlt += this.getString(ResourceUtil.getInstance(this).getStringId("storePromotionTag2"));

        TextView textViewStorePromotionTag = (TextView) this.findViewById(ResourceUtil.getInstance(this).getId("textViewStorePromotionTag"));

        Spanned text = Html.fromHtml(wlt);

        textViewStorePromotionTag.setText(text);
        textViewStorePromotionTag.setMovementMethod(LinkMovementMethod.getInstance());

        DisplayMetrics screenRect = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(screenRect);

        // Screen width in dp, so the cell math below is independent of density.
        int actualScreenWidth = DeviceUtil.pxToDip(this, screenRect.widthPixels);

        // Float division, then truncation; for example, a 360 dp screen gives (360-16-6)/4-6 =
        // 84.5-6 = 78.5, which becomes 78 dp.
        int width = (int) ((float) (actualScreenWidth - 16 - 6) / columnCount - 6);

        // Keeps cells between 60 and 140 dp. For example, a 240 dp screen computes 48 dp, which is
        // raised to 60.
        if (width < 60) {
            width = 60;
        } else if (width > 140) {
            width = 140;
        }

        // Converted back to pixels, because setColumnWidth and the adapter take pixel sizes.
        width = DeviceUtil.dipToPx(this, width);

        MyGridView gridViewWallpaper = (MyGridView) this.findViewById(ResourceUtil.getInstance(this).getId("gridViewWallpaperPromotion"));

        gridViewWallpaper.setColumnWidth(width);

        ArrayList<Integer> data = new ArrayList<Integer>();
        // Grid items are the entry keys in map order, after initConfig's filtering.
        data.addAll(wallpaperEntries.keySet());
        WallpaperGridAdapter adapter = new WallpaperGridAdapter(this, data);
        // Items are 3 px narrower than the column and 1.5 times as tall as they are wide. For
        // example, a 200 px column gives a 197 × 295 item, since 295.5 is truncated.
        width -= 3;
        adapter.setItemSize(width, (int) (width * 1.5));
        adapter.setItemPadding(3);

        gridViewWallpaper.setAdapter(adapter);
        gridViewWallpaper.setOnItemClickListener(new WallpaperItemClickListener(this, adapter));

        Button button = (Button) this.findViewById(ResourceUtil.getInstance(this).getId("set_as_wallpaper"));

        if (showSetButton) {
            button.setOnClickListener(this);
        } else {
            button.setVisibility(View.GONE);
        }

        // A Handler created in onCreate posts to the main thread. The 500 ms delay makes the task
        // run after onCreate has returned rather than during it.
        new Handler().postDelayed(new ScrollToTopTask(this), 500);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // onPause and onResume share the same gate, so the stats calls stay paired.
        if (DebugConfig.statsEnabled) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DebugConfig.statsEnabled) {
            MobclickAgent.onResume(this);
        }
    }
}

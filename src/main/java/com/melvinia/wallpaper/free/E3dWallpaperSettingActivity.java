/*
 * Runs a live wallpaper's settings screen: onCreate takes the subclass's configuration, inflates
 * the layout by resource name, attaches the subclass's renderer to a GLSurfaceView preview and
 * binds six buttons to one SettingsClickListener. The preview's GL thread pauses and resumes with
 * the activity. A picked picture returns through onActivityResult, is re-encoded to a JPEG in the
 * files folder and handed to the renderer by path. A screenshot goes from takeScreenshot through
 * saveBitmap to a share.jpg in the external cache, and then into shareImage's send intent.
 */
package com.melvinia.wallpaper.free;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melvinia.core.JellyFishRenderer;
import com.melvinia.res.ResourceUtil;
import com.melvinia.util.DeviceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Abstract settings screen with a live preview. Subclasses supply the configuration, the renderer
 * and the wallpaper's component, and this class wires the preview and its buttons.
 */
public abstract class E3dWallpaperSettingActivity extends Activity {
    /**
     * Read right after onPrepareWallpaper on API 16 and later to build the target component, so
     * they must be set by then.
     */
    protected String wallpaperPackage;
    protected String wallpaperClass;

    /**
     * Made once in onCreate; its mNativeClassId goes back into each setBackground and
     * getScreenshot call.
     */
    JellyFishRenderer nativeRenderer;
    /**
     * Replaced on every takeScreenshot call.
     */
    Bitmap screenshot;
    File shareFile;

    AlertHandler alertHandler;
    GLSurfaceView surfaceViewPreview;

    /**
     * All buttons default to shown; loadConfig turns off the ones a subclass hides.
     */
    boolean showSetButton = true;
    boolean showLeftButton = true;
    boolean showRightButton = true;
    boolean showCustomBgButton = true;
    boolean showMoreButton = true;
    boolean showShareButton = true;

    String shareUrl = null;
    /**
     * shareUrl is added to the share intent only while this is true.
     */
    boolean shareLinkEnabled = false;

    boolean showTutorial = false;
    String tutorialTitle;
    String tutorialText;

    String moreWallpapersUrl = null;
    /**
     * When false, showMoreWallpapers opens getPromotionActivity instead of the URL.
     */
    boolean moreWallpapersUrlEnabled = false;

    protected abstract void loadConfig();

    protected abstract Class getPromotionActivity();

    /**
     * Called only on the API 16 and later path, just before wallpaperPackage and wallpaperClass
     * are read.
     */
    protected abstract void onPrepareWallpaper();

    /**
     * Called once per onCreate, after the layout is set.
     */
    protected abstract JellyFishRenderer createRenderer();

    protected abstract void initWallpaper();

    protected abstract void releaseWallpaper();

    /**
     * Gets every result first, whatever its request code, result or data.
     */
    public abstract void onActivityResult(int requestCode, int resultCode);

    protected void setShowSetButton(boolean showSetButton) {
        this.showSetButton = showSetButton;
    }

    protected void setShareUrl(String url, boolean enabled) {
        shareUrl = url;
        shareLinkEnabled = enabled;
    }

    protected void setTutorial(boolean show, String title, String text) {
        showTutorial = show;
        tutorialTitle = title;
        tutorialText = text;
    }

    protected void setShowLeftButton(boolean showLeftButton) {
        this.showLeftButton = showLeftButton;
    }

    protected void setShowRightButton(boolean showRightButton) {
        this.showRightButton = showRightButton;
    }

    protected void setShowCustomBgButton(boolean showCustomBgButton) {
        this.showCustomBgButton = showCustomBgButton;
    }

    protected void setMoreWallpapersUrl(boolean enabled, String url) {
        moreWallpapersUrlEnabled = enabled;
        moreWallpapersUrl = url;
    }

    protected void setShowMoreButton(boolean showMoreButton) {
        this.showMoreButton = showMoreButton;
    }

    protected void setShowShareButton(boolean showShareButton) {
        this.showShareButton = showShareButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loadConfig must come first: the show flags and URLs read below are set there.
        loadConfig();
        initWallpaper();

        this.setContentView(ResourceUtil.getInstance(this).getLayout("melvinia_wallpaper_setting"));

        // Made before the tutorial dialog and before any result that may use it.
        alertHandler = new AlertHandler(this);

        surfaceViewPreview = (GLSurfaceView) this.findViewById(ResourceUtil.getInstance(this).getId("surfaceViewPreview"));
        nativeRenderer = createRenderer();
        // setRenderer starts the GL thread and is allowed only once per view, so the renderer
        // stays fixed for this activity.
        surfaceViewPreview.setRenderer(nativeRenderer);

        // Hidden buttons keep their listener; only their visibility follows the flags.
        SettingsClickListener listener = new SettingsClickListener(this);
        setupButton("buttonShare", showShareButton, listener);
        setupButton("set_as_wallpaper", showSetButton, listener);
        setupButton("to_left", showLeftButton, listener);
        setupButton("to_right", showRightButton, listener);
        setupButton("buttonSetWallpaperCustomBg", showCustomBgButton, listener);
        setupButton("buttonMoreWallpaper", showMoreButton, listener);

        // loadConfig runs on every create, so the tutorial shows again each time the activity is
        // recreated.
        if (showTutorial) {
            alertHandler.showDialog(tutorialTitle, tutorialText);
        }
    }

    /**
     * Precondition: the layout holds a view with each name passed here.
     */
    private void setupButton(String name, boolean show, SettingsClickListener listener) {
        View button = this.findViewById(ResourceUtil.getInstance(this).getId(name));
        button.setOnClickListener(listener);

        if (!show) {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        surfaceViewPreview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        surfaceViewPreview.onPause();
    }

    /**
     * Subclass cleanup runs after the framework's own onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWallpaper();
    }

    protected void setAsWallpaper() {
        Intent intent = new Intent();

        // ACTION_CHANGE_LIVE_WALLPAPER with a component extra exists only from API 16. Older
        // versions get the generic chooser.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            this.onPrepareWallpaper();

            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    wallpaperPackage, wallpaperClass));
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        }

        // Request codes are enum ordinals; onActivityResult compares against the same ordinals.
        startActivityForResult(intent, RequestCode.REQUEST_SET_LIVE_WALLPAPER.ordinal());
    }

    protected void setCustomBackground() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        // If no app can pick an image, the click does nothing.
        if (DeviceUtil.isIntentAvailable(this, intent)) {
            startActivityForResult(intent, RequestCode.CHOOSE_LOCAL_PHOTO.ordinal());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        onActivityResult(requestCode, resultCode);

        // Only an OK photo pick with data goes on; a cancel or a null intent changes nothing and
        // shows no dialog.
        if (requestCode == RequestCode.CHOOSE_LOCAL_PHOTO.ordinal() && resultCode == RESULT_OK && data != null) {
            try {
                String path = saveBackground(data.getData());
                nativeRenderer.setBackground(nativeRenderer.mNativeClassId, path);
                alertHandler.sendEmptyMessage(AlertHandler.MSG_REFRESH);
            } catch (Exception e) {
                alertHandler.showDialog("Error", e.getMessage());
            }
        }
    }

    /**
     * Saves the picked picture as a JPEG in the app's files folder and returns its path.
     */
    private String saveBackground(Uri uri) throws IOException {
        Bitmap bitmap;
        InputStream in = getContentResolver().openInputStream(uri);

        try {
            // decodeStream returns null for data that is not an image, which is caught just below.
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }

        if (bitmap == null) {
            throw new IOException("Not a picture: " + uri);
        }

        // Fixed name, so each pick overwrites the previous background.
        File file = new File(getFilesDir(), "background.jpg");
        OutputStream out = new FileOutputStream(file);

        try {
            // JPEG at quality 90; any alpha in the picture is dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }

        return file.getAbsolutePath();
    }

    /**
     * Restarts the preview's surface, so the renderer takes up its settings again.
     */
    protected void refreshWallpaper() {
        surfaceViewPreview.onPause();
        surfaceViewPreview.onResume();
    }

    protected void showMoreWallpapers() {
        // The URL opens only if some app can view it; otherwise the click does nothing.
        if (moreWallpapersUrlEnabled) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreWallpapersUrl));

            if (DeviceUtil.isIntentAvailable(this, intent)) {
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(this, getPromotionActivity()));
        }
    }

    /**
     * Calls the callback before it returns, since ShareImageTask reads shareFile right after.
     */
    void takeScreenshot(WallpaperSaveCallback callback) {
        // Synchronous: screenshot is set before the callback runs.
        screenshot = nativeRenderer.getScreenshot(nativeRenderer.mNativeClassId);
        callback.onImageReady();
    }

    File saveBitmap(Bitmap bitmap) {
        // Fixed name in the external cache, so each share overwrites the last; returns null on an
        // IO error after logging it.
        File file = new File(getExternalCacheDir(), "share.jpg");

        try {
            OutputStream out = new FileOutputStream(file);

            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e("E3dWallpaperSetting", "saveBitmap", e);
            return null;
        }

        return file;
    }

    void shareImage(File file) {
        // A failed save passes null here, and nothing is shared.
        if (file == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        if (shareLinkEnabled) {
            intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        }

        startActivity(Intent.createChooser(intent, null));
    }
}

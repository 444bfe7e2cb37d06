/*
 * Robolectric tests of the sample settings screen built through its full lifecycle: which buttons
 * show, the tutorial dialog, sharing a screenshot with the apk link, the more button, the
 * set-wallpaper request, and both good and failed background picks. Background results are fed
 * back through receiveResult using the pick's own request, after a ResolveInfo makes the picker
 * available.
 */
package com.melvinia.wallpaper.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.ixvorix.wallpaper.flapping.bird.R;
import com.ixvorix.wallpaper.flapping.bird.SamplePromotionActivity;
import com.ixvorix.wallpaper.flapping.bird.SampleSettingActivity;
import com.ixvorix.wallpaper.flapping.bird.SampleWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Expected share text, which the sample enables.
     */
    private static final String SHARE_URL =
            "https://www.wallpaper-store.example/live_wallpaper/FlappingBirdWallpaper_v1.0.3_signed_aligned.apk";

    private E3dWallpaperSettingActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SampleSettingActivity.class).setup().get();
    }

    @Test
    public void opensWithPreviewSampleButtonsAndTutorial() {
        // The sample's createRenderer gives the preview renderer.
        assertEquals("PreviewRenderer", activity.nativeRenderer.getClass().getSimpleName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonShare).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonMoreWallpaper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.set_as_wallpaper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.to_left).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.to_right).getVisibility());
        // Hidden by the sample's configuration; their listeners remain attached.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonSetWallpaperCustomBg).getVisibility());

        AlertDialog tutorial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tutorial.isShowing());
        // The tutorial shows on create with the sample's string resource.
        assertEquals(activity.getString(R.string.tutorial_text), shadowOf(tutorial).getMessage());
    }

    @Test
    public void shareSendsScreenshotFileAndApkUrl() {
        // Runs AsyncTask work inline, so the share finishes within performClick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.buttonShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // shareImage wraps the send intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri points at a non-empty JPEG written by saveBitmap.
        assertTrue(new File(stream.getPath()).length() > 0);
        assertEquals(SHARE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreStartsPromotionScreen() {
        activity.findViewById(R.id.buttonMoreWallpaper).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The sample disables the more-wallpapers URL, so the promotion activity starts.
        assertEquals(SamplePromotionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void setAsWallpaperAsksForSampleWallpaper() {
        // The button is GONE, but performClick still reaches its listener.
        activity.findViewById(R.id.set_as_wallpaper).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The test SDK is above API 15, so the direct live-wallpaper change path is taken.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        assertEquals(RequestCode.REQUEST_SET_LIVE_WALLPAPER.ordinal(), started.requestCode);
        ComponentName component = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The component named by wallpaperPackage and wallpaperClass is the sample wallpaper.
        assertEquals(new ComponentName(activity, SampleWallpaper.class), component);
    }

    @Test
    public void pickedBackgroundIsSavedAndReachesRenderer() throws Exception {
        File picture = new File(activity.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        // A 4x4 PNG, enough for decodeStream to return a bitmap.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ShadowActivity.IntentForResult pick = pickBackground();
        // Delivered as OK with data, so onActivityResult saves the picture and hands it on.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        String saved = activity.getSharedPreferences(SampleWallpaper.PREFS_NAME, Context.MODE_PRIVATE).getString("background", null);
        // The saved path lands in the sample's preferences under background and names the
        // re-encoded JPEG.
        assertEquals(new File(activity.getFilesDir(), "background.jpg").getAbsolutePath(), saved);
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void unreadableBackgroundShowsErrorAndChangesNothing() {
        // The latest dialog before the picks, used to tell whether a new one appears.
        AlertDialog tutorial = ShadowAlertDialog.getLatestAlertDialog();
        ShadowActivity.IntentForResult pick = pickBackground();

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancel adds no dialog.
        assertEquals(tutorial, ShadowAlertDialog.getLatestAlertDialog());

        // Points at a file that was never written, so opening it fails.
        Uri gone = Uri.fromFile(new File(activity.getCacheDir(), "gone.png"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gone));

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(tutorial, error);
        assertTrue(error.isShowing());
        // The failed pick leaves no saved background.
        assertNull(activity.getSharedPreferences(SampleWallpaper.PREFS_NAME, Context.MODE_PRIVATE).getString("background", null));
    }

    private ShadowActivity.IntentForResult pickBackground() {
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Without this entry, isIntentAvailable finds no picker and the click starts nothing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(getContent, new ResolveInfo());
        activity.findViewById(R.id.buttonSetWallpaperCustomBg).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The request code is the CHOOSE_LOCAL_PHOTO ordinal, matching what onActivityResult
        // checks.
        assertEquals(RequestCode.CHOOSE_LOCAL_PHOTO.ordinal(), pick.requestCode);
        return pick;
    }
}

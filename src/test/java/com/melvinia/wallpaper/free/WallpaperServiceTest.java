/*
 * Robolectric tests of the sample wallpaper service. One drives an engine through create,
 * visibility and destroy and checks that the service's engine list and instance are cleared; the
 * other checks that the framework's background thread ends on destroy.
 */
package com.melvinia.wallpaper.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.HandlerThread;
import android.service.wallpaper.WallpaperService;

import com.ixvorix.wallpaper.flapping.bird.SampleWallpaper;
import com.melvinia.c.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    @Test
    public void engineShowsSampleRendererOnItsOwnSurface() {
        SampleWallpaper service = Robolectric.setupService(SampleWallpaper.class);
        WallpaperService.Engine created = service.onCreateEngine();

        assertTrue(created instanceof com.ixvorix.wallpaper.flapping.bird.WallpaperEngine);
        // The service keeps engines as weak references; the newest is last.
        assertSame(created, ((WeakReference) E3dWallpaperService.engines.getLast()).get());

        WallpaperEngine engine = (WallpaperEngine) created;
        e.e = true;
        engine.onCreate(engine.getSurfaceHolder());
        // The sample's wallpaper renderer clears this flag when it is made.
        assertFalse(e.e);
        // The GL view's holder is the engine's own surface holder.
        assertSame(engine.getSurfaceHolder(), engine.glSurfaceView.getHolder());

        // Resumes, then pauses, the GL thread before destroy.
        engine.onVisibilityChanged(true);
        engine.onVisibilityChanged(false);
        engine.onDestroy();

        service.onDestroy();
        // Destroying the service empties the engine list and clears the static instance.
        assertTrue(E3dWallpaperService.engines.isEmpty());
        assertNull(E3dWallpaperService.instance);
    }

    @Test
    public void serviceRunsFrameworkSetupAndTeardown() throws Exception {
        SampleWallpaper service = Robolectric.setupService(SampleWallpaper.class);
        // A launcher asks the engine for the colours of a screen area; the framework's handler takes it.
        service.onCreateEngine().addLocalColorsAreas(Collections.singletonList(new RectF(0, 0, 1, 1)));
        // A private field of the framework WallpaperService, read by reflection.
        HandlerThread colors = ReflectionHelpers.getField(service, "mBackgroundThread");

        service.onDestroy();
        // Waits up to five seconds for the thread to quit.
        colors.join(5000);
        assertFalse(colors.isAlive());
    }
}

/*
 * Checks under Robolectric that the generated resource ids and the manifest settings match the
 * packaged app. One test matches every field of each nested R class against the resource name its
 * id resolves to, then inflates a layout and finds a range of view ids in it. The other starts the
 * launcher activity and checks its title, fullscreen flag, meta-data and icons.
 */
package com.PRINELIN.gunnyclocksurvival;

import static android.content.pm.PackageManager.GET_META_DATA;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyResourceIsPackagedUnderItsId() throws Exception {
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields())
                assertEquals(type.getSimpleName() + "/" + f.getName(),
                        app.getResources().getResourceName(f.getInt(null)).split(":")[1]);
        View play = LayoutInflater.from(app).inflate(R.layout.unityads_view_video_play, null);
        // Relies on every id from the first named view to the last being consecutive and present
        // in this layout.
        for (int id = R.id.unityAdsVideoView; id <= R.id.unityAdsAudioToggleView; id++)
            assertNotNull(play.findViewById(id));
    }

    @Test
    public void launcherStartsFullscreenUnderAppName() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume before its title and window
        // are read.
        Activity started = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        assertEquals(app.getString(R.string.app_name), started.getTitle().toString());
        assertNotEquals(0, started.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        // Without GET_META_DATA the metaData bundle is not filled in, so the key lookups below
        // would fail.
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), GET_META_DATA);
        assertEquals(app.getString(R.string.app_id), info.metaData.getString("com.google.android.gms.games.APP_ID"));
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
    }
}

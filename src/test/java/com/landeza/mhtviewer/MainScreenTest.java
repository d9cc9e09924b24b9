/*
 * Robolectric tests for the main screen. They resolve the launcher activity from the package
 * manager and let the splash delay pass. Each button is then clicked, and the test reads the next
 * started intent to see which screen it opens. Storage permission goes through Dexter in three
 * ways: granted mid-flow, granted beforehand, or refused. The texts helper gathers visible text
 * for the launch printout.
 */
package com.landeza.mhtviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.landeza.mhtviewer.activities.BookMarkListActivity;
import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;
import com.landeza.mhtviewer.activities.MainActivity;
import com.landeza.mhtviewer.activities.SearchHistoryActivity;
import com.landeza.mhtviewer.activities.ViewMHTMLFilesActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTestBase {
    /**
     * The two storage permissions are granted or refused as a pair, and their order matches the
     * two grant results passed to onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The README's start: the launcher, the splash's 2 s, then the screen that shows. */
    @Test
    public void launcherShowsSplashThenMainScreen() throws Exception {
        // The launcher is looked up from the manifest instead of being named. get(0) takes the
        // first match and throws if no activity declares MAIN/LAUNCHER.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        String launcher = app().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity splash = start(Class.forName(launcher).asSubclass(Activity.class), launch);
        // The main looper is paused under Robolectric, so posted work runs only when this advances
        // the clock by 2 s and runs what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        MainActivity main = follow(MainActivity.class);
        System.out.println("Started " + launcher + ", after 2 s the screen is " + main.getClass().getName() + ": " + texts(main.getWindow().getDecorView()));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.layoutAdContainer)).getChildCount());
    }

    @Test
    public void savedFilesOpenOncePermissionIsGrantedThroughDexter() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnLoadMhtml);
        // Without the permission, the click starts DexterActivity instead of the target screen.
        // Its intent is kept so it can be started after the grant.
        Intent dexter = nextIntent(DexterActivity.class);
        shadowOf(app()).grantPermissions(STORAGE);
        start(DexterActivity.class, dexter);
        // Dexter reports the granted permissions through callbacks that run only when the looper
        // idles, and only then is ViewMHTMLFilesActivity started.
        idle();
        nextIntent(ViewMHTMLFilesActivity.class);
    }

    @Test
    public void browserOpensWhenPermissionIsAlreadyGranted() {
        // Granting before the screen starts means the save button reaches CreateMhtmlFileActivity
        // with no grant step in between.
        shadowOf(app()).grantPermissions(STORAGE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnSaveMhtml);
        nextIntent(CreateMhtmlFileActivity.class);
    }

    @Test
    public void refusedPermissionStaysOnMainScreen() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnSaveMhtml);
        DexterActivity dexter = start(DexterActivity.class, nextIntent(DexterActivity.class));
        // The request code comes from the shadow's last permission request, so the denial answers
        // that same request.
        int request = shadowOf(dexter).getLastRequestedPermission().requestCode;
        dexter.onRequestPermissionsResult(request, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // Every started intent left over is drained. Each must have no explicit component, so the
        // refusal opens no screen of the app.
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        assertTrue(!main.isFinishing());
    }

    @Test
    public void bookmarksAndHistoryOpenAtOnce() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnBookmarkList);
        // assertEquals requires exactly CLEAR_TOP and NEW_TASK, so any further flag fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, nextIntent(BookMarkListActivity.class).getFlags());
        click(main, R.id.btnSearchHistory);
        nextIntent(SearchHistoryActivity.class);
    }

    /**
     * Walks the tree depth first and keeps the text of every visible TextView, buttons included. A
     * view that is not VISIBLE is pruned with all its children. For example, a visible layout
     * holding TextView "A" and a gone TextView "B" yields ["A"].
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

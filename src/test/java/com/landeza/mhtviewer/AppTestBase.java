/*
 * Base for the Robolectric tests. It starts screens through full setup, follows the intent the app
 * last started, and clicks views, running the main looper after each click. It also polls
 * conditions while database work finishes on worker threads. After each test it drops the static
 * database instance and theme preferences, so the next test builds them from nothing.
 */
package com.landeza.mhtviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.landeza.mhtviewer.database.MhtmlDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.history.dao.HistoryDao;
import app.util.ThemePreferences;

/** Starts screens as the app does and waits for their background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void forgetProcessState() {
        // the sandbox outlives a test, the app's data folder does not
        ReflectionHelpers.setStaticField(MhtmlDatabase.class, "instance", null);
        ThemePreferences.instance = null;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start, resume and becoming visible, as a real
        // launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    /** The next screen the app asked for: it must be of the given class; it is started. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return start(screen, nextIntent(screen));
    }

    protected static Intent nextIntent(Class<? extends Activity> screen) {
        // This takes the intent off the started-activity queue. If nothing was started, it is null
        // and getComponent throws.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so clicking an unwired
        // view fails the test.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 rounds of 10 ms, about ten seconds. Each round runs posted main-looper
        // tasks, so results posted back from worker threads arrive.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs database work off the main thread, as the app does. */
    protected static <T> T db(Callable<T> work) throws Exception {
        // Each call makes its own single-thread executor. get blocks until the work ends and
        // rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    protected static HistoryDao dao() {
        return MhtmlDatabase.getInstance(app()).historyDao();
    }
}

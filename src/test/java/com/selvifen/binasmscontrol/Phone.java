/*
 * Lets the tests act on the app as a user and the system would. store and modules write and read
 * bina.db through the Room DAO, launch and start create activities from intents, and settle waits
 * for the app's worker threads while draining the main looper. Any exception that kills a thread
 * is collected by a default handler installed when the class loads. settle reports the first of
 * these as an assertion failure and then clears them.
 */
package com.selvifen.binasmscontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selvifen.binasmscontrol.database.AppDataBase;
import com.selvifen.binasmscontrol.database.MaduleContactDao;
import com.selvifen.binasmscontrol.database.ModuleContact;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: what a user does on the phone, and a look into bina.db.
 */
public final class Phone {

    /** What killed a worker thread: on a phone, the app would have lost that work. */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    static {
        // Installed once for the whole JVM, so a crash is reported by whichever settle runs next,
        // even in a later test.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
    }

    private Phone() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static MaduleContactDao dao() {
        // Builds a new database object on every call; main-thread queries are allowed so tests can
        // read and write directly.
        return Room.databaseBuilder(context(), AppDataBase.class, "bina.db")
                .allowMainThreadQueries().build().getDbModuleContactDao();
    }

    public static List<ModuleContact> modules() {
        return dao().getContact();
    }

    public static void store(String name, String phone, String model) {
        // The description is always empty, so stored rows differ only by name, phone and model.
        dao().insert(new ModuleContact(name, phone, "", model));
    }

    /**
     * Waits for the app's worker threads, then runs what they posted to the UI thread; fails when
     * one of them died.
     */
    public static void settle() {
        // Up to 2000 slices of at least 5 ms each, about ten seconds or more; after that the loop
        // ends without failing.
        boolean working = true;
        for (int slice = 0; working && slice < 2000; slice++) {
            // As on a phone, the UI thread goes on while the workers work.
            shadowOf(Looper.getMainLooper()).idle();
            working = working();
        }
        // A final drain for whatever the last worker posted after the previous idle.
        shadowOf(Looper.getMainLooper()).idle();
        if (!crashes.isEmpty()) {
            AssertionError error = new AssertionError("a worker thread died", crashes.get(0));
            // Cleared before throwing, so the next settle doesn't report the same crash again.
            crashes.clear();
            throw error;
        }
    }

    /** Waits for the app's worker threads while the UI thread stays busy. */
    public static void waitForWorkers() {
        // Never idles the looper, so anything the workers post stays queued until the caller
        // returns.
        for (int slice = 0; slice < 2000 && working(); slice++) {
            // the UI thread does nothing else meanwhile
        }
    }

    private static boolean working() {
        boolean working = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Java names unnamed threads "Thread-" plus a number, so this counts live plain
            // threads and ignores named pools and the main thread.
            if (thread.getName().startsWith("Thread-") && thread.isAlive()) {
                working = true;
            }
        }
        try {
            // The sleep paces both wait loops: each call takes at least 5 ms.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return working;
    }

    /** Starts the manifest's launcher activity, as the phone's launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        // Resolves the launcher through the package manager, so the test follows the manifest's
        // launcher entry.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    /** The activity that an intent names, as the system resolves it. */
    public static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; an intent without one throws NullPointerException.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Starts the activity that an app's startActivity asked for. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Settled before returning, so data that workers load for the screen is already shown.
        settle();
        return activity;
    }
}

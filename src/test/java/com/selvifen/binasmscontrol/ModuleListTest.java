/*
 * Robolectric tests of the module list and its forms. They check that launching shows stored rows,
 * that add and edit validate and save to bina.db, that a long press on a row's edit button asks
 * before deleting, and that a row tap opens FullModule or MiniModule by model. Each next screen is
 * started through Phone from the intent the previous screen recorded, so the tests follow the
 * app's own navigation. Phone.settle runs between actions so worker threads finish.
 * ControlScreenTest shares the static helpers at the end.
 */
package com.selvifen.binasmscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvifen.binasmscontrol.activities.AddModuleActivity;
import com.selvifen.binasmscontrol.activities.EditModuleActivity;
import com.selvifen.binasmscontrol.activities.FullModule;
import com.selvifen.binasmscontrol.activities.MainActivity;
import com.selvifen.binasmscontrol.activities.MiniModule;
import com.selvifen.binasmscontrol.database.ModuleContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ModuleListTest {

    @Test
    public void launcherListsStoredModules() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Phone.store("Gate", "09120000002", "3");

        // On a phone the screen shows before its rows are read: hold the reading worker at its
        // first log line until then.
        final CountDownLatch shown = new CountDownLatch(1);
        // The UI thread is exempt, so the activity's own logging never blocks.
        final Thread ui = Thread.currentThread();
        ShadowLog.stream = new PrintStream(System.out) {
            @Override
            public void println(String line) {
                // Another thread that logs spins here until launch has returned and counted down,
                // then goes on by itself; the line itself is dropped.
                while (Thread.currentThread() != ui && shown.getCount() > 0) {
                    Thread.yield();
                }
            }
        };
        ListView list;
        try {
            list = Phone.launch().findViewById(R.id.listview_main);
            shown.countDown();
            Phone.settle();
        } finally {
            // Reset even on failure, so later tests don't log through this stalling stream.
            ShadowLog.stream = null;
        }

        // Both rows appear in stored order, with name and phone in separate views.
        assertEquals(2, list.getChildCount());
        assertEquals("Pump", text(list, 0, R.id.cuviewname));
        assertEquals("09120000001", text(list, 0, R.id.cuviewphone));
        assertEquals("Gate", text(list, 1, R.id.cuviewname));
        assertEquals("09120000002", text(list, 1, R.id.cuviewphone));
    }

    @Test
    public void addStoresTheModuleAndListsIt() throws Exception {
        Activity main = list();
        main.findViewById(R.id.fab).performClick();
        // fab starts AddModuleActivity, and its recorded intent is replayed into a real instance.
        AddModuleActivity add = Phone.start(AddModuleActivity.class, next(main));

        fill(add, "Pump", "09120000001", "well");
        // seven_ch makes the saved model the string "7".
        add.findViewById(R.id.seven_ch).performClick();
        add.findViewById(R.id.save).performClick();
        Phone.settle();

        ModuleContact stored = Phone.modules().get(0);
        assertEquals("09120000001", stored.getPhoneNumber());
        assertEquals("well", stored.getDiscription());
        assertEquals("7", stored.getModel());
        // Saving finishes the form and starts the list, which next(add) picks up.
        assertTrue(add.isFinishing());
        ListView list = Phone.start(MainActivity.class, next(add)).findViewById(R.id.listview_main);
        assertEquals("Pump", text(list, 0, R.id.cuviewname));
    }

    @Test
    public void addAndEditStoreNothingWithoutNameOrWithAPhoneNumberNot11Long() throws Exception {
        // The one valid row; it must survive every rejected save unchanged.
        Phone.store("Pump", "09120000001", "7");
        Activity main = list();
        // Add is opened with an empty intent and edit through row 0's edit button, so both forms
        // are checked by the same loop.
        AddModuleActivity add = Phone.start(AddModuleActivity.class, new Intent());
        main.findViewById(R.id.cuviewedit).performClick();
        EditModuleActivity edit = Phone.start(EditModuleActivity.class, next(main));

        for (Activity form : new Activity[]{add, edit}) {
            // An empty name with a valid 11-digit number triggers the name check.
            fill(form, "", "09120000009", "");
            form.findViewById(R.id.save).performClick();
            Phone.settle();
            assertEquals("name is empty", ShadowToast.getTextOfLatestToast());

            // A 10-digit number with a name triggers the length check; the description is empty
            // both times, so it is not required.
            fill(form, "Gate", "0912000000", "");
            form.findViewById(R.id.save).performClick();
            Phone.settle();
            assertEquals("number not True", ShadowToast.getTextOfLatestToast());

            // A rejected save neither finishes the form nor opens another screen.
            assertFalse(form.isFinishing());
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        // Add inserted nothing and edit left row 0 unchanged.
        List<ModuleContact> modules = Phone.modules();
        assertEquals(1, modules.size());
        assertEquals("Pump", modules.get(0).getName());
        assertEquals("09120000001", modules.get(0).getPhoneNumber());
    }

    @Test
    public void editFillsTheFormFromItsRowAndSavesBackToIt() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Phone.store("Gate", "09120000002", "3");
        Activity main = list();
        ((ListView) main.findViewById(R.id.listview_main)).getChildAt(1)
                .findViewById(R.id.cuviewedit).performClick();
        EditModuleActivity edit = Phone.start(EditModuleActivity.class, next(main));

        // The form is filled from row 1, and its model "3" checks four_ch rather than seven_ch.
        assertEquals("Gate", ((EditText) edit.findViewById(R.id.name)).getText().toString());
        assertEquals("09120000002", ((EditText) edit.findViewById(R.id.phone)).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.four_ch)).isChecked());
        assertFalse(((RadioButton) edit.findViewById(R.id.seven_ch)).isChecked());

        fill(edit, "Gate 2", "09120000003", "yard");
        edit.findViewById(R.id.seven_ch).performClick();
        edit.findViewById(R.id.save).performClick();
        Phone.settle();

        List<ModuleContact> modules = Phone.modules();
        // Still two rows, so edit updates in place instead of inserting, and row 0 is untouched.
        assertEquals(2, modules.size());
        assertEquals("Pump", modules.get(0).getName());
        assertEquals("Gate 2", modules.get(1).getName());
        assertEquals("09120000003", modules.get(1).getPhoneNumber());
        assertEquals("yard", modules.get(1).getDiscription());
        assertEquals("7", modules.get(1).getModel());
        // After saving, edit returns to the list.
        assertEquals(MainActivity.class.getName(), next(edit).getComponent().getClassName());
    }

    @Test
    public void longPressOnEditAsksBeforeDeleting() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Phone.store("Gate", "09120000002", "3");
        Activity main = list();
        ListView list = main.findViewById(R.id.listview_main);

        // Uses a real held touch rather than performLongClick, so a click fired on release would
        // also open the editor and fail the next check.
        longPress(list.getChildAt(0).findViewById(R.id.cuviewedit));
        assertNull("the editor opened too", next(main));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this?", shadowOf(dialog).getTitle().toString());
        // The negative button cancels, so both the list and the database keep two rows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Phone.settle();
        assertEquals(2, list.getChildCount());
        assertEquals(2, Phone.modules().size());

        list.getChildAt(0).findViewById(R.id.cuviewedit).performLongClick();
        // The positive button confirms deleting row 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.settle();
        // The list updates without being reopened, and Gate moves up to row 0.
        assertEquals(1, list.getChildCount());
        assertEquals("Gate", text(list, 0, R.id.cuviewname));
        assertEquals("Gate", Phone.modules().get(0).getName());
        assertEquals(1, Phone.modules().size());
    }

    @Test
    public void tappingARowOpensTheControlScreenOfItsModel() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Phone.store("Gate", "09120000002", "3");
        Activity main = list();
        ListView list = main.findViewById(R.id.listview_main);

        // Row 0 has model "7" and opens FullModule, row 1 has model "3" and opens MiniModule; the
        // "position" extra is the row index.
        for (int position = 0; position < 2; position++) {
            list.getChildAt(position).findViewById(R.id.widget_listview_parent).performClick();
            Phone.settle();
            Intent opened = next(main);
            assertEquals((position == 0 ? FullModule.class : MiniModule.class).getName(),
                    opened.getComponent().getClassName());
            assertEquals(position, opened.getIntExtra("position", -1));
        }
    }

    @Test
    public void backClosesTheAddEditAndControlScreens() {
        Phone.store("Pump", "09120000001", "7");
        // All three screens read the same "position" extra, which points at the one stored row.
        Intent atRow = new Intent().putExtra("position", 0);
        for (Activity screen : new Activity[]{Phone.start(AddModuleActivity.class, atRow),
                Phone.start(EditModuleActivity.class, atRow), Phone.start(FullModule.class, atRow)}) {
            // Back only finishes each screen.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    static Activity list() throws ClassNotFoundException {
        // Returns after settling, so the rows are already filled.
        Activity main = Phone.launch();
        Phone.settle();
        return main;
    }

    /** Holds a finger on a view past the long-press time, then lifts it. */
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, as the events of one real gesture do.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the main looper clock by twice the timeout, so the pending long-press callback
        // runs before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs what the release posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // Consumes the recorded intent, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sets all three fields every time, replacing any earlier text.
     */
    static void fill(Activity form, String name, String phone, String description) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.description)).setText(description);
    }

    static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}

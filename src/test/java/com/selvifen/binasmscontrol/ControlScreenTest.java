/*
 * Robolectric tests of a module's control screen, opened through the list as a user would. They
 * check the colours and texts drawn from the stored row, the status request that update sends, the
 * SMS that send builds from the toggled relays, and how MiniModule narrows FullModule. Each test
 * stores rows through Phone, opens one with open and taps with tap, which settles worker threads
 * after every click. Results are read from the SmsManager shadow's last recorded text. Sending
 * only works once SEND_SMS is granted, which some tests do midway to cover both paths.
 */
package com.selvifen.binasmscontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.binasmscontrol.activities.FullModule;
import com.selvifen.binasmscontrol.activities.MiniModule;
import com.selvifen.binasmscontrol.database.ModuleContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlScreenTest {

    /**
     * Relays use OFF when their stored flag is false and ON when it is true; inputs use ON or
     * plain black instead.
     */
    static final int OFF = Color.parseColor("#aa0a0a");
    static final int ON = Color.parseColor("#36bc18");
    /**
     * Toast shown after a successful send; it must match the app's string exactly.
     */
    static final String SENT = "پیغام ارسال شد";
    /**
     * Indexed by channel minus one, so RELAYS[i] and INPUTS[i] are channel i+1, and MiniModule
     * hides indices 4 to 6.
     */
    static final int[] RELAYS = {R.id.relay1NcNo, R.id.relay2NcNo, R.id.relay3NcNo, R.id.relay4NcNo,
            R.id.relay5NcNo, R.id.relay6NcNo, R.id.relay7NcNo};
    static final int[] INPUTS = {R.id.input1, R.id.input2, R.id.input3, R.id.input4, R.id.input5,
            R.id.input6, R.id.input7};

    /**
     * Without this, a null check on the last sent text could see a message from an earlier test.
     */
    @Before
    public void noTextSentYet() {
        // The default SmsManager, and what its shadow recorded, outlive a test.
        sms().clearLastSentTextMessageParams();
    }

    @Test
    public void opensWithTheStoredStatus() throws Exception {
        // Model "7" makes the list open FullModule. rel2, rel7 and in3 show up below as indices 1,
        // 6 and 2, and temperature and humidity stay null.
        ModuleContact module = new ModuleContact("Pump", "09120000001", "", "7");
        module.setRel2(true);
        module.setRel7(true);
        module.setIn3(true);
        module.setSignal("24");
        Phone.dao().insert(module);

        Activity screen = open(0);

        assertEquals("number is:09120000001", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 7; i++) {
            // Worked case: i == 1 is relay 2 and i == 6 is relay 7, both set; only i == 2, input
            // 3, is lit among the inputs.
            assertEquals(i == 1 || i == 6 ? ON : OFF, color(screen, RELAYS[i]));
            assertEquals(i == 2 ? ON : Color.BLACK, color(screen, INPUTS[i]));
        }
        assertEquals("24", text(screen, R.id.signalText));
        // Unset temperature and humidity show as a dash, not as empty or "null".
        assertEquals("-", text(screen, R.id.thermoText));
        assertEquals("-", text(screen, R.id.hiumidText));
    }

    @Test
    public void updateAsksTheModuleForItsStatusOnceSendingIsAllowed() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Activity screen = open(0);

        // Without SEND_SMS nothing is sent, and the screen requests both SMS permissions in one
        // request instead.
        screen.findViewById(R.id.update).performClick();
        assertNull(sms().getLastSentTextMessageParams());
        assertArrayEquals(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // Granting SEND_SMS alone lets the second click send the status request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        screen.findViewById(R.id.update).performClick();
        assertSent("09120000001", "BM.CMD:READ=ALL;");
    }

    @Test
    public void tappingARelayFlipsItAndEnablesSend() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Activity screen = open(0);
        // Send starts unclickable because nothing has changed yet.
        assertFalse(screen.findViewById(R.id.sendText).isClickable());

        tap(screen, R.id.relay3NcNo);

        // The flip reaches the database before any SMS is sent, and only relay 3 changes colour.
        assertTrue(Phone.modules().get(0).isRel3());
        assertEquals(ON, color(screen, R.id.relay3NcNo));
        assertEquals(OFF, color(screen, R.id.relay2NcNo));
        assertTrue(screen.findViewById(R.id.sendText).isClickable());
    }

    @Test
    public void sendTextsTheRelaysToggledSinceTheLastSend() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Activity screen = open(0);
        View send = screen.findViewById(R.id.sendText);

        // Not allowed to send yet: the change waits for the next send.
        tap(screen, R.id.relay1NcNo, R.id.sendText);
        // No SMS and no success toast, yet send stays clickable, so the REL1 change is still
        // pending.
        assertNull(sms().getLastSentTextMessageParams());
        assertNotEquals(SENT, ShadowToast.getTextOfLatestToast());
        assertTrue(send.isClickable());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        tap(screen, R.id.relay5NcNo, R.id.sendText);
        // The pending relay 1 and the new relay 5 go out in one text, each as "BM.CMD:RELn=ON; "
        // with its trailing space.
        assertSent("09120000001", "BM.CMD:REL1=ON; BM.CMD:REL5=ON; ");
        assertEquals(SENT, ShadowToast.getTextOfLatestToast());
        // A successful send clears the pending changes.
        assertFalse(send.isClickable());

        tap(screen, R.id.relay1NcNo, R.id.sendText);
        // Only relays toggled since the last send are listed, with their current state, here OFF.
        assertSent("09120000001", "BM.CMD:REL1=OFF; ");

        // Cleared so that the null check below proves this send produced nothing.
        sms().clearLastSentTextMessageParams();
        tap(screen, R.id.sendText);
        assertEquals("ارسال بعد از تغییرات ممکن است", ShadowToast.getTextOfLatestToast());
        assertNull(sms().getLastSentTextMessageParams());
    }

    @Test
    public void aSendThatFailsKeepsTheChanges() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        // Granted before the screen exists, so the failure below comes only from the number not
        // being loaded yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        final ActivityController<FullModule> controller = Robolectric.buildActivity(FullModule.class,
                new Intent().putExtra("position", 0));
        // The user taps relay 1 and send before the screen has read the module's number.
        new Handler(Looper.getMainLooper()).post(() -> {
            controller.get().findViewById(R.id.relay1NcNo).performClick();
            controller.get().findViewById(R.id.sendText).performClick();
            // Holds the UI thread until the workers end, so nothing they post back, such as the
            // loaded number, runs before both clicks.
            Phone.waitForWorkers();
        });
        Activity screen = controller.setup().get();
        Phone.settle();

        // The send fails: no SMS, the failure toast, and the REL1 change stays pending.
        assertNull(sms().getLastSentTextMessageParams());
        assertTrue(ShadowToast.showedToast("SMS Failed to Send, Please try again"));
        assertFalse(ShadowToast.showedToast(SENT));
        assertTrue(screen.findViewById(R.id.sendText).isClickable());

        // Once the number is known, the kept change goes out without tapping relay 1 again.
        tap(screen, R.id.sendText);
        assertSent("09120000001", "BM.CMD:REL1=ON; ");
    }

    @Test
    public void miniModuleDrivesChannelsOneToFourOfItsOwnModule() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Phone.store("Gate", "09120000002", "3");
        // Row 1 is the second module, so the asserts below show that the screen addresses its own
        // module and not the first one.
        Activity screen = open(1);
        assertTrue(screen instanceof MiniModule);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);

        for (int i = 0; i < 7; i++) {
            int visibility = i < 4 ? View.VISIBLE : View.GONE;
            assertEquals(visibility, screen.findViewById(RELAYS[i]).getVisibility());
            assertEquals(visibility, screen.findViewById(INPUTS[i]).getVisibility());
        }
        screen.findViewById(R.id.update).performClick();
        assertSent("09120000002", "BM.CMD:READ=ALL;");

        // Relay 4 is the highest channel MiniModule shows; both its command and its stored flag
        // land on row 1 only.
        tap(screen, R.id.relay4NcNo, R.id.sendText);
        assertSent("09120000002", "BM.CMD:REL4=ON; ");
        assertEquals(ON, color(screen, R.id.relay4NcNo));
        assertTrue(Phone.modules().get(1).isRel4());
        assertFalse(Phone.modules().get(0).isRel4());
    }

    /** Opens the control screen of a row as the list does. */
    static Activity open(int row) throws Exception {
        // Goes through the list so that the intent carries the target class and extras the app
        // chooses. If the row click started nothing, classOf fails on the null intent.
        Activity main = ModuleListTest.list();
        ((ListView) main.findViewById(R.id.listview_main)).getChildAt(row)
                .findViewById(R.id.widget_listview_parent).performClick();
        // Settled first so that any worker the click started has finished before the started
        // intent is read.
        Phone.settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Phone.start(Phone.classOf(intent), intent);
    }

    /**
     * Settles after each click so that the next tap sees the effects of the previous one.
     */
    static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
            Phone.settle();
        }
    }

    static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    static void assertSent(String to, String text) {
        // When nothing was sent this throws NullPointerException rather than failing with an
        // assertion message.
        ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
        assertEquals(to, sent.getDestinationAddress());
        assertEquals(text, sent.getText());
    }

    static int color(Activity screen, int id) {
        // Only works if the background is a ColorDrawable; any other background throws
        // ClassCastException.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Feeds SMS into the app the way the system does, as SMS_RECEIVED_ACTION broadcasts carrying a
 * PDU, and checks what the open control screen does with the module's status text. A well-formed
 * status updates the stored flags, signal, temperature and humidity and redraws the screen.
 * Malformed texts and a broadcast from another package change nothing.
 */
package com.selvifen.binasmscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionManager;

import com.selvifen.binasmscontrol.database.ModuleContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiveTest {

    @Test
    public void theModulesStatusTextIsStoredAndShown() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Activity screen = ControlScreenTest.open(0);

        // Worked case: the digits are read from the right, so IN:0000101 sets inputs 1 and 3 and
        // OUT:1000011 sets relays 1, 2 and 7, which are indices 0 and 2 and indices 0, 1 and 6
        // below.
        receive("BM ST IN:0000101 OUT:1000011 SIG:24 TEMP:31 X HUM:45%");

        ModuleContact module = Phone.modules().get(0);
        boolean[] inputs = {module.isIn1(), module.isIn2(), module.isIn3(), module.isIn4(),
                module.isIn5(), module.isIn6(), module.isIn7()};
        boolean[] relays = {module.isRel1(), module.isRel2(), module.isRel3(), module.isRel4(),
                module.isRel5(), module.isRel6(), module.isRel7()};
        for (int i = 0; i < 7; i++) {
            assertEquals(i == 0 || i == 2, inputs[i]);
            assertEquals(i == 0 || i == 1 || i == 6, relays[i]);
            assertEquals(inputs[i] ? ControlScreenTest.ON : Color.BLACK,
                    ControlScreenTest.color(screen, ControlScreenTest.INPUTS[i]));
            assertEquals(relays[i] ? ControlScreenTest.ON : ControlScreenTest.OFF,
                    ControlScreenTest.color(screen, ControlScreenTest.RELAYS[i]));
        }
        assertEquals("24", module.getSignal());
        // "HUM:45%" is stored as "45", without the percent sign.
        assertEquals("31", module.getTemp());
        assertEquals("45", module.getHiumid());
        assertEquals("24", ControlScreenTest.text(screen, R.id.signalText));
        assertEquals("31", ControlScreenTest.text(screen, R.id.thermoText));
        assertEquals("45", ControlScreenTest.text(screen, R.id.hiumidText));
    }

    @Test
    public void aMalformedOrForgedStatusChangesNothing() throws Exception {
        Phone.store("Pump", "09120000001", "7");
        Activity screen = ControlScreenTest.open(0);

        // Each differs from the accepted text: the first lacks " X", the second lacks the colon
        // after SIG, the third has an x among the OUT digits, and all three lack the "%".
        receive("BM ST IN:0000101 OUT:1000011 SIG:24 TEMP:31 HUM:45");
        receive("BM ST IN:0000101 OUT:1000011 SIG24 TEMP:31 X HUM:45");
        receive("BM ST IN:0000101 OUT:10000x1 SIG:24 TEMP:31 X HUM:45");
        // Another app on the phone hands the screen a status of its own.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Installed so that createPackageContext can build a context for that package.
        shadowOf(Phone.context().getPackageManager()).installPackage(other);
        // Same action, extra and valid text that SmsReceiver would send, but from the other
        // package; the screen must ignore it.
        Phone.context().createPackageContext(other.packageName, 0).sendBroadcast(new Intent("broadCastSms")
                .putExtra("message", "BM ST IN:0000101 OUT:1000011 SIG:24 TEMP:31 X HUM:45%"));
        Phone.settle();

        ModuleContact module = Phone.modules().get(0);
        // None of the four got through: the defaults remain, and the screen still shows OFF and a
        // dash.
        assertFalse(module.isIn1());
        assertFalse(module.isRel1());
        assertNull(module.getSignal());
        assertEquals(ControlScreenTest.OFF, ControlScreenTest.color(screen, R.id.relay1NcNo));
        assertEquals("-", ControlScreenTest.text(screen, R.id.signalText));
    }

    /** The system's broadcast of an SMS that the module texted back. */
    static void receive(String text) {
        // The sender is the stored module's number, and the bytes are in the form the phone would
        // store the message.
        byte[] deliver = SmsMessage.getSmsPdu(SubscriptionManager.getDefaultSmsSubscriptionId(),
                SmsManager.STATUS_ON_ICC_READ, null, "09120000001", text, System.currentTimeMillis())
                .encodedMessage;
        // A received PDU starts with the service centre's address: length 0, none.
        byte[] pdu = new byte[deliver.length + 1];
        // A new array starts zeroed, so byte 0 is that zero length.
        System.arraycopy(deliver, 0, pdu, 1, deliver.length);
        // Goes through the system broadcast path, so SmsReceiver joins the parts and rebroadcasts;
        // "3gpp" tells getMessagesFromIntent how to decode.
        Phone.context().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        // Settles so the rebroadcast and anything it starts are done before the test checks.
        Phone.settle();
    }
}

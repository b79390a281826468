/*
 * Shows and controls one relay module over SMS. The module's state lives in one database row,
 * chosen by the "position" extra as an index into the DAO's contact list. Tapping a relay view
 * flips that relay in the row, marks it as changed and enables the send button. snedSMS then texts
 * ON/OFF commands for the marked relays to the row's phone number. Status replies arrive as
 * "broadCastSms" broadcasts; they are parsed into input, relay, signal, temperature and humidity
 * values, written back to the same row, and updateUI redraws the screen from the database. Every
 * database access runs on a new worker thread, and view changes are posted back with
 * runOnUiThread.
 */
package com.selvifen.binasmscontrol.activities;

import android.Manifest;
import android.arch.persistence.room.Room;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selvifen.binasmscontrol.R;
import com.selvifen.binasmscontrol.database.AppDataBase;
import com.selvifen.binasmscontrol.database.ModuleContact;

public class FullModule extends AppCompatActivity {

    /**
     * Relay views numbered 1 to 7 to match the relay numbers in the SMS commands; updateUI colors
     * each one by its stored state.
     */
    TextView rel1NcNo, rel2NcNo, rel3NcNo, rel4NcNo, rel5NcNo, rel6NcNo, rel7NcNo;
    AppDataBase appDataBase;
    /**
     * Index into the list returned by getContact(). Every read and update here calls get(position)
     * on a freshly fetched list, so the list order must not change while the screen is open, or a
     * different row would be read and written.
     */
    int position;
    /**
     * Stays null until the loader thread started in onCreate posts the row's number back on the UI
     * thread; both send methods pass it to SmsManager as it is.
     */
    String phone = null;
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 1;//sms permission request code
    private static final String SMS_STATUS_PERMISSION = "com.selvifen.binasmscontrol.permission.SMS_STATUS";//signature permission a "broadCastSms" sender must hold
    /**
     * Copies taken by updateUI's worker thread and read by its UI-thread runnable; they only carry
     * values for one redraw, and the database row stays the source of truth.
     */
    boolean rel1Status, rel2Status, rel3Status, rel4Status, rel5Status, rel6Status, rel7Status;
    TextView input1, input2, input3, input4, input5, input6, input7;
    boolean in1Status, in2Status, in3Status, in4Status, in5Status, in6Status, in7Status;
    /**
     * Set to true when relay 1 has been toggled since the last successful send. snedSMS adds a
     * command only for relays whose flag is set, and clears all seven flags after the SMS is
     * handed off. The same applies to relays 2 to 7 below.
     */
    boolean rel1LastStatus = false;
    boolean rel2LastStatus = false;
    boolean rel3LastStatus = false;
    boolean rel4LastStatus = false;
    boolean rel5LastStatus = false;
    boolean rel6LastStatus = false;
    boolean rel7LastStatus = false;
    /**
     * Text values kept exactly as received after the colon in a reply; a null value is shown as
     * "-".
     */
    String signalStatus, thermoStatus, hiumidStatus;
    TextView signalText, thermoText, hiumidText;
    /**
     * Starts unclickable. vRelN makes it clickable and colors it; a successful snedSMS makes it
     * unclickable again and restores the default button background.
     */
    Button sendSMS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_module);

        // Room rejects queries on the main thread unless told otherwise, which is why every DAO
        // call in this class runs inside a new Thread.
        appDataBase = Room.databaseBuilder(this, AppDataBase.class, "bina.db").build();
        // If the intent carries no extras, getExtras() returns null and this line throws; a bundle
        // without the "position" key yields 0.
        this.position = getIntent().getExtras().getInt("position");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // List.get throws if the contact list has fewer than position + 1 rows.
                final ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FullModule.this, "number is:" + moduleContact.getPhoneNumber(), Toast.LENGTH_SHORT).show();
                        // Written on the UI thread. Sends triggered before this runnable runs see
                        // phone as null.
                        phone = moduleContact.getPhoneNumber();

                    }
                });

            }
        }).start();

        // Only broadcasts from senders that hold SMS_STATUS_PERMISSION are delivered to
        // broadcastReceiver.
        registerReceiver(broadcastReceiver, new IntentFilter("broadCastSms"), SMS_STATUS_PERMISSION, null);
        rel1NcNo = findViewById(R.id.relay1NcNo);
        rel2NcNo = findViewById(R.id.relay2NcNo);
        rel3NcNo = findViewById(R.id.relay3NcNo);
        rel4NcNo = findViewById(R.id.relay4NcNo);
        rel5NcNo = findViewById(R.id.relay5NcNo);
        rel6NcNo = findViewById(R.id.relay6NcNo);
        rel7NcNo = findViewById(R.id.relay7NcNo);
        input1 = findViewById(R.id.input1);
        input2 = findViewById(R.id.input2);
        input3 = findViewById(R.id.input3);
        input4 = findViewById(R.id.input4);
        input5 = findViewById(R.id.input5);
        input6 = findViewById(R.id.input6);
        input7 = findViewById(R.id.input7);

        signalText = findViewById(R.id.signalText);
        thermoText = findViewById(R.id.thermoText);
        hiumidText = findViewById(R.id.hiumidText);

        sendSMS=findViewById(R.id.sendText);
        // No relay change is pending yet, so the send button starts unclickable.
        sendSMS.setClickable(false);

        // Draws the stored states right away, before any reply has arrived; the database is read
        // on updateUI's own thread.
        updateUI();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Matches the unregister in onStop, so broadcasts are handled while the activity is
        // between onStart and onStop.
        registerReceiver(broadcastReceiver, new IntentFilter("broadCastSms"), SMS_STATUS_PERMISSION, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this the activity would keep a receiver registered after it stops.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Receives status replies, checks their shape and drops any malformed message silently. It
     * then copies the values into the row on a worker thread and triggers a redraw. The only
     * feedback for a bad message is the toast shown before parsing.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String message = extras.getString("message");
            if (message == null) {
                return;
            }

            Toast.makeText(context, "mini" +message, Toast.LENGTH_SHORT).show();
            // Removes every "%" in the message, so a value such as "45%" is stored as "45".
            message = message.replace("%","");
            // Splits on one space character. Two spaces in a row produce an empty part and shift
            // every index after it.
            String[] strArray = message.split(" ");
            // Index 7 is read below, so at least eight parts are needed. Part 6 is never read.
            if (strArray.length < 8) {
                return;
            }

            // space separated fields; parts 2-5 and 7 are "name:value" pairs
            String[] inputsPair =strArray[2].split(":");
            String[] outputsPair =strArray[3].split(":");
            String[] signalPair =strArray[4].split(":");
            String[] thermoPair =strArray[5].split(":");
            String[] hiumidPair =strArray[7].split(":");
            // Each pair needs a value after its colon. Only index 1 is kept, so "a:b:c" yields "b"
            // and anything after a second colon is dropped.
            if (inputsPair.length < 2 || outputsPair.length < 2 || signalPair.length < 2
                    || thermoPair.length < 2 || hiumidPair.length < 2) {
                return;
            }
            // Guarantees that the first seven characters of both bit fields are digits, so the
            // substring and parseInt calls in the worker thread cannot throw. Characters past the
            // seventh are ignored.
            if (!isStatusField(inputsPair[1]) || !isStatusField(outputsPair[1])) {
                return;
            }


            // Copied into final locals so the anonymous Runnable below can capture them.
            final String inputs = inputsPair[1];
            final String outputs = outputsPair[1];
            final String signal =signalPair[1];
            final String thermo =thermoPair[1];
            final String hiumid =hiumidPair[1];

            Log.d("PM", "inputs="+inputs);
            Log.d("PM", "outputs"+outputs);
            Log.d("PM", "Signal Level"+signal);

            // Room access must stay off the main thread, and onReceive runs on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Reads the row again, so its other fields, including the phone number, are
                    // kept as stored when update writes it back.
                    ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);



                    // The rightmost of the seven digits is channel 1 and the leftmost is channel
                    // 7. For example, "0000101" sets in1 and in3 to true and the rest to false.
                    // Only the digit 1 counts as on; any other digit, such as 2, counts as off.
                    if (Integer.parseInt(inputs.substring(6,7))==1){
                        Log.d("PM", "in1=1");
                        moduleContact.setIn1(true);
                    }else {
                        Log.d("PM", "in1=0");
                        moduleContact.setIn1(false);

                    }if (Integer.parseInt(inputs.substring(5,6))==1){
                        Log.d("PM", "in2=1");
                        moduleContact.setIn2(true);
                    }else {
                        Log.d("PM", "in2=0");
                        moduleContact.setIn2(false);

                    }if (Integer.parseInt(inputs.substring(4,5))==1){
                        Log.d("PM", "in3=1");
                        moduleContact.setIn3(true);
                    }else {
                        Log.d("PM", "in3=0");
                        moduleContact.setIn3(false);
                    }if (Integer.parseInt(inputs.substring(3,4))==1){
                        Log.d("PM", "in4=1");
                        moduleContact.setIn4(true);
                    }else {
                        Log.d("PM", "in4=0");
                        moduleContact.setIn4(false);
                    }if (Integer.parseInt(inputs.substring(2,3))==1){
                        Log.d("PM", "in5=1");
                        moduleContact.setIn5(true);
                    }else {
                        Log.d("PM", "in5=0");
                        moduleContact.setIn5(false);
                    }if (Integer.parseInt(inputs.substring(1,2))==1){
                        Log.d("PM", "in6=1");
                        moduleContact.setIn6(true);
                    }else {
                        Log.d("PM", "in6=0");
                        moduleContact.setIn6(false);
                    }if (Integer.parseInt(inputs.substring(0,1))==1){
                        Log.d("PM", "in7=1");
                        moduleContact.setIn7(true);
                    }else {
                        Log.d("PM", "in7=0");
                        moduleContact.setIn7(false);
                    }

                 // Relay bits use the same right-to-left layout as the inputs. For example,
                 // "1000000" turns on relay 7 only.
                 if (Integer.parseInt(outputs.substring(6,7))==1){
                    Log.d("PM", "out1=1");
                    moduleContact.setRel1(true);
                }else {
                    Log.d("PM", "out1=0");
                    moduleContact.setRel1(false);

                }if (Integer.parseInt(outputs.substring(5,6))==1){
                    Log.d("PM", "out2=1");
                    moduleContact.setRel2(true);
                }else {
                    Log.d("PM", "out2=0");
                    moduleContact.setRel2(false);
                }if (Integer.parseInt(outputs.substring(4,5))==1){
                    Log.d("PM", "out3=1");
                    moduleContact.setRel3(true);
                }else {
                    Log.d("PM", "out3=0");
                    moduleContact.setRel3(false);
                }if (Integer.parseInt(outputs.substring(3,4))==1){
                    Log.d("PM", "out4=1");
                    moduleContact.setRel4(true);
                }else {
                    Log.d("PM", "out4=0");
                    moduleContact.setRel4(false);
                }if (Integer.parseInt(outputs.substring(2,3))==1){
                    Log.d("PM", "out5=1");
                    moduleContact.setRel5(true);
                }else {
                    Log.d("PM", "out5=0");
                    moduleContact.setRel5(false);
                }if (Integer.parseInt(outputs.substring(1,2))==1){
                    Log.d("PM", "out6=1");
                    moduleContact.setRel6(true);
                }else {
                    Log.d("PM", "out6=0");
                    moduleContact.setRel6(false);
                }if (Integer.parseInt(outputs.substring(0,1))==1){
                    Log.d("PM", "out37=1");
                    moduleContact.setRel7(true);
                }else {
                    Log.d("PM", "out7=0");
                    moduleContact.setRel7(false);
                }

                   // Stored as the raw text after the colon, with any "%" already removed; nothing
                   // checks that these values are numeric.
                   moduleContact.setSignal(signal);
                   moduleContact.setTemp(thermo);
                   moduleContact.setHiumid(hiumid);

                    // Writes the whole row back, so the relay states reported by the module
                    // replace the ones stored locally. The relNLastStatus flags are left as they
                    // were.
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                    // Called from the worker thread; updateUI starts a further thread for its read
                    // and posts the view changes itself.
                    updateUI();
                }
            }).start();
        }
    };

    /**
     * Returns true only when field has at least seven characters and the first seven are digits.
     * Examples: "0101010" and "01010109" pass; "010101" and "01a1010" fail.
     */
    private static boolean isStatusField(String field) {
        if (field == null || field.length() < 7) {
            return false;
        }
        for (int i = 0; i < 7; i++) {
            if (!Character.isDigit(field.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the row on a new thread and copies its values into the status fields. It then posts
     * one runnable that colors the seven relay views and seven input views and fills the three
     * text views. It can be called from any thread.
     */
    private void updateUI() {//here read status from database and update UI

        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh read, so it reflects the last update made by vRelN or the receiver, as
                // long as that update finished before this query ran.
                ModuleContact contact = appDataBase.getDbModuleContactDao().getContact().get(position);

                rel1Status = contact.isRel1();
                rel2Status = contact.isRel2();
                rel3Status = contact.isRel3();
                rel4Status = contact.isRel4();
                rel5Status = contact.isRel5();
                rel6Status = contact.isRel6();
                rel7Status = contact.isRel7();
                in1Status = contact.isIn1();
                in2Status = contact.isIn2();
                in3Status = contact.isIn3();
                in4Status = contact.isIn4();
                in5Status = contact.isIn5();
                in6Status = contact.isIn6();
                in7Status = contact.isIn7();
                signalStatus = contact.getSignal();
                thermoStatus = contact.getTemp();
                hiumidStatus = contact.getHiumid();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A relay that is off gets one fixed color and a relay that is on gets the
                        // shared "on" color that the inputs also use.
                        if (!rel1Status) {
                            rel1NcNo.setBackgroundColor(Color.parseColor("#aa0a0a"));
                        } else {
                            rel1NcNo.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!rel2Status) {
                            rel2NcNo.setBackgroundColor(Color.parseColor("#aa0a0a"));
                        } else {
                            rel2NcNo.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!rel3Status) {
                            rel3NcNo.setBackgroundColor(Color.parseColor("#aa0a0a"));
                        } else {
                            rel3NcNo.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!rel4Status) {
                            rel4NcNo.setBackgroundColor(Color.parseColor("#aa0a0a"));
                        } else {
                            rel4NcNo.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!rel5Status) {
                            rel5NcNo.setBackgroundColor(Color.parseColor("#aa0a0a"));
                        } else {
                            rel5NcNo.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!rel6Status) {
                            rel6NcNo.setBackgroundColor(Color.parseColor("#aa0a0a"));
                        } else {
                            rel6NcNo.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!rel7Status) {
                            rel7NcNo.setBackgroundColor(Color.parseColor("#aa0a0a"));
                        } else {
                            rel7NcNo.setBackgroundColor(Color.parseColor("#36bc18"));
                        }

                        // Inputs use a different color from relays for the off state, and the same
                        // color as relays for the on state.
                        if (!in1Status) {
                            input1.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            input1.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!in2Status) {
                            input2.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            input2.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!in3Status) {
                            input3.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            input3.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!in4Status) {
                            input4.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            input4.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!in5Status) {
                            input5.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            input5.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!in6Status) {
                            input6.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            input6.setBackgroundColor(Color.parseColor("#36bc18"));
                        }
                        if (!in7Status) {
                            input7.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            input7.setBackgroundColor(Color.parseColor("#36bc18"));
                        }

                        // A row that has never received a reply holds null here, so "-" is shown
                        // instead of an empty view.
                        if(signalStatus!=null) {
                            signalText.setText(signalStatus);
                        }else {
                            signalText.setText("-");
                        }

                        if (hiumidStatus !=null) {
                            hiumidText.setText(hiumidStatus);
                        }else {
                            hiumidText.setText("-");
                        }

                        if (thermoStatus!=null){
                            thermoText.setText(thermoStatus);
                        }else {
                            thermoText.setText("-");
                        }

                    }
                });

            }
        }).start();

    }

    /**
     * Builds one SMS containing a command for every relay flagged since the last send, using each
     * relay's current state in the database. It sends the SMS only when there is at least one
     * command and SEND_SMS is granted. It runs on a new thread because it reads the database; all
     * feedback is posted back as toasts.
     */
    public void snedSMS(View view) {
        new Thread(new Runnable() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void run() {// send the changed relay states

                // Commands are appended in relay order, each followed by a space. For example,
                // after relay 2 is toggled to on and relay 5 to off, msg is "BM.CMD:REL2=ON;
                // BM.CMD:REL5=OFF; ".
                String msg="";
                ModuleContact contact = appDataBase.getDbModuleContactDao().getContact().get(position);

                // The flag only marks that relay 1 was tapped. Tapping it twice still sends a
                // command, and that command carries the state the relay has ended up in.
                if (rel1LastStatus) {
                    if (!contact.isRel1()) {
                        msg = msg + "BM.CMD:REL1=OFF; ";
                    } else {
                        msg = msg + "BM.CMD:REL1=ON; ";
                    }
                }

                if (rel2LastStatus) {
                    if (!contact.isRel2()) {
                        msg = msg + "BM.CMD:REL2=OFF; ";
                    } else {
                        msg = msg + "BM.CMD:REL2=ON; ";
                    }
                }

                if (rel3LastStatus) {
                    if (!contact.isRel3()) {
                        msg = msg + "BM.CMD:REL3=OFF; ";
                    } else {
                        msg = msg + "BM.CMD:REL3=ON; ";
                    }
                }

                if (rel4LastStatus) {
                    if (!contact.isRel4()) {
                        msg = msg + "BM.CMD:REL4=OFF; ";
                    } else {
                        msg = msg + "BM.CMD:REL4=ON; ";
                    }
                }

                if (rel5LastStatus) {
                    if (!contact.isRel5()) {
                        msg = msg + "BM.CMD:REL5=OFF; ";
                    } else {
                        msg = msg + "BM.CMD:REL5=ON; ";
                    }
                }

                if (rel6LastStatus) {
                    if (!contact.isRel6()) {
                        msg = msg + "BM.CMD:REL6=OFF; ";
                    } else {
                        msg = msg + "BM.CMD:REL6=ON; ";
                    }
                }

                if (rel7LastStatus) {
                    if (!contact.isRel7()) {
                        msg = msg + "BM.CMD:REL7=OFF; ";
                    } else {
                        msg = msg + "BM.CMD:REL7=ON; ";
                    }
                }

                // The else branch runs when no relay was flagged, and shows a toast instead of
                // sending.
                if (msg != "") {
                    try {
                        if (checkSelfPermission(Manifest.permission.SEND_SMS)
                                == PackageManager.PERMISSION_GRANTED) {
                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // No sent or delivery PendingIntents are passed, so reaching the
                                // next line only means the message was handed to SmsManager, not
                                // that it arrived.
                                smsManager.sendTextMessage(phone,
                                        null, msg, null, null);
                            } catch (Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(FullModule.this, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Returns before the flags are cleared, so the same commands are
                                // built again on the next tap.
                                return;
                            }

                        } else {
                            // Asks for both SMS permissions. The early return keeps the flags and
                            // the enabled button, so the user can tap again once permission is
                            // granted.
                            requestPermissions(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS},
                                    MY_PERMISSIONS_REQUEST_SEND_SMS);
                            return;
                        }

                        // Cleared only after a successful hand-off. Any later tap on a relay
                        // starts a new set of pending commands.
                        rel1LastStatus = false;
                        rel2LastStatus = false;
                        rel3LastStatus = false;
                        rel4LastStatus = false;
                        rel5LastStatus = false;
                        rel6LastStatus = false;
                        rel7LastStatus = false;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Tied to the cleared flags; the button stays unclickable until
                                // vRelN sets a flag again.
                                sendSMS.setClickable(false);
                                sendSMS.setBackgroundResource(android.R.drawable.btn_default);
                            }
                        });

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FullModule.this, "پیغام ارسال شد", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } catch (Exception e) {
                        // Catches failures outside the inner send, such as from the permission
                        // check; the flags are left set in this case too.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FullModule.this, "مشکل در ارسال پیغام", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FullModule.this, "ارسال بعد از تغییرات ممکن است", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Runs on every path except the early returns above, logging the command text and
                // the first three flags.
                Log.d("PM", "run: "+msg);
                Log.d("PM", "run: "+ rel1LastStatus +" "+ rel2LastStatus +" "+ rel3LastStatus);

            }
        }).start();

    }


    /**
     * Sends the fixed request "BM.CMD:READ=ALL;" to phone. It runs on the UI thread because it
     * touches no database. Any answer changes this screen only if it arrives as a "broadCastSms"
     * broadcast that broadcastReceiver accepts.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void updateSMS(View view) {// send the read-all status request


        if (checkSelfPermission(Manifest.permission.SEND_SMS)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                SmsManager smsManager = SmsManager.getDefault();
                // Sent without a PendingIntent, so the toast that follows means only that the
                // message was handed to SmsManager.
                smsManager.sendTextMessage(phone, null, "BM.CMD:READ=ALL;", null, null);
                Toast.makeText(FullModule.this, "پیغام ارسال شد در انتضار دریافت بروزرسانی", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                Toast.makeText(this, "SMS Failed to Send, Please try again",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // true only after the user has already denied the permission once; the toast is shown
            // before the system dialog appears.
            if (shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS)) {
                Toast.makeText(this, "نیازمند دسترسی برای ارسال پیغام", Toast.LENGTH_SHORT).show();
            }
            requestPermissions(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS},
                    MY_PERMISSIONS_REQUEST_SEND_SMS);
        }

    }



    /**
     * Toggles relay 1 only in the database and does not send anything. The flag and the button are
     * set on the UI thread before the worker thread starts, so a snedSMS tapped right away
     * includes relay 1 even if the database write has not finished.
     */
    public void vRel1(View view) {// on/off rel1
        rel1LastStatus = true;

        sendSMS.setClickable(true);
        sendSMS.setBackgroundColor(Color.parseColor("#1fad13"));

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads, flips and writes on the same worker thread. Two quick taps each start
                // their own thread, and each of them flips the value it reads.
                ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                boolean status = moduleContact.isRel1();
                Log.d("status", "status rel1:" + status);

                if (!status) {
                    Log.d("status", "status rel1 is false");
                    moduleContact.setRel1(true);
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                } else {
                    Log.d("status", "status rel1 is true");
                    moduleContact.setRel1(false);
                    appDataBase.getDbModuleContactDao().update(moduleContact);
                }

                // Redraws from the database, so the view shows the toggled state before any reply
                // from the module arrives.
                updateUI();

            }
        }).start();

    }

    /**
     * Same flow as vRel1 for relay 2: flag it, enable sending, then flip the stored state on a
     * worker thread and redraw.
     */
    public void vRel2(View view) {// on/off rel2
        rel2LastStatus = true;

        sendSMS.setClickable(true);
        sendSMS.setBackgroundColor(Color.parseColor("#1fad13"));

        new Thread(new Runnable() {
            @Override
            public void run() {
                ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                boolean status = moduleContact.isRel2();
                Log.d("status", "status rel1:" + status);

                if (!status) {
                    Log.d("status", "status rel2 is false");
                    moduleContact.setRel2(true);
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                } else {
                    Log.d("status", "status rel2 is true");
                    moduleContact.setRel2(false);
                    appDataBase.getDbModuleContactDao().update(moduleContact);
                }

                updateUI();

            }
        }).start();

    }

    /**
     * Same flow as vRel1 for relay 3.
     */
    public void vRel3(View view) {// on/off rel3
        rel3LastStatus = true;

        sendSMS.setClickable(true);
        sendSMS.setBackgroundColor(Color.parseColor("#1fad13"));

        new Thread(new Runnable() {
            @Override
            public void run() {
                ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                boolean status = moduleContact.isRel3();
                Log.d("status", "status rel3:" + status);

                if (!status) {
                    Log.d("status", "status rel3 is false");
                    moduleContact.setRel3(true);
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                } else {
                    Log.d("status", "status rel3 is true");
                    moduleContact.setRel3(false);
                    appDataBase.getDbModuleContactDao().update(moduleContact);
                }

                updateUI();

            }
        }).start();
    }

    /**
     * Same flow as vRel1 for relay 4.
     */
    public void vRel4(View view) {// on/off rel4
        rel4LastStatus = true;
        sendSMS.setClickable(true);
        sendSMS.setBackgroundColor(Color.parseColor("#1fad13"));

        new Thread(new Runnable() {
            @Override
            public void run() {
                ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                boolean status = moduleContact.isRel4();
                Log.d("status", "status rel4:" + status);

                if (!status) {
                    Log.d("status", "status rel4 is false");
                    moduleContact.setRel4(true);
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                } else {
                    Log.d("status", "status rel4 is true");
                    moduleContact.setRel4(false);
                    appDataBase.getDbModuleContactDao().update(moduleContact);
                }

                updateUI();

            }
        }).start();

    }

    /**
     * Same flow as vRel1 for relay 5.
     */
    public void vRel5(View view) {// on/off rel5
        rel5LastStatus = true;

        sendSMS.setClickable(true);
        sendSMS.setBackgroundColor(Color.parseColor("#1fad13"));


        new Thread(new Runnable() {
            @Override
            public void run() {
                ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                boolean status = moduleContact.isRel5();
                Log.d("status", "status rel5:" + status);

                if (!status) {
                    Log.d("status", "status rel5 is false");
                    moduleContact.setRel5(true);
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                } else {
                    Log.d("status", "status rel5 is true");
                    moduleContact.setRel5(false);
                    appDataBase.getDbModuleContactDao().update(moduleContact);
                }

                updateUI();

            }
        }).start();


    }

    /**
     * Same flow as vRel1 for relay 6.
     */
    public void vRel6(View view) {// on/off rel6
        rel6LastStatus = true;

        sendSMS.setClickable(true);
        sendSMS.setBackgroundColor(Color.parseColor("#1fad13"));

        new Thread(new Runnable() {
            @Override
            public void run() {
                ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                boolean status = moduleContact.isRel6();
                Log.d("status", "status rel6:" + status);

                if (!status) {
                    Log.d("status", "status rel6 is false");
                    moduleContact.setRel6(true);
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                } else {
                    Log.d("status", "status rel6 is true");
                    moduleContact.setRel6(false);
                    appDataBase.getDbModuleContactDao().update(moduleContact);
                }

                updateUI();

            }
        }).start();

    }

    /**
     * Same flow as vRel1 for relay 7, the leftmost digit in a reply's relay field.
     */
    public void vRel7(View view) {// on/off rel7
        rel7LastStatus = true;
        sendSMS.setClickable(true);
        sendSMS.setBackgroundColor(Color.parseColor("#1fad13"));

        new Thread(new Runnable() {
            @Override
            public void run() {
                ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                boolean status = moduleContact.isRel7();
                Log.d("status", "status rel7:" + status);

                if (!status) {
                    Log.d("status", "status rel7 is false");
                    moduleContact.setRel7(true);
                    appDataBase.getDbModuleContactDao().update(moduleContact);

                } else {
                    Log.d("status", "status rel7 is true");
                    moduleContact.setRel7(false);
                    appDataBase.getDbModuleContactDao().update(moduleContact);
                }

                updateUI();

            }
        }).start();
    }


}

/*
 * Joins the parts of each incoming SMS into one text and rebroadcasts it under the action
 * "broadCastSms". SmsReceiveTest triggers it with an SMS_RECEIVED_ACTION broadcast that carries a
 * "pdus" array and a "format" extra.
 */
package com.selvifen.binasmscontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Hands each received SMS to the open control screen, whose receiver listens for "broadCastSms"
 * and reads the text from the extra "message".
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // One intent carries one message; a long one arrives in parts.
        StringBuilder message = new StringBuilder();
        // getMessagesFromIntent decodes the "pdus" extra according to the "format" extra, and the
        // bodies are appended in array order.
        for (SmsMessage part : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            message.append(part.getMessageBody());
        }
        context.sendBroadcast(new Intent("broadCastSms").putExtra("message", message.toString()));
    }
}

/*
 * Receives incoming SMS broadcasts, joins the bodies of the PDUs in the intent, and when the text
 * holds the verification-code phrase, sends the part after "is" as a local "otp" broadcast in the
 * "message" extra.
 */
package com.welnonex.yespls.webservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnonex.yespls.utils.Utils;

public class SMSListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // ---get the SMS message passed in---
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs = null;
        String str = "";
        if (bundle != null) {
            // ---retrieve the SMS message received---
            Object[] pdus = (Object[]) bundle.get("pdus");
            msgs = new SmsMessage[pdus.length];
            for (int i = 0; i < msgs.length; i++) {
                msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                str += msgs[i].getMessageBody().toString();
                Utils.log(str);
                msgs[i].getOriginatingAddress();
                // The check runs after each part on all text gathered so far, so a multi-part
                // message can send one broadcast per part once the phrase appears.
                if (str.contains("Your verification code is ")) {
                    // pass the code after "is" on to the OTP screen
                    Intent broadcastIntent = new Intent("otp");
                    // For "Your verification code is 4821", split gives "Your verification code "
                    // and " 4821"; index 1 trimmed is "4821".
                    broadcastIntent.putExtra("message", str.split("is")[1].trim());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
                }
            }
        }
    }}

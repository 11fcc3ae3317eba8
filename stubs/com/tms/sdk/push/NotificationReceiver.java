// Stand-in for the TMS push SDK's NotificationReceiver: the base receiver of notification clicks,
// which reads the clicked message and its app link from the intent.
package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tms.sdk.bean.PushMsg;

public class NotificationReceiver extends BroadcastReceiver {
    private PushMsg pushMsg = new PushMsg(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        pushMsg = new PushMsg(intent);
    }

    public PushMsg getPushMsg() {
        return pushMsg;
    }

    public String getAppLink() {
        return pushMsg.appLink;
    }
}

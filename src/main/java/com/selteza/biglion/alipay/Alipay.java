/*
 * Runs an Alipay SDK payment on a new thread: PayTask.payV2 takes the order string and activity,
 * and its result map is wrapped in a PayResult and posted to the caller's Handler as a Message
 * tagged SDK_PAY_FLAG.
 */
package com.selteza.biglion.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Describe:调用阿里支付
 */

public class Alipay {
    public static void pay(Activity activity, String info, Handler mHandler) {

        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = Constuct.SDK_PAY_FLAG;
                msg.obj = new PayResult(result);
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}

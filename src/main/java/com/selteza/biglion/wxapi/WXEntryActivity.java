/*
 * Receives WeChat SDK callbacks. onCreate, and onNewIntent for a reused instance, pass the
 * launching intent to the IWXAPI, which calls back onReq or onResp on this activity. A successful
 * login response posts a WxEvent carrying the auth code on the default EventBus. A successful
 * share shows a toast. Every callback path ends with finish(), so the activity never stays on
 * screen.
 */
package com.selteza.biglion.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selteza.biglion.event.WxEvent;
import com.sm.appbase.base.XLog;
import com.selteza.biglion.utils.XToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent. Android delivers onNewIntent only to an
     * instance that has already been created, so the field is set by then.
     */
    private IWXAPI api;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        XLog.e("----------------------------------------进入Req回调----------------------------------------");
        XLog.e("----------------------------------------进入Req回调----------------------------------------");
        XLog.e("----------------------------------------进入Req回调----------------------------------------");
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        XLog.e("----------------------------------------进入Resp回调----------------------------------------");
        XLog.e("----------------------------------------进入Resp回调----------------------------------------");
        XLog.e("----------------------------------------进入Resp回调----------------------------------------");
        // Only the codes -4, -2 and 0 are handled explicitly. Any other code falls to the default
        // branch, which only logs and finishes.
        switch (resp.errCode) {
            case -4: // 被拒绝
                XLog.e("----------------------" + "refuse");
                finish();
                break;
            case -2: // 取消
                XLog.e("----------------------" + "cancel");
                finish();
                break;
            case 0: //成功的时候
                // An auth response carries the code from WeChat. It is forwarded through EventBus
                // with type 0, so only subscribers registered for WxEvent at this moment receive
                // it.
                if (resp instanceof SendAuth.Resp) {//登陆微信成功
                    EventBus.getDefault().post(new WxEvent(0, ((SendAuth.Resp) resp).code));
                } else if (resp instanceof SendMessageToWX.Resp) {
                    XToast.toast(this, "已发送");
                }
                finish();
                break;
            default:
                XLog.e("----------------------" + "back");
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this one rather than
        // the intent that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);


    }
}

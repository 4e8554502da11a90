/*
 * Handles broadcasts from the JPush SDK, told apart by action string. Registration and custom
 * messages are only logged; a received notification has its title, alert text and extras logged;
 * an opened notification has its extras parsed as JSON to pick a screen. Each go method starts one
 * activity from the receiver's context with FLAG_ACTIVITY_NEW_TASK, passing any ids as int extras.
 */
package com.selteza.biglion.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selteza.biglion.activity.main.NoticeDetailsActivity;
import com.selteza.biglion.activity.me.MessageDetailsActivity;
import com.selteza.biglion.activity.question.MatchDetailsActivity;
import com.selteza.biglion.activity.shop.CouponActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.activity.shop.OrderActivity;
import com.selteza.biglion.activity.shop.OrderDetailsActivity;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPushReceiver";
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (nm == null) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			Log.d(TAG, "JPush 用户注册成功");

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "接受到推送下来的自定义消息");

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "接受到推送下来的通知");
			receivingNotification(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "用户点击打开了通知");
			openNotification(context, bundle);

		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Only logs the fields; nothing opens when a notification arrives.
	 */
	private void receivingNotification(Context context, Bundle bundle) {
		String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		Log.d(TAG, " title : " + title);
		String message = bundle.getString("cn.jpush.android.ALERT");
		Log.d(TAG, "message : " + message);
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Log.d(TAG, "extras : " + extras);

	}

	/**
	 * The "type" field picks the screen: 1 match details, 2 coupons, 3 message, 4 notice details,
	 * 5 and 6 order details with id and singleType. For example
	 * {"type":"5","id":"12","singleType":"2"} opens order details with id 12 and singleType 2; ids
	 * arrive as strings and go through Integer.valueOf.
	 */
	private void openNotification(Context context, Bundle bundle) {
		String json = bundle.getString("cn.jpush.android.EXTRA");
		try {
			JSONObject json_extras = new JSONObject(json);
			// optString gives an empty string when type is missing, which matches no case, so
			// nothing opens; any other unlisted type does the same.
			String type = json_extras.optString("type");
			switch (type) {
				case "1":
					goMatchDetails(context, Integer.valueOf(json_extras.getString("id")));
					break;
				case "2":
					goCoupons(context);
					break;
				case "3":
					goMessage(context, Integer.valueOf(json_extras.getString("id")));
					break;
				case "4":
					goHeadNews(context, Integer.valueOf(json_extras.getString("id")));
					break;
				case "5":
					String id = json_extras.getString("id");
					String singleType = json_extras.getString("singleType");
					goOrderDetail(context, Integer.valueOf(id), Integer.valueOf(singleType));
					break;
				case "6":
					String id1 = json_extras.getString("id");
					String singleType1 = json_extras.getString("singleType");
					goOrderDetail(context, Integer.valueOf(id1), Integer.valueOf(singleType1));
					break;

			}
		} catch (Exception e) {
			// A missing id or singleType, a non-numeric value, or extras that are not JSON all
			// land here; the error is logged and no activity starts.
			Log.w(TAG, "Unexpected: extras is not a valid json", e);
			return;
		}

	}

	void goMessage(Context context, int id) {
		// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity;
		// every go method below sets it for the same reason.
		context.startActivity(new Intent(context, MessageDetailsActivity.class).putExtra("id", id).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

	}

	void goHeadNews(Context context, int id) {
		context.startActivity(new Intent(context, NoticeDetailsActivity.class).putExtra("id", id).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

	}


	void goMatchDetails(Context context, int id) {
		context.startActivity(new Intent(context, MatchDetailsActivity.class).putExtra("id", id).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

	}


	void goOrderList(Context context) {
		context.startActivity(new Intent(context, OrderActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

	}

	void goGoodsDetail(Context context, int goodsId) {
		context.startActivity(new Intent(context, GoodsDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("goodsId", goodsId));

	}

	void goCoupons(Context context) {
		context.startActivity(new Intent(context, CouponActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

	}


	void goOrderDetail(Context context, int id, int singleType) {
		context.startActivity(new Intent(context, OrderDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", id).putExtra("singleType", singleType));

	}

}

/*
 * Holds one shared helper that starts JPush and registers a push alias for the device. init must
 * run first, because it stores the application context that the alias callback later uses to save
 * the alias and build the notification style. When JPush reports the alias registered, the
 * callback saves it to preferences and installs a notification builder under id 1.
 */
package com.selteza.biglion.jpush;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selteza.biglion.R;
import com.selteza.biglion.utils.SPUtils;

import java.util.Set;

public class JPushHelper {
	Context context;
	private static JPushHelper singleton;

	private JPushHelper() {

	}

	/**
	 * Double-checked locking: the outer null check skips synchronization once the instance exists.
	 */
	public static JPushHelper getInstance() {
		if (singleton == null) {
			synchronized (JPushHelper.class) {
				if (singleton == null) {
					singleton = new JPushHelper();
				}
			}
		}
		return singleton;
	}

	public void init(Context applicationContext) {
		JPushInterface.init(applicationContext);     		// 初始化 JPush
		context = applicationContext;
	}

	public void setAlias(Context mContext, String alias) {
		String oa = SPUtils.getPrefString(mContext, "alias", "");
		// Registers only when no alias is saved yet and the new one is non-empty, so after a
		// successful save later calls do nothing, even with a different alias.
		if (TextUtils.isEmpty(oa) && !TextUtils.isEmpty(alias) && !oa.equals(alias)) {
			JPushInterface.setAlias(mContext, alias, mTagAliasCallback);
		}


	}

	private TagAliasCallback mTagAliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			// Only code 0 saves the alias; other codes are ignored, so the next setAlias call
			// tries again.
			switch (code) {
				case 0:
					SPUtils.setPrefString(context, "alias", alias);
					setNotification();
					break;
			}

		}
	};

	private void setNotification() {
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
		builder.statusBarDrawable = R.mipmap.ic_launcher;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失，并闪烁呼吸灯
		builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
		JPushInterface.setPushNotificationBuilder(1, builder);

	}
}

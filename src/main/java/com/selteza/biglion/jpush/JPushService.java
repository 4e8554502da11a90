/*
 * Empty subclass of the JPush JCommonService; all behaviour comes from the superclass.
 */
package com.selteza.biglion.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
	public JPushService() {
	}
}

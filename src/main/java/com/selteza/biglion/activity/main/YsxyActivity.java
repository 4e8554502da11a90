package com.selteza.biglion.activity.main;

import com.selteza.biglion.activity.web.CstWebActivity;

//隐私条款：与用户协议同一网页，"title" + "content"
public class YsxyActivity extends CstWebActivity {
}

package com.selteza.biglion.activity.me;

//帮助：设置页 "帮助" 项，同关于我们显示 "data" HelpBean
public class HelpActivity extends AboutUsActivity {
}

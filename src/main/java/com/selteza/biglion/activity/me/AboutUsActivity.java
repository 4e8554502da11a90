/*
 * Reuses CstWebActivity's setup and then fills it from the intent; a missing extra leaves the page
 * as the base class set it.
 */
package com.selteza.biglion.activity.me;

import com.selteza.biglion.activity.web.CstWebActivity;
import com.selteza.biglion.bean.HelpBean;

//设置页列表项（关于我们等）：显示 "data" HelpBean 的标题与内容
public class AboutUsActivity extends CstWebActivity {

    @Override
    protected void initView() {
        super.initView();
        HelpBean bean = (HelpBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            show(bean.getTitle(), bean.getContent());
        }
    }
}

/*
 * Collects a name, a phone number, a detail line and a three-part region, then sends an insert or
 * an update request depending on whether an existing address came in the intent. The region lives
 * in area, which is filled from the bean when editing or from the picker, and save reads it by
 * index. On success it posts an AddressEvent so open lists reload, and then it closes.
 */
package com.selteza.biglion.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.AddressListBean;
import com.selteza.biglion.bean.ProvinceBean;
import com.selteza.biglion.dialog.AddrDialog;
import com.selteza.biglion.event.AddressEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 新增或编辑（"data" AddressListBean）收货地址，省市区用 AddrDialog 选择；保存后发出 AddressEvent。
 */
public class AddressAddActivity extends BaseActivity {

    EditText etName;
    EditText etMobile;
    EditText etDetail;
    TextView tvArea;
    CheckBox cbDefault;
    AddressListBean bean;
    /**
     * Province, city and district at indexes 0 to 2. It stays null until the bean or the picker
     * sets it, and save refuses to send while it has fewer than three parts.
     */
    String[] area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etDetail = findViewById(R.id.et_detail);
        tvArea = findViewById(R.id.tv_area);
        cbDefault = findViewById(R.id.cb_default);
        bean = (AddressListBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText(bean == null ? "新增收货地址" : "编辑收货地址");
        // Edit mode: prefills from the bean so that an unchanged form saves the same values.
        if (bean != null) {
            etName.setText(bean.getName());
            etMobile.setText(bean.getMobile());
            etDetail.setText(bean.getDetail());
            area = new String[]{bean.getProvince(), bean.getCity(), bean.getDistrict()};
            tvArea.setText(TextUtils.join(" ", area));
            cbDefault.setChecked(bean.getIsDefault() == 1);
        }
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> save());
        tvArea.setOnClickListener(v -> chooseArea());
    }

    void chooseArea() {
        // Fetches the region tree on every tap and then opens the picker with it; nothing is
        // cached between taps.
        NetWorkRequest.getAreas(this, new JsonCallback<BaseResult<List<ProvinceBean>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<ProvinceBean>>> response) {
                new AddrDialog(mContext, ProvinceBean.getAddrMark(response.body().getData()), "addr")
                        .setmConfirmClickListener(new AddrDialog.OnConfirmClickListener() {
                            @Override
                            public void setDatas(String address, String type, String TransferAddress, String TransferType) {
                                // address 为 "省 市 区"
                                area = address.split(" ");
                                tvArea.setText(address);
                            }

                            @Override
                            public void setData(String address) {
                            }
                        }).show();
            }
        });
    }

    void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // Whitespace-only fields count as empty, because of the trim above.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(detail) || area == null || area.length < 3) {
            XToast.toast(mContext, "请填写完整的收货信息");
            return;
        }
        int isDefault = cbDefault.isChecked() ? 1 : 0;
        JsonCallback<BaseResult<Object>> callback = new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                XToast.toast(mContext, "保存成功");
                // New addresses post id 0 with kind 1, and edits post the bean's id with kind 2.
                EventBus.getDefault().post(new AddressEvent(bean == null ? 0 : bean.getId(), bean == null ? 1 : 2));
                finish();
            }
        };
        // bean decides the request: null means insert, otherwise the bean's id is updated; the two
        // calls take their arguments in different orders.
        if (bean == null) {
            NetWorkRequest.postInsertAddres(this, -1, null, name, mobile, area[0], area[1], area[2], detail, null, isDefault, callback);
        } else {
            NetWorkRequest.postUpdateAddres(this, bean.getId(), isDefault, null, area[0], area[1], area[2], detail, null, mobile, name, callback);
        }
    }
}

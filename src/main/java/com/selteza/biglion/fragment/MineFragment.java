/*
 * Builds the Mine tab. initView binds the header views, sends every entry's clicks to
 * onViewClicked and registers the fragment on EventBus. setUserInfo redraws the header on every
 * resume and on each LoginChangeEvent: it shows a login prompt when logged out, and otherwise
 * shows the saved nickname, mobile and photo and then fetches the unread message count.
 * onViewClicked handles settings and contact-us without a login check and opens every other entry
 * only once CommonUtil.isLogin passes. onDestroy removes the EventBus registration.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.course.DownloadedActivity;
import com.selteza.biglion.activity.course.MyCourseActivity;
import com.selteza.biglion.activity.me.AddressManagementActivity;
import com.selteza.biglion.activity.me.InterestActivity;
import com.selteza.biglion.activity.me.MessageActivity;
import com.selteza.biglion.activity.me.SetActivity;
import com.selteza.biglion.activity.me.UserInfoActivity;
import com.selteza.biglion.activity.me.bean.ContactusBean;
import com.selteza.biglion.activity.question.AnswerRecordActivity;
import com.selteza.biglion.activity.question.TopicCollectionActivity;
import com.selteza.biglion.activity.question.WrongQuestionsActivity;
import com.selteza.biglion.activity.shop.BuySetMealActivity;
import com.selteza.biglion.activity.shop.CouponActivity;
import com.selteza.biglion.activity.shop.OrderActivity;
import com.selteza.biglion.activity.shop.ShoppingCartActivity;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.dialog.ContactUsDialog;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideUtil;
import com.selteza.biglion.utils.SPUtils;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 我的：头像昵称（未登录时去登录），以及个人信息、课程、做题记录、收藏、错题、订单、优惠券、消息、
 * 购物车、兴趣、地址、下载、套餐、联系我们和设置的入口。
 */
public class MineFragment extends BaseFragment {

    /**
     * These stay null until initView runs, and setUserInfo writes to all four.
     */
    ImageView ivHead;
    TextView tvNickname;
    TextView tvMobile;
    TextView tvMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initParams(Bundle arguments) {
    }

    @Override
    protected void initView() {
        View root = getContentView();
        ivHead = root.findViewById(R.id.iv_head);
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvMobile = root.findViewById(R.id.tv_mobile);
        tvMessage = root.findViewById(R.id.tv_message);
        // Every id here must exist in fragment_mine, since a null from findViewById would throw.
        // tv_message is both a click entry and the label that shows the unread count.
        for (int id : new int[]{R.id.lay_head, R.id.tv_my_course, R.id.tv_answer_record, R.id.tv_collection, R.id.tv_wrong, R.id.tv_order,
                R.id.tv_coupon, R.id.tv_message, R.id.tv_cart, R.id.tv_interest, R.id.tv_address, R.id.tv_download, R.id.tv_download_face, R.id.tv_set_meal,
                R.id.tv_contact, R.id.tv_set}) {
            root.findViewById(id).setOnClickListener(this::onViewClicked);
        }
        // The check stops a second register when initView runs again for a new view, because
        // EventBus throws on a duplicate subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header and unread count are rebuilt from the saved user each time the fragment
        // returns to the foreground.
        setUserInfo();
    }

    /**
     * Runs on the main thread because it touches views, so a login change redraws the header
     * without waiting for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginChangeEvent event) {
        setUserInfo();
    }

    void setUserInfo() {
        UserInfoBean user = SPUtils.getUserInfo(mContext);
        // The label is reset first, so an old count does not linger when the user is logged out or
        // the new count is zero or null.
        tvMessage.setText("消息");
        // Either no saved user or a failed login check gives the logged-out header and skips the
        // network request.
        if (user == null || !CommonUtil.isLogin(mContext, false)) {
            tvNickname.setText("登录/注册");
            tvMobile.setText("");
            ivHead.setImageResource(R.mipmap.icon_logo);
            return;
        }
        tvNickname.setText(user.getNickname());
        tvMobile.setText(user.getMobile());
        // The saved photo path is appended to Api.FILE_URL to build the image address.
        GlideUtil.loadImageCircular(mContext, Api.FILE_URL + user.getPhoto(), R.mipmap.icon_logo, ivHead);
        // Only a positive count changes the label. For example, 3 gives 消息(3), while null or 0
        // keeps the plain 消息 set above.
        NetWorkRequest.getUnreadMsgCount(this, new JsonCallback<BaseResult<Integer>>(mContext, false, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                Integer num = response.body().getData();
                if (num != null && num > 0 && tvMessage != null) {
                    tvMessage.setText("消息(" + num + ")");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Settings and contact-us work while logged out, so they are handled and returned before
        // the login check.
        if (id == R.id.tv_set) {
            startActivity(new Intent(mContext, SetActivity.class));
            return;
        }
        if (id == R.id.tv_contact) {
            // The contact list is fetched on each tap, and the dialog is built from whatever list
            // the response carries.
            NetWorkRequest.getCallInfo_2(this, new JsonCallback<BaseResult<List<ContactusBean>>>(mContext) {
                @Override
                public void onSuccess(Response<BaseResult<List<ContactusBean>>> response) {
                    new ContactUsDialog(mContext, response.body().getData()).show();
                }
            });
            return;
        }
        // 未登录时 isLogin 打开登录页
        if (!CommonUtil.isLogin(mContext)) {
            return;
        }
        // Each of the fourteen remaining registered ids opens one screen. tv_set and tv_contact
        // never reach here because they returned above.
        switch (id) {
            case R.id.lay_head:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.tv_my_course:
                startActivity(new Intent(mContext, MyCourseActivity.class).putExtra("index", 1));
                break;
            case R.id.tv_answer_record:
                startActivity(new Intent(mContext, AnswerRecordActivity.class));
                break;
            case R.id.tv_collection:
                startActivity(new Intent(mContext, TopicCollectionActivity.class));
                break;
            case R.id.tv_wrong:
                startActivity(new Intent(mContext, WrongQuestionsActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.tv_coupon:
                startActivity(new Intent(mContext, CouponActivity.class));
                break;
            case R.id.tv_message:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.tv_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.tv_interest:
                startActivity(new Intent(mContext, InterestActivity.class));
                break;
            case R.id.tv_address:
                startActivity(new Intent(mContext, AddressManagementActivity.class));
                break;
            case R.id.tv_download:
                // Both download entries open DownloadedActivity and differ only in the type extra,
                // 1 or 2.
                startActivity(new Intent(mContext, DownloadedActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_download_face:
                startActivity(new Intent(mContext, DownloadedActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_set_meal:
                startActivity(new Intent(mContext, BuySetMealActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register in initView. Because removal happens in onDestroy and not
        // onDestroyView, the subscription outlives a recreated view, which is why initView checks
        // isRegistered.
        EventBus.getDefault().unregister(this);
    }
}

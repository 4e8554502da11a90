/*
 * A screen whose buttons each start one action: fetch payment info from the server and hand it to
 * Alipay, load question-bank categories into the list, open MainActivity, play an audio stream in
 * the player, or overwrite the shared Api.host with the text field. ButterKnife fills the view
 * fields in onCreate, and the matching binding class sends each button's click to its
 * onViewClicked method. Network calls go through NetWorkRequest with JsonCallback subclasses, and
 * their onSuccess updates the views. The payment result comes back to a Handler as a Message.
 * onPause and onBackPressed keep the player's global Jzvd state in step with the activity.
 */
package com.selteza.biglion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.adapter.QuestionBankLvl1Adapter;
import com.selteza.biglion.alipay.Alipay;
import com.selteza.biglion.alipay.PayResult;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.views.MyJzvdStd;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.List;
import java.util.Map;

public class _TestGoActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and after the binding's unbind.
     */
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button4)
    Button button4;
    @BindView(R.id.jzmp4)
    MyJzvdStd jzmp4;
    @BindView(R.id.ip)
    EditText ip;
    @BindView(R.id.button6)
    Button button6;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_go);
        // bind must run after setContentView, because the binding looks up every id in the
        // inflated layout and throws if a required view is missing.
        ButterKnife.bind(this);
        // The current host is shown here so onViewClicked6 can write an edited value back.
        ip.setText(Api.host);
    }

    @OnClick(R.id.button)
    public void onViewClicked1() {
        // Starts the chain getPayInfo, then onSuccess, then pay, then the Handler that logs the
        // result.
        getPayInfo();
    }

    @OnClick(R.id.button2)
    public void onViewClicked2() {
        testRycl();
    }

    @OnClick(R.id.button3)
    public void onViewClicked3() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick(R.id.button4)
    public void onViewClicked4() {
        // setUp must come before startVideo in playAudioFile, which plays whatever source this
        // call sets.
        jzmp4.setUp("http://ip.h5.rf01.sycdn.kuwo.cn/e14869cdf4eaef7d7e8d6d2874f4fe25/5d6f429f/resource/n2/99/13/2973275582.mp3", null, 0);
        playAudioFile();
    }

    void setLayoutParamTest(){
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The margins are left, top, right and bottom in pixels: 10, 100, 10, 100.
        layoutParams.setMargins((int) 10,
                (int) 100, (int) 10, (int) 100);
        button4.setLayoutParams(layoutParams);
        button4.getY();//控件在y方向到父控件上边缘的偏移量
        button4.getY();// 在y方向控件在父对象中的顶部坐标
        button4.getY();
        button4.getRotationY();
    }

    private void playAudioFile() {
        // Loads a thumbnail into the player, with a default image while it loads, and then starts
        // playback; each progress callback logs the progress value.
        Glide.with(this).load(R.mipmap.icon_about_us)
                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                .into(jzmp4.thumbImageView);
        jzmp4.startVideo();
        jzmp4.addProgressCallback(new MyJzvdStd.ProgressCallback() {
            @Override
            public void onProgress(int progress, long position, long duration) {
                Log.e("progress", "" + progress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the back press itself, and the
        // activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets every Jzvd player when the screen pauses, so playback does not go on behind
        // another screen.
        Jzvd.resetAllVideos();
    }

    void pay(String info) {
        // The Handler is created on the calling thread. A message with what equal to 1 is read as
        // a Map and wrapped in PayResult for logging, and any other what value is ignored.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        String res = new PayResult((Map<String, String>) msg.obj).toString();
                        Log.e("alipay",res);
                        break;
                }
            }
        };
        Alipay.pay(this, info, mHandler);
    }

    void getPayInfo() {
        NetWorkRequest.getAlipayInfo(this, 0, new JsonCallback<BaseResult<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                // The string in the response's data field is passed to pay as the order info.
                pay(response.body().getData());
            }
        });
    }

    @OnClick(R.id.button6)
    public void onViewClicked6() {
        // Api.host is static, so every later reader in the process sees the typed text, and its
        // format is not checked.
        Api.host = ip.getText().toString();
    }

    private void testRycl() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The layout manager is set before getChildTypesAll attaches the adapter, so the list can
        // lay out its rows once the data arrives.
        recycle.setLayoutManager(manager);
        getChildTypesAll();
    }

    private void getChildTypesAll() {
        //答题库
        NetWorkRequest.selectAllChildTypes(this, 13, 108, new JsonCallback<BaseResult<List<TypeBeanQuestionBank>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBeanQuestionBank>>> response) {
                // The returned list goes straight into the adapter, together with null as its
                // second argument.
                List<TypeBeanQuestionBank> lvl1Beans = response.body().getData();
                QuestionBankLvl1Adapter adapter = new QuestionBankLvl1Adapter(lvl1Beans, null);
                recycle.setAdapter(adapter);
            }
        });
    }
}

/*
 * Profile screen that shows the cached user's avatar, nickname and two photo grids for ID card and
 * certificate images, and pushes changes to the server. Its starting data comes from SPUtils, not
 * from a request. The grids are filled from comma-separated URL strings, and when an adapter
 * reports an upload or a deletion, onImgChange rebuilds those strings, saves the user locally and
 * posts the whole record. Changing the avatar runs pick, then Luban compression, then upload, then
 * a separate member-info update with the returned path. Logging out clears the stored session,
 * opens LoginActivity and posts LoginChangeEvent(false).
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.imgselector.PictureSelectionAdapter;
import com.selteza.biglion.activity.imgselector.PictureSelectionBean;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XPermissionUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.GridSpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoActivity extends BaseActivity {

  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.tv_nickname)
  CustomTextView tvNickname;
  @BindView(R.id.id_card)
  RecyclerView idCard;
  @BindView(R.id.cert)
  RecyclerView cert;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.layout_img)
  CardView cardView;
  /**
   * Copy of the cached user that onImgChange edits and sends. After an avatar upload it is
   * replaced by the freshly saved copy. It stays null when nothing is cached.
   */
  UserInfoBean userInfo;

  XPermissionUtil xPermissionUtil;

  /**
   * Both adapters start with empty lists and are filled in initView from the stored comma lists.
   */
  PictureSelectionAdapter adapterCert = new PictureSelectionAdapter(new ArrayList<PictureSelectionBean>(), 6, mCompositeDisposable, false, false);
  PictureSelectionAdapter adapterIdCard = new PictureSelectionAdapter(new ArrayList<PictureSelectionBean>(), 12, mCompositeDisposable, false, false);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)//用当前Activity实例构建一个ImmersionBar类
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)//改字体颜色
            .statusBarColor(R.color.white)//状态栏颜色
            .init();//初始化
  }

  @Override
  protected void initView() {
    xPermissionUtil = new XPermissionUtil(this);
    tvTitle.setText(getString(R.string.activity_user_info));
    // All setup below depends on a cached user. With none stored, the grids get no adapters and
    // the image callbacks are never registered.
    userInfo = SPUtils.getUserInfo(mContext);
    if (userInfo != null) {
      String photo = SPUtils.getUserInfo(mContext).getPhoto();
      // A stored photo may be a full URL or a server-relative path. A relative value such as
      // avatar.png becomes Api.FILE_URL followed by avatar.png, and a null photo is left
      // unprefixed.
      if (photo != null && !photo.startsWith("http")) {
        photo = Api.FILE_URL + photo;
      }
      GlideUtil.loadImageCircular(mContext, photo, R.mipmap.icon_logo, ivHead);

      // The image card is shown only when getRegistModels has text. Both null and empty hide it.
      if (TextUtils.isEmpty(userInfo.getRegistModels())) {
        cardView.setVisibility(View.GONE);
      } else {
        cardView.setVisibility(View.VISIBLE);
      }

      tvNickname.setText("" + SPUtils.getUserInfo(mContext).getNickname());

      // Both grids use three columns with an 8 dp gap converted to pixels.
      idCard.setLayoutManager(new GridLayoutManager(mContext, 3));
      idCard.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtil.dip2px(mContext, 8), false));
      cert.setLayoutManager(new GridLayoutManager(mContext, 3));
      cert.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtil.dip2px(mContext, 8), false));

      adapterCert.setTips("上传证书");
      adapterIdCard.setTips("上传身份证");
      idCard.setAdapter(adapterIdCard);
      cert.setAdapter(adapterCert);

      if (userInfo.getCertificate() != null) {
        // Each comma-separated entry becomes a bean already marked as uploaded, so "a,b" yields
        // two beans. An empty string still yields one bean with an empty URL, which onImgChange
        // later skips.
        String[] split = userInfo.getCertificate().split(",");
        for (String path : split) {
          PictureSelectionBean pictureSelectionBean = new PictureSelectionBean();
          pictureSelectionBean.setImgUrl(path);
          pictureSelectionBean.setCompleteUpload(true);
          adapterCert.getmDatas().add(pictureSelectionBean);
        }
      }

      if (userInfo.getIdentityCard() != null) {
        String[] split = userInfo.getIdentityCard().split(",");
        for (String path : split) {
          PictureSelectionBean pictureSelectionBean = new PictureSelectionBean();
          pictureSelectionBean.setImgUrl(path);
          pictureSelectionBean.setCompleteUpload(true);
          adapterIdCard.getmDatas().add(pictureSelectionBean);
        }
      }
      // Registered after the stored beans are added directly to the lists, so loading existing
      // images triggers no save. Only later adapter events reach onImgChange.
      adapterIdCard.setUploadSucInterface(new PictureSelectionAdapter.UploadSucInterface() {
        @Override
        public void onUploadAllSuc() {
          onImgChange();
        }

        @Override
        public void ondelete() {
          onImgChange();
        }

        // Per-image success does nothing here. Saving happens only from the other two callbacks.
        @Override
        public void onUploadSuc(PictureSelectionBean pictureSelectionBean) {
        }
      });
      adapterCert.setUploadSucInterface(new PictureSelectionAdapter.UploadSucInterface() {
        @Override
        public void onUploadAllSuc() {
          onImgChange();
        }

        @Override
        public void ondelete() {
          onImgChange();
        }

        @Override
        public void onUploadSuc(PictureSelectionBean pictureSelectionBean) {

        }
      });
    }
  }

  /**
   * Rebuilds both comma lists from the adapter data, skipping empty URLs and putting commas only
   * between entries: ["a", "", "b"] becomes "a,b". It works on the userInfo field and
   * saves it locally before sending it.
   */
  void onImgChange() {
    StringBuilder stringBuilder = new StringBuilder();
    for (PictureSelectionBean bean : adapterIdCard.getmDatas()) {
      String imgUrl = bean.getImgUrl();
      if (!TextUtils.isEmpty(imgUrl)) {
        if (stringBuilder.length() != 0) {
          stringBuilder.append(",");
        }
        stringBuilder.append(imgUrl);
      }
    }
    // The field is overwritten even when the result is empty, so removing every image sends an
    // empty string.
    userInfo.setIdentityCard(stringBuilder.toString());

    StringBuilder stringBuilder2 = new StringBuilder();
    for (PictureSelectionBean bean : adapterCert.getmDatas()) {
      String imgUrl = bean.getImgUrl();
      if (!TextUtils.isEmpty(imgUrl)) {
        if (stringBuilder2.length() != 0) {
          stringBuilder2.append(",");
        }
        stringBuilder2.append(imgUrl);
      }
    }
    userInfo.setCertificate(stringBuilder2.toString());
    //需要刷新
    SPUtils.updataUser(mContext, userInfo);
    // Posts the full edited record. On success it broadcasts LoginChangeEvent(true) so subscribers
    // learn of the change.
    update();

  }

  @Override
  public void initData() {
    super.initData();
  }

  public void compress(String path) {
    // Luban leaves images under 100 KB uncompressed and writes its output to CommonUtil.getPath().
    // onError does nothing, so on failure no upload happens and the avatar stays as it was.
    Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(CommonUtil.getPath())
            .setCompressListener(new OnCompressListener() {
              @Override
              public void onStart() {
              }

              @Override
              public void onSuccess(File file) {
                //压缩完成后上传
                upload(file);
              }

              @Override
              public void onError(Throwable e) {
              }
            }).launch();
  }

  @OnClick({R.id.iv_back, R.id.lay_head, R.id.lay_nickname, R.id.tv_out_lonin})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.lay_head:
        // With single choice the result holds one file, which is read at index 0 and passed to
        // compress. compress then uploads the compressed copy.
        Album.image(UserInfoActivity.this) // Image selection.
                .singleChoice()
                .columnCount(4)
                .widget(
                        Widget.newLightBuilder(this)
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .navigationBarColor(Color.WHITE)
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                  @Override
                  public void onAction(ArrayList<AlbumFile> result) {
                    compress(result.get(0).getPath());
                  }
                })
                .start();
        break;
      case R.id.tv_out_lonin:
        // The stored token, login name and user are cleared before LoginActivity starts and before
        // the logout event is posted.
        SPUtils.clearToken(mContext);
        SPUtils.clearLoginUserName(mContext);
        SPUtils.clearUserInfo(mContext);
        startActivity(new Intent(mContext, LoginActivity.class));
        EventBus.getDefault().post(new LoginChangeEvent(false));
        finish();
        break;
      case R.id.lay_nickname:
        Intent gender = new Intent(mContext, ModifyNickNameActivity.class);
        // Request code 1001 is matched in onActivityResult, which reads the new name from the
        // "nick" extra.
        startActivityForResult(gender, 1001);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the label is refreshed here; the cached user info is not touched.
    if (resultCode == RESULT_OK && requestCode == 1001) {

      String nick = data.getStringExtra("nick");
      tvNickname.setText(nick);
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_info;
  }


  void upload(File f) {

    // The server returns the stored path as data. It is saved as the photo, shown with
    // Api.FILE_URL in front, then sent through update(String). Nothing is saved when no cached
    // user exists.
    NetWorkRequest.uploadAnswerFile(this, f, new JsonCallback<BaseResult<String>>(this, true) {

      @Override
      public void onSuccess(Response<BaseResult<String>> response) {
        XToast.toast(mContext, response.body().getMsg());
        UserInfoBean userInfo = SPUtils.getUserInfo(mContext);
        if (userInfo != null) {
          userInfo.setPhoto(response.body().getData());
          SPUtils.updataUser(mContext, userInfo);
          UserInfoActivity.this.userInfo = userInfo;
          // Unlike initView, the prefix is added here without checking for a leading http.
          GlideUtil.loadImageCircular(mContext, Api.FILE_URL + SPUtils.getUserInfo(mContext).getPhoto(), R.mipmap.icon_logo, ivHead);
          update(response.body().getData());
        }
      }
    });
  }

  private void update(String path) {
    // Passes null for the record argument and only the new photo path, whereas update() sends the
    // whole userInfo record.
    NetWorkRequest.postUpdateMemberInfo(this, null, path, new JsonCallback<BaseResult>(mContext) {

      @Override
      public void onSuccess(Response<BaseResult> response) {
        XToast.toast(mContext, response.body().getMsg());
        EventBus.getDefault().post(new LoginChangeEvent(true));
      }
    });
  }

  private void update() {
    // No request is made when no user is cached.
    if (userInfo != null) {
      NetWorkRequest.postUpdateMemberInfo(this, userInfo, new JsonCallback<BaseResult>(mContext) {

        @Override
        public void onSuccess(Response<BaseResult> response) {
          XToast.toast(mContext, response.body().getMsg());
          EventBus.getDefault().post(new LoginChangeEvent(true));
        }
      });
    }
  }

  //检测动态权限回调
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results go to the XPermissionUtil created in initView, which therefore must exist before any
    // permission request returns.
    xPermissionUtil.onRequestPermissionsResult(this, requestCode, grantResults);
  }


}

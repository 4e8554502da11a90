/*
 * Shows the picked files in a RecyclerView and turns each new pick into an upload. While the list
 * holds fewer than max beans, a trailing "add" cell follows the pictures. Picks come from the
 * Album picker. Images are compressed with Luban before the presenter uploads them, and other
 * files are uploaded directly. The presenter reports progress, success and failure back to this
 * adapter, which mutates the same bean objects held in mDatas and redraws. UploadSucInterface is
 * told about each success and about the moment every bean has a URL. mContext is set only when a
 * view holder is created, so picking and compressing depend on the list having been laid out once.
 */
package com.selteza.biglion.activity.imgselector;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.R;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.XToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.appbase.net.exception.NetErrorException;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UploadFileContract.View {
    /**
     * The live list, not a copy, is handed out by getmDatas, and constructors or setmDatas replace
     * it, so async callbacks may update beans that are no longer shown.
     */
    private ArrayList<PictureSelectionBean> mDatas = new ArrayList();

    public ArrayList<PictureSelectionBean> getmDatas() {
        return mDatas;
    }

    private Context mContext;


    CompositeDisposable mCompositeDisposable;
    UploadFileContract.Presenter presenter;

    /**
     * Upper bound on beans; getItemCount shows an extra add cell only while the size differs from
     * this value.
     */
    private int max = 1;

    String tips="请选择文件";

    boolean canSelectVideo = true;
    boolean isMustInput=false;

    /**
     * The presenter is attached to this adapter, so its upload callbacks (onUploadProgress,
     * onUploadSuc, onUploadFailed, bindDispos) all arrive here.
     */
    public PictureSelectionAdapter(ArrayList<PictureSelectionBean> mDatas, int max, CompositeDisposable mCompositeDisposable) {
        this.mDatas = mDatas;
        this.max = max;
        this.mCompositeDisposable = mCompositeDisposable;
        presenter = new UploadFileContract.Presenter();
        presenter.attachView(this);
    }

    public PictureSelectionAdapter(ArrayList<PictureSelectionBean> mDatas, int max, CompositeDisposable mCompositeDisposable, boolean canSelectVideo) {
        this.mDatas = mDatas;
        this.max = max;
        this.mCompositeDisposable = mCompositeDisposable;
        this.canSelectVideo = canSelectVideo;
        presenter = new UploadFileContract.Presenter();
        presenter.attachView(this);
    }

    public PictureSelectionAdapter(ArrayList<PictureSelectionBean> mDatas, int max, CompositeDisposable mCompositeDisposable, boolean canSelectVideo,boolean isMustInput) {
        this.mDatas = mDatas;
        this.max = max;
        this.mCompositeDisposable = mCompositeDisposable;
        this.canSelectVideo = canSelectVideo;
        presenter = new UploadFileContract.Presenter();
        presenter.attachView(this);
        this.isMustInput=isMustInput;
    }

    /**
     * Type 1 is a picture cell and type 2 is the trailing add cell. For example, with max 3 and
     * two beans the count is 3, so position 2 gets type 2; with three beans every position gets
     * type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas.size() == max) {
            return 1;
        } else {
            if (position == getItemCount() - 1) {
                return 2;
            } else {
                return 1;
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is assigned only here, and showPickerDialog, compress and the dialogs all use
        // it.
        mContext = parent.getContext();
        inflater = LayoutInflater.from(mContext);
        if (viewType == 1) {

            View view = inflater.inflate(R.layout.item_picture_select, parent, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_picture_select_end, parent, false);
            return new ViewHolderEnd(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder item = (ViewHolder) holder;

            item.image.setVisibility(View.VISIBLE);
            if (position == mDatas.size()) {
                if (position == mDatas.size() && mDatas.size() == max) {
                    item.image.setVisibility(View.GONE);
                }
                item.image.setImageResource(R.mipmap.add_img);
                item.showDelete.setVisibility(View.GONE);
            } else {
                item.showDelete.setVisibility(View.VISIBLE);

                String imgPath = mDatas.get(position).getImgPath();
                String imgUrl = mDatas.get(position).getImgUrl();
                boolean completeUpload = mDatas.get(position).isCompleteUpload();
                // Beans loaded with only a server URL (upload complete, no local path) are drawn
                // from Api.FILE_URL plus the relative URL; otherwise the local file path is
                // loaded.
                Glide.with(mContext).load(completeUpload && imgPath == null ? Api.FILE_URL + imgUrl : imgPath).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.add_img)).into(item.image);


                Glide.with(mContext).load(R.drawable.photo_load).into(item.ivLoading);
                item.showDelete.setVisibility(View.VISIBLE);
                // The overlay checks run in order and later ones win: failure shows the retry
                // text, completion hides it, and a nonzero progress replaces it with the
                // percentage and removes the retry click.
                if (mDatas.get(position).isUploadFail()) {
                    item.photo_load_fail.setVisibility(View.VISIBLE);
                    item.photo_load_fail.setText("上传失败\n点击重试");
                    item.photo_load_fail.setOnClickListener(view -> {
                        // Retry re-sends the file already stored on the bean (compressed output or
                        // original), so a bean whose compression failed has no file to send.
                        presenter.uploadFile(mDatas.get(position).getFile(), "文件", mDatas.get(position));
                    });
                }
                if (mDatas.get(position).isCompleteUpload()) {
                    item.photo_load_fail.setOnClickListener((View.OnClickListener) null);
                    item.photo_load_fail.setVisibility(View.GONE);
                }
                if(mDatas.get(position).getProgress()!=0){

                   item.photo_load_fail.setOnClickListener((View.OnClickListener) null);

                item.photo_load_fail.setText("正在上传:"+mDatas.get(position).getProgress()+"%");

                item.photo_load_fail.setVisibility(View.VISIBLE);
            }

            }
            // Click handlers capture the bound position; because every list change calls
            // notifyDataSetChanged, cells are rebound and the captured indices refreshed.
            item.image.setOnClickListener(view -> {

                if (listener != null) {
                    listener.onImageClick(position);
                }
            });
            item.showDelete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            });


        } else {
            ViewHolderEnd item = (ViewHolderEnd) holder;

            item.tip.setText(tips);
            item.isMustInput.setVisibility(isMustInput?View.VISIBLE:View.GONE);
            // The add cell sits at position mDatas.size(), which the listener treats as a request
            // to open the picker.
            item.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(position);
                }
            });
        }

    }

    LayoutInflater inflater;

    @Override
    public int getItemCount() {
        if (mDatas.size() == max) {
            return mDatas.size();
        } else {
            return mDatas.size() + 1;
        }
    }

    /**
     * Refuses to open when the list is full, and otherwise limits the pick to the remaining slots:
     * with max 9 and four beans, at most five files can be chosen.
     */
    public void showPickerDialog(boolean canSelectVideo) {
        int size = mDatas.size();
        if (max == size) {
            XToast.toast(mContext, "最多选择" + max + "张图片");
            return;
        }
        if (canSelectVideo) {
            Album.album(mContext) // Image and video mix options.
                    .multipleChoice()
                    .selectCount(max - size)
                    .columnCount(4) // Customize the number of columns.
                    .widget(Widget.newLightBuilder(mContext)
                            .statusBarColor(Color.WHITE) // StatusBar color.
                            .toolBarColor(Color.WHITE) // Toolbar color.
                            .navigationBarColor(Color.WHITE) // NavigationBar color.
                              .build())
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            // Each result becomes a bean that starts compression or upload
                            // immediately, and only after the loop are all new beans appended to
                            // mDatas, so callbacks may arrive for beans added in the same batch.
                            List<PictureSelectionBean> list = new ArrayList<>();
                            for (int i = 0, n = result.size(); i < n; i++) {
                                long length = new File(result.get(i).getPath()).length();
                                String id = System.currentTimeMillis() + "";

                                PictureSelectionBean mBean = new PictureSelectionBean();
                                mBean.setImgPath(result.get(i).getPath());

                                // Images are compressed before upload, other files are uploaded as they are
                                if(NOpenFiles.checkEndsWithInStringArray(mBean.getImgPath(),mContext.getResources().getStringArray(R.array.fileEndingImage))){

                                    compress(mBean);

                                }else{
                                    // Non-image files skip compression: the original file is used
                                    // as is and marked compressed so the bean looks the same as a
                                    // compressed image.
                                    mBean.setFile(new File(mBean.getImgPath()));
                                    mBean.setCompleteCompress(true);
                                    notifyDataSetChanged();
                                    presenter.uploadFile(mBean.getFile(), "文件", mBean);
                                }

                                list.add(mBean);
                            }
                            mDatas.addAll(list);
                            notifyDataSetChanged();

                        }
                    })
                    .start();
        } else {

            // Image-only mode: every result goes through compress before upload.
            Album.image(mContext) // Image selection.
                    .multipleChoice()
                    .selectCount(max - size)
                    .columnCount(4) // Customize the number of columns.
                    .widget(Widget.newLightBuilder(mContext)
                            .statusBarColor(Color.WHITE) // StatusBar color.
                            .toolBarColor(Color.WHITE) // Toolbar color.
                            .navigationBarColor(Color.WHITE) // NavigationBar color.
                            .build())

                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            List<PictureSelectionBean> list = new ArrayList<>();
                            for (int i = 0, n = result.size(); i < n; i++) {
                                long length = new File(result.get(i).getPath()).length();
                                String id = System.currentTimeMillis() + "";

                                PictureSelectionBean mBean = new PictureSelectionBean();
                                mBean.setImgPath(result.get(i).getPath());
                                compress(mBean);

                                list.add(mBean);
                            }
                            mDatas.addAll(list);
                            notifyDataSetChanged();

                        }
                    })
                    .start();
        }
    }

    /**
     * Luban leaves files under 100 KB as they are and writes its output to CommonUtil.getPath().
     * The upload starts only from onSuccess; on error the bean stays in the list with no file, and
     * only a toast is shown.
     */
    public void compress(PictureSelectionBean mBean) {
        Luban.with(mContext)
                .load(mBean.getImgPath())
                .ignoreBy(100)
                .setTargetDir(CommonUtil.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mBean.setFile(file);
                        mBean.setCompleteCompress(true);
                        notifyDataSetChanged();
                        // The upload is labelled as a picture, unlike the file label used for
                        // non-image files and for retries.
                        presenter.uploadFile(file, "图片", mBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        XToast.toast(mContext,"文件压缩失败");
                    }
                }).launch();
    }

    /**
     * Holder for a picture cell: the image, delete icon, loading animation and the status or retry
     * overlay text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, showDelete, ivLoading;
        TextView photo_load_fail;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            showDelete = itemView.findViewById(R.id.show_delete);
            ivLoading = itemView.findViewById(R.id.photo_load);
            photo_load_fail = itemView.findViewById(R.id.photo_load_fail);
        }
    }

    /**
     * Holder for the trailing add cell, with the prompt text and the required marker.
     */
    public static class ViewHolderEnd extends RecyclerView.ViewHolder {
        TextView isMustInput;
        TextView tip;

        public ViewHolderEnd(View itemView) {
            super(itemView);
            isMustInput = itemView.findViewById(R.id.is_must_select);
            tip = itemView.findViewById(R.id.tips);
        }
    }

    /**
     * Default click handling: a click at position mDatas.size() opens the picker, and any other
     * position opens a read-only gallery of all beans.
     */
    ImageClickListener listener = new ImageClickListener() {

        @Override
        public void onImageClick(int position) {
            if (position == mDatas.size()) {
                showPickerDialog(canSelectVideo);
            } else {
                // Each bean contributes its local path if set. Otherwise it contributes its URL,
                // passed through when it starts with http or prefixed with Api.FILE_URL when
                // relative. Beans with neither are left out of the gallery list.
                ArrayList<String> imgs = new ArrayList<>();
                for (PictureSelectionBean bean : mDatas) {
                    if (!TextUtils.isEmpty(bean.getImgPath())) {
                        imgs.add(bean.getImgPath());
                    } else {
                        if (!TextUtils.isEmpty(bean.getImgUrl())) {

                            if (bean.getImgUrl().startsWith("http")) {
                                imgs.add(bean.getImgUrl());
                            } else {
                                imgs.add(Api.FILE_URL + bean.getImgUrl());
                            }

                        }
                    }
                }

                Album.gallery(mContext)
                        .checkedList(imgs)
                        .currentPosition(position)
                        .checkable(false).widget(
                        Widget.newDarkBuilder(mContext)
                                .title("查看大图") // Title.
                                .statusBarColor(Color.WHITE) // StatusBar color.
                                .build())
                        .start();
            }
        }

        @Override
        public void onDeleteClick(int position) {

            // The bean is removed only after the user confirms in the dialog.
            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "删除", "确认删除图片吗?");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing by index shifts later beans down, so the full redraw rebinds every
                    // cell with its new position.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    dialog.dismiss();
                    uploadSucInterface.ondelete();
                }
            });
            dialog.show();
        }
    };


    public void setOnCompletedLisenter(OnCompletedLisenter onCompletedLisenter) {
        this.onCompletedLisenter = onCompletedLisenter;
    }

    OnCompletedLisenter onCompletedLisenter;

    /**
     * The new text appears on the add cell at the next bind, which the redraw triggers.
     */
    public void setTips(String tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    /**
     * Changing max changes both the item count and the view types, so the whole list is redrawn.
     */
    public void setMax(int max) {
        this.max = max;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference; beans still uploading keep reporting to their own objects.
     */
    public void setmDatas(ArrayList<PictureSelectionBean> mDatas) {
        this.mDatas = mDatas;

        notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only stores the percentage on the bean; it is shown the next time that cell is bound.
     */
    @Override
    public void onUploadProgress(int progress, PictureSelectionBean mBean) {
        mBean.setProgress(progress);


    }

    /**
     * Marks the bean complete and stores the returned URL, then clears progress so the percentage
     * overlay is not shown again.
     */
    @Override
    public void onUploadSuc(String so, PictureSelectionBean mBean) {

        mBean.setCompleteUpload(true);
        mBean.setImgUrl(so);

        notifyDataSetChanged();

        mBean.setProgress(0);


        // Upload summaries are sent only if a listener is set. After each success, the loop
        // returns early while any bean still lacks a URL. For example, with three beans where two
        // have URLs, nothing more happens; when the third succeeds, onUploadAllSuc fires.
        if (uploadSucInterface != null) {
            uploadSucInterface.onUploadSuc(mBean);
            for ( PictureSelectionBean bean:mDatas){
                if(bean.getImgUrl()==null){
                    return;
                }
            }
            uploadSucInterface.onUploadAllSuc();
        }
    }

    @Override
    public void onUploadFailed(PictureSelectionBean mBean) {
        // Progress is cleared too, because a nonzero progress would hide the retry text at bind;
        // the list is then redrawn so the retry overlay shows.
        mBean.setUploadFail(true);

        mBean.setProgress(0);
        notifyDataSetChanged();

    }

    @Override
    public void onError(NetErrorException e) {

    }

    /**
     * If the owner's composite is missing or already disposed, a fresh one is created so later
     * upload subscriptions are still collected.
     */
    @Override
    public void bindDispos(Disposable disposables) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposables);
    }

    public void setCanSelectVideo(boolean canSelectVideo) {
        this.canSelectVideo = canSelectVideo;
    }

    SmartRefreshLayout smartRefreshLayout;

    /**
     * The refresh layout is only stored.
     */
    public void registFinishLoad(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) XToast.toast(mContext, msg);
    }

    UploadSucInterface uploadSucInterface;

    /**
     * Callbacks for the host: a bean finished uploading, every bean in the list has a URL, or a
     * bean was deleted.
     */
    public interface UploadSucInterface {
        void onUploadSuc(PictureSelectionBean mBean);

        void onUploadAllSuc();
        void ondelete();
    }

    public void setUploadSucInterface(UploadSucInterface uploadSucInterface) {
        this.uploadSucInterface = uploadSucInterface;
    }

    public interface ImageClickListener {
        /**
         * Called when an item image (or the add item) is clicked.
         *
         * @param position adapter position of the clicked item
         */
        void onImageClick(int position);

        /**
         * Called with the position of the cell whose delete icon was tapped.
         */
        void onDeleteClick(int position);
    }

    public interface OnCompletedLisenter {
        void onCompress(PictureSelectionBean mBean);
    }
}

/*
 * Shows picked photos as a grid of thumbnails followed by one trailing "add" cell, backed by a
 * list of PictureSelectionBean that it shares with the caller. Tapping the add cell opens a
 * multi-choice Album picker limited to the free slots. Each picked file becomes a bean appended to
 * the list and sent through Luban compression, whose result either marks the bean complete or
 * removes it. Tapping a photo opens a view-only Album gallery at that photo, and its delete badge
 * asks for confirmation before removing it. mContext is captured in onCreateViewHolder, so the
 * picker, preview and compression need a view holder to have been created first.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.PictureSelectionBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.SquareImageView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list object, so every add and remove here
     * also changes the caller's list, and getmDatas returns that same list.
     */
    private ArrayList<PictureSelectionBean> mDatas=new ArrayList<>();
    /**
     * Upper limit on the number of photos; the picker is asked for at most max minus the current
     * count.
     */
    private  int max=0;
    public ArrayList<PictureSelectionBean> getmDatas() {
        return mDatas;
    }

    public PictureSelectionAdapter(ArrayList<PictureSelectionBean> mDatas, int max){
            this.mDatas=mDatas;
        this.max=max;
    }

    /**
     *设置布局样式，目前是：若是最后一个item则显示添加图片按钮
     */
    @Override
    public int getItemViewType(int position) {
        // The extra slot from getItemCount is the add button. With 3 photos the count is 4, so
        // position 3 gets type 2 and positions 0 to 2 get type 1.
        if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Holds one photo cell: the thumbnail, a delete badge, and a loading spinner that shows while
     * compression runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        SquareImageView image;
        ImageView showDelete;
        ImageView ivLoading;
        public ViewHolder(View itemview) {
            super(itemview);
            image=(SquareImageView)itemview.findViewById(R.id.image);
            showDelete=(ImageView)itemview.findViewById(R.id.show_delete);
            ivLoading=(ImageView)itemview.findViewById(R.id.photo_load);
        }
    }

    /**
     * The add cell has no child views to bind; its whole itemView takes the click.
     */
    public static class ViewHolderEnd extends RecyclerView.ViewHolder{

        public ViewHolderEnd(View itemView) {
            super(itemView);
        }
    }
    private Context mContext;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide, the dialogs, Album and Luban. It is only set here, so those calls depend
        // on a holder having been created.
        mContext=parent.getContext();
        inflater=LayoutInflater.from(mContext);
        if(viewType == 2) {
            final View view = inflater.inflate(R.layout.item_picture_select_end, parent, false);
            return new ViewHolderEnd(view);
        }else{
            final View view = inflater.inflate(R.layout.item_picture_select, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Holders are recycled and the branch below can hide the image, so visibility is
            // restored before each bind.
            viewHolder.image.setVisibility(View.VISIBLE);
            // The slot just past the last photo acts as an add button: no delete badge, and the
            // image is hidden once the list already holds max photos.
            if(position==mDatas.size()) {
                if(position==mDatas.size()){
                    if(mDatas.size()==max){
                        viewHolder.image.setVisibility(View.GONE);
                    }
                }
                viewHolder.image.setImageResource(R.mipmap.bg_img_add_default);
                viewHolder.showDelete.setVisibility(View.GONE);
            }else{
                viewHolder.showDelete.setVisibility(View.VISIBLE);
                String url=mDatas.get(position).getImgPath();
                // Centre-cropped into the square view and cached on disk, with a default image
                // shown while loading.
                Glide.with(mContext).load(url).apply((new RequestOptions()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.bg_img_default)).into(viewHolder.image);
                Glide.with(mContext).load(R.drawable.photo_load).into(viewHolder.ivLoading);
                // The complete flag is set by the compression callback. Until then the spinner
                // shows and the delete badge is hidden, so the photo cannot be removed while it is
                // still being compressed.
                if(mDatas.get(position).isComplete()){
                    viewHolder.ivLoading.setVisibility(View.GONE);
                    viewHolder.showDelete.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.ivLoading.setVisibility(View.VISIBLE);
                    viewHolder.showDelete.setVisibility(View.GONE);
                }
            }
            // The position is fixed when the cell is bound, which is why list changes are followed
            // by a full refresh that rebinds these listeners.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onImageClick(position);
                    }
                }
            });
            viewHolder.showDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onDeleteClick(position);
                    }
                }
            });
        }else{
            ViewHolderEnd viewHolder = (ViewHolderEnd) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // For the add cell this position equals mDatas.size(), which the listener
                        // treats as a request to open the picker.
                        listener.onImageClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the photo count for the trailing add cell. An empty list still yields one
        // item, the add cell alone.
        return mDatas.size()+1;
    }

    /**
     * Built-in handler that the bound cells call. A position equal to the list size opens the
     * picker, and any smaller position previews that photo.
     */
    ImageClickListener listener=new ImageClickListener() {
        @Override
        public void onImageClick(int position) {
            if(position==mDatas.size()){
                showPickerDialog();
            }else{

                // The gallery receives plain path strings, opens at the tapped photo, and has
                // checking turned off so it only displays.
                ArrayList list=new ArrayList();
                for(PictureSelectionBean bean:mDatas){
                    list.add(bean.getImgPath());
                }
                Album.gallery(mContext)
                        .checkedList(list)
                        .currentPosition(position)
                        .checkable(false)
                        .widget(
                                Widget.newDarkBuilder(mContext)
                                        .title("查看大图")
                                        .statusBarColor(Color.WHITE)
                                        .build()
                        )
                        .start();
            }
        }

        @Override
        public void onDeleteClick(final int position){
            HintConfirmDialog dialog=new HintConfirmDialog(mContext,"确认删除图片吗?","");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The removal uses the position captured at bind time, and
                    // notifyDataSetChanged rebinds every cell so the remaining click listeners get
                    // the shifted positions.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    public void showPickerDialog() {
        final int currentDataSize=mDatas.size();
        // With the list full, only the toast is shown, so the picker is never opened with a
        // selection count of zero.
        if(max==currentDataSize){
            XToast.toast(mContext,"最多选择5张图片");
            return;
        }
        // For example, with max 5 and 2 photos, up to 3 more images can be picked.
        Album.image(mContext)
                .multipleChoice()
                .selectCount(max-currentDataSize)
                .columnCount(4) //选择多列
                .widget(
                Widget.newLightBuilder(mContext)
                        .statusBarColor(Color.WHITE) // 状态栏颜色。
                        .toolBarColor(Color.WHITE) // Toolbar颜色。
                        .navigationBarColor(Color.WHITE) // Virtual NavigationBar颜色。
                        .build()
        )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                              @Override
                              public void onAction(ArrayList<AlbumFile> result) {
                                  List<PictureSelectionBean> beanList=new ArrayList<>();
                                  for(int i=0;i<result.size();i++){
                                      // The id is the current time in milliseconds as a string.
                                      String id = "" + System.currentTimeMillis();
                                      PictureSelectionBean bean=new PictureSelectionBean();
                                      bean.setImgPath(result.get(i).getPath());
                                      bean.setId(id);
                                      // Compression is started per bean. Its callbacks later set
                                      // the file and complete flag on this same bean object, or
                                      // remove it from the list.
                                      compress(bean);
                                      beanList.add(bean);
                                  }
                                  // All picked beans are appended in one step, followed by a
                                  // single refresh.
                                  mDatas.addAll(beanList);
                                  notifyDataSetChanged();

                              }
                          }
                ).start();
    }

    /**
     * Luban is given the bean's path with ignoreBy(100), its size threshold in KB below which a
     * file is left uncompressed. Output is written to the directory from CommonUtil.getPath().
     */
    public void compress(PictureSelectionBean bean){
        Luban.with(mContext)
                .load(bean.getImgPath())
                .ignoreBy(100)
                .setTargetDir(CommonUtil.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        // Stores the compressed file and marks the bean complete. The refresh then
                        // hides the spinner and shows delete. On error the bean is removed from
                        // the list, so no cell keeps the spinner.
                        bean.setFile(file);
                        bean.setComplete(true);
                        notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The bean is removed by object rather than by index, because positions
                        // may have shifted since compression started.
                        mDatas.remove(bean);
                        notifyDataSetChanged();
                    }
                }).launch();
    }

    /**
     * Both cell types report clicks through this. The add cell reports a position equal to the
     * list size.
     */
    public interface ImageClickListener{
        void onImageClick(int position);
        void onDeleteClick(int position);
    }

}

/*
 * Shows a list of bitmaps as fixed square thumbnails. setDatas replaces the contents and redraws,
 * and each row is a bare ImageView built in code.
 */
package com.selteza.biglion.activity.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of faces captured during detection; recycled bitmaps show nothing.
 */
public class RecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The adapter's own list: setDatas copies the elements, so later changes to the caller's list
     * are not seen until setDatas is called again.
     */
    private final List<Bitmap> mDatas = new ArrayList<>();

    public RecyAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<Bitmap> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 60 dp converted to pixels and truncated; at density 2.0 this gives a 120 px square.
        int size = (int) (60 * mContext.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Bitmap bitmap = mDatas.get(position);
        ((ImageView) holder.itemView).setImageBitmap(bitmap == null || bitmap.isRecycled() ? null : bitmap);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

/*
 * Loads banner images with Glide and rounds their corners by 12 dp converted to pixels. It shows a
 * placeholder while loading only if one has been set.
 */
package com.selteza.biglion.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.utils.CommonUtil;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    /**
     * Drawable resource id for the placeholder. The default of 0 means none has been set, so no
     * placeholder is applied.
     */
    int indexImgSrc;
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(context,12)));
        if(indexImgSrc==0){
            Glide.with(context).load(path).apply(requestOptions).into(imageView);
        }else{
            Glide.with(context).load(path).apply(requestOptions).placeholder(indexImgSrc).into(imageView);

        }

    }

    public void addPlaceHolder(int indexImgSrc) {
        this.indexImgSrc = indexImgSrc;
    }
}

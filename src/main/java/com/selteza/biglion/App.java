package com.selteza.biglion;

import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selteza.biglion.jpush.JPushHelper;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * The application: does once, at start, what the rest of the code expects to be done.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // JPushHelper keeps this context for its alias callback
        JPushHelper.getInstance().init(this);
        // the image pickers (UserInfoActivity, the question screens) show thumbnails through Glide
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new AlbumLoader() {
            @Override
            public void load(ImageView imageView, AlbumFile albumFile) {
                load(imageView, albumFile.getPath());
            }

            @Override
            public void load(ImageView imageView, String url) {
                Glide.with(imageView.getContext()).load(url).into(imageView);
            }
        }).build());
    }
}

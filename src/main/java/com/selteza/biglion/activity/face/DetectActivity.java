/*
 * Runs a front-camera face capture screen that tracks a face and draws a box around it on a
 * transparent overlay. After enough tracked frames it crops the face, shows it in a thumbnail
 * strip and uploads it for verification. initView wires the camera source, detector and track
 * listener, and a delayed handler message calls start, so detection begins half a second later
 * over the full screen. Each tracked frame reaches showFrame on the UI thread; once ten non-null
 * models are counted, it stops detection and hands the crop to Bitmap2Bytes, which uploads once
 * through the presenter. A successful upload triggers faceVerify, and a true result finishes with
 * RESULT_OK, while a failed upload clears the upload flag and restarts detection.
 */
package com.selteza.biglion.activity.face;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.aip.ImageFrame;
import com.baidu.aip.face.CameraImageSource;
import com.baidu.aip.face.DetectRegionProcessor;
import com.baidu.aip.face.FaceDetectManager;
import com.baidu.aip.face.FaceFilter;
import com.baidu.aip.face.PreviewView;
import com.baidu.aip.face.camera.PermissionCallback;
import com.baidu.idl.facesdk.FaceInfo;
import com.selteza.biglion.R;
import com.sm.appbase.base.basemvp.BaseMvpActivity;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DetectActivity extends BaseMvpActivity<FaceVetifyContract.Presenter> implements FaceVetifyContract.View {

    private TextureView mTextureView;
    private PreviewView previewView;
    /**
     * Set by onStop after it stops the detector; onResume restarts detection only while this is
     * true, and onUploadFailed leaves the restart to onResume in that case.
     */
    private boolean mDetectStoped = false;
    private FaceDetectManager faceDetectManager;
    /**
     * Its detect rectangle is set to the full screen in start, and initView adds it to the
     * detector as a preprocessor.
     */
    private DetectRegionProcessor cropProcessor = new DetectRegionProcessor();
    private Paint paint = new Paint();
    private ImageView closeIv;
    private RecyclerView mRecyclerview;
    private RecyAdapter mRecyAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Cropped face bitmaps, newest last; showFrame adds to it and recycles older entries, onStop
     * recycles and clears all of them, and scrollRunnable hands it to the adapter.
     */
    private List<Bitmap> mList = new ArrayList<>();
    /**
     * Screen size in pixels, filled by initScreen and used by start as the detection rectangle.
     */
    private int mScreenW;
    private int mScreenH;
    private static final int MSG_INITVIEW = 1001;
    /**
     * Replaced by an InnerHandler in initView; the start message and scrollRunnable both go
     * through whichever handler is current.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts non-null tracked models since the last crop; it is reset to 0 only after a crop
     * succeeds, so a null crop is retried on the following frame.
     */
    private int mFrameIndex = 0;
    /**
     * Box stroke width in pixels; the 2 is replaced by the R.dimen.round size in initScreen.
     */
    private int mRound = 2;

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The count is read before setDatas, so the scroll targets the last position of the
            // data the adapter held until this call.
            int size = mRecyAdapter.getItemCount();
            int lastChildPos = size -1;
            mRecyclerview.scrollToPosition(lastChildPos);
            mRecyAdapter.setDatas(mList);
            mRecyclerview.invalidate();
        }
    };

    /**
     * Guards Bitmap2Bytes, so only one crop is uploaded until onUploadFailed clears it.
     */
    boolean isUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initScreen() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mScreenW = outMetrics.widthPixels;
        mScreenH = outMetrics.heightPixels;
        mRound = getResources().getDimensionPixelSize(R.dimen.round);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detect;
    }

    @Override
    protected void initView() {
        mPresenter = new FaceVetifyContract.Presenter();
        mPresenter.attachView(this);
        previewView = findViewById(R.id.preview_view);
        mTextureView = findViewById(R.id.texture_view);
        // A non-opaque TextureView lets the cleared areas of each drawn frame show whatever lies
        // behind it.
        mTextureView.setOpaque(false);
        mRecyclerview = findViewById(R.id.recyclerview);
        // Both extras default to 0 and are passed unchanged to faceVerify after a successful
        // upload.
        type = getIntent().getIntExtra("type", 0);
        typeId = getIntent().getIntExtra("typeId", 0);
        faceDetectManager = new FaceDetectManager(this);
        // Runs before the start message is sent, so mScreenW and mScreenH are set before start
        // builds the detect rectangle.
        initScreen();
        // The delayed MSG_INITVIEW message is handled by calling start after 500 ms.
        mHandler = new InnerHandler(this);
        mHandler.sendEmptyMessageDelayed(MSG_INITVIEW, 500);
        initRecy();
        mTextureView.setKeepScreenOn(true);

        final CameraImageSource cameraImageSource = new CameraImageSource(this);
        cameraImageSource.setPreviewView(previewView);
        faceDetectManager.setImageSource(cameraImageSource);
        // Detection results are not used here; the track listener below drives drawing and
        // capture.
        faceDetectManager.setOnFaceDetectListener(new FaceDetectManager.OnFaceDetectListener() {
            @Override
            public void onDetectFace(int type, FaceInfo[] infos, ImageFrame imageFrame) {
            }
        });
        faceDetectManager.setOnTrackListener(new FaceFilter.OnTrackListener() {

            @Override
            public void onTrack(final FaceFilter.TrackedModel model) {
                // Tracking callbacks are moved onto the UI thread, where showFrame draws, changes
                // mList and posts to mHandler.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFrame(model);

                    }
                });

            }
        });

        cameraImageSource.getCameraControl().setPermissionCallback(new PermissionCallback() {
            @Override
            public boolean onRequestPermission() {
                // Requests the CAMERA permission with request code 100 when the camera control
                // asks for it.
                ActivityCompat.requestPermissions(DetectActivity.this,
                        new String[]{Manifest.permission.CAMERA}, 100);
                return true;
            }
        });

        //  设置预览
        cameraImageSource.getCameraControl().setPreviewView(previewView);
        //  设置检测区域处理
        faceDetectManager.addPreProcessor(cropProcessor);

        // Portrait fits the preview to the width, and landscape fits it to the height.
        boolean isPortrait = (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT);

        if (isPortrait) {
            previewView.setScaleType(PreviewView.ScaleType.FIT_WIDTH);
        } else {
            previewView.setScaleType(PreviewView.ScaleType.FIT_HEIGHT);
        }

        // Passes the current display rotation constant so the camera preview matches how the
        // screen is turned.
        int orientation = getWindowManager().getDefaultDisplay().getRotation();
        cameraImageSource.getCameraControl().setDisplayOrientation(orientation);

        setCameraType(cameraImageSource);
        closeIv = findViewById(R.id.closeIv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initBrightness();

        initPaint();
    }

    private void initBrightness() {
        int brightness = BrightnessTools.getScreenBrightness(this);
        // 亮度不足时调到适合拍照的亮度,已够亮的不调低
        if (brightness < 200) {
            BrightnessTools.setBrightness(this, 200);
        }
    }

    private void start() {
        // Uses the whole screen, for example 0,0 to 1080,2340, as the region the detector
        // considers.
        RectF rectF = new RectF(0, 0, mScreenW, mScreenH);
        cropProcessor.setDetectedRect(rectF);
        faceDetectManager.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops detection and frees every cropped bitmap; because mDetectStoped is set, onResume
        // restarts detection.
        faceDetectManager.stop();
        mDetectStoped = true;
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = mList.get(i);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        mList.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A screen closed within the first 500 ms must not start detection afterwards.
        mHandler.removeMessages(MSG_INITVIEW);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after onStop; on the first resume, the delayed start message starts
        // detection instead.
        if (mDetectStoped) {
            faceDetectManager.start();
            mDetectStoped = false;
        }
        // Refreshes the thumbnail strip shortly after resuming, for example after onStop has
        // emptied mList.
        mHandler.postDelayed(scrollRunnable, 10);
    }

    private void initPaint() {
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void showFrame(FaceFilter.TrackedModel model) {
        // Returns when no canvas is available, such as before the surface exists; every other path
        // reaches unlockCanvasAndPost.
        Canvas canvas = mTextureView.lockCanvas();
        if (canvas == null) {
            return;
        }
        // Clears the whole overlay first, so a null model leaves it empty and a previous box never
        // lingers.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        ImageFrame frame;
        if (model != null) {
            FaceInfo info = model.getInfo();
            frame = model.getImageFrame();
            frame.retain();
            int pad = 2;
            // Square box centred on the face, with a half-side of mWidth*3/5 plus pad; for mWidth
            // 100 and a centre at (300, 400), it spans 238 to 362 by 338 to 462 in camera image
            // coordinates.
            RectF rectF = new RectF(info.mCenter_x - pad - (info.mWidth * 3 / 5), info.mCenter_y - pad - (info.mWidth * 3 / 5),
                    info.mCenter_x + pad + (info.mWidth * 3 / 5), info.mCenter_y + pad + (info.mWidth * 3 / 5));
            // Converts the box from camera image coordinates to preview view coordinates before
            // drawing.
            previewView.mapFromOriginalRect(rectF);
            paint.setStrokeWidth(mRound);
            paint.setAntiAlias(true);
            canvas.drawRect(rectF, paint);
            if (model.meetCriteria()) {
                // 设置画笔颜色
                paint.setColor(Color.GREEN);
            }
            mFrameIndex++;
            Log.d("FaceDetectLog", "add face index is:" + mFrameIndex);
            // After ten counted frames the face is cropped; if the crop is null, the counter stays
            // at 10 or more and the crop is tried again on the next frame.
            if (mFrameIndex >= 10) {
                Bitmap bitmap = model.cropFace();
                if (bitmap != null) {
                    int size = mList.size();
                    // With six stored, index 0 is recycled before the seventh is added, leaving
                    // the six newest entries unrecycled.
                    if (size >= 6) {
                        // 回收最近5张之前的那张
                        Bitmap remove = mList.get(size - 6);
                        if (remove != null) {
                            remove.recycle();
                            Log.d("FaceDetectLog", "recycle size is:" + size);
                        }
                    }
                    mList.add(bitmap);
                    // Detection stops after a successful crop; it restarts only through
                    // onUploadFailed, or through onStop followed by onResume.
                    faceDetectManager.stop();
                    Bitmap2Bytes(bitmap);
                    Log.d("FaceDetectLog", "add face ok");
                    // Shows the new thumbnail after 100 ms through scrollRunnable.
                    mHandler.postDelayed(scrollRunnable, 100);
                    mFrameIndex = 0;
                }
            }
        }
        mTextureView.unlockCanvasAndPost(canvas);
    }

    private void initRecy() {
        mRecyAdapter = new RecyAdapter(this);
        // Reverse layout in a horizontal list, together with stack-from-end, places positions from
        // right to left with the items packed toward the end.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mLayoutManager.setStackFromEnd(true);
        mRecyclerview.setAdapter(mRecyAdapter);
    }

    private void setCameraType(CameraImageSource cameraImageSource) {
        // 前置摄像头
        cameraImageSource.getCameraControl().setCameraFacing(1);
    }

    /**
     * Static and weakly referencing, so a pending delayed message does not keep a finished
     * activity reachable; each message first checks that the activity is still there.
     */
    private static class InnerHandler extends Handler {
        private WeakReference<DetectActivity> mWeakReference;

        public InnerHandler(DetectActivity mainActivity) {
            this.mWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            WeakReference<DetectActivity> activityWeakReference = mWeakReference;
            if (mWeakReference == null) {
                return;
            }
            if (activityWeakReference.get() == null) {
                return;
            }
            DetectActivity weakReference = mWeakReference.get();
            if (weakReference == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_INITVIEW:
                    // Starts detection over the full screen once the 500 ms delay ends.
                    weakReference.start();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 压缩为JPEG并上传，只上传一次
     */
    private void Bitmap2Bytes(Bitmap bm) {
        // Reset by onUploadFailed, which starts detection again so the next crop is uploaded.
        if (isUpload) {
            return;
        }
        // Set before compressing, so a crop arriving while the upload runs is ignored.
        isUpload = true;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 100 in memory; the bytes go to uploadFile under the name
        // img.jpeg.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] bytes = baos.toByteArray();
        mPresenter.uploadFile(bytes, "img.jpeg");
    }

    @Override
    public void onUploadSuc(String serverPath) {
        // Chains straight into faceVerify with the type and typeId read from the intent.
        Log.e("serverPath", serverPath);
        //在此处获取到该图片的路径
        mPresenter.faceVerify(serverPath,type,typeId);
    }

    @Override
    public void onUploadProgress(int progress) {

    }

    int type;
    int typeId;

    @Override
    public void onUploadFailed() {
        isUpload = false;
        // A stopped screen starts detection again in onResume.
        if (!mDetectStoped) {
            faceDetectManager.start();
        }
    }

    @Override
    public void faceVerifyResult(boolean success) {
        Log.e("no", "" + success);
        // Only a true result finishes the screen with RESULT_OK; false leaves it open with
        // detection stopped and isUpload still set.
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

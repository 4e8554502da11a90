/*
 * Shows a full-screen share sheet that previews a course image with its title, subtitle and tutor
 * details, and passes a share request to ShareUtil for whichever target is tapped. The constructor
 * inflates the layout, sets up the window and looks up every view. setWindowInfo must run before
 * any share tap, because getShareEntity reads the cropFile, title and courseId it stores. The
 * control button first switches the sheet into poster mode. In poster mode, shares and saves use a
 * bitmap of shareLayout written to disk once and cached in paperFile.
 */
package com.selteza.biglion.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GalleryUtil;
import com.selteza.biglion.utils.XImageUtil;
import com.selteza.biglion.utils.XToast;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ShareVideoPopuWindow extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.show_img1)
    ImageView showImg1;
    @BindView(R.id.show_img2)
    ImageView showImg2;
    @BindView(R.id.course_title)
    CustomTextView courseTitle;
    @BindView(R.id.subtitle)
    CustomTextView subtitle;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.avaer_name)
    CustomTextView avaerName;
    @BindView(R.id.avaer_sign)
    CustomTextView avaerSign;
    @BindView(R.id.ewm)
    ImageView ewm;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.qq)
    LinearLayout qq;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.buttom)
    LinearLayout buttom;
    @BindView(R.id.control_img)
    ImageView controlImg;
    @BindView(R.id.control_title)
    TextView controlTitle;
    @BindView(R.id.qqzone)
    LinearLayout qqzone;
    @BindView(R.id.wchat)
    LinearLayout wchat;
    @BindView(R.id.wchat_cicle)
    LinearLayout wchatCicle;
    @BindView(R.id.sina)
    LinearLayout sina;
    @BindView(R.id.control)
    LinearLayout control;
    @BindView(R.id.cancer)
    ImageButton cancer;


    /**
     * Each share case casts this to Activity, so the popup must be built with an Activity context
     * or a share tap throws ClassCastException.
     */
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;

    /**
     * cropFile is the image shared outside poster mode. paperFile caches the poster written by
     * createLocalPaperFile or createGralleryImg, so later shares and saves reuse it instead of
     * rendering again.
     */
    File cropFile;
    File paperFile;
    int courseId;
    String title;

    public ShareVideoPopuWindow(Context context) {
        super(context);
        mContext=context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popuwindow_video_share, null);
        setContentView(mContentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Gives the window a background, an empty and so transparent ColorDrawable, as the popup's
        // frame.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true for ACTION_OUTSIDE consumes that event before PopupWindow handles it, so
        // outside touches do not dismiss the sheet. Every other event returns false and is handled
        // normally.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // initView runs next and assigns every view field through findViewById. It must come
        // before initListener, which calls setOnClickListener on those fields.
        ButterKnife.bind(mContentView);
        initView();
        initListener();
    }
    /**
     * False means shares use cropFile. The first control click sets it to true, and nothing in
     * this class sets it back.
     */
    private boolean iscreatePaper=false;

    /**
     * Must be called before any share button is tapped. Otherwise cropFile is null and
     * getShareEntity throws on the non-poster path.
     */
    public void setWindowInfo(File file, String title, String sub, TutorBean tutorBean, int courseId){
        this.courseId=courseId;
        this.cropFile=file;
        this.title=title;
        Glide.with(mContext).load(file).into(showImg1);
        Glide.with(mContext).load(file).into(showImg2);
        courseTitle.setText(title);
        subtitle.setText(sub);
        // With no tutor, the name, title and avatar views are hidden rather than left with layout
        // placeholders.
        if (tutorBean!=null){
            avaerName.setText(tutorBean.getName());
            avaerSign.setText(tutorBean.getTutorTitle());
            Glide.with(mContext).load(tutorBean.getHeadImg()).placeholder(R.mipmap.icon_logo).into(avatar);
        }else{
            avaerName.setVisibility(View.GONE);
            avaerSign.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
        }
    }

    private void initView(){
        showImg1 = (ImageView) mContentView.findViewById(R.id.show_img1);
        showImg2 = (ImageView) mContentView.findViewById(R.id.show_img2);
        courseTitle = (CustomTextView) mContentView.findViewById(R.id.course_title);
        subtitle = (CustomTextView) mContentView.findViewById(R.id.subtitle);
        avatar = (CircleImageView) mContentView.findViewById(R.id.avatar);
        avaerName = (CustomTextView) mContentView.findViewById(R.id.avaer_name);
        avaerSign = (CustomTextView) mContentView.findViewById(R.id.avaer_sign);
        ewm = (ImageView) mContentView.findViewById(R.id.ewm);
        shareLayout = (RelativeLayout) mContentView.findViewById(R.id.share_layout);
        qq = (LinearLayout) mContentView.findViewById(R.id.qq);
        tvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        buttom = (LinearLayout) mContentView.findViewById(R.id.buttom);
        controlImg = (ImageView) mContentView.findViewById(R.id.control_img);
        controlTitle = (TextView) mContentView.findViewById(R.id.control_title);
        qqzone = (LinearLayout) mContentView.findViewById(R.id.qqzone);
        wchat = (LinearLayout) mContentView.findViewById(R.id.wchat);
        wchatCicle = (LinearLayout) mContentView.findViewById(R.id.wchat_cicle);
        sina = (LinearLayout) mContentView.findViewById(R.id.sina);
        control = (LinearLayout) mContentView.findViewById(R.id.control);
        cancer = (ImageButton) mContentView.findViewById(R.id.cancer);
    }

    private void initListener(){
        qq.setOnClickListener(this);
        qqzone.setOnClickListener(this);
        wchat.setOnClickListener(this);
        wchatCicle.setOnClickListener(this);
        sina.setOnClickListener(this);
        control.setOnClickListener(this);
        cancer.setOnClickListener(this);
    }



    /**
     * Creates the poster folder if needed, renders shareLayout and writes it as a JPEG named by
     * the current millisecond. It stores the result in paperFile so the next getShareEntity or
     * control click finds it.
     */
    String createLocalPaperFile(){
        File files=new File(CommonUtil.getPath()+"/"+"海报");
        if (!files.exists()){
            files.mkdirs();
        }
        paperFile = XImageUtil.getFile(CommonUtil.getPath()+"/"+"海报/"+System.currentTimeMillis()+".jpeg", convertViewToBitmap2(shareLayout));
        return paperFile.getAbsolutePath();
    }
    /**
     * Saves the rendered poster into the gallery, then takes paperFile from GalleryUtil so a
     * repeat control click shows the toast instead of saving another copy.
     */
    String createGralleryImg(){
        GalleryUtil.saveBmp2Gallery(mContext,convertViewToBitmap2(shareLayout),"艾尔课海报"+System.currentTimeMillis()+".jpeg");
        paperFile = GalleryUtil.getPhotoFile();
        return paperFile.getAbsolutePath();
    }


    private Bitmap convertViewToBitmap2(View view){
        view.setDrawingCacheEnabled(true);
        // The drawing cache is copied because the next line turns the cache off. The view must
        // already be laid out with a nonzero size, which is why poster mode makes shareLayout
        // visible first.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Builds the share payload from a fixed headline plus the course title, a course link, and an
     * image chosen by mode.
     */
    ShareEntity getShareEntity(){
        ShareEntity shareEntity=new ShareEntity("考试就找艾尔课",title);
        // With courseId 42, the link is Api.SHARE_URL followed by "dsj/Sharing.html?id=42".
        shareEntity.setUrl(Api.SHARE_URL+"dsj/Sharing.html?id="+courseId);
        // In poster mode, an existing poster file is reused and a missing one is rendered on
        // demand, so a share never waits for the user to save first.
        if (iscreatePaper){
            if (paperFile!=null&&paperFile.exists()){
                shareEntity.setImgUrl(paperFile.getAbsolutePath());
            }else{
                shareEntity.setImgUrl(createLocalPaperFile());
            }
        }else{
            shareEntity.setImgUrl(cropFile.getAbsolutePath());
        }
        return shareEntity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The first tap only switches to poster mode, swapping the preview and relabelling the
            // button as a save action. Later taps save to the gallery unless a poster file already
            // exists.
            case R.id.control:
                if (!iscreatePaper){
                    iscreatePaper=true;
                    shareLayout.setVisibility(View.VISIBLE);
                    showImg1.setVisibility(View.GONE);
                    controlImg.setImageResource(R.mipmap.download_paper);
                    controlTitle.setText("保存本地");
                }else{
                    if (paperFile!=null&&paperFile.exists()){
                        XToast.toast(mContext,"已保存至\"/艾尔课/海报\"文件夹");
                    }else{
                        createGralleryImg();
                    }
                }

                break;
            case R.id.cancer:
                dismiss();
                break;
            // Each share target passes its own channel value and request code 20112 to ShareUtil,
            // then closes the sheet.
            case R.id.qq:
                ShareUtil.startShare((Activity) mContext, 8,getShareEntity(),20112);
                dismiss();
                break;
            case R.id.qqzone:
                ShareUtil.startShare((Activity) mContext, 16,getShareEntity(),20112);
                dismiss();
                break;
            case R.id.wchat:
                ShareUtil.startShare((Activity) mContext, 1,getShareEntity(),20112);
                dismiss();
                break;
            case R.id.wchat_cicle:
                ShareUtil.startShare((Activity) mContext, 2,getShareEntity(),20112);
                dismiss();
                break;
            case R.id.sina:
                ShareUtil.startShare((Activity) mContext, 4,getShareEntity(),20112);
                dismiss();
                break;
        }
    }


}

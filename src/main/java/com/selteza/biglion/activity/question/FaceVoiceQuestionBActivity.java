/*
 * Base screen for moving through the questions held in the static DoingQuestions store one at a
 * time, with a running clock and swipe navigation. initView reads the starting index from the
 * intent, loads that question and its answer-card entry, starts a one-second timer and calls the
 * subclass hook resetDataSimple. goNext and goLast move the index and call the same hook. The
 * clock counts from DoingQuestions.starttime, which is shared by every instance and set only while
 * it is zero. The back key opens a save dialog whose choices lead to uploadAnserCard or to finish,
 * and the isUploading flag lets only one upload run at a time.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract so that each subclass supplies the question layout through resetDataSimple and shows
 * the clock text through setTime. The class is its own gesture listener and touch listener, so it
 * gets both raw touches and the swipes decoded from them.
 */
public abstract class FaceVoiceQuestionBActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
    
    
    /**
     * Request code passed with the answer-card launch in showAnswerCard.
     */
    protected final int GO_ANSERCARD = 1005;
    
    /**
     * The timer and its task are created together in startTimer, and only when both are still
     * null, so one activity runs at most one ticking task.
     */
    TimerTask mTask2;
    Timer mTimer2;
    long questionUseTime = 0;
    
    
    /**
     * Always the card stored in DoingQuestions.answerCard under questionSimple's id, updated
     * together with questionSimple and index.
     */
    AnswerCardBean answerCardBean;
    QuestionSimple questionSimple;
    
    
    LayoutInflater inflater;
    /**
     * Position in DoingQuestions.questions. goNext and goLast keep it between 0 and size - 1.
     */
    int index = 0;
    boolean isFisrtIn = true;
    
    GestureDetector mGestureDetector;
    
    boolean isUserGesture = true;
    
    /**
     * Volatile because both the UI thread and the worker thread in uploadAnserCard write it. It
     * stops a second upload from starting while one is running.
     */
    volatile boolean isUploading = false;
    
    /**
     * Called after index, questionSimple and answerCardBean change, so subclasses rebuild the view
     * from those fields.
     */
    abstract void resetDataSimple();
    
    /**
     * Called on the UI thread about once a second with the elapsed time as minutes and seconds.
     */
    protected abstract void setTime(String Time);
    
    
    @Override
    public void initData() {
        super.initData();
    }
    
    @Override
    public void initView() {
        // The starting question comes from the "index" extra, which defaults to 0, and must be a
        // valid position in DoingQuestions.questions.
        index = getIntent().getIntExtra("index", 0);
        questionSimple = DoingQuestions.questions.get(index);
        answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());
        
        
        inflater = getLayoutInflater();
        startTimer();
        // This constructor makes this activity the listener, so swipes end up in onFling.
        mGestureDetector = new GestureDetector(this);
        
        // Runs last, after the question, card and inflater are set, because subclasses read them
        // when they build the view.
        resetDataSimple();
        
    }
    
    protected void goNext() {
        // On the last question only a toast is shown and the index stays put.
        if (index == DoingQuestions.questions.size() - 1) {
            XToast.toast(mContext, "最后一题");
        } else {
            index += 1;
            questionSimple = DoingQuestions.questions.get(index);
            answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());
            resetDataSimple();
        }
        
        
    }
    
    protected void goLast() {
        if (index == 0) {
            XToast.toast(FaceVoiceQuestionBActivity.this, "已经是第一题");
        } else {
            index -= 1;
            questionSimple = DoingQuestions.questions.get(index);
            answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());
            resetDataSimple();
        }
    }
    
    
    /**
     * The start time is shared across instances, so a fresh activity keeps counting from the first
     * start rather than from zero.
     */
    private void startTimer() {
        if (DoingQuestions.starttime == 0) {
            DoingQuestions.starttime = System.currentTimeMillis();
        }
        if (mTimer2 == null && mTask2 == null) {
            mTimer2 = new Timer();
            mTask2 = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long tempTime = System.currentTimeMillis() - DoingQuestions.starttime;
                            
                            
                            // Example: 125000 ms gives mins = 2 and seconds = 5, shown as "02:05".
                            // Minutes never roll over into hours, so 61 minutes shows as "61:..".
                            long mins = (tempTime / (1000 * 60));
                            long seconds = ((tempTime % (1000 * 60)) / 1000);
                            String time = (mins < 10 ? "0" : "") + mins + ":" +
                                    (seconds < 10 ? "0" + seconds : seconds);
                            setTime(time);
                            
                        }
                    });
                    
                }
            };
            // A delay of zero shows the clock at once, and it then updates every 1000 ms.
            mTimer2.schedule(mTask2, 0, 1000);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTask2.cancel();//关闭线程
        mTimer2.cancel();//关闭定时器
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does not call super.onKeyDown and returns false for every key. The back key leads to the
        // save dialog in cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
        }
        
        return false;
    }
    
    
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here lets the detector keep tracking the gesture, so a later fling can be
        // reported.
        return true;
    }
    
    @Override
    public void onShowPress(MotionEvent e) {
        
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
    
    @Override
    public void onLongPress(MotionEvent e) {
        
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        
        // Flings that start above y = 800 px are consumed without moving to another question.
        if (e1.getY() < 800) return true;
        
        
        //上下距离不能超过 10分之一
        double a = CommonUtil.getScreenHeight(this) / 10.0;
        // Example: on a 1920 px tall screen the limit is 192 px, so a swipe that drifts more than
        // 192 px up or down is not treated as horizontal.
        if (e1.getY() - e2.getY() < -a || e1.getY() - e2.getY() > a) {
            return false;
        }
        //手指左右距离必须超过屏幕四分之一
        a = CommonUtil.getScreenWidth(this) / 4.0;
        // Example: on a 1080 px wide screen a swipe must cover more than 270 px. Moving left goes
        // to the next question, and moving right (next check) goes to the previous one.
        if (e1.getX() - e2.getX() > a) {
            if (Math.abs(vX) > 0) {
                goNext();
            }
            
            return false;
        }
        if (e2.getX() - e1.getX() > a) {
    
            if (Math.abs(vX) > 0) {
                goLast();
            }
            
            return false;
        }
        
        
        return false;
    }
    
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the detector before normal dispatch, so swipes are seen even over
        // child views that consume the touch.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }
    
    
    protected void showAnswerCard() {
        Intent intentA = new Intent(FaceVoiceQuestionBActivity.this, AnswerCardActivity.class);
        intentA.putExtra("index", index);
        // The current index goes with the launch so the answer card can refer to the current
        // question.
        startActivityForResult(intentA, GO_ANSERCARD);
    }
    
    
    protected void cancel() {
        HintConfirmDialog hintConfirmDialog = new HintConfirmDialog(mContext, "学习助手温馨提示", "是否保存答案");
        hintConfirmDialog.show();
        hintConfirmDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK uploads the answers with isFinish true, so the screen closes only after the
                // upload succeeds.
                uploadAnserCard(true);
            }
        });
        
        hintConfirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without uploading.
                finish();
            }
        });
    }
    
    /**
     * With isFinish true it always uploads and then closes on success. With false it is an
     * automatic save that sends nothing when there are fewer than 10 answer entries.
     */
    public void uploadAnserCard(final boolean isFinish) {
        if (isFinish) {
            if (isUploading) return;
            isUploading = true;
            
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    
                    // The upload list and score are gathered on a worker thread, and the request
                    // is then started from the UI thread.
                    final List<AnswerCardBean> uploadData = DoingQuestions.getAnswerCardUPloadData();
                    final float score = DoingQuestions.getAllScore();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long mUseTime = -1;
                            // The elapsed time is sent only when the paper's duration string
                            // parses to a positive integer. Otherwise mUseTime stays -1.
                            if (DoingQuestions.doingPager.getDuration() != null && Integer.valueOf(DoingQuestions.doingPager.getDuration()) > 0) {
                                mUseTime = System.currentTimeMillis() - DoingQuestions.starttime;
                            }
                            NetWorkRequest.uploadAnswerCard(mContext, DoingQuestions.doingPager.getId(), DoingQuestions.doingPager.getFunctionTypeId(),
                                                            DoingQuestions.doingPager.getModelId(), false, score, mUseTime, DoingQuestions.setRecId, uploadData, new JsonCallback<BaseResult<String>>(mContext) {
                                
                                                                @Override
                                                                public void onSuccess(Response<BaseResult<String>> response) {
                                                                    XToast.toast(mContext, "答案已提交");
                                                                    // After a successful upload every card in the shared
                                                                    // map is marked as uploaded.
                                                                    Set<Map.Entry<Integer, AnswerCardBean>> entrys = DoingQuestions.answerCard.entrySet();
                                                                    for (Map.Entry<Integer, AnswerCardBean> e : entrys) {
                                                                        e.getValue().setUploadedLastAnswer(true);
                                                                    }
                                                                    if (isFinish) {
                                                                        FaceVoiceQuestionBActivity.this.finish();
                                                                    }
                                                                }
                                
                                                                @Override
                                                                public void onFinish() {
                                                                    super.onFinish();
                                                                    // Clears the flag when the request ends, so a failed
                                                                    // upload still allows a retry.
                                                                    isUploading = false;
                                                                }
                                                            });
                        
                        }
                    });
                }
            };
            thread.start();
        } else {
            
            if (isUploading) return;
            isUploading = true;
            
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    final List<AnswerCardBean> uploadData = DoingQuestions.getAnswerCardUPloadData();
                    final float score = DoingQuestions.getAllScore();
                    
                    // 未达到 10 条作答数据时不自动上传
                    if (uploadData.size() < 10) {
                        isUploading = false;
                        return;
                    }
                    
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long mUseTime = -1;
                            if (DoingQuestions.doingPager.getDuration() != null && Integer.valueOf(DoingQuestions.doingPager.getDuration()) > 0) {
                                mUseTime = System.currentTimeMillis() - DoingQuestions.starttime;
                            }
                            NetWorkRequest.uploadAnswerCard(mContext, DoingQuestions.doingPager.getId(), DoingQuestions.doingPager.getFunctionTypeId(),
                                                            DoingQuestions.doingPager.getModelId(), false, score, mUseTime, DoingQuestions.setRecId, DoingQuestions.getAnswerCardUPloadData(), new
                                                                    JsonCallback<BaseResult<String>>(mContext, false,false) {
                                                                @Override
                                                                public void onSuccess(Response<BaseResult<String>> response) {
                                                                    XToast.toast(mContext, "答案已提交");
                                                                    Set<Map.Entry<Integer, AnswerCardBean>> entrys = DoingQuestions.answerCard.entrySet();
                                                                    for (Map.Entry<Integer, AnswerCardBean> e : entrys) {
                                                                        e.getValue().setUploadedLastAnswer(true);
                                                                    }
                                                                    if (isFinish) {
                                                                        FaceVoiceQuestionBActivity.this.finish();
                                                                    }
                                                                }
                                
                                                                @Override
                                                                public void onFinish() {
                                                                    super.onFinish();
                                                                    // Same reset as the manual branch, done once the
                                                                    // automatic request ends.
                                                                    isUploading = false;
                                                                }
                                                            });
                        }
                    });
                }
            };
            thread.start();
        }
        
        
    }
    
}

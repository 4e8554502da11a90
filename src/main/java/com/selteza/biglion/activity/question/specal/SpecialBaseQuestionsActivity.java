/*
 * Base for the special-training question screens: it reads a starting position from the launching
 * Intent, tracks which top-level question (index) and which sub-question inside a group
 * (childIndex) is shown, and moves that position on horizontal swipes. Questions and answer
 * records come from the static list and map in SpecialDoingQuestions, so navigation, correctness
 * checks and upload share one session. Subclasses redraw through resetDataSimple when the
 * top-level question changes and resetDataClt when only the sub-question changes. In wrong-only
 * mode swipes skip to positions not marked correct; leaving either finishes at once or confirms
 * and uploads.
 */
package com.selteza.biglion.activity.question.specal;

import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

public abstract class SpecialBaseQuestionsActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener{

    /**
     * Created in initView with this activity as its listener; onFling below is the callback that
     * drives navigation.
     */
    GestureDetector mGestureDetector;
    LayoutInflater inflater;
    AnswerCardBean answerCardBean;
    QuestionSimple questionSimple; // 当前题目
    long questionUseTime = 0; // 当前题目计时

    int childIndex = 0; // 题目下标
    /**
     * Position of questionSimple in SpecialDoingQuestions.questions; every navigation method
     * updates both together.
     */
    int index = 0;
    /**
     * Ensures the first resetDataSimple happens only once even if initView runs again.
     */
    boolean isFisrtIn = true;
    /**
     * When false, onFling consumes every fling without moving.
     */
    boolean isUserGesture = true;
    /**
     * Makes onFling use goNextWrong and goLastWrong instead of goNextDo and goLastDo.
     */
    boolean isShowOnlyWrony = false;
    /**
     * Compared with SpecialDoingQuestions.TYPE_DOPAPER and TYPE_CHECKAS to decide what
     * showAnswerCard and cancel do.
     */
    int TYPE = 1;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        // These extra keys match the ones written by SpecialDoingQuestions.startDo; each has a
        // default, so a bare Intent starts at the first question in answering mode.
        index = getIntent().getIntExtra("index", 0);
        isShowOnlyWrony = getIntent().getBooleanExtra("isShowOnlyWrony", false);
        TYPE = getIntent().getIntExtra("type", 1);
        childIndex = getIntent().getIntExtra("cIndex", 0);
        // An index outside the list or a missing card is only logged, which can leave
        // questionSimple or answerCardBean null for the subclass.
        try {
            questionSimple = SpecialDoingQuestions.questions.get(index);
            // The card is looked up by the top-level id; for a group that is the group's id, not a
            // sub-question's.
            answerCardBean = SpecialDoingQuestions.answerCard.get(questionSimple.getId());
        } catch (Exception e) {
            Log.e("error", "题目、答题卡空指针");
        }
        inflater = getLayoutInflater();
        mGestureDetector = new GestureDetector(this);
        if (isFisrtIn) {
            resetDataSimple();
            isFisrtIn = false;
        }
    }

    protected void goNextDo() {
        // Forward move inside a group: step to the next sub-question and redraw only that part;
        // from the group's last sub-question jump to the next top-level question at sub 0. At the
        // last sub of the last question (e.g. 3 questions, index 2, a 4-part group with childIndex
        // 3) the answer card opens instead.
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) { // 大题下一个小题(完成)
            if (index == SpecialDoingQuestions.questions.size() - 1
                    && questionSimple.getQuestionList().size() - 1 == childIndex)
                showAnswerCard();
            else if (questionSimple.getQuestionList().size() - 1 == childIndex) {

                index++;
                questionSimple = SpecialDoingQuestions.questions.get(index);
                childIndex = 0;
                resetDataSimple();
            } else {
                childIndex++;
                resetDataClt();
            }
        } else {
            // A single question has no sub-position, so the step is always to the next top-level
            // question, or to the answer card after the last one.
            if (index == SpecialDoingQuestions.questions.size() - 1) // 大题下一个大题(完成)
                showAnswerCard();
            else { // 小题下一个大题(完成)
                index++;
                questionSimple = SpecialDoingQuestions.questions.get(index);
                resetDataSimple();
            }
        }
    }

    /**
     * 下一道错误题
     *
     * @param index_       大下表
     * @param subchildIndex 小下表
     */
    protected void goNextWrong(int index_, int subchildIndex) {
        // Scans forward one position at a time from (index_, subchildIndex), entering each later
        // group at sub 0; the first position not marked correct becomes current and is redrawn.
        // Unanswered positions count as not correct, so they also stop the scan. Reaching the
        // final position ends the loop with the current position unchanged.
        QuestionSimple qs = SpecialDoingQuestions.questions.get(index_);
        while (true) {
            if (qs.getQuestionList() != null && qs.getQuestionList().size() > 0) {
                if (index_ == SpecialDoingQuestions.questions.size() - 1
                        && qs.getQuestionList().size() - 1 == subchildIndex) {
                    break;
                }
                if (qs.getQuestionList().size() - 1 == subchildIndex) {
                    index_++;
                    qs = SpecialDoingQuestions.questions.get(index_);
                    subchildIndex = 0;
                    if (!checkIsWrightAnswer(qs, subchildIndex)) {
                        index = index_;
                        childIndex = subchildIndex;
                        questionSimple = qs;
                        resetDataSimple();
                        break;
                    }
                } else {
                    subchildIndex++;
                    if (!checkIsWrightAnswer(qs, subchildIndex)) {
                        index = index_;
                        childIndex = subchildIndex;
                        questionSimple = qs;
                        resetDataSimple();
                        break;
                    }
                }
            } else {
                // For a single question, stop at the last one, otherwise move to the next; if that
                // is a group, the next pass continues inside it from sub 0.
                if (index_ == SpecialDoingQuestions.questions.size() - 1) {
                    break;
                }
                index_++;
                qs = SpecialDoingQuestions.questions.get(index_);
                subchildIndex = 0;
                if (!checkIsWrightAnswer(qs, subchildIndex)) {
                    index = index_;
                    childIndex = subchildIndex;
                    questionSimple = qs;
                    resetDataSimple();
                    break;
                }
            }
        }
    }

    /**
     * Mirror of goNextWrong: scans backward and enters an earlier group at its last sub-question,
     * e.g. a previous 3-part group is entered at sub 2. Reaching the first question's first
     * position ends the scan with nothing changed.
     */
    protected void goLastWrong(int index_, int subchildIndex) {
        QuestionSimple qs = SpecialDoingQuestions.questions.get(index_);
        while (true) {
            if (qs.getQuestionList() != null && qs.getQuestionList().size() > 0) {
                if (index_ == 0 && subchildIndex == 0) {
                    break;
                }
                if (subchildIndex > 0) {
                    subchildIndex--;
                    if (!checkIsWrightAnswer(qs, subchildIndex)) {
                        index = index_;
                        childIndex = subchildIndex;
                        questionSimple = qs;
                        resetDataSimple();
                        break;
                    }
                } else {
                    // Leaving a group from sub 0 moves to the previous top-level question.
                    index_--;
                    qs = SpecialDoingQuestions.questions.get(index_);
                    if (qs.getQuestionList() != null && qs.getQuestionList().size() > 0) {
                        subchildIndex = qs.getQuestionList().size() - 1;
                    } else {
                        subchildIndex = 0;
                    }
                    if (!checkIsWrightAnswer(qs, subchildIndex)) {
                        index = index_;
                        childIndex = subchildIndex;
                        questionSimple = qs;
                        resetDataSimple();
                        break;
                    }
                }
            } else {
                if (index_ == 0) {
                    break;
                }
                index_--;
                qs = SpecialDoingQuestions.questions.get(index_);
                if (qs.getQuestionList() != null && qs.getQuestionList().size() > 0) {
                    subchildIndex = qs.getQuestionList().size() - 1;
                } else {
                    subchildIndex = 0;
                }
                if (!checkIsWrightAnswer(qs, subchildIndex)) {
                    index = index_;
                    childIndex = subchildIndex;
                    questionSimple = qs;
                    resetDataSimple();
                    break;
                }
            }
        }
    }

    abstract void resetDataClt();

    abstract void resetDataSimple();

    /**
     * 检查当前题目是否做对
     *
     * @return true：正确，false：错误
     */
    boolean checkIsWrightAnswer() {
        // Checks the position currently on screen.
        return checkIsWrightAnswer(questionSimple, childIndex);
    }

    /**
     * 检查是否正确选项
     *
     * @param qs 查询Id的题目
     * @param subchildIndex 小下表
     * @return true：正确，false：错误
     */
    boolean checkIsWrightAnswer(QuestionSimple qs, int subchildIndex) {
        // For a group, the card is looked up by the sub-question at subchildIndex, the caller's
        // position. This also overwrites the answerCardBean field.
        if (qs.getQuestionList() != null && qs.getQuestionList().size() > 0)
            answerCardBean = SpecialDoingQuestions.answerCard.get(qs.getQuestionList().get(subchildIndex).getId());
        else
            answerCardBean = SpecialDoingQuestions.answerCard.get(qs.getId());
        // A missing card, meaning the position was never answered, is reported as not correct.
        if (answerCardBean != null && CommonUtil.isEquals1(answerCardBean.getIsCorrect())) {
            return true;
        } else {
            return false;
        }
    }

    protected void goLastDo() {
        // Backward move inside a group: step back one sub-question; from sub 0 move to the
        // previous top-level question, landing on its last sub-question if it is a group. At the
        // very first position a toast is shown instead.
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) { // 小题上一个大题(完成)
            if (index == 0 && childIndex == 0)
                XToast.toast(mContext, "已到第一题");
            else if (childIndex == 0) {
                index--;
                questionSimple = SpecialDoingQuestions.questions.get(index);
                if (questionSimple.getQuestionList() != null)
                    childIndex = questionSimple.getQuestionList().size() - 1;
                else
                    childIndex = 0;
                resetDataSimple();
            } else {
                childIndex--;
                resetDataClt();
            }
        } else {
            // For a single question at index 0 nothing happens and no toast is shown.
            if (index != 0) {
                index--;
                questionSimple = SpecialDoingQuestions.questions.get(index);
                if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0)
                    childIndex = questionSimple.getQuestionList().size() - 1;
                else
                    childIndex = 0;
                resetDataSimple();
            }
        }

    }

    protected abstract void hiddTimeTips(boolean noPause);

    public abstract void showAnswer(boolean show);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through cancel, which decides between finishing and asking for
        // confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (!isUserGesture) {
            return true;
        }
        // 屏幕顶部区域的手势不处理
        if (start.getY() < 400) {
            return true;
        }
        CommonUtil.getScreenHeight(this);

        // getY decreases upward, so a positive slideLen means an upward swipe.
        double slideLen = start.getY() - end.getY(); // 竖直距离
        double slideRalLen = start.getX() - end.getX(); // 水平距离

        // 水平滑动距离和垂直滑动距离差
        if (Math.abs(slideLen) > Math.abs(slideRalLen))
            return false;

        // A swipe must cover more than one sixth of the screen width to count, e.g. more than 180
        // px on a 1080 px wide screen.
        int width = CommonUtil.getScreenWidth(this);
        double a = width / 6.0;

        // Swiping left (the finger ends at a smaller x) moves forward; swiping right moves back.
        if (start.getX() - end.getX() > a && Math.abs(velocityX) > 0) {
            if (isShowOnlyWrony)
                goNextWrong(index, childIndex);
            else
                goNextDo();
        } else if (end.getX() - start.getX() > a && Math.abs(velocityX) > 0) { // slide right
            if (isShowOnlyWrony)
                goLastWrong(index, childIndex);
            else
                goLastDo();
        }
        return false;
    }

    protected void showAnswerCard() {
        // Only in answering mode does moving past the last question open SpecialActivity and close
        // this screen; in other modes that move does nothing.
        if (TYPE == SpecialDoingQuestions.TYPE_DOPAPER) {
            startActivity(new Intent(this,SpecialActivity.class));
            finish();
        }
    }

    protected void cancel() {
        // Analysis mode records nothing to save, so it closes without asking.
        if(TYPE == SpecialDoingQuestions.TYPE_CHECKAS){
            finish();
        }else {
            // With no answered questions, confirming only finishes; otherwise confirming uploads
            // the answers first.
            if(SpecialDoingQuestions.getAnswerCardUPloadData().size()==0){
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "学习助手温馨提示", "是否退出？");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        dialog.dismiss();
                    }
                });
            }else {
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "学习助手温馨提示", "是否退出专项训练");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The screen is closed later, in the upload's success callback, so a
                        // failed upload leaves it open.
                        uploadAnserCard();
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    protected abstract void setTime(String s);

    abstract void stopTimerTask();

    private void uploadAnserCard(){
            // Sends the current paper's id and function type with one entry per answered question
            // from getAnswerCardUPloadData.
            NetWorkRequest.uploadSpecialAnswerCard(this, SpecialDoingQuestions.doingPager.getId(),SpecialDoingQuestions.doingPager.getFunctionTypeId(), SpecialDoingQuestions.getAnswerCardUPloadData(), new JsonCallback<BaseResult<String>>(mContext, true, true, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    SpecialBaseQuestionsActivity.this.finish();
                }
            });
    }
}

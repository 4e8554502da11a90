/*
 * End-to-end Robolectric tests of the question bank screens against the local Server, plus unit
 * checks of DoingQuestions' scoring, upload data, resume position and timing. Before each test,
 * logIn inserts a fresh user into the server's users table and logs in as that user. Each test
 * walks the screens with start, next, tap, swipe and okDialog, then checks the views and the
 * server's store tables, which count, latest and row filter to that user. next reads the intent
 * the previous screen started and builds that activity itself; every controller built goes into
 * STARTED, and closeScreens destroys them after the test. The static SEQ counter gives unique ids,
 * and the static DoingQuestions and Constant flags that one test sets are reset in a finally
 * block.
 */
package com.selteza.biglion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selteza.biglion.activity.question.AnswerCardActivity;
import com.selteza.biglion.activity.question.AnswerReportActivity;
import com.selteza.biglion.activity.mix.FaceCourseAndSetActivity;
import com.selteza.biglion.activity.question.AnswerRecordActivity;
import com.selteza.biglion.activity.question.QuestionCommonActivity_web;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.activity.question.FaceAlysActivity;
import com.selteza.biglion.activity.question.FaceVoiceQuestionsActivity;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.fragment.PageSetFragment;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.selteza.biglion.activity.question.AnswerReportSimpleActivity;
import com.selteza.biglion.activity.question.WrongQuestionsActivity;
import com.selteza.biglion.activity.question.WrongQuestionsFragment;
import android.view.GestureDetector.OnGestureListener;
import com.selteza.biglion.activity.question.MatchDetailsActivity;
import com.selteza.biglion.activity.me.ErrorsFeedbackActivity;
import com.selteza.biglion.activity.question.DailyPracticeActivity;
import com.selteza.biglion.activity.question.QuestionActivity;
import com.selteza.biglion.activity.question.QuestionCollectionCheckCommonActivity;
import com.selteza.biglion.activity.question.QuestionDayliActivity;
import com.selteza.biglion.activity.question.TopicCollectionActivity;
import com.selteza.biglion.activity.question.specal.SpecialActivity;
import com.selteza.biglion.activity.question.specal.SpecialQuestionCommonActivity;
import com.selteza.biglion.activity.question.specal.SpecialReportActivity;
import com.selteza.biglion.activity.question.PagerReportAnswerCardActivity;
import com.selteza.biglion.activity.question.QuestionCommonActivity;
import com.selteza.biglion.activity.question.SprintPaperActivity;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.SPUtils;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.Server;

/** Jobs of the question bank: practise, special training, interview, daily, mock exam, wrong book, collections, records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuestionJobsTest {
    /**
     * Seeded from the clock so values differ between runs, and incremented on each use so rows
     * added within a run never share a suffix. Example: a seed of 41234 makes the first login
     * number 13900041235 and the user id 741235.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));
    /**
     * Holds each ActivityController built by start; closeScreens tears them down after every test
     * and empties the list.
     */
    private static final List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();
    /**
     * The same object that was added to the server's users table, so changes the server makes to
     * it, such as exportErrNum dropping to 298, can be read here. count, latest and entry take its
     * id as the memberId.
     */
    private JsonObject user;

    @Before
    public void logIn() throws Exception {
        Server.startIfFree();
        Settle.forgetFileRoots();
        int n = SEQ.incrementAndGet();
        // %08d pads n to eight digits after the 139 prefix, giving an 11-digit number. For
        // example, n = 5 gives 13900000005.
        String mobile = "139" + String.format("%08d", n);
        JsonObject row = new JsonObject();
        row.addProperty("id", 700000 + n);
        row.addProperty("mobile", mobile);
        row.addProperty("password", "pw123456");
        row.addProperty("nickname", "u" + n);
        // The export quota: the wrong book shows it as (2/300), and exporting two questions lowers
        // it to 298.
        row.addProperty("exportErrNum", 300);
        row.addProperty("registModels", "");
        // The row goes straight into the server's store, so the login below can match this mobile
        // and password.
        Server.running().store.table("users").add(row);
        user = row;
        // After this call, post sends SPUtils.getToken as the user header, so direct requests are
        // made as this user.
        AccountJobsBase.login(mobile, "pw123456");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void practiseAPaperSubmitTheCardAndSeeTheReport() {
        // These extras pick the bank whose kinds list is read below; dailyPracticeOncePerDay opens
        // the same bank.
        QuestionActivity bank = start(QuestionActivity.class, new Intent().putExtra("functionType", "1").putExtra("modelId", 12));
        RecyclerView kinds = bank.findViewById(R.id.recycler_view);
        assertTrue(texts(kinds).contains("言语理解"));
        // Row 0 of the kinds list leads to the paper list for that kind.
        tap(kinds, 0, R.id.lay_all);
        SprintPaperActivity papers = next(bank, SprintPaperActivity.class);
        RecyclerView list = papers.findViewById(R.id.recycler_view);
        assertTrue(texts(list).contains("行测模拟卷一"));
        tap(list, 0, R.id.lay_all);
        QuestionCommonActivity q = next(papers, QuestionCommonActivity.class);
        RecyclerView answers = q.findViewById(R.id.recycler_view_answer);
        // num reads position/total; this paper has six screens.
        assertEquals("1/6", text(q, R.id.num));
        // tap idles the main looper for 600 ms after the click, so the automatic move to the next
        // question has already happened when num is read.
        tap(answers, 0, R.id.lay_all); // single: A, right; the screen moves on by itself
        assertEquals("2/6", text(q, R.id.num));
        tap(answers, 0, R.id.lay_all); // multiple: A only, wrong (A,C)
        // A multiple-choice pick does not move on by itself, so a leftward fling advances to the
        // next question.
        swipe(q);
        assertEquals("3/6", text(q, R.id.num));
        tap(answers, 1, R.id.lay_all); // judge: 错误, wrong
        assertEquals("4/6", text(q, R.id.num));
        ((EditText) row(answers, 0).findViewById(R.id.et_input)).setText("北京"); // fill-in, right
        swipe(q);
        assertEquals("5/6", text(q, R.id.num)); // material: first child, single
        assertTrue(texts(q.findViewById(R.id.cl_layout)).contains("图书馆 12 座"));
        tap(answers, 1, R.id.lay_all); // B, right
        assertEquals("6/6", text(q, R.id.num));
        tap(answers, 0, R.id.lay_all); // 正确, right; the last answer opens the answer card
        // The last answer starts the answer card for a result. The test builds that card from the
        // recorded intent, because Robolectric only records the start.
        Intent cardIntent = shadowOf(q).getNextStartedActivityForResult().intent;
        AnswerCardActivity card = start(AnswerCardActivity.class, cardIntent);
        assertEquals(6, ((RecyclerView) card.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Settle.click(card.findViewById(R.id.tv_submit));
        okDialog("是否交卷");
        // Submitting on the card sets result code 2, and the same code is handed back to the
        // question screen further down.
        assertEquals(2, shadowOf(card).getResultCode());
        int recId = shadowOf(card).getResultIntent().getIntExtra("id", 0);
        // The record id comes from the card's result extra "id" and is looked up in the server's
        // records table.
        JsonObject rec = row("records", "id", recId);
        // Status "1" marks a finished paper; the back-key test below sees "2" for a paper kept
        // unfinished.
        assertEquals("1", rec.get("status").getAsString());
        assertEquals(4.0, rec.get("score").getAsDouble(), 0.001); // 1 + 1 + 1 + 1; multiple and judge wrong
        assertEquals(2, count("entries", e -> e.get("kind").getAsString().equals("1"))); // both wrong ones in the wrong book

        // Delivers the card's result to the question screen as onActivityResult would; the screen
        // then opens the report.
        shadowOf(q).receiveResult(cardIntent, 2, shadowOf(card).getResultIntent());
        AnswerReportActivity report = next(q, AnswerReportActivity.class);
        assertEquals("4.0", text(report, R.id.score_sum));
        // Four of six right is 66.67 percent, and the text starts with 66%, so the rate is cut off
        // rather than rounded to 67.
        assertTrue(text(report, R.id.accuracy_rate).startsWith("66%"));
        assertTrue(texts(report.findViewById(R.id.recycler_view)).contains("言语理解")); // the first suggestion tab: the category's paper sets
        Settle.click(report.findViewById(R.id.answer_card));
        PagerReportAnswerCardActivity cardView = next(report, PagerReportAnswerCardActivity.class);
        assertEquals(6, ((RecyclerView) cardView.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The review opens at 2/6, the multiple-choice question, because it is the first wrong
        // one.
        Settle.click(report.findViewById(R.id.wrong_answers)); // review starts at the first wrong one
        QuestionCommonActivity review = next(report, QuestionCommonActivity.class);
        assertEquals("2/6", text(review, R.id.num));
        Settle.click(review.findViewById(R.id.tv_more)); // larger text
        // tf3 in the text-size dialog picks the larger size checked on the next line.
        Settle.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tf3));
        // The expected size is 17 sp converted to pixels with the display's scaledDensity, so the
        // check holds at any density.
        assertEquals(17 * review.getResources().getDisplayMetrics().scaledDensity, ((TextView) review.findViewById(R.id.question_info)).getTextSize(), 0.01);
        assertEquals("查看音频解析", text(review, R.id.jiexi1)); // the audio explanation, at 1.5x
        Settle.click(review.findViewById(R.id.jiexi1));
        assertEquals(View.VISIBLE, review.findViewById(R.id.jz_audio).getVisibility());
        Settle.click(review.findViewById(R.id.jz_audio).findViewById(R.id.tv_speed));
        android.app.Dialog speed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView speeds = speed.findViewById(R.id.recycler_view);
        assertTrue(texts(speeds).contains("1.5X"));
        // Row 3 of the speed list is picked; picking a speed closes the dialog.
        tap(speeds, 3, R.id.lay_all);
        assertTrue(!speed.isShowing());
    }

    @Test
    public void wrongOnlyReviewStopsAtAWrongSubQuestionOfAMaterial() {
        // papers builds the list intent for function type 111, the list that holds the two mock
        // papers.
        SprintPaperActivity papers = start(SprintPaperActivity.class, papers(111));
        tap(list(papers), 0, R.id.lay_all); // 行测模拟卷一
        QuestionCommonActivity q = next(papers, QuestionCommonActivity.class);
        tap(answers(q), 0, R.id.lay_all); // single: A, right
        tap(answers(q), 0, R.id.lay_all); // multiple: A only, wrong
        swipe(q);
        tap(answers(q), 0, R.id.lay_all); // judge: 正确, right
        ((EditText) row(answers(q), 0).findViewById(R.id.et_input)).setText("北京"); // fill-in, right
        swipe(q);
        tap(answers(q), 1, R.id.lay_all); // material, first child: B, right
        assertEquals("6/6", text(q, R.id.num));
        tap(answers(q), 1, R.id.lay_all); // material, second child: 错误, wrong; the answer card opens
        // The wrong screens are 2/6, the multiple-choice question, and 6/6, the second material
        // child. reviewWrongOnes swipes from one to the other and back, and the right screens in
        // between are skipped.
        reviewWrongOnes(wrongOnlyReview(q), "2/6", "6/6");
    }

    @Test
    public void lockedPaperAsksToBuyAndAnUnfinishedPaperResumes() {
        // Function type 112 lists the paid paper, which this fresh user has not bought.
        SprintPaperActivity locked = start(SprintPaperActivity.class, papers(112));
        tap(list(locked), 0, R.id.lay_all); // 数量关系精选: not free, not bought
        // The purchase dialog is only checked, not confirmed, so no screen starts.
        okDialogShows("是否购买");
        assertEquals(null, shadowOf(locked).getNextStartedActivity());
        AccountJobsBase.buy(user, 307); // the paper alone: its row shows from when to when it is valid
        SprintPaperActivity paperBought = start(SprintPaperActivity.class, papers(112));
        // validFor builds today's date and the date 180 days later in the row's pattern. The first
        // argument prints the list's texts if the check fails.
        assertTrue(texts(list(paperBought)), texts(list(paperBought)).contains("有效时间：" + validFor(180, "yyyy-MM-dd")));
        AccountJobsBase.buy(user, 303); // the whole set: the header shows it
        SprintPaperActivity setBought = start(SprintPaperActivity.class, papers(112));
        // Once the whole set is bought, the header shows a 365-day period in dotted date format.
        assertEquals("有效时间：" + validFor(365, "yyyy.MM.dd"), text(setBought, R.id.tv_time_des));

        SprintPaperActivity papers = start(SprintPaperActivity.class, papers(111));
        tap(list(papers), 1, R.id.lay_all); // 行测模拟卷二, 2 questions
        QuestionCommonActivity q = next(papers, QuestionCommonActivity.class);
        tap(answers(q), 2, R.id.lay_all); // C, right
        assertEquals("2/2", text(q, R.id.num));
        // onKeyDown is called directly with a null event, as if back were pressed; the dialog that
        // follows offers to continue later from the answer records.
        q.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        okDialog("到我的答题记录继续作答");
        assertTrue(q.isFinishing());
        JsonObject rec = latest("records");
        assertEquals("2", rec.get("status").getAsString()); // kept unfinished
        // Only the one answered question was saved into the record's cards array.
        assertEquals(1, rec.getAsJsonArray("cards").size());

        tap(list(papers), 1, R.id.lay_all);
        QuestionCommonActivity again = next(papers, QuestionCommonActivity.class);
        // Opening the same paper again starts at the first unanswered question, 2/2.
        assertEquals("2/2", text(again, R.id.num)); // resumes at the first unanswered question
        again.finish();
    }

    @Test
    public void specialTrainingGroupByGroupThenReport() {
        SprintPaperActivity papers = start(SprintPaperActivity.class, papers(111));
        tap(list(papers), 2, R.id.lay_all); // 言语点题专项: groups [5001, 5003], [5008]
        SpecialQuestionCommonActivity q = next(papers, SpecialQuestionCommonActivity.class);
        assertEquals("1/2", text(q, R.id.num));
        tap(answers(q), 0, R.id.lay_all); // A, right
        tap(answers(q), 1, R.id.lay_all); // 错误, wrong; the group ends
        SpecialActivity group = next(q, SpecialActivity.class);
        assertEquals("第1组答题完成", text(group, R.id.title_group));
        // score_sum is 1 because one of the group's two answers was right.
        assertEquals("1", text(group, R.id.score_sum));
        assertEquals("继续练习第2组(共2组)", text(group, R.id.button_next));
        // specialDone gets one row per answered question of set 1005: two after the first group,
        // and three after the second group, as checked at the end.
        assertEquals(2, count("specialDone", x -> x.get("setId").getAsInt() == 1005));
        Settle.click(group.findViewById(R.id.button_next));
        SpecialQuestionCommonActivity q2 = next(group, SpecialQuestionCommonActivity.class);
        tap(answers(q2), 2, R.id.lay_all); // C, right
        SpecialActivity last = next(q2, SpecialActivity.class);
        assertEquals("查看练习报告", text(last, R.id.button_next));
        Settle.click(last.findViewById(R.id.button_next));
        SpecialReportActivity report = next(last, SpecialReportActivity.class);
        assertEquals("言语点题专项", text(report, R.id.pagerName));
        assertEquals(3, count("specialDone", x -> x.get("setId").getAsInt() == 1005));
    }

    @Test
    public void aSpecialPaperOfAnUnboughtSetIsRefused() {
        JsonObject paper = new Gson().fromJson("{\"modelId\":12,\"functionTypeId\":112,\"title\":\"数量专项\",\"isFree\":\"0\",\"price\":0,"
                + "\"isManual\":\"0\",\"isSpecial\":\"1\",\"questionIds\":[5010]}", JsonObject.class); // priced with its set, which the app takes as free
        // An id of 96000 plus SEQ keeps this paper apart from other papers added during the run.
        paper.addProperty("id", 96000 + SEQ.incrementAndGet());
        Server.running().store.table("papers").add(paper);
        SprintPaperActivity papers = start(SprintPaperActivity.class, papers(112));
        assertTrue(texts(list(papers)).contains("数量专项"));
        // clickable climbs from the matching text to its row, because the text view itself may
        // have no listener.
        Settle.click(clickable(findText(list(papers), "数量专项")));
        assertEquals("请先购买", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(papers).getNextStartedActivity());
    }

    @Test
    public void wrongOnlyReviewOfAGroupStopsAtAWrongSubQuestionOfAMaterial() {
        // ownPaper adds a free special paper with one group and returns its function type, so
        // papers lists it.
        SprintPaperActivity papers = start(SprintPaperActivity.class, papers(ownPaper("资料分析专项", "1", 112)));
        Settle.click(clickable(findText(list(papers), "资料分析专项")));
        SpecialQuestionCommonActivity q = next(papers, SpecialQuestionCommonActivity.class);
        // Four answers end the only group, so the group summary opens next.
        answerPlainMaterialPlain(q); // the group ends
        SpecialActivity group = next(q, SpecialActivity.class);
        Settle.click(group.findViewById(R.id.wrong_answers));
        reviewBackIntoTheMaterial(next(group, SpecialQuestionCommonActivity.class));
    }

    @Test
    public void wrongOnlyReviewGoesBackFromAPlainQuestionIntoTheMaterial() {
        // The same questions, but not special and under function type 111, so the ordinary
        // question screen and answer card are used.
        SprintPaperActivity papers = start(SprintPaperActivity.class, papers(ownPaper("资料分析卷", "0", 111)));
        Settle.click(clickable(findText(list(papers), "资料分析卷")));
        QuestionCommonActivity q = next(papers, QuestionCommonActivity.class);
        answerPlainMaterialPlain(q); // the answer card opens
        reviewBackIntoTheMaterial(wrongOnlyReview(q));
    }

    /** "from-to" for a purchase made today that is valid for the given days. */
    private static String validFor(int days, String pattern) {
        // Both dates use the default time zone and locale. days * 86_400_000L is computed as a
        // long, so 365 days (31,536,000,000 ms) does not overflow an int.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern);
        long now = System.currentTimeMillis();
        return format.format(new java.util.Date(now)) + "-" + format.format(new java.util.Date(now + days * 86_400_000L));
    }

    /** Submits on the answer card that the last answer opened, then opens the report's 只看错题. */
    private static QuestionCommonActivity wrongOnlyReview(QuestionCommonActivity q) {
        // Reads the card intent that the last answer recorded for a result, then builds the card
        // from it.
        Intent cardIntent = shadowOf(q).getNextStartedActivityForResult().intent;
        AnswerCardActivity card = start(AnswerCardActivity.class, cardIntent);
        Settle.click(card.findViewById(R.id.tv_submit));
        okDialog("是否交卷");
        // Code 2 is what the card sets on submit; passing it back makes the question screen open
        // the report.
        shadowOf(q).receiveResult(cardIntent, 2, shadowOf(card).getResultIntent());
        AnswerReportActivity report = next(q, AnswerReportActivity.class);
        Settle.click(report.findViewById(R.id.wrong_answers));
        return next(report, QuestionCommonActivity.class);
    }

    /** This test's own free paper (special: one group): a plain question, a material of two, a plain question. */
    private static int ownPaper(String title, String special, int functionTypeId) {
        // groups holds a single group with all three ids, so a special paper of this set ends
        // after one group. Question 5005 is a material with two children, so the paper shows four
        // screens. duration "0" leaves the paper untimed.
        JsonObject set = new Gson().fromJson("{\"modelId\":12,\"functionTypeId\":" + functionTypeId + ",\"duration\":\"0\",\"isFree\":\"1\",\"price\":0,"
                + "\"year\":\"2023\",\"isManual\":\"0\",\"groups\":[[5009,5005,5003]],\"questionIds\":[5009,5005,5003]}", JsonObject.class);
        set.addProperty("id", 96000 + SEQ.incrementAndGet());
        set.addProperty("title", title);
        set.addProperty("isSpecial", special);
        Server.running().store.table("papers").add(set);
        // Returns the function type so callers can pass it straight to papers.
        return functionTypeId;
    }

    /**
     * The wrong screens are 1/4, 2/4 and 4/4, with only 3/4 right, which reviewBackIntoTheMaterial
     * relies on.
     */
    private static void answerPlainMaterialPlain(Activity q) {
        tap(answers(q), 0, R.id.lay_all); // 1/4 正确, wrong
        tap(answers(q), 0, R.id.lay_all); // 2/4 material, first child: A, wrong
        tap(answers(q), 0, R.id.lay_all); // 3/4 material, second child: 正确, right
        tap(answers(q), 1, R.id.lay_all); // 4/4 错误, wrong
    }

    /** On from the material's wrong first child past its right second one; back from the plain question after it into the material, then out of it. */
    private static void reviewBackIntoTheMaterial(Activity review) {
        assertEquals("1/4", text(review, R.id.num));
        swipe((OnGestureListener) review);
        assertEquals("2/4", text(review, R.id.num));
        // From 2/4 the next wrong screen is 4/4, because 3/4, the material's right second child,
        // is skipped.
        swipe((OnGestureListener) review);
        assertEquals("4/4", text(review, R.id.num));
        // Going back from 4/4 lands inside the material on its wrong first child, 2/4, whose
        // shared text is checked next.
        swipeBack((OnGestureListener) review);
        assertEquals("2/4", text(review, R.id.num));
        assertTrue(texts(review.findViewById(R.id.cl_layout)).contains("图书馆 12 座"));
        swipeBack((OnGestureListener) review);
        assertEquals("1/4", text(review, R.id.num));
    }

    @Test
    public void dailyPracticeOncePerDay() {
        QuestionActivity bank = start(QuestionActivity.class, new Intent().putExtra("functionType", "1").putExtra("modelId", 12));
        RecyclerView kinds = bank.findViewById(R.id.recycler_view);
        assertTrue(texts(kinds).contains("行测每日一练"));
        tap(kinds, 2, R.id.lay_all);
        DailyPracticeActivity daily = next(bank, DailyPracticeActivity.class);
        // tv_days is 0 for a user created in logIn, who has no practice yet.
        assertEquals("0", text(daily, R.id.tv_days));
        assertTrue(text(daily, R.id.ques_title).length() > 0);
        for (int round = 0; round < 2; round++) { // the second answer on the same day is not counted
            Settle.click(daily.findViewById(R.id.tv_practice));
            // The practice button starts QuestionDayliActivity for a result, and the test builds
            // it from that intent each round.
            Intent i = shadowOf(daily).getNextStartedActivityForResult().intent;
            QuestionDayliActivity q = start(QuestionDayliActivity.class, i);
            if (round == 0) {
                answerAny(q);
                Settle.click(q.findViewById(R.id.tv_submit));
                assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());
            } else {
                assertEquals(View.GONE, q.findViewById(R.id.tv_submit).getVisibility()); // shown as answered
            }
            q.finish();
        }
        // Two rounds ran, but only one daily row exists for function type 113, which is the
        // once-per-day rule.
        assertEquals(1, count("daily", x -> x.get("functionTypeId").getAsInt() == 113));
    }

    @Test
    public void collectReportAnErrorAndReviewCollections() {
        SprintPaperActivity papers = start(SprintPaperActivity.class, papers(111));
        tap(list(papers), 1, R.id.lay_all); // 行测模拟卷二: 5008, 5009
        QuestionCommonActivity q = next(papers, QuestionCommonActivity.class);
        // tv_right toggles the collection: entries rows of kind "2" are collections.
        Settle.click(q.findViewById(R.id.tv_right)); // collect 5008
        assertEquals(1, count("entries", e -> e.get("kind").getAsString().equals("2") && e.get("questionId").getAsInt() == 5008));
        Settle.click(q.findViewById(R.id.tv_right)); // and take it back
        // The second click removes the row, so no kind "2" rows remain for this user.
        assertEquals(0, count("entries", e -> e.get("kind").getAsString().equals("2")));
        swipe(q);
        Settle.click(q.findViewById(R.id.tv_right)); // collect 5009

        Settle.click(q.findViewById(R.id.tv_more)); // report an error in this question
        android.app.Dialog more = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Settle.click(more.findViewById(R.id.wrong));
        // The feedback screen is started without a result. Its qId extra is the question on
        // screen, which is 5009 after the swipe.
        Intent fi = shadowOf(q).getNextStartedActivity();
        assertEquals(5009, fi.getIntExtra("qId", 0));
        ErrorsFeedbackActivity fb = start(ErrorsFeedbackActivity.class, fi);
        Settle.click(fb.findViewById(R.id.tv_submit)); // nothing typed
        assertEquals("请输入反馈内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.et_content)).setText("答案应为正确");
        Settle.click(fb.findViewById(R.id.tv_submit));
        assertTrue(fb.isFinishing());
        // Type "1" is the kind recorded for feedback sent from this dialog's wrong item.
        assertEquals(1, count("feedback", f -> f.get("questionId").getAsInt() == 5009 && f.get("type").getAsString().equals("1")));
        q.finish();

        TopicCollectionActivity coll = start(TopicCollectionActivity.class, new Intent());
        View row = findText(coll.findViewById(R.id.recycler_view), "1 是质数");
        assertNotNull(row);
        Settle.click(row);
        Intent ci = shadowOf(coll).getNextStartedActivityForResult().intent;
        QuestionCollectionCheckCommonActivity review = start(QuestionCollectionCheckCommonActivity.class, ci);
        assertTrue(texts(review.getWindow().getDecorView()).contains("1 是质数"));
        review.finish();

        // Added straight to the server's store, so the next list shows the material question
        // without answering it first.
        Server.running().store.table("entries").add(entry("2", 5005)); // a collected material question
        coll = start(TopicCollectionActivity.class, new Intent());
        Settle.click(findText(coll.findViewById(R.id.recycler_view), "共有图书馆"));
        review = start(QuestionCollectionCheckCommonActivity.class, shadowOf(coll).getNextStartedActivityForResult().intent);
        // The review opens on the first of the material's two children.
        assertEquals("1/2", text(review, R.id.num));
        assertEquals("B", text(review, R.id.right_answ)); // the sub-question's answer, not the material's
    }

    @Test
    public void mockExamSignUpTakeItAutoSubmitAndSeeTheRank() throws Exception {
        JsonObject exam = new JsonObject(); // this test's own exam, starting in 5 minutes
        int testId = 95000 + SEQ.incrementAndGet();
        long now = System.currentTimeMillis();
        // Adds the string fields in one loop; the numeric fields follow one by one.
        for (String[] kv : new String[][]{{"title", "模考" + testId}, {"testRule", "<p>规则</p>"}, {"isFree", "1"}, {"isManual", "0"}, {"liveType", "1"}})
            exam.addProperty(kv[0], kv[1]);
        exam.addProperty("testId", testId);
        exam.addProperty("setId", 1002);
        exam.addProperty("modelId", 12);
        exam.addProperty("functionTypeId", 104);
        exam.addProperty("registerNum", 0);
        exam.addProperty("countdown", 0.01);
        // The exam starts in 5 minutes and ends in an hour, so sign-up is still open.
        exam.addProperty("startDateLog", now + 300_000);
        exam.addProperty("endDateLog", now + 3_600_000);
        Server.running().store.table("exams").add(exam);

        // fistShowType 2 makes the bank open on its list of matches.
        QuestionActivity bank = start(QuestionActivity.class, new Intent().putExtra("functionType", "1").putExtra("modelId", 12).putExtra("fistShowType", 2));
        RecyclerView matches = bank.findViewById(R.id.recycler_view);
        assertTrue(texts(matches).contains("模考" + testId));
        tap(matches, 0, R.id.lay_all); // 9001 began 10 minutes ago: too late to sign up
        MatchDetailsActivity late = next(bank, MatchDetailsActivity.class);
        Settle.click(late.findViewById(R.id.state));
        assertEquals("报名已结束", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        MatchDetailsActivity match = start(MatchDetailsActivity.class, new Intent().putExtra("id", testId));
        assertEquals("立即报名", text(match, R.id.state));
        Settle.click(match.findViewById(R.id.state));
        okDialog("是否确认报名参赛"); // nothing bought in the exam's module yet
        assertEquals("请先购买本模块的课程或题库后报名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("立即报名", text(match, R.id.state));
        // The refused sign-up left no signups row for this exam.
        assertEquals(0, count("signups", x -> x.get("testId").getAsInt() == testId));
        AccountJobsBase.buy(user, 303); // the 数量关系 question bank, in the exam's module
        Settle.click(match.findViewById(R.id.state));
        okDialog("是否确认报名参赛");
        assertEquals("已报名", text(match, R.id.state));
        assertEquals(1, count("signups", x -> x.get("testId").getAsInt() == testId));

        // The same object is still in the store's exams list, so changing its times here moves the
        // exam on the server without adding it again.
        exam.addProperty("startDateLog", System.currentTimeMillis() - 60_000); // the exam begins, and ends in 5 s
        exam.addProperty("endDateLog", System.currentTimeMillis() + 5_000);
        match = start(MatchDetailsActivity.class, new Intent().putExtra("id", testId));
        assertEquals("进入考试", text(match, R.id.button));
        Settle.click(match.findViewById(R.id.button));
        QuestionCommonActivity q = next(match, QuestionCommonActivity.class);
        tap(answers(q), 2, R.id.lay_all); // C, right; then time runs out
        // Polls up to 60 times. Each pass sleeps 150 ms of real time, because the end time was set
        // from the wall clock, then idles the looper 150 ms so timers run. That is about 9 s at
        // most, against the 5 s left.
        for (int i = 0; i < 60 && !dialogSays("考试时间到"); i++) {
            Thread.sleep(150);
            later(150);
        }
        okDialog("考试时间到，请交卷");
        AnswerCardActivity card = start(AnswerCardActivity.class, shadowOf(q).getNextStartedActivityForResult().intent);
        assertTrue(card.isFinishing()); // handed in without asking
        JsonObject rec = latest("records");
        assertEquals(testId, rec.get("testId").getAsInt());
        assertEquals("1", rec.get("status").getAsString());
        // Score 1.0 comes from the single right answer given before the time ran out.
        assertEquals(1.0, rec.get("score").getAsDouble(), 0.001);

        match = start(MatchDetailsActivity.class, new Intent().putExtra("id", testId));
        assertEquals("查看成绩", text(match, R.id.button));
        Settle.click(match.findViewById(R.id.button));
        AnswerReportSimpleActivity report = next(match, AnswerReportSimpleActivity.class);
        assertEquals("1.0", text(report, R.id.score_sum));
        assertEquals("排名：1/1", text(report, R.id.sourt));
    }

    @Test
    public void wrongBookReviewExportPdfAndDelete() {
        for (int qid : new int[]{5008, 5009}) Server.running().store.table("entries").add(entry("1", qid)); // two wrong answers already in the book
        WrongQuestionsActivity book = start(WrongQuestionsActivity.class, new Intent());
        // (2/300) is the two entries added above over the quota of 300 set in logIn.
        assertTrue(text(book, R.id.tv_title).endsWith("(2/300)"));
        // The book's first fragment is the list page, and its view holds the all and delete
        // controls used below.
        WrongQuestionsFragment page = (WrongQuestionsFragment) book.getSupportFragmentManager().getFragments().get(0);
        View list = page.getView();
        Settle.click(clickable(findText(list, "1 是质数"))); // review the questions of that category
        Intent ri = shadowOf(book).getNextStartedActivity();
        QuestionCollectionCheckCommonActivity review = start(QuestionCollectionCheckCommonActivity.class, ri);
        assertTrue(texts(review.getWindow().getDecorView()).contains("1 是质数"));
        review.finish();

        Settle.click(book.findViewById(R.id.tv_right)); // export with nothing chosen
        // The dialog shows the remaining quota; confirming with nothing chosen only shows the
        // toast.
        okDialog("还剩300题");
        assertEquals("请选择下载错题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Settle.click(list.findViewById(R.id.all));
        Settle.click(book.findViewById(R.id.tv_right));
        okDialog("确定生成PDF");
        // Looks for a non-empty .PDF file in the 错题 folder under CommonUtil.getPath(); listFiles
        // gives null if the folder does not exist, and that fails the check.
        java.io.File[] pdfs = new java.io.File(com.selteza.biglion.utils.CommonUtil.getPath() + "/错题").listFiles();
        assertTrue(pdfs != null && java.util.Arrays.stream(pdfs).anyMatch(f -> f.length() > 0 && f.getName().endsWith(".PDF")));
        // 298 is 300 less the 2 exported. user is the object in the server's table, so the
        // server's update shows here.
        assertEquals(298, user.get("exportErrNum").getAsInt());
        assertEquals(298, (int) SPUtils.getUserInfo(book).getExportErrNum()); // quota refreshed after the download

        Settle.click(list.findViewById(R.id.delete));
        okDialog("是否删除");
        assertEquals(0, count("entries", e -> e.get("kind").getAsString().equals("1")));
        assertEquals(null, findText(list, "1 是质数"));
    }

    @Test
    public void answerRecordsResumeAnUnfinishedPaperAndOpenAFinishedReport() throws Exception {
        // Posts straight to the submission API with the logged-in token, without going through any
        // screen. This creates a finished record for set 1001 and an unfinished one for set 1002.
        // memAnswer is itself JSON, escaped inside the body.
        post("/app/appItemBank/submissionAnswer", "{\"setId\":1001,\"isFinish\":\"1\",\"allTime\":60000,\"questionAnswerDTOList\":"
                + "[{\"questionId\":5001,\"isCorrect\":\"1\",\"score\":1,\"memAnswer\":\"{\\\"answer\\\":\\\"A\\\"}\"}]}");
        post("/app/appItemBank/submissionAnswer", "{\"setId\":1002,\"isFinish\":\"0\",\"allTime\":5000,\"questionAnswerDTOList\":"
                + "[{\"questionId\":5008,\"isCorrect\":\"1\",\"score\":1,\"memAnswer\":\"{\\\"answer\\\":\\\"C\\\"}\"}]}");
        AnswerRecordActivity records = start(AnswerRecordActivity.class, new Intent());
        View list = records.findViewById(R.id.recycler_view);
        Settle.click(clickable(findText(list, "行测模拟卷二"))); // unfinished: carries on at question 2
        QuestionCommonActivity q = next(records, QuestionCommonActivity.class);
        assertEquals("2/2", text(q, R.id.num));
        q.finish();
        Settle.click(clickable(findText(list, "行测模拟卷一"))); // finished: its report
        AnswerReportSimpleActivity report = next(records, AnswerReportSimpleActivity.class);
        assertEquals("1.0", text(report, R.id.score_sum));
        assertTrue(text(report, R.id.accuracy_rate).startsWith("16%")); // 1 of 6
    }

    @Test
    public void interviewVoiceAnswerIsRecordedUploadedAndSaved() throws Exception {
        // Function type "3" with model 12 opens the interview papers.
        FaceCourseAndSetActivity face = start(FaceCourseAndSetActivity.class, new Intent().putExtra("modelId", 12).putExtra("functionType", "3"));
        PageSetFragment sets = null;
        // Keeps the last PageSetFragment among the activity's fragments. If there is none, sets
        // stays null and the next line throws.
        for (androidx.fragment.app.Fragment f : face.getSupportFragmentManager().getFragments()) if (f instanceof PageSetFragment) sets = (PageSetFragment) f;
        RecyclerView papers = sets.getView().findViewById(R.id.recycler_view);
        assertTrue(texts(papers).contains("面试真题一"));
        tap(papers, 0, R.id.lay_all);
        FaceVoiceQuestionsActivity q = next(face, FaceVoiceQuestionsActivity.class);
        assertTrue(texts(q.findViewById(R.id.question_title)).contains("基层工作"));

        View voice = q.findViewById(R.id.iv_voice);
        Settle.click(voice); // no microphone permission yet: nothing is recorded
        assertEquals(RecordHelper.RecordState.IDLE, RecordManager.getInstance().getState());
        // The permissions are granted after the first click, so only the second click records.
        shadowOf(q.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.os.Looper main = android.os.Looper.getMainLooper();
        // Lets main-looper work queued after the grant run before the next click.
        shadowOf(main).idleFor(java.time.Duration.ofSeconds(1));
        voice.performClick();
        // Waits up to 500 passes of 2 ms for the recorder to report RECORDING, idling the looper
        // on each pass.
        for (int i = 0; i < 500 && RecordManager.getInstance().getState() != RecordHelper.RecordState.RECORDING; i++) { // the stand-in's WAV grows fast here:
            Thread.sleep(2);                                                                                              // stop at once
            shadowOf(main).idle();
        }
        shadowOf(main).idleFor(java.time.Duration.ofSeconds(1));
        // The second click stops the recording, which becomes the one answer row checked below.
        voice.performClick();
        Settle.settle();
        assertEquals(1, ((RecyclerView) q.findViewById(R.id.recycler_view_answer)).getAdapter().getItemCount());
        // Settles up to 50 times until the answer card's entry for 5014 holds a server path, which
        // shows the upload has finished.
        for (int i = 0; i < 50 && !DoingQuestions.answerCard.get(5014).getMemAnswer().contains("appfile/"); i++) Settle.settle();
        String memAnswer = DoingQuestions.answerCard.get(5014).getMemAnswer();
        assertTrue(memAnswer, memAnswer.contains("\"type\":\"voice\"") && memAnswer.contains("appfile/")); // uploaded, server path kept

        Settle.click(q.findViewById(R.id.tv_analysis)); // the paper is free: the master analysis opens
        Intent alys = shadowOf(q).getNextStartedActivity();
        assertEquals(FaceAlysActivity.class.getName(), alys.getComponent().getClassName());
        start(FaceAlysActivity.class, alys);

        q.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        okDialog("是否保存答案");
        JsonObject card = latest("records").getAsJsonArray("cards").get(0).getAsJsonObject();
        assertEquals(5014, card.get("questionId").getAsInt());
        // Extracts the appfile/... path from the memAnswer JSON. If the pattern does not match,
        // replaceAll returns the whole string unchanged.
        String path = memAnswer.replaceAll(".*\"file\":\"(appfile/[^\"]+)\".*", "$1");
        // The saved record keeps the uploaded path, not a local file.
        assertTrue(card.get("memAnswer").getAsString().contains(path));
    }

    @Test
    public void anUnboughtInterviewPaperOpensAndItsAnalysisAsksToBuy() {
        FaceCourseAndSetActivity face = start(FaceCourseAndSetActivity.class, new Intent().putExtra("modelId", 12).putExtra("functionType", "3"));
        PageSetFragment sets = null;
        for (androidx.fragment.app.Fragment f : face.getSupportFragmentManager().getFragments()) if (f instanceof PageSetFragment) sets = (PageSetFragment) f;
        RecyclerView papers = sets.getView().findViewById(R.id.recycler_view);
        assertTrue(texts(papers).contains("面试真题二")); // not free, not bought
        tap(papers, 1, R.id.lay_all);
        FaceVoiceQuestionsActivity q = next(face, FaceVoiceQuestionsActivity.class);
        assertTrue(texts(q.findViewById(R.id.question_title)).contains("同事不配合"));
        Settle.click(q.findViewById(R.id.tv_analysis));
        // The purchase prompt is only checked, not confirmed, so no analysis screen starts.
        okDialogShows("购买后，查看大师解析");
        assertEquals(null, shadowOf(q).getNextStartedActivity());
    }

    @Test
    public void webScreenOpensWhenTheServerAsksForItAndTakesAnswersFromThePage() {
        Constant.USE_WEB_QUESTION = true; // as MainActivity sets it from appItemBank/useQuestionWeb
        // The finally block resets both static flags, so later tests in the same JVM see the
        // default screens.
        try {
            SprintPaperActivity papers = start(SprintPaperActivity.class, papers(111).putExtra("isMath", true));
            DoingQuestions.isMath = true; // as QuestionActivity sets it for the maths title
            tap(list(papers), 0, R.id.lay_all);
            QuestionCommonActivity_web q = next(papers, QuestionCommonActivity_web.class);
            q.answerSimpleOption("5001", "A"); // what the page calls when an option is picked
            // isCorrect "1" because A is the right answer to 5001, as in the first test's
            // single-choice question.
            assertEquals("1", DoingQuestions.answerCard.get(5001).getIsCorrect());
            q.finish();
        } finally {
            Constant.USE_WEB_QUESTION = false;
            DoingQuestions.isMath = false;
        }
    }

    // ------------------------------------------------------------------ rules

    private static QuestionSimple question(String json) {
        // Gson fills only the fields named in the JSON, so the other fields of these test
        // questions keep their defaults.
        return new Gson().fromJson(json, QuestionSimple.class);
    }

    /**
     * isCorrect is "1" or "0" in these tests; the call further down passes a score of -1 for an
     * answered manual question.
     */
    private static AnswerCardBean card(int questionId, String correct, float score, long usedTime) {
        AnswerCardBean c = new AnswerCardBean();
        c.setQuestionId(questionId);
        c.setIsCorrect(correct);
        c.setScore(score);
        c.setUsedTime(usedTime);
        return c;
    }

    @Test
    public void scoreCountsRightAnswersOnlyAndMaterialChildrenGoUpUnderTheirMaterial() {
        Pager pager = new Gson().fromJson("{\"id\":1001,\"modelId\":12,\"functionTypeId\":111,\"duration\":\"0\"}", Pager.class);
        // Four questions: a single choice worth 2, a multiple choice worth 3, a manual short
        // answer worth 20, and material 5 with children 6 and 7 worth 1 each.
        List<QuestionSimple> qs = new java.util.ArrayList<>(List.of(
                question("{\"id\":1,\"type\":\"单选\",\"score\":2}"),
                question("{\"id\":2,\"type\":\"多选\",\"score\":3}"),
                question("{\"id\":3,\"type\":\"简答\",\"score\":20,\"isManual\":\"1\"}"),
                question("{\"id\":5,\"materialId\":5,\"type\":\"材料\",\"questionList\":[{\"id\":6,\"score\":1},{\"id\":7,\"score\":1}]}")));
        DoingQuestions.init(pager, qs, List.of(card(1, "1", 2, 4000))); // question 1 answered in an earlier session
        assertEquals(4000, DoingQuestions.lastUseTime); // untimed: time so far is the cards' time
        DoingQuestions.answerCard.put(2, card(2, "0", 3, 1000));
        DoingQuestions.answerCard.put(6, card(6, "1", 1, 1000));
        assertEquals(3f, DoingQuestions.getAllScore(), 0.001f); // 2 + 1; the wrong one gives nothing
        // 6000 is the 4000 of the earlier card plus 1000 each from cards 2 and 6.
        assertEquals(6000, DoingQuestions.getAllTime());

        List<AnswerCardBean> up = DoingQuestions.getAnswerCardUPloadData(true);
        assertEquals(3, up.size()); // 2, a placeholder for unanswered manual 3, material 5; not 1 (already sent)
        assertEquals(0f, up.get(0).getScore(), 0.001f); // a wrong answer is sent with no score
        assertEquals("1", up.get(1).getIsManual());
        assertEquals(5, up.get(2).getQuestionId());
        assertEquals("1", up.get(2).getIsMaterial());
        // Only child 6 was answered, so the material's map list has one entry, whose parent is 5.
        assertEquals(1, up.get(2).getMapList().size());
        assertEquals(5, up.get(2).getMapList().get(0).getParentId());
        assertEquals(2, DoingQuestions.getAnswerCardUPloadData(false).size()); // no placeholder without asking

        Intent open = startFrom(a -> DoingQuestions.startDo(a)); // resume at the first unanswered question
        // Questions 1 and 2 are answered, so the first unanswered one is the manual question 3, at
        // index 2.
        assertEquals(2, open.getIntExtra("index", -1));
        // A card for question 3 marks it answered, so the resume point becomes the material at
        // index 3, child 7 at cIndex 1, since child 6 is answered.
        DoingQuestions.answerCard.put(3, card(3, "0", -1, 0));
        open = startFrom(a -> DoingQuestions.startDo(a));
        assertEquals(3, open.getIntExtra("index", -1));
        assertEquals(1, open.getIntExtra("cIndex", -1)); // material 5, child 7
    }

    @Test
    public void aTimedPaperCountsDownFromItsDurationLessTheTimeAlreadyUsed() {
        Pager timed = new Gson().fromJson("{\"id\":1,\"duration\":\"30\"}", Pager.class);
        long before = System.currentTimeMillis();
        DoingQuestions.init(timed, List.of(question("{\"id\":1}")), List.of(card(1, "1", 1, 99_000)), false, 0L, 600_000);
        assertTrue(DoingQuestions.isReturnTime);
        assertEquals(600_000, DoingQuestions.lastUseTime); // the server's duration, not the cards' time
        // left should be 30 min minus the 10 min already used, 1,200,000 ms, checked within one
        // second either side because before was read just ahead of init.
        long left = DoingQuestions.endTime - before;
        assertTrue(left <= 20 * 60_000 + 1000 && left >= 20 * 60_000 - 1000); // 30 min less 10 used
        // starttime lies at least 10 minutes in the past, so the elapsed time includes the time
        // already used.
        assertTrue(DoingQuestions.starttime <= System.currentTimeMillis() - 600_000);

        long examEnd = before + 5_000;
        DoingQuestions.init(timed, List.of(question("{\"id\":1}")), null, true, examEnd); // a mock exam ends at its end time
        assertEquals(examEnd, DoingQuestions.endTime);

        DoingQuestions.init(new Gson().fromJson("{\"id\":1,\"duration\":\"abc\"}", Pager.class), null, null);
        assertTrue(!DoingQuestions.isReturnTime); // a duration that is no number leaves the paper untimed
        // init leaves isFree at "Y" for a pager whose JSON sets none.
        assertEquals("Y", DoingQuestions.doingPager.getIsFree());
    }

    private static Intent startFrom(java.util.function.Consumer<Activity> starter) {
        // A plain Activity serves as host. Robolectric records what starter starts instead of
        // launching it, so the intent can be read back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    // ------------------------------------------------------------------ helpers

    /** A row of the wrong book (kind 1) or of the collections (kind 2) of this test's user. */
    private JsonObject entry(String kind, int questionId) {
        // Ids from 800000 plus SEQ keep entries apart within the run; memberId ties the row to
        // this test's user.
        JsonObject e = new JsonObject();
        e.addProperty("id", 800000 + SEQ.incrementAndGet());
        e.addProperty("memberId", user.get("id").getAsInt());
        e.addProperty("kind", kind);
        e.addProperty("questionId", questionId);
        e.addProperty("functionTypeId", 111);
        e.addProperty("modelId", 12);
        e.addProperty("isMaterial", "2");
        return e;
    }

    private static View clickable(View v) {
        assertNotNull(v);
        while (v != null && v.getId() != R.id.lay_all && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private static String post(String path, String json) throws Exception {
        // Sends the request synchronously with a new OkHttpClient, the app's URL and the stored
        // token as the user header, and returns the body as a string.
        return new OkHttpClient().newCall(new Request.Builder().url(Api.getUrlFilter(path))
                .header("user", SPUtils.getToken(RuntimeEnvironment.getApplication()))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().body().string();
    }

    private static boolean dialogSays(String content) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Gives false while no dialog has been shown or the latest one is closed, so the exam's
        // polling loop keeps going.
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(content);
    }

    private static Intent papers(int functionTypeId) {
        // Every paper list in these tests uses model 12 and type "1"; only the function type
        // changes.
        return new Intent().putExtra("modelId", 12).putExtra("functionTypeId", functionTypeId).putExtra("type", "1");
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    private static RecyclerView answers(Activity a) {
        return a.findViewById(R.id.recycler_view_answer);
    }

    /** Answers the question on screen, whatever its kind: the first option, or a word in the first blank. */
    private static void answerAny(Activity q) {
        View first = row(answers(q), 0);
        EditText blank = first.findViewById(R.id.et_input);
        if (blank != null) blank.setText("北京");
        else Settle.click(first.findViewById(R.id.lay_all));
    }

    private static View findText(View v, String text) {
        // Calling texts on a RecyclerView measures it and lays it out, binding its rows before the
        // search walks the children.
        if (v instanceof RecyclerView) texts(v);
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private JsonObject latest(String table) {
        List<JsonObject> rows = Server.running().store.table(table);
        // Scans from the end, so the newest row of this user wins; it throws if the user has no
        // row in that table.
        for (int i = rows.size() - 1; i >= 0; i--) if (rows.get(i).get("memberId").getAsInt() == user.get("id").getAsInt()) return rows.get(i);
        throw new AssertionError("nothing in " + table);
    }

    private static void okDialogShows(String content) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).contains(content));
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // closeScreens can destroy it.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        Settle.settle();
        return c.get();
    }

    /** The screens a test opened are destroyed after it, so no question timer outlives its test. */
    @After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : STARTED) {
            try {
                // Runs pause, stop and destroy in lifecycle order.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) { // already finished by the app
            }
        }
        STARTED.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Settles first, so any activity the last click starts has been recorded.
        Settle.settle();
        // getNextStartedActivity removes the intent it returns, so a second next from the same
        // screen reads the one started after it.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        // Fails if the app started a different screen than the test expects.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private static void tap(RecyclerView rv, int pos, int id) {
        View item = row(rv, pos);
        // If the row itself has the id it is clicked directly; otherwise the child view with that
        // id is clicked.
        Settle.click(item.getId() == id ? item : item.findViewById(id));
        later(600); // a pick moves on to the next question after 500 ms
    }

    private static void later(long ms) {
        // Advances the main looper's clock by ms, running posts that fall due by then, then
        // settles.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        Settle.settle();
    }

    private static View row(RecyclerView rv, int pos) {
        // Measures at a fixed 1080 px width and at most 4000 px height, then lays out, so rows
        // within that height are bound and findViewHolderForAdapterPosition can return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    /** Taps OK on the dialog now showing, after checking its text. */
    private static void okDialog(String content) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // The assertion message is the dialog's full text, so a failure shows what the dialog
        // actually says.
        assertTrue(texts(d.getWindow().getDecorView()), texts(d.getWindow().getDecorView()).contains(content));
        Settle.click(d.findViewById(R.id.tv_ok));
    }

    private JsonObject row(String table, String key, int value) {
        // Returns the first row whose key matches, skipping rows that lack the key, whoever owns
        // them.
        for (JsonObject r : Server.running().store.table(table)) if (r.has(key) && r.get(key).getAsInt() == value) return r;
        throw new AssertionError("no " + table + " row " + key + "=" + value);
    }

    private long count(String table, java.util.function.Predicate<JsonObject> p) {
        // Rows without memberId are skipped, and the rest must match this user's id before p is
        // applied.
        return Server.running().store.table(table).stream().filter(r -> r.get("memberId") != null && r.get("memberId").getAsInt() == user.get("id").getAsInt()).filter(p).count();
    }

    private static void swipe(OnGestureListener a) {
        // Runs from x 900 to 100, a leftward fling that moves to the next question.
        fling(a, 900, 100);
    }

    /** A wrong-only review: the first wrong one, a swipe on to the material's wrong second child, a swipe back past its right first child. */
    private static void reviewWrongOnes(Activity review, String first, String second) {
        assertEquals(first, text(review, R.id.num));
        swipe((OnGestureListener) review);
        assertEquals(second, text(review, R.id.num));
        swipeBack((OnGestureListener) review);
        assertEquals(first, text(review, R.id.num));
    }

    private static void swipeBack(OnGestureListener a) {
        // Runs from x 100 to 900, a rightward fling that moves to the previous question.
        fling(a, 100, 900);
    }

    /** A horizontal fling from x {@code from} to x {@code to} in 50 ms (2000 px/s). */
    private static void fling(OnGestureListener a, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Both events are at y 900. The x velocity takes the sign of the movement: -2000 for swipe
        // and +2000 for swipeBack.
        a.onFling(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 900, 0), MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, 900, 0), Math.signum(to - from) * 2000, 0);
        Settle.settle();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the MainActivityTest helper, this one lays out each RecyclerView before reading it,
     * so rows not yet bound are included. Example: a freshly started list gives its row titles
     * here even if the list has not been drawn.
     */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}

/*
 * These Robolectric tests drive the study tab's screens against the server reached through
 * Server.running(), whose data tables the tests read and change directly. Each test builds an
 * activity and calls Settle.settle after each step that loads or posts work. It then clicks views,
 * takes the Intent the screen started and builds the target activity from that Intent, so
 * navigation is checked one hop at a time. Helpers at the bottom add users and messages to the
 * tables, look rows up by key or owner, find a category's page inside MainActivity's fragments,
 * and lay out RecyclerViews so row views exist before they are read or clicked.
 */
package com.selteza.biglion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.activity.main.NoticeActivity;
import com.selteza.biglion.activity.main.NoticeDetailsActivity;
import com.selteza.biglion.activity.question.QuestionActivity;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.fragment.TrainFragmentSwData;
import com.selteza.biglion.fragment.TrainFragmentSwTitle;
import com.selteza.biglion.utils.CommonUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.Server;
import android.app.Dialog;
import android.widget.PopupWindow;
import com.selteza.biglion.activity.course.ScreenshotsShareActivity;
import com.selteza.biglion.activity.course.VideoDetailsActivity;
import com.selteza.biglion.bean.course.LiveCourse;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.selteza.biglion.activity.course.LionShareDetailActivity;
import com.selteza.biglion.activity.me.LoginActivity;
import com.selteza.biglion.activity.me.MessageActivity;
import com.selteza.biglion.activity.me.MessageDetailsActivity;
import com.selteza.biglion.activity.mix.ComputerEnglishActivity;
import com.selteza.biglion.activity.mix.SearchActivity_;
import com.selteza.biglion.activity.question.DailyPracticeActivity;
import com.selteza.biglion.activity.question.MatchDetailsActivity;
import com.selteza.biglion.activity.question.SprintPaperActivity;
import com.selteza.biglion.activity.question.TeacherQualificationSearchActivity;
import com.selteza.biglion.activity.shop.CouponActivity;
import com.selteza.biglion.activity.shop.CourseSearchActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.activity.shop.OrderDetailsActivity;
import com.selteza.biglion.utils.SPUtils;

/** Jobs of the study tab: category home, news, knowledge base, search, messages, push, share, links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyJobsTest {

    @Before
    public void startServer() {
        // Every test and helper below reaches the server through Server.running(), so this runs
        // before each test.
        Server.startIfFree();
        Settle.forgetFileRoots();
    }

    // ---------------------------------------------------------------- a category's home page

    @Test
    public void categoryHomeShowsTabsAndEachPartOpensItsScreen() {
        // setup() takes the activity through create, start and resume; the settle that follows
        // lets its loading finish before any view is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        RecyclerView titles = main.findViewById(R.id.recycler_view_title);
        // the cooperation-unit category stays hidden for a user not enrolled in it
        assertEquals(2, titles.getAdapter().getItemCount());
        assertFalse(texts(titles).contains("合作单位"));

        // the second tab moves the pager to 教师资格, whose page holds its own menu
        Settle.click(item(titles, 1, R.id.lay_all));
        // The tab click is checked through the pager's index: position 1 is the second tab.
        ViewPager pager = main.findViewById(R.id.fragment_layout);
        assertEquals(1, pager.getCurrentItem());
        // page() finds a category page by its modelId, not by pager position, so this works
        // whichever page is current.
        View teacher = page(main, 13);
        assertTrue(texts(teacher).contains("知识库"));

        View civil = page(main, 12);
        // banner: a course and a notice
        ViewGroup banner = (ViewGroup) civil.findViewById(R.id.banner_view);
        // The banner's pages are reached by a depth-first search for the first ViewPager inside
        // the banner view.
        ViewPager bannerPager = first(banner, ViewPager.class);
        List<String> opened = new ArrayList<>();
        // Each click is followed at once by getNextStartedActivity, which removes the intent from
        // the queue, so every page's intent is read before the next click. Entries are recorded as
        // short class name and id, so the contains checks below do not depend on page order.
        for (int i = 0; i < bannerPager.getChildCount(); i++) {
            bannerPager.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            opened.add(next.getComponent().getShortClassName() + ":" + next.getIntExtra("id", 0));
        }
        assertTrue(opened.toString(), opened.contains(".activity.course.CurriculumDetailsActivity_:3006"));
        assertTrue(opened.toString(), opened.contains(".activity.main.NoticeDetailsActivity:11"));

        // menu "题库" -> question bank of this category
        RecyclerView menu = civil.findViewById(R.id.recycler_view_menu);
        // item() scrolls to and lays out the row before returning its view, so the click hits a
        // bound holder.
        Settle.click(item(menu, 0, R.id.lay_all));
        Intent q = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), q.getComponent().getClassName());
        // The question bank is opened for this page's own category, whose modelId is 12.
        assertEquals(12, q.getIntExtra("modelId", 0));

        // news ticker: the hot notices of this category
        RecyclerView ticker = civil.findViewById(R.id.recycler_headnews);
        Settle.click(item(ticker, 0, R.id.headnews_1));
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailsActivity.class.getName(), news.getComponent().getClassName());

        // a recommended course, then the mock-exam card
        RecyclerView courses = civil.findViewById(R.id.recycler_view);
        assertTrue(texts(courses).contains("行测公开直播课"));
        Settle.click(item(courses, 0, R.id.lay_all));
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CurriculumDetailsActivity_.class.getName(), course.getComponent().getClassName());
        // The type extra is passed as a String, so it is read with getStringExtra.
        assertEquals("2", course.getStringExtra("type"));
        assertEquals("全国公务员模考", ((TextView) civil.findViewById(R.id.exam_title)).getText().toString());
        Settle.click(civil.findViewById(R.id.exam_layout));
        Intent exam = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), exam.getComponent().getClassName());
        // The mock-exam card opens the same question screen as the menu, told apart by
        // fistShowType 2.
        assertEquals(2, exam.getIntExtra("fistShowType", 0));
    }

    // ---------------------------------------------------------------- news and notices

    @Test
    public void noticesListByTypeAndDetailDownloadsItsAttachment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        // tv_news_all on the category page starts the notice list; its intent carries that
        // category's extras into NoticeActivity.
        Settle.click(page(main, 12).findViewById(R.id.tv_news_all));
        Intent all = shadowOf(main).getNextStartedActivity();
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class, all).setup().get();
        Settle.settle();
        RecyclerView types = list.findViewById(R.id.recycler_view_title);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The type tabs and the first type's rows are both loaded by the settle after setup.
        assertEquals("[考试公告, 政策解读]", textsOf(types, R.id.tv_title).toString());
        assertEquals("[2025 年国考笔试时间, 2025 年国考报名通知]", textsOf(rows, R.id.tv_title).toString());
        // Choosing the second type swaps the row list for that type's notices only.
        Settle.click(item(types, 1, R.id.lay_all));
        assertEquals("[公务员录用新规解读]", textsOf(rows, R.id.tv_title).toString());
        // Going back to the first type brings back its two rows; row 1 is the notice whose id is
        // 11.
        Settle.click(item(types, 0, R.id.lay_all));
        Settle.click(item(rows, 1, R.id.lay_all));

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(11, open.getIntExtra("id", 0));
        NoticeDetailsActivity detail = Robolectric.buildActivity(NoticeDetailsActivity.class, open).setup().get();
        Settle.settle();
        assertEquals("2025 年国考报名通知", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        Settle.click(detail.findViewById(R.id.a3));
        // getTextSize returns pixels; dividing by scaledDensity gives sp. At xhdpi with the
        // default font scale, scaledDensity is 2, so 36 px reads as 18 sp.
        assertEquals(18f, ((TextView) detail.findViewById(R.id.title)).getTextSize() / detail.getResources().getDisplayMetrics().scaledDensity, 0.01);

        // Deleting the file first means the exists checks below only see what this run downloads.
        File saved = new File(CommonUtil.getPath() + "/头条/notice.pdf");
        saved.delete();
        Settle.click(detail.findViewById(R.id.download)); // nothing selected: nothing fetched
        assertFalse(saved.exists());
        RecyclerView files = detail.findViewById(R.id.filename);
        // Selecting the first attachment's checkbox is what makes the next download click fetch
        // it.
        Settle.click(item(files, 0, R.id.iv_select));
        Settle.click(detail.findViewById(R.id.download));
        assertTrue(saved.exists());
        // A downloaded file's row title gains a prefix, so this also shows the list was refreshed
        // after saving.
        assertEquals("(已下载)notice.pdf", textsOf(files, R.id.tv_title).get(0));
        Settle.click(item(files, 0, R.id.tv_title));
        Intent view = shadowOf(detail).getNextStartedActivity();
        // Tapping a downloaded file's title asks the system to view it, with the MIME type taken
        // from the pdf file.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** NoticeActivity pages a type's list by pageNum and stops loading more on the last page. */
    @Test
    public void noticeListPagesUntilTheLastPage() {
        List<JsonObject> types = Server.running().store.table("newsTypes");
        List<JsonObject> news = Server.running().store.table("news");
        // Ids are derived from the current table size, so this type and model do not clash with
        // seeded rows. With 5 types, model is 705, type is 7005 and the news ids run from 700500
        // to 700511.
        int model = 700 + types.size(), type = 7000 + types.size();
        JsonObject t = new JsonObject();
        t.addProperty("id", type);
        t.addProperty("modelId", model);
        t.addProperty("title", "分页测试");
        types.add(t);
        for (int i = 0; i < 12; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", type * 100 + i);
            n.addProperty("typeId", type);
            n.addProperty("title", "第" + i + "条");
            // Dates fall as i rises, from the 28th down to the 17th; the asserts below expect row
            // index i to hold item i.
            n.addProperty("createTime", String.format("2024-01-%02d 09:00:00", 28 - i));
            news.add(n);
        }
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class,
                new Intent().putExtra("modelId", model)).setup().get();
        Settle.settle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // Only the first page of 10 of the 12 notices is shown after the first load.
        assertEquals(10, rows.getAdapter().getItemCount());
        // autoLoadMore starts a load and returns true while load-more is still enabled.
        assertTrue(refresh.autoLoadMore()); // more pages: load-more is on
        Settle.settle();
        // The second page adds the last 2 rows: 10 + 2 = 12.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore()); // the last page turned it off
        assertEquals("第11条", textsOf(rows, R.id.tv_title).get(11));
        // A refresh reloads page 1 and replaces the list, so the count drops back to 10.
        refresh.autoRefresh(); // page 1 again replaces the list
        Settle.settle();
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- knowledge base

    @Test
    public void knowledgeBaseShowsQuestionAndCourseSegments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        RecyclerView menu = page(main, 13).findViewById(R.id.recycler_view_menu);
        // Menu row 2 on the category-13 page is the knowledge-base entry.
        Settle.click(item(menu, 2, R.id.lay_all));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ComputerEnglishActivity.class.getName(), open.getComponent().getClassName());
        ComputerEnglishActivity kb = Robolectric.buildActivity(ComputerEnglishActivity.class, open).setup().get();
        Settle.settle();
        ViewGroup segments = kb.findViewById(R.id.segmented_control);
        // texts() ends every TextView's text with a newline, so two segments give two lines.
        assertEquals("知识点练习\n知识脉络\n", texts(segments));
        RecyclerView list = kb.findViewById(R.id.recycler_view);
        assertEquals("[教育学知识点]", textsOf(list, R.id.tv_title).toString());
        // The right-hand title action is hidden on the first segment and shown on the second, as
        // checked below.
        assertEquals(View.GONE, kb.findViewById(R.id.tv_right).getVisibility());
        Settle.click(item(list, 0, R.id.lay_all)); // a category without children opens its papers
        Intent papers = shadowOf(kb).getNextStartedActivity();
        assertEquals(SprintPaperActivity.class.getName(), papers.getComponent().getClassName());
        // The category's functionTypeId is passed on to the papers screen.
        assertEquals(242, papers.getIntExtra("functionTypeId", 0));

        // The second segment swaps the same RecyclerView's content to courses, so list is reused.
        Settle.click(segments.getChildAt(1));
        assertTrue(texts(list).contains("教育学原理精讲"));
        assertTrue(texts(list).contains("教育心理学导读"));
        assertEquals(View.VISIBLE, kb.findViewById(R.id.tv_right).getVisibility());
        Settle.click(item(list, 0, R.id.lay_all));
        Intent lesson = shadowOf(kb).getNextStartedActivity();
        assertEquals(LionShareDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(3101, lesson.getIntExtra("id", 0));
    }

    // ---------------------------------------------------------------- search

    @Test
    public void searchKeepsHistoryShowsHotWordsAndFindsCourses() throws Exception {
        // These extras match the ones the knowledge base sends for its course search.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchActivity_.class)
                .putExtra("modelId", 13).putExtra("type", "4").putExtra("functionTypeId", 243);
        // logged out, the search screen sends the user to log in first
        SearchActivity_ out = Robolectric.buildActivity(SearchActivity_.class, search).setup().get();
        Settle.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // A new user is created and logged in, so the search screen below stays open instead of
        // redirecting.
        JsonObject user = loginNewUser();
        ComputerEnglishActivity kb = Robolectric.buildActivity(ComputerEnglishActivity.class,
                new Intent().putExtra("functionType", "4").putExtra("modelId", 13)).setup().get();
        Settle.settle();
        // Switching to the course segment is what makes tv_right, the search entry, visible and
        // clickable.
        Settle.click(((ViewGroup) kb.findViewById(R.id.segmented_control)).getChildAt(1));
        Settle.click(kb.findViewById(R.id.tv_right));
        SearchActivity_ screen = Robolectric.buildActivity(SearchActivity_.class, shadowOf(kb).getNextStartedActivity()).setup().get();
        Settle.settle();
        RecyclerView hot = screen.findViewById(R.id.recycler_view_hot);
        assertEquals("[教育学原理精讲, 教育心理学导读]", textsOf(hot, R.id.tv_title).toString());

        EditText box = screen.findViewById(R.id.et_search);
        box.setText("心理");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key and submits
        // the typed word.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Settle.settle();
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseSearchActivity.class.getName(), results.getComponent().getClassName());
        CourseSearchActivity found = Robolectric.buildActivity(CourseSearchActivity.class, results).setup().get();
        Settle.settle();
        RecyclerView rows = found.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("教育心理学导读"));
        // The hit counter is read before the click, so the check below shows one tap adds exactly
        // 1.
        int hits = row("hotSearch", "goodsId", 309).get("hits").getAsInt();
        Settle.click(item(rows, 0, R.id.lay_all));
        assertEquals(LionShareDetailActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());
        assertEquals(hits + 1, row("hotSearch", "goodsId", 309).get("hits").getAsInt());

        // a question-bank search keeps its own history, which this goods and courses one leaves out
        SearchActivity_ bank = Robolectric.buildActivity(SearchActivity_.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity_.class)
                .putExtra("modelId", 12).putExtra("type", "1").putExtra("functionTypeId", 111)).setup().get();
        Settle.settle();
        ((EditText) bank.findViewById(R.id.et_search)).setText("模拟");
        ((EditText) bank.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This search only needs to run so the bank's history row is stored; the result screen is
        // not used further.
        Robolectric.buildActivity(TeacherQualificationSearchActivity.class, shadowOf(bank).getNextStartedActivity()).setup();
        Settle.settle();

        // back on the search screen the word is in the history; clearing it empties the stand-in's
        shadowOf(screen).getNextStartedActivity();
        // initData reloads the search screen's lists in the same way as coming back to it.
        screen.initData();
        Settle.settle();
        RecyclerView history = screen.findViewById(R.id.recycler_view_history);
        assertEquals("[心理]", textsOf(history, R.id.tv_title).toString());
        // The history table holds both words for this user, while the course screen lists only its
        // own, so 2 rows stand behind a list of 1.
        assertEquals(2, owned("history", user).size());
        Settle.click(screen.findViewById(R.id.tv_clean));
        // Clearing asks for confirmation first; the ok button in the latest dialog confirms it.
        Settle.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Clearing removes every history row of this user, including the question-bank one.
        assertEquals(0, owned("history", user).size());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void aTappedHotWordSearchesCoursesForItsTitle() throws Exception {
        // A logged-in user is needed, or the screen would redirect to login as in the previous
        // test.
        loginNewUser();
        SearchActivity_ screen = Robolectric.buildActivity(SearchActivity_.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity_.class)
                .putExtra("modelId", 13).putExtra("type", "4").putExtra("functionTypeId", 243)).setup().get(); // as the knowledge base opens it
        Settle.settle();
        RecyclerView hot = screen.findViewById(R.id.recycler_view_hot);
        // The hot word is found by its title, not a fixed position, so the order of hot words does
        // not matter.
        Settle.click(item(hot, textsOf(hot, R.id.tv_title).indexOf("教育心理学导读"), R.id.lay_all));
        CourseSearchActivity found = Robolectric.buildActivity(CourseSearchActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Settle.settle();
        // The tapped hot word's title becomes the search title on the results screen.
        assertEquals("教育心理学导读", ((TextView) found.findViewById(R.id.tv_search_title)).getText().toString());
        RecyclerView rows = found.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("教育心理学导读"));
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void messagesShowUnreadCountReadAndDelete() throws Exception {
        JsonObject user = loginNewUser();
        // Both messages are of type 2 and unread, giving the count of 2 below.
        JsonObject a = message(user, 2, "发货通知"), b = message(user, 2, "退款通知");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        // lay_mine switches MainActivity to the tab that holds the message entry.
        Settle.click(main.findViewById(R.id.lay_mine));
        TextView entry = main.findViewById(R.id.tv_message);
        // The entry shows the unread count in brackets: two unread messages give 2.
        assertEquals("消息(2)", entry.getText().toString());
        Settle.click(entry);
        MessageActivity types = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Settle.settle();
        RecyclerView typeRows = types.findViewById(R.id.recycler_view);
        assertEquals("[系统消息, 订单消息]", textsOf(typeRows, R.id.tv_title).toString());
        // The second type row counts this user's two type-2 messages.
        assertEquals("2", textsOf(typeRows, R.id.tv_all_count).get(1));
        Settle.click(item(typeRows, 1, R.id.lay_all));

        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        Settle.settle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("[发货通知, 退款通知]", textsOf(rows, R.id.tv_title).toString());
        // Clicking a row's title opens that message's detail screen.
        Settle.click(item(rows, 0, R.id.tv_title));
        MessageDetailsActivity detail = Robolectric.buildActivity(MessageDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Settle.settle();
        assertEquals("发货通知", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
        // The server changes the stored row object in place, so the test's own reference a shows
        // the read flag.
        assertEquals("1", a.get("isRead").getAsString());

        // tv_right puts the list into edit mode, showing the checkboxes and the submit button.
        Settle.click(list.findViewById(R.id.tv_right)); // edit
        Settle.click(list.findViewById(R.id.tv_submit)); // nothing chosen: nothing deleted
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        assertEquals(2, owned("messages", user).size());
        // Only the second row, the second message, is checked for deletion.
        Settle.click(item(rows, 1, R.id.checkbox));
        Settle.click(list.findViewById(R.id.tv_submit));
        assertEquals(1, owned("messages", user).size());
        assertEquals("[发货通知]", textsOf(rows, R.id.tv_title).toString());
        // Gson's JsonObject equality compares content, so this checks no row with b's content is
        // left.
        assertFalse(Server.running().store.table("messages").contains(b));
    }

    // ---------------------------------------------------------------- push notifications

    @Test
    public void openedNotificationRoutesByItsType() throws Exception {
        JsonObject user = loginNewUser();
        // A type-1 message for this user; its id is sent in the type-3 push below.
        JsonObject mine = message(user, 1, "推送消息");
        // The push type selects the screen: 1 match, 2 coupons, 3 message, 4 notice, 5 order; the
        // id extra names the record where one is needed.
        assertEquals(MatchDetailsActivity.class, openPush("{\"type\":\"1\",\"id\":\"9001\"}").getClass());
        assertEquals(CouponActivity.class, openPush("{\"type\":\"2\"}").getClass());
        assertEquals(MessageDetailsActivity.class, openPush("{\"type\":\"3\",\"id\":\"" + mine.get("id").getAsInt() + "\"}").getClass());
        // Opening a message through a push also marks it as read.
        assertEquals("1", mine.get("isRead").getAsString());
        NoticeDetailsActivity notice = (NoticeDetailsActivity) openPush("{\"type\":\"4\",\"id\":\"13\"}");
        assertEquals("公务员录用新规解读", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals(OrderDetailsActivity.class, openPush("{\"type\":\"5\",\"id\":\"1\",\"singleType\":\"0\"}").getClass());
        assertNull(openPush("{\"type\":\"6\",\"id\":\"1\"}")); // no singleType: nothing opens
        // An extras string that is not JSON starts no screen.
        assertNull(openPush("not json"));
        assertNull(openPush("{\"type\":\"9\",\"id\":\"1\"}"));
    }

    /** Sends the broadcast the push SDK sends when a notification is tapped; the screen it opened, started. */
    private static Activity openPush(String extras) {
        Context app = RuntimeEnvironment.getApplication();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue; // earlier screens
        // The broadcast carries the notification-opened action, the app's package as category and
        // package, and the extras JSON under the SDK's extra key.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.selteza.biglion")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras));
        Settle.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A receiver that started nothing yields null, which the tests check for ignored pushes.
        if (next == null) return null;
        try {
            // The started class is loaded by name and built from the same intent, so it receives
            // the extras the receiver set.
            Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Settle.settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- share

    @Test
    public void shareHandsTitleAndLinkToTheShareChannel() throws Exception {
        CurriculumDetailsActivity_ course = Robolectric.buildActivity(CurriculumDetailsActivity_.class,
                new Intent().putExtra("id", 3003).putExtra("type", "4")).setup().get();
        Settle.settle();
        // iv_right_imgss opens the share dialog with its row of targets.
        Settle.click(course.findViewById(R.id.iv_right_imgss));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling only closes the dialog; the assert below shows no share intent was started.
        Settle.click(dialog.findViewById(R.id.tv_cancel)); // cancelled: nothing shared
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(course).getNextStartedActivity());
        Settle.click(course.findViewById(R.id.iv_right_imgss));
        Settle.click(item(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_share), 2, R.id.lay_all)); // 微信
        // The shared link carries the course id 3003 given in the intent.
        assertShared(shadowOf(course).getNextStartedActivity(), "常识免费录播课", "http://share.example:8080/dsj/Sharing.html?id=3003");

        // a lesson's screenshot, shared from the player as a poster card
        LiveCourse lesson = new LiveCourse();
        lesson.setNoteLocation("media/lesson1.wav");
        lesson.setHours(20);
        VideoDetailsActivity video = Robolectric.buildActivity(VideoDetailsActivity.class, new Intent().putExtra("info", lesson)
                .putExtra("title", "常识免费录播课").putExtra("courseId", 3003).putExtra("fileName", "历史常识").putExtra("type", "4")).setup().get();
        Settle.settle();
        // An empty file is enough here: the card only needs a file to show and share.
        File shot = new File(CommonUtil.getPath(), "截屏/test.jpeg");
        shot.getParentFile().mkdirs();
        new java.io.FileOutputStream(shot).close();
        JzvdStdShowShareButtonAfterFullscreen player = video.findViewById(R.id.jz_video);
        // showCropImage shows the screenshot thumbnail; clicking it opens the poster card as a
        // popup window.
        player.showCropImage(shot);
        Settle.click(player.cropImage);
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("常识免费录播课", ((TextView) card.getContentView().findViewById(R.id.course_title)).getText().toString());
        Settle.click(card.getContentView().findViewById(R.id.qq));
        assertShared(shadowOf(video).getNextStartedActivity(), "常识免费录播课", "http://share.example:8080/dsj/Sharing.html?id=3003");
        // Sharing from the card also dismisses it.
        assertFalse(card.isShowing());

        // the screenshot screen only swaps the picture for its row of targets: its code hands nothing on
        Settle.click(video.findViewById(R.id.tv_test));
        // tv_test on the player screen starts the screenshot screen.
        ScreenshotsShareActivity shots = Robolectric.buildActivity(ScreenshotsShareActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
        Settle.click(item(shots.findViewById(R.id.recycler_view_share), 2, R.id.lay_all));
        assertEquals(View.GONE, shots.findViewById(R.id.iv_screenshots).getVisibility());
        assertEquals(View.VISIBLE, shots.findViewById(R.id.lay_share).getVisibility());
        assertNull(shadowOf(shots).getNextStartedActivity());
    }

    /**
     * Checks that the chooser wraps an ACTION_SEND-style intent with the app's fixed subject and a
     * text holding the title, a newline, then the link.
     */
    private static void assertShared(Intent chooser, String title, String link) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent sits inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("考试就找艾尔课", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The full text is passed as the failure message, so a failing run shows what was shared.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains(title + "\n" + link));
    }

    // ---------------------------------------------------------------- links

    @Test
    public void sharedLinksOpenTheirScreensOnTheLinkData() throws Exception {
        // logged out, the mock exam asks for a login first
        MatchDetailsActivity out = (MatchDetailsActivity) openLink("http://share.example:8080/app/match?id=9001");
        // The match screen opens even when logged out, then starts the login screen itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        loginNewUser();
        GoodsDetailsActivity goods = (GoodsDetailsActivity) openLink("http://share.example:8080/app/goods?goodsId=301&groupId=0");
        // The decor view's texts cover the whole window, so the title is found wherever the layout
        // puts it.
        assertTrue(texts(goods.getWindow().getDecorView()).contains("行测一本通"));
        MatchDetailsActivity match = (MatchDetailsActivity) openLink("http://share.example:8080/app/match?id=9001");
        assertTrue(texts(match.getWindow().getDecorView()).contains("模考"));
        DailyPracticeActivity daily = (DailyPracticeActivity) openLink("http://share.example:8080/app/daily?functionTypeId=103&modelId=12");
        assertNotNull(daily);
        CurriculumDetailsActivity_ course = (CurriculumDetailsActivity_) openLink("http://share.example:8080/app/course?id=3003&name=4");
        assertTrue(texts(course.getWindow().getDecorView()).contains("常识免费录播课"));
        // A path no activity declares resolves to nothing, and openLink returns null.
        assertNull(openLink("http://share.example:8080/dsj/unknown.html?id=1"));
        // Each pair maps a link path to the activity, under the activity package, that should be
        // declared for it; these are only resolved, not started.
        String[][] routes = {{"live", "course.live.CurriculumLiveDetailsActivity"}, {"face", "course.FaceToFaceDetailsActivity"},
                {"paper", "shop.PaperDetailsActivity"}, {"courseGoods", "shop.CurriculumGoodsDetailsActivity"},
                {"faceGoods", "shop.FaceToFaceGoodsDetailDetailsActivity"}};
        for (String[] r : routes) {
            // These links carry neither a port nor the browsable category, unlike those sent
            // through openLink.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/app/" + r[0] + "?goodsId=1&id=1"));
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
            // The path is used as the failure message, so a wrong route names the link that
            // failed.
            assertEquals(r[0], "com.selteza.biglion.activity." + r[1], found.get(0).activityInfo.name);
        }
    }

    /** Resolves a VIEW link as the system would and starts the screen it names. */
    private static Activity openLink(String url) {
        Context app = RuntimeEnvironment.getApplication();
        // The browsable category is added because links opened from a browser carry it, so only
        // activities that accept such links match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        // No matching activity means the link opens nothing, which the tests expect for unknown
        // paths.
        if (found.isEmpty()) return null;
        // Exactly one match is required, so each link goes straight to one screen.
        assertEquals(url, 1, found.size());
        // Naming the class makes the intent explicit before the activity is built from it.
        view.setClassName(app, found.get(0).activityInfo.name);
        try {
            Activity a = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), view).setup().get();
            Settle.settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A fresh user in the stand-in, logged in through the login endpoint and saved as LoginActivity does. */
    static JsonObject loginNewUser() throws Exception {
        // The mobile number is 139 followed by eight digits from the microsecond clock. A clock of
        // 123456789012 µs gives 56789012, so the number is 13956789012.
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
        JsonObject u = new JsonObject();
        // The id grows with the user table by 7 each time, plus 0 to 6 from the clock; with 3
        // users it falls from 800021 to 800027.
        u.addProperty("id", 800_000 + Server.running().store.table("users").size() * 7 + (int) (System.nanoTime() % 7));
        u.addProperty("mobile", mobile);
        u.addProperty("password", "654321");
        // substring(7) of the 11-digit number keeps its last 4 digits.
        u.addProperty("nickname", "用户" + mobile.substring(7));
        u.addProperty("registModels", "");
        Server.running().store.table("users").add(u);
        AccountJobsBase.login(mobile, "654321");
        // The row object is returned so tests can read its id and match memberId on the rows they
        // own.
        return u;
    }

    /**
     * Adds an unread message for the user with the given type id and title, and returns the stored
     * row.
     */
    static JsonObject message(JsonObject user, int type, String title) {
        JsonObject m = new JsonObject();
        // The id grows with the message table by 3 per row, plus the title's length; 4 rows and a
        // 4-character title give 50016.
        m.addProperty("id", 50_000 + Server.running().store.table("messages").size() * 3 + title.length());
        m.addProperty("memberId", user.get("id").getAsInt());
        m.addProperty("messageTypeId", type);
        m.addProperty("title", title);
        m.addProperty("content", title + "内容");
        m.addProperty("createTime", "2024-10-05 10:00:00");
        // isRead is a string flag; the tests expect the screens to turn it into 1.
        m.addProperty("isRead", "0");
        Server.running().store.table("messages").add(m);
        return m;
    }

    /**
     * Returns the first row of the table whose integer key equals value, or null when none does;
     * rows without the key are skipped.
     */
    static JsonObject row(String table, String key, int value) {
        for (JsonObject r : Server.running().store.table(table)) if (r.has(key) && r.get(key).getAsInt() == value) return r;
        return null;
    }

    /**
     * Collects every row of the table whose memberId equals the user's id; rows without memberId
     * are left out.
     */
    static List<JsonObject> owned(String table, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Server.running().store.table(table)) {
            if (row.has("memberId") && row.get("memberId").getAsInt() == user.get("id").getAsInt()) out.add(row);
        }
        return out;
    }

    /** The study tab's page of one category. */
    static View page(FragmentActivity main, int modelId) {
        // Category pages are child fragments of the title fragment, so both fragment managers are
        // walked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof TrainFragmentSwTitle)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                // A page is matched by the id of the TypeBean passed in its type argument.
                if (p instanceof TrainFragmentSwData && ((TypeBean) p.getArguments().getSerializable("type")).getId() == modelId) {
                    return p.getView();
                }
            }
        }
        // A missing page fails the test here instead of returning null to the caller.
        throw new AssertionError("no page for " + modelId);
    }

    /** A view in the row at position, after laying the list out. */
    static View item(RecyclerView list, int position, int id) {
        // Scrolling alone binds nothing until the next layout pass, so layout follows before the
        // holder is looked up.
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // A row that still has no holder fails with its position named.
        assertNotNull("no row " + position, h);
        return h.itemView.findViewById(id);
    }

    static List<String> textsOf(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        // Only bound rows with a view of that id are read; at most the first 50 positions are
        // checked.
        for (int i = 0; i < list.getAdapter().getItemCount() && i < 50; i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(id) != null) out.add(((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    static void layout(View v) {
        // Measuring with 4000 px exact in both directions lets the list bind every row that fits
        // in that space, not only those on a phone-sized screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 4000, 4000);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Each TextView's text is followed by a newline, so callers can compare whole lines or
        // search with contains.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        // RecyclerViews are laid out first so their row views exist as children and are included.
        if (v instanceof RecyclerView) layout(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}

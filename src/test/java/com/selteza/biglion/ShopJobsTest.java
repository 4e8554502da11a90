/*
 * Drives the app's shop screens under Robolectric against an in-process server whose store holds
 * JSON rows in named tables (users, cart, orders, groups, addresses and so on). Each test first
 * calls login, which adds a fresh user row and logs in through the app; the seeding helpers
 * (cartRow, address, memberCoupon) and the rows reader all key on that user's id, so they only
 * work after login. Screens are built by start, which records every controller in STARTED for the
 * After method to tear down and then waits on Settle until network answers have run. Clicks only
 * record the next Intent, so each test starts the following screen itself from that Intent, and it
 * hands results back with receiveResult. Assertions read both the visible text of views and the
 * store rows the server changed.
 */
package com.selteza.biglion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.activity.me.AddressAddActivity;
import com.selteza.biglion.activity.me.AddressManagementActivity;
import com.selteza.biglion.activity.me.InterestActivity;
import com.selteza.biglion.activity.shop.AssembleRuleActivity;
import com.selteza.biglion.activity.shop.BuySetMealActivity;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.activity.shop.ConfirmOrderOnlineActivity;
import com.selteza.biglion.activity.shop.OrderActivity;
import com.selteza.biglion.activity.shop.OrderDetailsActivity;
import com.selteza.biglion.activity.shop.CouponActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.activity.shop.GoodsSearchActivity;
import com.selteza.biglion.activity.shop.ShoppingCartActivity;
import com.selteza.biglion.activity.shop.SearchActivity;
import com.selteza.biglion.fragment.ShopingFragmentTitle;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.SPUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.Server;

/** Jobs of the shop: browse and search, goods details, cart, confirm order and pay, orders, coupons, addresses, interests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-mdpi") // tall enough to lay out every row of these lists
public class ShopJobsTest {
    /**
     * Shared counter for unique user ids, phone numbers and row ids, seeded from nanoTime so
     * different runs start at different values; with a seed of 12345 the first login gets mobile
     * 13900012346 and id 812346.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));
    /**
     * Set before every test; the helpers read and write its store tables directly.
     */
    Server server;
    /**
     * Row of the user that login most recently made; uid reads its id, and the interests test
     * expects the app's save to show up on this same object.
     */
    JsonObject user;

    /**
     * Static because start is static; it holds every screen built in the current test until
     * destroyScreens empties it.
     */
    static final List<org.robolectric.android.controller.ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * Runs before each test, so the server is available to the login call and to every seeding
     * helper.
     */
    @Before
    public void setUp() {
        server = Server.startIfFree();
    }

    /**
     * Takes each recorded screen through pause, stop and destroy in lifecycle order; clearing the
     * list keeps the next test from tearing the same controllers down again.
     */
    @org.junit.After
    public void destroyScreens() { // GoodsDetailsActivity's timer runs until its screen is destroyed
        for (org.robolectric.android.controller.ActivityController<?> c : STARTED) c.pause().stop().destroy();
        STARTED.clear();
    }

    // ------------------------------------------------------------------ shop tab, filter, search

    @Test
    public void shopTabListsCategoriesGoodsFilterCartCountAndSearch() {
        // Interests are category ids joined by commas; a user needs the goods' category among them
        // before an order can be placed (see the 502 case further down).
        login("12,13");
        // One cart row, so the badge on the shop tab must read "1".
        cartRow(302, 1);
        MainActivity main = start(MainActivity.class, new Intent());
        // Switching tabs triggers the shop fragment's requests; settle lets their answers fill the
        // lists before anything is read.
        main.findViewById(R.id.lay_shoping).performClick();
        Settle.settle();
        // The tab's content lives in the fragment's own view, not directly in the activity layout.
        View shop = fragment(main, ShopingFragmentTitle.class).getView();
        String all = texts(shop);
        // The category bar must show the two exam categories and must leave 合作单位 out.
        assertTrue(all, all.contains("公务员") && all.contains("教师资格") && !all.contains("合作单位"));
        assertTrue(all, all.contains("行测一本通") && all.contains("数量关系精选卷"));
        assertEquals("1", ((TextView) shop.findViewById(R.id.tv_totalNum)).getText().toString());

        // Settle.click first advances looper time by one second, so the filter tap and the taps
        // that follow each count as separate taps.
        Settle.click(shop.findViewById(R.id.iv_screen)); // filter: books only
        // The filter opens as a dialog, so its rows are looked up inside the latest dialog and not
        // inside the activity.
        Dialog filter = ShadowDialog.getLatestDialog();
        Settle.click(withText(filter.findViewById(R.id.recycler_view_type), "书籍"));
        Settle.click(filter.findViewById(R.id.tv_ok));
        // Same fragment view read again: after the books-only filter, the paper set must be gone.
        all = texts(shop);
        assertTrue(all, all.contains("行测一本通") && !all.contains("数量关系精选卷"));

        Settle.click(shop.findViewById(R.id.lay_search));
        // Robolectric does not launch the next screen; the tap only records its Intent, and start
        // builds SearchActivity from that Intent.
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        SearchActivity search = start(SearchActivity.class, toSearch);
        EditText field = search.findViewById(R.id.et_search);
        // Searching with an empty field must stop at a toast and start nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // nothing typed
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        field.setText("行测");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getNextStartedActivity also removes the Intent from the queue, so each later call sees
        // only newer starts.
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), toResults.getComponent().getClassName());
        GoodsSearchActivity results = start(GoodsSearchActivity.class, toResults);
        all = texts(results.getWindow().getDecorView());
        assertTrue(all, all.contains("行测一本通") && all.contains("行测冲刺直播班") && !all.contains("数量关系精选卷"));
        // The server keeps searched words as this user's history rows; this checks that 行测 was
        // saved.
        assertTrue(rows("history").stream().anyMatch(h -> h.get("title").getAsString().equals("行测")));

        View hot = search.findViewById(R.id.recycler_view_hot); // a hot word is a title of the shop's goods
        assertTrue(texts(hot), texts(hot).contains("行测一本通"));
        // row finds the text and climbs to the enclosing row's lay_all, which is the view that
        // takes the tap.
        Settle.click(row(hot, "行测一本通", R.id.lay_all));
        GoodsSearchActivity found = start(GoodsSearchActivity.class, shadowOf(search).getNextStartedActivity());
        all = texts(found.findViewById(R.id.recycler_view));
        assertTrue(all, all.contains("行测一本通") && !all.contains("行测冲刺直播班"));
        Settle.click(row(hot, "教资综合素质", R.id.lay_all)); // tapped on 公务员: its goods are listed under 教师资格
        GoodsSearchActivity other = start(GoodsSearchActivity.class, shadowOf(search).getNextStartedActivity());
        all = texts(other.findViewById(R.id.recycler_view));
        assertTrue(all, all.contains("教资综合素质"));
    }

    // ------------------------------------------------------------------ goods details, cart, group buy

    @Test
    public void goodsDetailsAddToCartStartAndJoinGroup() {
        // Group buying needs an address, because submitting the order later reads the default one.
        login("12,13");
        address("北京", "北京市", "海淀区", "1");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.lay_shoping).performClick();
        Settle.settle();
        // Opening goods details from the shop list gives a real Intent, carrying the extras the
        // list attaches.
        Settle.click(row(fragment(main, ShopingFragmentTitle.class).getView(), "行测一本通", R.id.lay_all));
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        String shown = texts(details.getWindow().getDecorView());
        // texts puts a newline after each visible TextView, so this checks the label and its price
        // are adjacent views.
        assertTrue(shown, shown.contains("行测一本通") && shown.contains("发起拼团\n¥45.0"));
        // The rule page opens on its own; the test reads it and leaves details on screen for the
        // next tap.
        Settle.click(details.findViewById(R.id.lay_assemble));
        AssembleRuleActivity rule = start(AssembleRuleActivity.class, shadowOf(details).getNextStartedActivity());
        assertTrue(texts(rule.getWindow().getDecorView()).contains("两人成团"));

        Settle.click(details.findViewById(R.id.tv_tuan)); // start a group
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, shadowOf(details).getNextStartedActivity());
        // Submitting creates an order row whose groupId names the new group; singleType and the 45
        // total are checked next.
        Settle.click(confirm.findViewById(R.id.tv_submit));
        JsonObject order = rows("orders").get(0);
        int groupId = order.get("groupId").getAsInt();
        assertEquals(1, order.get("singleType").getAsInt());
        assertEquals(45, order.get("totalprice").getAsDouble(), 0.001);

        // A new login changes uid, so rows() from here on shows only the second user's rows.
        login("12"); // a second user joins it from the group list on the same page
        address("广东", "深圳市", "南山区", "1");
        // Started with a goodsId extra, the way the list passes it, to load the group list afresh.
        details = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", 301));
        Settle.click(withText(details.findViewById(R.id.recycler_view_assemble), "参加拼团"));
        confirm = start(ConfirmOrderActivity.class, shadowOf(details).getNextStartedActivity());
        // Joining must pass the first user's group id on to the confirm screen.
        assertEquals(groupId, confirm.getIntent().getIntExtra("groupId", 0));
        Settle.click(confirm.findViewById(R.id.tv_submit));
        // Groups are not filtered by member, so the row is read straight from the store by its id.
        JsonObject group = server.store.table("groups").stream().filter(g -> g.get("id").getAsInt() == groupId).findFirst().get();
        assertEquals("0", group.get("groupStatus").getAsString()); // both orders unpaid: the group still runs, two paid members missing
        // Rebuilding details reloads the group list from the server.
        details = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", 301));
        assertTrue(texts(details.findViewById(R.id.recycler_view_assemble)).contains("还差2人"));
        // order is the store's own object, so marking it paid here changes what the server serves
        // next.
        order.addProperty("status", 2); // paid, as a test alone may mark them
        // rows() now belongs to the second user, so this marks the second member's order as paid.
        rows("orders").get(0).addProperty("status", 2);
        details = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", 301));
        assertFalse(texts(details.findViewById(R.id.recycler_view_assemble)).contains("还差")); // the group succeeded
        // group is the store row fetched earlier; its status must now read "1", with both paid
        // members present.
        assertEquals("1", group.get("groupStatus").getAsString());

        // an invitation to a group that no longer runs
        start(GoodsDetailsActivity.class, new Intent().setData(android.net.Uri.parse("biglion://goods?goodsId=301&groupId=1")));
        // A deep link naming a group that is over ends in a dialog and not in the group page.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("他的拼团已结束"));

        // goods without group buy: the left button adds to the cart, and the badge counts it
        details = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", 302));
        // Goods 302 has no group buy, so the left button reads 加入购物车 rather than starting a group.
        TextView add = details.findViewById(R.id.tv_buy);
        assertEquals("加入购物车", add.getText().toString());
        Settle.click(add);
        // The cart was empty for this user, so the first cart row is the one the tap just added.
        assertEquals(302, rows("cart").get(0).get("goodsId").getAsInt());
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_totalNum)).getText().toString());
    }

    // ------------------------------------------------------------------ cart

    @Test
    public void cartChangesQuantitySelectsReducesDeletesAndChecksOut() {
        // Three seeded rows; their prices are 58 (301), 39 (302) and 20 (307), so together 58 + 39
        // + 20 = 117.
        login("12,13");
        cartRow(302, 1);
        cartRow(301, 1);
        cartRow(307, 1);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.lay_shoping).performClick();
        Settle.settle();
        Settle.click(fragment(main, ShopingFragmentTitle.class).getView().findViewById(R.id.lay_shopping_cart));
        // The cart opens from the shop fragment's cart icon, so its Intent is queued on
        // MainActivity.
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, shadowOf(main).getNextStartedActivity());
        View screen = cart.getWindow().getDecorView();
        assertTrue(texts(screen).contains("购物车(3)"));
        // With no row selected, submit must only toast.
        Settle.click(cart.findViewById(R.id.tv_submit)); // nothing chosen
        assertEquals("购物车中没有商品", ShadowToast.getTextOfLatestToast());

        // Selecting all gives the plain sum, 117, with no reduction yet.
        Settle.click(cart.findViewById(R.id.tv_select_all));
        assertEquals("¥117.00", text(cart, R.id.tv_totalPrice));
        // Raising 301 to 2 gives 116 + 39 + 20 = 175; since 2 × 58 + 20 = 136 passes 100 in one
        // category, 10 comes off and the total is 165.
        Settle.click(row(screen, "行测一本通", R.id.tv_add)); // 2 x 58 + 20 reaches 100 in one category: 10 off
        assertEquals(2, cartOf(301).get("goodsNum").getAsInt());
        assertEquals("¥165.00", text(cart, R.id.tv_totalPrice));
        assertEquals("满减：¥10", text(cart, R.id.tv_reduction));
        Settle.click(row(screen, "数量关系精选卷", R.id.tv_add));
        // A non-physical item cannot go above its quantity, and the server answers with this
        // message.
        assertEquals("非实体商品", ShadowToast.getTextOfLatestToast());

        Settle.click(cart.findViewById(R.id.tv_select_all)); // none
        // With nothing else selected, only the 302 row is ticked.
        Settle.click(row(screen, "教资综合素质", R.id.tv_check));
        // tv_right switches the cart into edit mode, where submit deletes the checked rows instead
        // of checking them out.
        Settle.click(cart.findViewById(R.id.tv_right));
        Settle.click(cart.findViewById(R.id.tv_submit)); // 删除(1)
        // cartOf returns null once the row has left the store.
        assertEquals(null, cartOf(302));
        assertTrue(texts(screen).contains("购物车(2)"));

        // Second tap on tv_right leaves edit mode, so submit checks out again.
        Settle.click(cart.findViewById(R.id.tv_right));
        Settle.click(cart.findViewById(R.id.tv_select_all));
        Settle.click(cart.findViewById(R.id.tv_submit));
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // Checkout passes the selected goods ids as one comma-joined string, in cart order.
        assertEquals("301,307", checkout.getStringExtra("goodsId"));
    }

    // ------------------------------------------------------------------ confirm order, address, coupon, express fee, pay

    @Test
    public void confirmOrderTakesAddressCouponAndFeeAndStaysUnpaid() {
        login("12,13");
        // The default address decides the first express fee.
        address("北京", "北京市", "海淀区", "1"); // express fee 8
        address("广东", "广州市", "天河区", "0"); // express fee 10
        memberCoupon(1); // 10 off from 100, category 12
        // Two of 301 at 58 come to 116, enough for the 100-threshold coupon.
        cartRow(301, 2);
        // Confirm is started directly with the same extras the cart sends, skipping the cart
        // screen.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("groupType", 0).putExtra("goodsId", "301"));
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("北京北京市海淀区"));
        assertEquals("¥124.00", text(confirm, R.id.tvTotalPrice)); // 2 x 58 + 8

        Settle.click(confirm.findViewById(R.id.lay_coupon));
        // The coupon page is opened for a result, so its Intent is in the for-result queue and not
        // the plain one.
        Intent toCoupons = shadowOf(confirm).getNextStartedActivityForResult().intent;
        CouponActivity coupons = start(CouponActivity.class, toCoupons);
        Settle.click(((androidx.recyclerview.widget.RecyclerView) coupons.findViewById(R.id.recycler_view)).getChildAt(0)); // 满100减10
        Settle.click(coupons.findViewById(R.id.tv_right));
        // Robolectric does not return results by itself; this hands the coupon page's result
        // Intent back to confirm.
        shadowOf(confirm).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        Settle.settle();
        // 116 − 10 + 8 = 114.
        assertEquals("¥114.00", text(confirm, R.id.tvTotalPrice));

        Settle.click(confirm.findViewById(R.id.lay_address));
        Intent toAddresses = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressManagementActivity addresses = start(AddressManagementActivity.class, toAddresses);
        // Every seeded address has the detail 学院路 2 号, which is why the row text ends with it.
        Settle.click(row(addresses.getWindow().getDecorView(), "广东广州市天河区学院路 2 号", R.id.lay_all));
        shadowOf(confirm).receiveResult(toAddresses, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        Settle.settle();
        // Switching to the Guangzhou address changes the fee to 10: 116 − 10 + 10 = 116.
        assertEquals("¥116.00", text(confirm, R.id.tvTotalPrice));

        // Drops the queued picker Intents so nothing left over from them mixes into what submit
        // starts.
        shadowOf(confirm).clearNextStartedActivities();
        Settle.click(confirm.findViewById(R.id.tv_submit)); // Alipay
        JsonObject order = rows("orders").get(0);
        // The saved order keeps the total with coupon and fee, is still unpaid (status 1), carries
        // the chosen province, marks the coupon used ("1") and empties the cart.
        assertEquals(116, order.get("dealPrice").getAsDouble(), 0.001);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("广东", order.get("province").getAsString());
        assertEquals("1", rows("memberCoupons").get(0).get("status").getAsString());
        assertTrue(rows("cart").isEmpty());
        assertFalse(confirm.isFinishing()); // the order string went to the served Alipay SDK, which pays nothing here
    }

    @Test
    public void confirmOrderNeedsAnAddressAndTheInterestAndPaysByWeChatUnpaid() {
        // Interest "13" only, so goods 301 of the other category is refused later.
        login("13");
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("groupType", 0).putExtra("goodsId", "301"));
        // With no address rows the screen cannot submit and toasts instead.
        Settle.click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        address("北京", "北京市", "朝阳区", "1");
        // A new confirm screen is needed because the first one loaded while no address existed.
        confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("groupType", 0).putExtra("goodsId", "301"));
        Settle.click(confirm.findViewById(R.id.tv_submit)); // 公务员 is not among this user's interests: 502
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(texts(hint.getWindow().getDecorView()).contains("到我的兴趣选择对应的兴趣"));
        // The hint's button leads to the interests screen, and no order row may be created.
        Settle.click(hint.findViewById(R.id.tv_ok));
        assertEquals(InterestActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rows("orders").isEmpty());

        // Goods 302 lies in this user's category, so the order goes through.
        confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("groupType", 0).putExtra("goodsId", "302"));
        // Choosing WeChat Pay must end up as the order's payMethod text.
        Settle.click(confirm.findViewById(R.id.lay_wx));
        Settle.click(confirm.findViewById(R.id.tv_submit));
        JsonObject order = rows("orders").get(0);
        assertEquals("微信支付", order.get("payMethod").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(39, order.get("dealPrice").getAsDouble(), 0.001); // parcel included: no fee
    }

    // ------------------------------------------------------------------ orders

    @Test
    public void ordersListCancelDeleteConfirmReceiptAndPayAgain() {
        login("12,13");
        address("北京", "北京市", "海淀区", "1");
        // Each order comes from the app's submit call; order returns its id, and shipped gets its
        // status set by hand just below.
        int first = order(302), second = order(307), shipped = order(301);
        // statusOf returns the store's row, so setting fields here stands for the seller's side.
        statusOf(shipped).addProperty("status", 3); // the seller ships it
        statusOf(shipped).addProperty("statusName", "已发货");
        OrderActivity orders = start(OrderActivity.class, new Intent());
        View screen = orders.getWindow().getDecorView();
        String shown = texts(screen);
        // A new order shows as 待付款 in the list.
        assertTrue(shown, shown.contains("待付款") && shown.contains("教资综合素质") && shown.contains("数量关系精选卷"));

        Settle.click(row(screen, "教资综合素质", R.id.tv_cancel));
        // Cancel asks first; after confirming, the server sets status 5.
        Settle.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(5, statusOf(first).get("status").getAsInt());
        Settle.click(row(screen, "教资综合素质", R.id.tv_delete));
        // Deleting removes the row from the store, so statusOf returns null.
        Settle.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(null, statusOf(first));
        androidx.recyclerview.widget.RecyclerView tabs = orders.findViewById(R.id.recycler_view_title);
        // Children 0 and 1 of the tab bar are 全部 and 待付款.
        Settle.click(tabs.getChildAt(1)); // 待付款, then back to 全部, which shows the list it keeps
        Settle.click(tabs.getChildAt(0));
        assertFalse(texts(screen).contains("教资综合素质")); // the deleted order stays gone
        Settle.click(row(screen, "行测一本通", R.id.tv_take_delivery));
        // Confirming receipt moves the shipped order to status 6.
        Settle.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(6, statusOf(shipped).get("status").getAsInt());

        Settle.click(row(screen, "数量关系精选卷", R.id.tv_pay)); // pay again: Alipay answers unpaid
        Dialog pay = ShadowDialog.getLatestDialog();
        Settle.click(pay.findViewById(R.id.tv_submit));
        // Submitting with no method chosen only toasts.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        android.widget.CheckBox wx = pay.findViewById(R.id.lay_wxpay).findViewById(R.id.wx_pay); // each row holds its box
        android.widget.CheckBox ali = pay.findViewById(R.id.layout_alipay).findViewById(R.id.alpay);
        // Tapping a row ticks its box and unticks the other, so only one method is ever chosen.
        Settle.click(pay.findViewById(R.id.lay_wxpay));
        assertTrue(wx.isChecked() && !ali.isChecked());
        Settle.click(pay.findViewById(R.id.layout_alipay));
        assertTrue(ali.isChecked() && !wx.isChecked());
        Settle.click(pay.findViewById(R.id.tv_submit));
        // Once a method is chosen, the dialog closes and the order stays unpaid (status 1).
        assertFalse(pay.isShowing()); // the chosen type went on to the payment
        assertEquals(1, statusOf(second).get("status").getAsInt());
        // Keeps settling, up to 50 rounds, until some screen start is queued on the orders screen.
        for (int i = 0; i < 50 && shadowOf(orders).peekNextStartedActivity() == null; i++) Settle.settle(); // the served Alipay SDK
        shadowOf(orders).clearNextStartedActivities(); // answers "not paid" by a result page, from its own thread

        Settle.click(row(screen, "数量关系精选卷", R.id.lay_all));
        // The tap on the row's body opens order details for that order.
        OrderDetailsActivity details = start(OrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity());
        // The details page must show the order's code, as the server stored it.
        assertTrue(texts(details.getWindow().getDecorView()).contains(statusOf(second).get("orderCode").getAsString()));
        statusOf(second).addProperty("createTime", "2020-01-01 00:00:00"); // more than a day old: timed out
        // Rebuilt from the same Intent, so the details are fetched again with the new creation
        // time.
        details = start(OrderDetailsActivity.class, details.getIntent());
        Settle.click(details.findViewById(R.id.tv_pay));
        // Paying an order older than a day stops at a toast.
        assertEquals("订单支付已超时", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ coupons

    @Test
    public void couponsReceiveAndExchangeACode() {
        login("12,13");
        CouponActivity coupons = start(CouponActivity.class, new Intent());
        View screen = coupons.getWindow().getDecorView();
        // tv_tab1 switches to the coupons that can still be received.
        Settle.click(coupons.findViewById(R.id.tv_tab1)); // 领券中心
        Settle.click(row(screen, "满100减10", R.id.tv_use));
        // Receiving adds a member coupon row that points at coupon 1.
        assertEquals(1, rows("memberCoupons").get(0).get("couponId").getAsInt());

        Settle.click(coupons.findViewById(R.id.tv_right)); // 兑换
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.et_couponCode)).setText("NOPE");
        // An unknown code is refused with a toast, and no row is added.
        Settle.click(exchange.findViewById(R.id.tv_ok));
        assertEquals("优惠券不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("memberCoupons").size());
        // The dialog closes after each try, so it is opened again for the second code.
        Settle.click(coupons.findViewById(R.id.tv_right));
        exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.et_couponCode)).setText("FREE5");
        Settle.click(exchange.findViewById(R.id.tv_ok));
        // A known code adds a second member coupon, and both show in the user's list.
        assertEquals(2, rows("memberCoupons").size());
        String mine = texts(screen);
        assertTrue(mine, mine.contains("满100减10") && mine.contains("无门槛5元券"));
    }

    // ------------------------------------------------------------------ addresses

    @Test
    public void addressesAddWithAreaPickerEditAndDelete() {
        login("12,13");
        AddressManagementActivity list = start(AddressManagementActivity.class, new Intent());
        // On the address list, tv_submit opens the add screen.
        Settle.click(list.findViewById(R.id.tv_submit));
        AddressAddActivity add = start(AddressAddActivity.class, shadowOf(list).getNextStartedActivity());
        // Submitting empty fields must only toast.
        Settle.click(add.findViewById(R.id.tv_submit));
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("Wang");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900001111");
        ((EditText) add.findViewById(R.id.et_detail)).setText("科技园 8 号");
        Settle.click(add.findViewById(R.id.tv_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker shows one level at a time; each round takes the first ListView it now holds
        // and clicks the item equal to the next place.
        for (String place : new String[]{"广东", "深圳市", "南山区"}) {
            android.widget.ListView items = first(picker.getWindow().getDecorView(), android.widget.ListView.class);
            // performItemClick gets position and id both i and no view, which is enough to reach
            // the list's item listener.
            for (int i = 0; i < items.getAdapter().getCount(); i++) if (place.equals(items.getAdapter().getItem(i))) items.performItemClick(null, i, i);
        }
        // The picker's confirm button is found by its text, since it sits in the dialog and not in
        // the activity.
        Settle.click(withText(picker.getWindow().getDecorView(), "确定"));
        ((android.widget.CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        Settle.click(add.findViewById(R.id.tv_submit));
        JsonObject a = rows("addresses").get(0);
        // Province, city, district and name are joined to check all four in one compare.
        assertEquals("广东深圳市南山区Wang", a.get("province").getAsString() + a.get("city").getAsString() + a.get("district").getAsString() + a.get("name").getAsString());
        // The default box is saved as the string "1", the same form address() seeds.
        assertEquals("1", a.get("isDefault").getAsString());
        // Returning from the add screen, the list shows the new row as province, city, district
        // and detail joined.
        assertTrue(texts(list.getWindow().getDecorView()).contains("广东深圳市南山区科技园 8 号"));

        // The pencil on the row opens the same add screen, filled in for editing.
        Settle.click(row(list.getWindow().getDecorView(), "广东深圳市南山区科技园 8 号", R.id.iv_edit));
        add = start(AddressAddActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_detail)).setText("科技园 9 号");
        Settle.click(add.findViewById(R.id.tv_submit));
        // Editing updates the existing row rather than adding one, so get(0) is still that
        // address.
        assertEquals("科技园 9 号", rows("addresses").get(0).get("detail").getAsString());

        Settle.click(row(list.getWindow().getDecorView(), "广东深圳市南山区科技园 9 号", R.id.iv_remove));
        // Removing asks first; confirming deletes the row.
        Settle.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(rows("addresses").isEmpty());
    }

    // ------------------------------------------------------------------ interests, and the purchase rule that reads them

    @Test
    public void interestsSavedUnlockBuyingInTheirCategory() {
        login("13");
        address("北京", "北京市", "海淀区", "1");
        InterestActivity interests = start(InterestActivity.class, new Intent());
        // iv_operate on the 公务员 row adds that category to the user's choice.
        Settle.click(row(interests.getWindow().getDecorView(), "公务员", R.id.iv_operate));
        Settle.click(interests.findViewById(R.id.tv_submit));
        // Sorted because the saved string may list the ids in either order.
        assertEquals("12,13", sorted(user.get("interests").getAsString()));
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("groupType", 0).putExtra("goodsId", "301"));
        // The same order that failed with 502 in the test above now creates a row.
        Settle.click(confirm.findViewById(R.id.tv_submit)); // 公务员 is among the interests now: the order goes through
        assertEquals(1, rows("orders").size());
    }

    // ------------------------------------------------------------------ buy a package

    @Test
    public void packageWithCouponIsOrderedAndStaysUnpaid() {
        login("12");
        // Coupon 2 takes 5 off in any category, so it applies to a package.
        memberCoupon(2); // 5 off, any category
        MainActivity main = start(MainActivity.class, new Intent());
        // The package entry is on the 我的 tab.
        main.findViewById(R.id.lay_mine).performClick();
        Settle.settle();
        Settle.click(main.findViewById(R.id.tv_set_meal));
        BuySetMealActivity sets = start(BuySetMealActivity.class, shadowOf(main).getNextStartedActivity());
        View list = sets.findViewById(R.id.recycler_view);
        // Each package row shows its price and then its length, as adjacent texts.
        assertTrue(texts(list), texts(list).contains("299.0\n12个月") && texts(list).contains("99.0\n6个月"));
        Settle.click(row(list, "299.0", R.id.buy));
        // Packages are confirmed on their own screen, not the goods confirm screen.
        ConfirmOrderOnlineActivity buy = start(ConfirmOrderOnlineActivity.class, shadowOf(sets).getNextStartedActivity());
        assertEquals("行测全年套餐", text(buy, R.id.set_name));
        Settle.click(buy.findViewById(R.id.coupons));
        Intent toCoupons = shadowOf(buy).getNextStartedActivityForResult().intent;
        CouponActivity coupons = start(CouponActivity.class, toCoupons);
        Settle.click(((androidx.recyclerview.widget.RecyclerView) coupons.findViewById(R.id.recycler_view)).getChildAt(0));
        Settle.click(coupons.findViewById(R.id.tv_right));
        shadowOf(buy).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        Settle.settle();
        // 299 − 5 = 294; this screen prints the full-width ￥ sign, unlike the ¥ on the cart and
        // confirm screens.
        assertEquals("￥294.00", text(buy, R.id.pricesum));
        // alpay picks Alipay before submitting.
        Settle.click(buy.findViewById(R.id.alpay));
        Settle.click(buy.findViewById(R.id.tv_submit));
        JsonObject order = rows("orders").get(0);
        assertEquals(294, order.get("dealPrice").getAsDouble(), 0.001);
        assertEquals(1, order.get("status").getAsInt());
        // While the order is unpaid, no row in purchases carries this user's id.
        assertTrue(server.store.table("purchases").stream().noneMatch(p -> p.get("memberId").getAsInt() == uid()));
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh user with the given interests, logged in through the app's login call and saved as LoginActivity does. */
    void login(String interests) {
        // An 8-digit suffix from the counter after "139"; the value 12346 gives 13900012346.
        String mobile = "139" + String.format("%08d", NEXT.incrementAndGet() % 100_000_000);
        // The id uses the same counter value just taken for the mobile.
        JsonObject u = JsonParser.parseString("{\"id\":" + (800000 + NEXT.get()) + ",\"mobile\":\"" + mobile + "\",\"password\":\"pw123456\","
                + "\"nickname\":\"Buyer\",\"photo\":\"\",\"interests\":\"" + interests + "\",\"registModels\":\"\",\"exportErrNum\":300,\"status\":\"0\"}").getAsJsonObject();
        // The user is added straight to the server's users table, so the app's login call finds
        // this mobile and password.
        server.store.table("users").add(u);
        AccountJobsBase.login(mobile, "pw123456");
        // Set only after the login call, so uid and the other helpers switch to the new user from
        // here on.
        user = u;
    }

    /**
     * Sends an empty user header, for calls that need no login.
     */
    static JsonObject call(String path, String json) {
        return call(path, json, "");
    }

    /**
     * Posts the JSON synchronously on the calling thread through a new OkHttpClient, with the
     * token in the "user" header, and parses the reply as a JSON object.
     */
    static JsonObject call(String path, String json, String token) {
        try {
            Request req = new Request.Builder().url(Api.getUrlFilter(path)).header("user", token)
                    .post(RequestBody.create(MediaType.get("application/json"), json)).build();
            // try-with-resources closes the response once its body is read.
            try (okhttp3.Response res = new OkHttpClient().newCall(req).execute()) {
                return JsonParser.parseString(res.body().string()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // A network failure becomes an unchecked exception, so the test fails at the call.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Needs login first; before that, user is null and this throws.
     */
    int uid() {
        return user.get("id").getAsInt();
    }

    /**
     * Adds a cart row for the current user straight into the store; ids start above 900000.
     */
    void cartRow(int goodsId, int num) {
        server.store.table("cart").add(JsonParser.parseString("{\"id\":" + (900000 + NEXT.incrementAndGet()) + ",\"memberId\":" + uid()
                + ",\"goodsId\":" + goodsId + ",\"goodsNum\":" + num + "}").getAsJsonObject());
    }

    /** This user's rows of a stand-in table. */
    List<JsonObject> rows(String table) {
        // Keeps only rows whose memberId equals the current user's; rows without memberId are
        // skipped, and the list holds the store's own objects, so changes made through it reach
        // the store.
        List<JsonObject> out = new ArrayList<>();
        // Scans while holding the store's monitor, so code that also locks the store cannot change
        // the list mid-scan.
        synchronized (server.store) {
            for (JsonObject r : server.store.table(table)) if (r.has("memberId") && r.get("memberId").getAsInt() == uid()) out.add(r);
        }
        return out;
    }



    /**
     * Reads the token the app saved when it logged in; submit sends it as the user header.
     */
    String token() {
        return SPUtils.getToken(RuntimeEnvironment.getApplication());
    }

    /** Submits an order of one item by the app's call, as ConfirmOrderActivity sends it; the answer's envelope. */
    JsonObject submit(int goodsId) {
        // get() throws if the store has no goods with that id.
        JsonObject g = server.store.table("goods").stream().filter(x -> x.get("id").getAsInt() == goodsId).findFirst().get();
        // Needs an address row for this user; the first one is used.
        int address = rows("addresses").get(0).get("id").getAsInt();
        // The modelId element is inserted in its JSON form, so a string id keeps its quotes; one
        // item, no coupons, no group buy.
        return call("/app/appShoppingMall/submitOrder", "{\"addressId\":" + address + ",\"payMethod\":0,\"submitInfoDTOList\":[{\"modelId\":"
                + g.get("modelId") + ",\"groupType\":0,\"couponIds\":\"\",\"confirmGoodsList\":[{\"id\":" + goodsId + ",\"goodsNum\":1}]}]}", token());
    }

    /**
     * The id of the new order is taken as this user's highest order id, which works while each new
     * order gets a higher id than the earlier ones.
     */
    int order(int goodsId) {
        submit(goodsId);
        return rows("orders").stream().mapToInt(o -> o.get("id").getAsInt()).max().getAsInt();
    }

    /**
     * null when the order has been deleted.
     */
    JsonObject statusOf(int orderId) {
        return rows("orders").stream().filter(o -> o.get("id").getAsInt() == orderId).findFirst().orElse(null);
    }

    /**
     * Splits on commas, sorts the parts as strings and joins them again: "13,12" becomes "12,13".
     */
    static String sorted(String ids) {
        return java.util.Arrays.stream(ids.split(",")).sorted().collect(java.util.stream.Collectors.joining(","));
    }

    /**
     * Depth-first, root first; returns the first view of the type, or null if the tree has none.
     */
    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * setup drives the screen through create, start and resume; settling afterwards lets its first
     * requests come back before the test reads it.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(c);
        Settle.settle();
        return c.get();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view with the given id in the list row that shows the text. */
    static View row(View root, String text, int id) {
        // withText gives the first TextView in depth-first order whose text equals this exactly.
        View v = withText(root, text);
        assertNotNull(text, v);
        // Climbs from that text through its parents; at each level the view itself and then its
        // descendants are searched, so the id in the nearest enclosing row wins over the same id
        // in other rows.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View hit = p.getId() == id ? p : p.findViewById(id);
            if (hit != null) return hit;
        }
        // Reached when no ancestor contains the id, for instance when the text is not inside a
        // list row.
        throw new AssertionError("no view " + id + " near " + text);
    }

    /**
     * null once the row has left the cart table.
     */
    JsonObject cartOf(int goodsId) {
        return rows("cart").stream().filter(c -> c.get("goodsId").getAsInt() == goodsId).findFirst().orElse(null);
    }

    /**
     * Seeds an address for the current user; detail is always 学院路 2 号 and isDefault is "1" or "0"
     * as a string.
     */
    void address(String province, String city, String district, String isDefault) {
        server.store.table("addresses").add(JsonParser.parseString("{\"id\":" + (900000 + NEXT.incrementAndGet()) + ",\"memberId\":" + uid()
                + ",\"name\":\"Buyer\",\"mobile\":\"13900000000\",\"province\":\"" + province + "\",\"city\":\"" + city + "\",\"district\":\""
                + district + "\",\"detail\":\"学院路 2 号\",\"zipcode\":\"\",\"isDefault\":\"" + isDefault + "\"}").getAsJsonObject());
    }

    /**
     * Seeds an unused coupon (status "0") for the current user; the server sets "1" once an order
     * uses it.
     */
    void memberCoupon(int couponId) {
        server.store.table("memberCoupons").add(JsonParser.parseString("{\"id\":" + (900000 + NEXT.incrementAndGet()) + ",\"memberId\":" + uid()
                + ",\"couponId\":" + couponId + ",\"status\":\"0\"}").getAsJsonObject());
    }

    /**
     * The first fragment of the type among those the support manager holds; the test fails if
     * there is none.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Exact equality, depth-first, first match; unlike texts, it also finds views that are not
     * shown. Returns null when none matches.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Visible TextViews only (EditText included), each followed by a newline, in depth-first
     * order; hidden rows do not count.
     */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}

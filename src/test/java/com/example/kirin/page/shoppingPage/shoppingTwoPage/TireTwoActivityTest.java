/*
 * Tests the tire listing: tabs built from activities, the search box, the filter popup with sort,
 * price, activity and spec chips, and how a failed or sparse goods answer is shown. setUp stores
 * the shop check status, brand, shop type and a search string before each test, and open() waits
 * for three tabs. The popup is driven through its nested lists: layout() measures a view so its
 * rows exist, tapChip() finds a chip by its text, and lastChip() reads the last section from
 * adapter data. shown() picks the visible goods page, whose list and empty view the last tests
 * inspect.
 */
package com.example.kirin.page.shoppingPage.shoppingTwoPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.bean.ScreeningResultBean;
import com.example.kirin.util.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TireTwoActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
        SharedPreferencesUtil.putBrand(app, 1);
        SharedPreferencesUtil.putShopType(app, 2);
        // The stored search string becomes the search hint, 大家都在搜防爆胎.
        SharedPreferencesUtil.putSearchString(app, "防爆胎");
    }

    private TireTwoActivity open(int activityId) {
        Intent intent = new Intent(app, TireTwoActivity.class).putExtra("activityId", activityId);
        TireTwoActivity activity = Robolectric.buildActivity(TireTwoActivity.class, intent).setup().get();
        SlidingTabLayout tl = activity.findViewById(R.id.tl);
        // open() returns only once the tab layout has three tabs, so every test starts with the
        // tabs loaded.
        Backend.await(() -> tl.getTabCount() == 3);
        return activity;
    }

    private static void layout(View view) {
        // The width is exactly 1080 and the height at most 4000. The view is then laid out at its
        // measured height, so every row that fits is created and can be reached through
        // getChildAt.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Taps the chip with this text in the filter popup. */
    private static void tapChip(View content, String text) {
        RecyclerView sections = content.findViewById(R.id.rv_list_sku);
        // Child views exist only for laid-out rows, so the popup is laid out before its sections
        // and chips are searched.
        layout(content);
        for (int i = 0; i < sections.getChildCount(); i++) {
            RecyclerView chips = sections.getChildAt(i).findViewById(R.id.rv_list);
            for (int j = 0; j < chips.getChildCount(); j++) {
                TextView chip = chips.getChildAt(j).findViewById(R.id.tv_sku);
                if (chip.getText().toString().equals(text)) {
                    chip.performClick();
                    return;
                }
            }
        }
        // If no laid-out row has a chip with that text, the test fails.
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void tabsFollowTheActivitiesAndSearchReloads() {
        TireTwoActivity activity = open(12);
        SlidingTabLayout tl = activity.findViewById(R.id.tl);
        // 全部 first, the closed activity (enable_click 1) has no tab
        assertEquals("全部", tl.getTitleView(0).getText().toString());
        assertEquals("新品上市", tl.getTitleView(2).getText().toString());
        // activityId 12 selects the third tab, index 2, 新品上市.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        int[] at = new int[2];
        activity.findViewById(R.id.vp).getLocationInWindow(at);
        // The goods pager must begin in the upper half of the window.
        assertTrue("goods start at " + at[1], at[1] < activity.getWindow().getDecorView().getHeight() / 2);
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        assertTrue(Backend.last("goods/search/searchSpuGoods").body.contains("\"activity_id_list\":[12]"));
        assertEquals("大家都在搜防爆胎", ((EditText) activity.findViewById(R.id.et_search)).getHint().toString());

        Backend.clear();
        ((EditText) activity.findViewById(R.id.et_search)).setText("静音");
        activity.findViewById(R.id.tv_time).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        String body = Backend.last("goods/search/searchSpuGoods").body;
        // A new keyword restarts paging at page 1, with 10 items per page.
        assertTrue(body, body.contains("\"keyword\":\"静音\"") && body.contains("\"page_no\":1") && body.contains("\"page_size\":10"));
    }

    @Test
    public void filterConfirmSendsTheChoiceAndResetDropsThePrice() {
        TireTwoActivity activity = open(11);
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        activity.findViewById(R.id.tv_screening).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        Backend.await(() -> Backend.last("goods/search/searchSkuSaleAttr") != null && shadowOf(app).getLatestPopupWindow() != null);
        // The popup's attribute request carries the opened activity, 11, as a query value.
        assertEquals("11", Backend.last("goods/search/searchSkuSaleAttr").query.get("activity_id_list"));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        RecyclerView sections = content.findViewById(R.id.rv_list_sku);
        // 销量, 价格区间, 活动类型, 尺寸, 花纹
        assertEquals(5, sections.getAdapter().getItemCount());

        tapChip(content, "销量升序");
        tapChip(content, "300-500");
        tapChip(content, "500以上");   // single choice: replaces 300-500
        tapChip(content, "16英寸");
        tapChip(content, "17英寸");    // specs: several at once
        Backend.clear();
        content.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        String body = Backend.last("goods/search/searchSpuGoods").body;
        // The sort chip 销量升序 is sent as "buynum-asc", the price as the chip text 500以上, and the
        // two sizes as the spec ids [501,502].
        assertTrue(body, body.contains("\"price\":\"500以上\"") && body.contains("\"sort\":\"buynum-asc\"")
                && body.contains("[501,502]") && body.contains("\"activity_id_list\":[11]"));

        // reset, then confirm with nothing chosen: no old price is sent
        activity.findViewById(R.id.tv_screening).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        Backend.await(() -> true);
        content.findViewById(R.id.tv_reset).performClick();
        Backend.await(() -> true);
        Backend.clear();
        content.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        body = Backend.last("goods/search/searchSpuGoods").body;
        // The empty price string and the missing 501 show that the reset cleared both the price
        // and the spec choice.
        assertTrue(body, body.contains("\"price\":\"\"") && !body.contains("501"));
    }

    /** The first chip of the last section in the filter popup. */
    private static String lastChip(RecyclerView sections) {
        // Reads the adapter's data rather than its views, so no layout is needed. It throws if
        // there are no sections or the last one has no chips.
        List<ScreeningResultBean> shown = ((ScreeningAdapter) sections.getAdapter()).getmDatas();
        return shown.get(shown.size() - 1).getSkuBeanList().get(0).getName();
    }

    @Test
    public void anotherActivityWithoutPricesReloadsItsSpecsOnce() {
        // The answer has an empty goodsPrice list and one spec group. The calls below complete it
        // with different spec names and ids.
        String attrs = "{\"success\": true, \"code\": 200, \"data\": {\"goodsPrice\": [], \"goodsSpec\": [{\"spec_name\": ";
        Backend.answer("goods/search/searchSkuSaleAttr", attrs + "\"尺寸\", \"goods_all_attr_value_list\": [{\"spec_value_id\": 501, \"spec_value\": \"16英寸\"}]}]}}");
        TireTwoActivity activity = open(11);
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        activity.findViewById(R.id.tv_screening).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        Backend.await(() -> shadowOf(app).getLatestPopupWindow() != null);
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView sections = content.findViewById(R.id.rv_list_sku);
        // Waits on the data, since the popup's sections fill only after the attribute answer
        // arrives.
        Backend.await(() -> lastChip(sections).equals("16英寸"));
        tapChip(content, "16英寸");
        Backend.clear();
        content.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        // The single chosen spec is sent nested, as [[501]].
        assertTrue(Backend.last("goods/search/searchSpuGoods").body.contains("[[501]]"));

        // the other activity has other specs: picking it reloads them in place of 尺寸, once
        Backend.answer("goods/search/searchSkuSaleAttr", attrs + "\"载重\", \"goods_all_attr_value_list\": [{\"spec_value_id\": 701, \"spec_value\": \"91\"}]}]}}");
        activity.findViewById(R.id.tv_screening).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listener re-enable
        // Opening the filter again fetches the attributes again, so the 载重 answer with id 701
        // shows as 91.
        Backend.await(() -> lastChip(sections).equals("91"));
        Backend.answer("goods/search/searchSkuSaleAttr", attrs + "\"载重\", \"goods_all_attr_value_list\": [{\"spec_value_id\": 702, \"spec_value\": \"94\"}]}]}}");
        // Tapping the 新品上市 activity chip fetches the specs for that activity, now answered with id
        // 702 and value 94.
        tapChip(content, "新品上市");
        Backend.await(() -> lastChip(sections).equals("94"));
        assertEquals(3, sections.getAdapter().getItemCount()); // 销量, 活动类型, 载重
        tapChip(content, "94");
        Backend.clear();
        content.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        String body = Backend.last("goods/search/searchSpuGoods").body;
        // The body carries 702 and activity 12, so the activity chip both switched the activity
        // and replaced the specs.
        assertTrue(body, body.contains("[[702]]") && body.contains("\"activity_id_list\":[12]"));
    }

    /** The goods page on screen. */
    private static CommodityFragment shown(TireTwoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isVisible is read as a field of CommodityFragment, not through Fragment.isVisible().
            // The method returns null when no page qualifies.
            if (f instanceof CommodityFragment && ((CommodityFragment) f).isVisible) return (CommodityFragment) f;
        }
        return null;
    }

    @Test
    public void refusedGoodsAnswerShowsTheEmptyState() {
        // The goods request is answered with success false and code 500, and the visible page must
        // then show rlEmpty.
        Backend.answer("goods/search/searchSpuGoods", "{\"success\": false, \"code\": 500, \"msg\": \"系统繁忙\"}");
        TireTwoActivity activity = open(11);
        Backend.await(() -> Backend.last("goods/search/searchSpuGoods") != null);
        Backend.await(() -> shown(activity) != null && shown(activity).rlEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void goodsWithoutAnExtraCashAmountShowTheBaseAmountOnly() {
        // The single item has issue_coupon_cash_base_amount 10 and no add-amount field.
        Backend.answer("goods/search/searchSpuGoods", "{\"success\": true, \"code\": 200, \"data\": {\"data\": [{\"goods_id\": 104, \"name\": \"雪地轮胎\","
                + " \"price\": 450.00, \"mkt_price\": 500.00, \"issue_coupon_cash_base_amount\": 10}]}}");
        TireTwoActivity activity = open(11);
        Backend.await(() -> shown(activity) != null && shown(activity).rvList.getAdapter().getItemCount() == 1);
        RecyclerView list = shown(activity).rvList;
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("代金券10元", ((TextView) row.findViewById(R.id.tv_issue_coupon_cash_base_amount)).getText().toString());
        // Without an add amount, the add label is GONE and only 代金券10元 is shown.
        assertEquals(View.GONE, row.findViewById(R.id.tv_issue_coupon_cash_add_amount).getVisibility());
    }
}

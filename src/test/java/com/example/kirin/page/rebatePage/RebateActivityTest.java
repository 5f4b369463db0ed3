/*
 * Drives the rebate screen through its header labels, balance and bill requests, the frozen-rebate
 * dialog, and the per-tab filter popup whose tag list is fetched by bill type. Each test opens the
 * screen with an integral type and a title through open(). The filter tests hold one PopupWindow
 * reference from the first tab and still check whether it is showing after a page change, so they
 * rely on one popup being shared by the pages.
 */
package com.example.kirin.page.rebatePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.shoppingPage.shoppingTwoPage.ScreeningAdapter;
import com.example.kirin.util.StatusUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RebateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // ButterKnife 的防连点开关是静态的，上一个测试结束时可能还没恢复
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets reflection write the flag whatever its declared access, and null is
        // passed as the target because the flag is static, as the comment above says.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * setup() takes the screen through create, start and resume, so its views and first requests
     * are in place before the test looks at them.
     */
    private RebateActivity open(int integralType, String title) {
        Intent intent = new Intent(app, RebateActivity.class).putExtra("integral_type", integralType).putExtra(StatusUtil.TITLE, title);
        return Robolectric.buildActivity(RebateActivity.class, intent).setup().get();
    }

    @Test
    public void balancesBillsAndFrozenExplanation() {
        RebateActivity a = open(6, "可用返利");
        TextView balance = a.findViewById(R.id.tv_balance);
        Backend.await(() -> "1234.56".equals(balance.getText().toString()));
        assertEquals("6", Backend.last("shops/getDiscountInfo2").query.get("integral_type"));
        // Both bill requests of the first page are awaited. This screen sends its filter as a JSON
        // body, so the type is checked as the text "integral_type":6 and not as a form field.
        Backend.await(() -> Backend.last("shops/listIntegralBillInfo2") != null && Backend.last("shops/listMonthBillInfo2") != null);
        assertEquals(true, Backend.last("shops/listIntegralBillInfo2").body.contains("\"integral_type\":6"));

        a.findViewById(R.id.ll_freeze_rebate).performClick();
        // The dialog's content may not exist right after the click, so the wait also requires
        // tv_content before the text is read.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(a.getString(R.string.dialog_freeze), content.getText().toString());
    }

    @Test
    public void pointsTitleRelabelsHeader() {
        RebateActivity a = open(5, "可用积分");
        // The title 可用积分 alone decides the right header label, so no backend answer is awaited
        // before the check.
        assertEquals("冻结积分", ((TextView) a.findViewById(R.id.tv_header_title_right)).getText().toString());
    }

    @Test
    public void filterRefreshesTheTabAndKeepsItsTags() {
        RebateActivity a = open(6, "可用返利");
        Backend.await(() -> Backend.last("shops/listIntegralBillInfo2") != null);
        a.findViewById(R.id.tv_time).performClick();
        Backend.await(() -> Backend.last("shops/listSelectTags") != null && shadowOf(app).getLatestPopupWindow() != null);
        // On the first page the tag request carries type 2.
        assertEquals("2", Backend.last("shops/listSelectTags").query.get("type"));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        RecyclerView tags = pop.getContentView().findViewById(R.id.rv_list_sku);
        assertEquals(2, tags.getAdapter().getItemCount());

        // The record is cleared first, so the bill request awaited next can only come from the
        // confirm tap.
        Backend.clear();
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> Backend.last("shops/listIntegralBillInfo2") != null);
        // 再次筛选：同一类型的标签不再重新获取
        a.findViewById(R.id.tv_time).performClick();
        // The wait's condition holds at once. After it, no tag request is recorded since the
        // clear, and the popup from the first filter is showing again.
        Backend.await(() -> true);
        assertEquals(null, Backend.last("shops/listSelectTags"));
        assertEquals(true, pop.isShowing());
    }

    @Test
    public void eachTabFilterListsItsOwnBillTypes() {
        RebateActivity a = open(6, "可用返利");
        Backend.await(() -> Backend.last("shops/listIntegralBillInfo2") != null);
        a.findViewById(R.id.tv_time).performClick();
        Backend.await(() -> Backend.last("shops/listSelectTags") != null && shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_pop_dismiss).performClick();

        // From here on the tag request answers with one tag, 季度补差, so what each page's popup holds
        // can be told apart.
        Backend.answer("shops/listSelectTags", "{\"success\":true,\"code\":200,\"data\":[{\"code\":51,\"name\":\"季度补差\"}]}");
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        a.findViewById(R.id.tv_time).performClick();
        // The second page asks for its tags with type 5.
        Backend.await(() -> pop.isShowing() && "5".equals(Backend.last("shops/listSelectTags").query.get("type")));
        pop.getContentView().findViewById(R.id.ll_pop_dismiss).performClick();

        // 回到第一页再筛选：列表已被另一页换掉，重新获取本页的账单类型
        Backend.clear();
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(0);
        a.findViewById(R.id.tv_time).performClick();
        Backend.await(() -> Backend.last("shops/listSelectTags") != null && pop.isShowing());
        // Back on page 0 the request carries type 2 again, and the popup's first tag reads 订单返利.
        assertEquals("2", Backend.last("shops/listSelectTags").query.get("type"));
        ScreeningAdapter tags = (ScreeningAdapter) ((RecyclerView) pop.getContentView().findViewById(R.id.rv_list_sku)).getAdapter();
        assertEquals("订单返利", tags.getmDatas().get(0).getSkuBeanList().get(0).getName());
    }
}

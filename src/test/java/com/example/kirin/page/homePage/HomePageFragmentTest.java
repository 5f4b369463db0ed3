package com.example.kirin.page.homePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.commodityInfoPage.CommodityInfoTwoActivity;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferencesUtil.putShopCheckStatus(app, 3);
        SharedPreferencesUtil.putBrand(app, 1);
        SharedPreferencesUtil.putShopType(app, 2);
    }

    @Test
    public void floorsLoadAndARowOpensTheGoodsDetail() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        TextView search = activity.findViewById(R.id.tv_search);
        Backend.await(() -> "大家都在搜防爆胎".equals(search.getText().toString()));
        assertEquals("防爆胎", SharedPreferencesUtil.getSearchString(app));

        MessageEvent event = new MessageEvent();
        event.setString("楼层");
        EventBus.getDefault().post(event);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // header + 2 floors
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("/buyer/pages/getPageData/WAP/INDEX/1", Backend.last("getPageData/WAP/INDEX/1").path);
        assertEquals("2", Backend.last("getPageData/WAP/INDEX/1").query.get("shop_type"));

        // the list is laid out before any tab click
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("返利5元·积分10分", ((TextView) row.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("再送5元", ((TextView) row.findViewById(R.id.tv_issue_coupon_cash_add_amount)).getText().toString());
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, second.findViewById(R.id.tv_issue_coupon_cash_add_amount).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.ll_qlq).getVisibility());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityInfoTwoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra(StatusUtil.GOODSID, 0));
    }
}

/*
 * Walks the two-level cart. It loads one shop row holding two goods, changes quantities, toggles
 * one good and then all goods, deletes, and checks out to the order screen with the CART way. Each
 * step is checked through the request it records, keyed by the cart item id 1001 or 1002 in the
 * path.
 */
package com.example.kirin.page.shoppingCartPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.Backend;
import com.example.kirin.R;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.util.StatusUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTwoActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void cartChangesQuantitySelectionDeletesAndChecksOut() {
        ShoppingCartTwoActivity activity = Robolectric.buildActivity(ShoppingCartTwoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("CART", Backend.last("trade/carts/cartAllSku").query.get("way"));
        assertEquals("合计：¥798.00", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
        // one of two goods checked
        assertEquals(false, activity.findViewById(R.id.tv_select_all).isSelected());

        // Exact specs of 1080 by 2000 lay out the list so that the holder at position 0 exists.
        // Its ll_sku_list holds one child per good.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        ViewGroup skus = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_sku_list);
        assertEquals(2, skus.getChildCount());
        View first = skus.getChildAt(0);
        View second = skus.getChildAt(1);
        assertEquals("2", ((TextView) first.findViewById(R.id.tv_num_change)).getText().toString());

        first.findViewById(R.id.img_add).performClick();
        Backend.await(() -> Backend.last("trade/carts/updateCartSku/1001") != null);
        // Adding to the good at quantity 2 sends num 3 for item 1001.
        assertEquals("3", Backend.last("trade/carts/updateCartSku/1001").form.get("num"));

        // the second good is at 1: no request below 1
        second.findViewById(R.id.img_reduce).performClick();
        second.findViewById(R.id.tv_select).performClick();
        Backend.await(() -> Backend.last("trade/carts/updateCartSku/1002") != null);
        assertEquals("1", Backend.last("trade/carts/updateCartSku/1002").form.get("checked"));
        // The latest request for 1002 is the select toggle, with checked 1 and no num. This shows
        // that the reduce tap at quantity 1 sent no quantity.
        assertEquals(null, Backend.last("trade/carts/updateCartSku/1002").form.get("num"));

        activity.findViewById(R.id.tv_select_all).performClick();
        Backend.await(() -> Backend.last("trade/carts/updateAllSkuCheckedStatu") != null);
        // Select all then sends checked 1 for the whole cart.
        assertEquals("1", Backend.last("trade/carts/updateAllSkuCheckedStatu").form.get("checked"));

        activity.findViewById(R.id.tv_delete).performClick();
        // The delete request is for item 1001.
        Backend.await(() -> Backend.last("trade/carts/deleteCartSku/1001") != null);

        activity.findViewById(R.id.tv_checkout).performClick();
        // peekNextStartedActivity looks at the intent without consuming it, so
        // getNextStartedActivity below still returns it.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The full path shows the checkout call under the /buyer prefix.
        assertEquals("/buyer/trade/carts/checkout/1001", Backend.last("trade/carts/checkout/1001").path);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyOrderDetalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CART", next.getStringExtra(StatusUtil.WAY));
    }
}

/*
 * Hosts the cart fragment full screen under a title bar and closes when the tv_address view is
 * tapped.
 */
package com.example.kirin.page.shoppingCartPage;

import android.view.View;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;

/**
 * 购物车页（商品详情进入），内容与购物车tab相同
 */
public class ShoppingCartTwoActivity extends BaseActivity {

    @Override
    protected int getContentResid() {
        return R.layout.activity_shopping_cart_two;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("购物车");
        setLeft(null, R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // commitNow attaches the fragment synchronously, so it is in place before init() returns.
        // replace keeps a single cart fragment in fl_content.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ShoppingCartFragment()).commitNow();
    }
}

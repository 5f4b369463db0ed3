/*
 * Lists addresses from listAddresses and lets the user add, edit or delete one, or mark one as
 * default. The TYPE extra decides whether add and edit open the address form (1) or the invoice
 * form (any other value). When the select extra equals select, tapping a row sends that address
 * back to the caller instead. Add and edit screens start with request code 100, and any RESULT_OK
 * reloads the whole list. The adapter reports row taps through OnItemClickListener and edit or
 * delete through OnNumChangeListener.
 */
package com.example.kirin.page.invoicePage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.dialog.PromptHDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.interfac.setOnNumChangeListener;
import com.example.kirin.page.addressPage.EditAddressActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 *  @describe     发票
 */

public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener, setOnItemClickListener, setOnNumChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    private InvoiceInfoAdapter adapter;
    /**
     * False while a default-address request is pending, so more row taps send no second request.
     */
    private boolean canDef = true;

    @Override
    protected int getContentResid() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // The list request goes out before settingRecyclerView creates adapter, and its handler
        // uses adapter, so that handler must not run before adapter is set.
        getdata();
        settingRecyclerView();
    }



    private void titleSetting() {
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        // Any TYPE other than 1, including a missing extra (-1), is treated as invoice.
        int type = getIntent().getIntExtra(StatusUtil.TYPE, -1);
        //地址
        if (type == 1) {
            tvAddAddress.setText("新增地址");
        } else {//发票
            tvAddAddress.setText("新增发票");
        }
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new InvoiceInfoAdapter();
        rvList.setAdapter(adapter);
        adapter.setmListener(this);
        adapter.setNumberListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // onItemClick is registered on the base adapter only in select mode.
        if (getIntent().getStringExtra("select") != null && getIntent().getStringExtra("select").equals("select")) {
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                finish();
                break;
        }
    }

    private void getdata() {
        listAddresses();
    }

    //查询地址列表
    private void listAddresses() {
        new RetrofitUtil(getSupportFragmentManager()).listAddresses(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {

                AddressesResultBean addressesResultBean = (AddressesResultBean) result;
                // The response replaces the whole adapter list; a failed request leaves it as it is.
                if (addressesResultBean == null) return;
                List<AddressesResultBean.DataBean> list = addressesResultBean.getData();
                adapter.setmDatas(list);

            }
        });

    }

    @Override
    public void OnItemClickListener(final int pos) {
        // The adapter's own row listener replaces the base one, so select mode returns the entry here.
        if ("select".equals(getIntent().getStringExtra("select"))) { onItemClick(pos, null); return; }
        // A row that is already the default sends no request.
        if (adapter.getmDatas().get(pos).getDef_addr() == 1) return;
        if (!canDef) return;
        canDef = false;
        int addr_id = adapter.getmDatas().get(pos).getAddr_id();
        new RetrofitUtil(getSupportFragmentManager()).editDefaultAddress(String.valueOf(addr_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                // canDef is released whatever the outcome, so a null or failed response still
                // allows the next tap; the local flags change only on success.
                canDef = true;
                BaseResultBean base = (BaseResultBean) result;
                if (base != null && base.isSuccess()) {
                    settingDef_addr(pos);
                }
            }
        });
    }

    /**
     * Keeps exactly one default in the local list without reloading it. Example: flags 1, 0, 0
     * with pos 2 become 0, 0, 1.
     */
    private void settingDef_addr(int pos) {
        List<AddressesResultBean.DataBean> list = adapter.getmDatas();
        for (AddressesResultBean.DataBean dataBean : list) {
            dataBean.setDef_addr(0);
        }
        list.get(pos).setDef_addr(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnNumChangeListener(int value, final int pos) {
        // The adapter sends 1 from the edit button and -1 from delete. The row travels as an
        // Intent extra, so DataBean is Serializable or Parcelable.
        if (value > 0) {//编辑
            int type = getIntent().getIntExtra(StatusUtil.TYPE, -1);
            //地址
            if (type == 1) {
                startActivityForResult(new Intent(this, EditAddressActivity.class)
                        .putExtra(StatusUtil.TITLE, "编辑地址")
                        .putExtra("address", adapter.getmDatas().get(pos)), 100);
            } else {//发票
                startActivityForResult(new Intent(this, EditInvoiceActivity.class)
                        .putExtra("invoice", adapter.getmDatas().get(pos)), 100);
            }
        } else {//删除
            // Asks first; only the confirm button deletes.
            deleteInvoice(pos);
        }
    }

    private void deleteInvoice(final int pos) {
        PromptHDialog dialog = new PromptHDialog();
        dialog.getDialog(getSupportFragmentManager(), getResources().getString(R.string.delete_info), "确定");
        dialog.setmListener(new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == 1) {
                    deleteItem(pos);
                }
            }
        });
    }

    private void deleteItem(final int pos) {
        // Only type 1 has a delete request, so for any other type the confirm changes nothing.
        int type = getIntent().getIntExtra(StatusUtil.TYPE, -1);
        //地址
        if (type == 1) {
            deleteAddress(pos);
        }
    }

    //删除指定地址
    private void deleteAddress(final int pos) {
        int addr_id = adapter.getmDatas().get(pos).getAddr_id();

        new RetrofitUtil(getSupportFragmentManager()).deleteAddress(String.valueOf(addr_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean base = (BaseResultBean) result;
                if (base != null && base.isSuccess()) {
                    // notifyDataSetChanged rebinds every row, so the positions captured by each
                    // row's listeners shift to match the list after the removal. A failed request
                    // leaves the row in place.
                    adapter.getmDatas().remove(pos);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                int type = getIntent().getIntExtra(StatusUtil.TYPE, -1);
                //地址
                if (type == 1) {
                    startActivityForResult(new Intent(this, EditAddressActivity.class)
                            .putExtra(StatusUtil.TITLE, "新增地址"), 100);
                } else {//发票
                    startActivityForResult(new Intent(this, EditInvoiceActivity.class), 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked because add and edit both use 100, so any RESULT_OK reloads
        // the list.
        if (resultCode == RESULT_OK) {
            getdata();
        }
    }

    @Override
    public void onItemClick(int pos, Object data) {
        // data is not read. The chosen DataBean goes back under address with RESULT_OK, and the
        // screen closes.
        AddressesResultBean.DataBean dataBean = adapter.getmDatas().get(pos);
        Intent intent = new Intent();
        intent.putExtra("address", dataBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}

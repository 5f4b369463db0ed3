/*
 * Shows a paged list of shop fund records and labels each row with a name and amount from a
 * shop-type dictionary. init sets up the list and pull-to-refresh, then requests the dictionary,
 * and that request's callback loads the first page. Each page response is checked and passed to
 * getAdapterList, which maps its rows through the stored dictionary JSON before giving them to the
 * adapter. The shared page field picks which page is requested and whether rows replace or append,
 * and a page shorter than ten rows turns load-more off. Tapping a row opens
 * FundApplicationActivity for a result, and a RESULT_OK return reloads page one.
 */
package com.example.kirin.page.fundPage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.DictRequestBean;
import com.example.kirin.bean.ListShopFundResultBean;
import com.example.kirin.url.Url;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundApplicationFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private FundApplicationAdapter adapter;
    /**
     * 1-based page number. Load-more raises it before requesting, and the callback lowers it again
     * when a later page fails.
     */
    private int page = 1  ;
    /**
     * Raw dictionary response, null until getDict's callback runs ("null" if that request failed);
     * getAdapterList parses it for every page.
     */
    private String dictJsonString;

    @Override
    protected int getContentResid() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {
        settingRecyclerView();
        getData();
    }

    private void settingRecyclerView() {
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FundApplicationAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                listShopFund();
                // Re-enabled here because an earlier short page may have switched load-more off.
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                listShopFund();
            }
        });
    }

    private void getData() {
        getDict();
    }

    private void getDict() {
        // Only the shop type code is asked for, and getAdapterList reads only
        // attributes.dict.shop_type from the reply.
        List<String> para_codes = new ArrayList<>();
        para_codes.add(StatusUtil.shoptype);

        DictRequestBean bean = new DictRequestBean();
        bean.setPara_codes(para_codes);
        new RetrofitUtil(Url.BaseWhiteUrl).getDictApp(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                dictJsonString = String.valueOf(object);
                // The list is requested even when the dictionary call failed; a "null" string then
                // makes getAdapterList fail to parse and show the error toast.
                listShopFund();
            }
        });
    }

    private void listShopFund() {
        // Asks for 10 rows per page, the same size that getAdapterList uses to detect the last
        // page.
        new RetrofitUtil(getFragmentManager()).listShopFund(page, 10, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // The views may already be unbound when the response arrives, hence the null
                // checks; a failed later page is asked for again by the next load-more.
                if (page == 1) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshing();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                }

                ListShopFundResultBean bean = (ListShopFundResultBean) object;

                // Example: a failed load-more for page 3 sets page back to 2, so the next
                // load-more requests 3 again.
                if (bean == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                List<ListShopFundResultBean.DataBean> data = bean.getData();
                if (data == null) {
                    if (rlEmpty != null && page == 1 && rvList != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                    if (page > 1) page--;
                    return;
                }
                // A null rvList means the views are already unbound, so nothing is shown.
                if (rvList == null)
                    return;
                rvList.setVisibility(View.VISIBLE);
                getAdapterList(data);
            }
        });
    }

    private void getAdapterList(final List<ListShopFundResultBean.DataBean> data) {
        // Before the dictionary arrives there is nothing to map the rows with; its callback loads
        // the list then.
        if (dictJsonString == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject(dictJsonString);
            // Dictionary entries are keyed by the shop type as a string. A row with shop_type 2
            // reads key "2" and takes its dict_name as the name and its ext5 as the int amount.
            jsonObject = jsonObject.getJSONObject("attributes").getJSONObject("dict").getJSONObject("shop_type");
            for (ListShopFundResultBean.DataBean row : data) {
                // If any row's type is missing from the dictionary, a JSONException stops the
                // whole page. The adapter is not updated and the error toast appears.
                row.setShop_type_name(jsonObject.getJSONObject(String.valueOf(row.getShop_type())).getString("dict_name"));
                row.setFund_money(jsonObject.getJSONObject(String.valueOf(row.getShop_type())).getInt("ext5"));
            }
            // The adapter and visibility changes are posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (page == 1){
                        // An empty first page shows the empty view but leaves the list visible.
                        if (data.size() == 0){
                            rlEmpty.setVisibility(View.VISIBLE);
                        }else {
                            rlEmpty.setVisibility(View.GONE);
                        }
                        adapter.setmDatas(data);
                    }else {
                        adapter.addmDatas(data);
                    }

                    // Fewer than 10 rows marks the last page. For example, 7 rows turn load-more
                    // off until a refresh or a RESULT_OK reload turns it back on.
                    if (data.size() < 10)
                        refreshLayout.setEnableLoadmore(false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.toast("字典解析错误");
            L.e("e--------------" + e.getMessage());
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        List<ListShopFundResultBean.DataBean> datas = adapter.getmDatas();
        if (datas == null)
            return;

        // Ignores positions outside the current rows.
        if (position > -1 && position < datas.size()) {
            // Rows whose apply status equals StatusUtil.applyStatus63 do not open the detail
            // screen.
            if (datas.get(position).getApply_status() == StatusUtil.applyStatus63) {
                return;
            }

            // Request code 1000 must match the check in onActivityResult, or the reload after
            // return is skipped.
            startActivityForResult(new Intent(getActivity(), FundApplicationActivity.class).putExtra("fundId", datas.get(position).getId()).putExtra("applyStatus",datas.get(position).getApply_status()), 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Reloads from the first page once the detail screen returns RESULT_OK.
            page = 1;
            listShopFund();
            // Re-enabled because the previous list may have ended on a short page.
            refreshLayout.setEnableLoadmore(true);
        }
    }
}

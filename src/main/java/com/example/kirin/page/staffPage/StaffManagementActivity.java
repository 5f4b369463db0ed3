/*
 * Lists staff members fetched through RetrofitUtil.membersList and opens an add or an edit screen
 * from the list. Both screens are started with the same request code, and a RESULT_OK from either
 * one reloads the whole list. Each response sets the empty view and the adapter data together. The
 * tv_address view closes the screen, and the tv_time view opens the add screen.
 */
package com.example.kirin.page.staffPage;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.MembersListResultBean;
import com.example.kirin.util.RetrofitUtil;

import java.util.List;

/**
 * 员工管理：员工列表，右上“添加”新增员工，点行编辑；新增/编辑/删除成功后重新加载。
 */
public class StaffManagementActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Shared by the add and edit screens, since both lead to the same reload.
     */
    private static final int REQUEST_STAFF = 1;
    private RecyclerView rvList;
    private RelativeLayout rlEmpty;
    private StaffAdapter adapter;

    @Override
    protected int getContentResid() {
        return R.layout.activity_staff_management;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("员工管理");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_time).setOnClickListener(this);
        setRight("添加", 0);
        rvList = findViewById(R.id.rv_list);
        rlEmpty = findViewById(R.id.rl_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaffAdapter();
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        membersList();
    }

    private void membersList() {
        // Each call fetches the whole list again; nothing is merged with the rows already on
        // screen.
        new RetrofitUtil(getSupportFragmentManager()).membersList(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                MembersListResultBean bean = (MembersListResultBean) object;
                List<MembersListResultBean.DataBean> data = bean == null ? null : bean.getData();
                // A null response or an empty list shows the empty view. The adapter still
                // receives the data value, which may be null.
                rlEmpty.setVisibility(data == null || data.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.setmDatas(data);
            }
        });
    }

    @Override
    public void onItemClick(int position, Object data) {
        // The cast assumes the adapter reports the clicked row's DataBean as the click data; that
        // bean is passed to the edit screen as an extra.
        startActivityForResult(new Intent(this, RedactStaffActivity.class)
                .putExtra("MembersListResultBean", (MembersListResultBean.DataBean) data), REQUEST_STAFF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_time:
                startActivityForResult(new Intent(this, AddStaffActivity.class), REQUEST_STAFF);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any other code, leaves the list unchanged.
        if (requestCode == REQUEST_STAFF && resultCode == RESULT_OK) {
            membersList();
        }
    }
}

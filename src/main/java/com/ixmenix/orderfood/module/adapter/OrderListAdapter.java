/*
 * Lists the user's orders, one row per MyOrderBean; each row holds a nested RecyclerView whose
 * MyOrderChildApdater is given that order's getOrderListBeans() list. The list starts empty.
 * setDataList replaces it and redraws everything, while addDataList appends a page and reports
 * only the inserted range.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.MyOrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder> {

    /**
     * Holds whichever list was last passed to setDataList, and addDataList appends into that same
     * list object.
     */
    private List<MyOrderBean> dataList;
    private Context context;

    public OrderListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<MyOrderBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addDataList(List<MyOrderBean> list) {
        // The start is read before addAll: with 10 rows and 5 new ones, rows 10 to 14 are reported
        // as inserted.
        final int positionStart = dataList.size();
        final int itemCount = list.size();
        dataList.addAll(list);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_order_list, parent, false);
        return new OrderListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderListViewHolder holder, final int position) {
        // Each bind builds a new child adapter and layout manager for the nested list from the
        // bean at this position.
        MyOrderChildApdater childAdapter = new MyOrderChildApdater(context, dataList.get(position).getOrderListBeans());
        holder.rvChild.setLayoutManager(new LinearLayoutManager(context));
        holder.rvChild.setAdapter(childAdapter);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvChild;

        OrderListViewHolder(View view) {
            super(view);
            rvChild = view.findViewById(R.id.rc_child);
        }
    }

}

/*
 * Renders portion rows on the order confirmation page, each a meal with its price and a count, and
 * passes plus and minus taps to a listener. The owner passes the list at construction and
 * registers OnItemOptClick. setEdit switches between a read-only count and an editable stepper and
 * redraws every row. Each bind reads the bean at its position. The adapter never changes a count
 * itself, so a new count appears only once the row is bound again.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.OrderListDetailBean;

import java.util.List;

/**
 * description: 点餐页面-份数餐食列表
 */
public class OrderConfirmPortionListAdapter extends BaseListAdapter<OrderListDetailBean.OrderDetailVOBean> {

    private Context context;

    /**
     * Backing list read by every bind; setListOrderListDetail swaps it without asking for a
     * redraw.
     */
    private List<OrderListDetailBean.OrderDetailVOBean> listOrderListDetail;

    private boolean isEdit;

    /**
     * Plus and minus taps do nothing while this is null.
     */
    private OnItemOptClick onItemOptClick;

    public OrderConfirmPortionListAdapter(Context context, List<OrderListDetailBean.OrderDetailVOBean> listOrderListDetail) {
        this.context = context;
        this.listOrderListDetail = listOrderListDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_confirm_list_portion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        OrderListDetailBean.OrderDetailVOBean orderDetailVOBean = listOrderListDetail.get(position);
        viewHolder.tvName.setText(orderDetailVOBean.getSpuName());
        viewHolder.tvPrice.setText(orderDetailVOBean.getStandardPrice() + "元");

        // Both count labels get the same text, so a count of 3 becomes 3份 in each and switching
        // modes shows a matching number.
        viewHolder.tvTotalNum.setText(orderDetailVOBean.getCount() + "份");
        viewHolder.tvEditNum.setText(orderDetailVOBean.getCount() + "份");


        // Exactly one of the plain count and the stepper is visible: edit mode shows the stepper,
        // otherwise the plain count. Both visibilities are set each time because holders are
        // recycled.
        if (isEdit) {
            viewHolder.tvTotalNum.setVisibility(View.GONE);
            viewHolder.llNumOpt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTotalNum.setVisibility(View.VISIBLE);
            viewHolder.llNumOpt.setVisibility(View.GONE);
        }

        //份数为0时，减餐按钮显示不可用图标
        if (orderDetailVOBean.getCount() == 0) {
            // Only the icon changes at zero; the minus button keeps its listener and still calls
            // onLessNum, so the listener decides what a decrement from 0 means.
            viewHolder.ivLess.setImageResource(R.mipmap.ic_order_less_invalid);
        } else {
            viewHolder.ivLess.setImageResource(R.mipmap.ic_order_less);
        }

        // New listeners replace the previous ones on every bind and carry that bind's position and
        // bean.
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOptClick != null) {
                    onItemOptClick.onAddNum(position, orderDetailVOBean);
                }
            }
        });

        viewHolder.ivLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOptClick != null) {
                    onItemOptClick.onLessNum(position, orderDetailVOBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listOrderListDetail.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;
        @BindView(R.id.tvTotalNum)
        AppCompatTextView tvTotalNum;
        @BindView(R.id.ivLess)
        AppCompatImageView ivLess;
        @BindView(R.id.tvEditNum)
        AppCompatTextView tvEditNum;
        @BindView(R.id.ivAdd)
        AppCompatImageView ivAdd;
        @BindView(R.id.llNumOpt)
        LinearLayout llNumOpt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * notifyDataSetChanged makes every visible row rebind and swap between the plain count and the
     * stepper.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setOnItemOptClick(OnItemOptClick onItemOptClick) {
        this.onItemOptClick = onItemOptClick;
    }

    public void setListOrderListDetail(List<OrderListDetailBean.OrderDetailVOBean> listOrderListDetail) {
        this.listOrderListDetail = listOrderListDetail;
    }

    /**
     * Each method receives the bind-time position and the row's bean; changing the count and
     * refreshing the list are left to the implementer.
     */
    public interface OnItemOptClick {
        void onAddNum(int position, OrderListDetailBean.OrderDetailVOBean orderDetailVOBean);

        void onLessNum(int position, OrderListDetailBean.OrderDetailVOBean orderDetailVOBean);
    }
}

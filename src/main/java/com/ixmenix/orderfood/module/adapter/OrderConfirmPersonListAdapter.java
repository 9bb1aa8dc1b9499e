/*
 * Renders the per-person meal rows on the order confirmation page from a list of order detail
 * beans, and passes add-order and cancel taps to a listener. The owner supplies the list at
 * construction, registers an OnItemOptClick, and toggles edit mode with setEdit, which redraws
 * every row. onBindViewHolder reads the bean at the row's position. It derives text, colors and
 * control visibility from edit mode, the bean's add-on flag and its status.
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
 * description: 点餐页面-人员餐食列表
 */
public class OrderConfirmPersonListAdapter extends BaseListAdapter {

    private Context context;

    /**
     * Backing list read directly by getItemCount and onBindViewHolder; replacing it through
     * setListOrderListDetail changes what later binds read without asking for a redraw.
     */
    private List<OrderListDetailBean.OrderDetailVOBean> listOrderListDetail;

    /**
     * Edit mode shared by all rows and changed only by setEdit; it decides whether the modify
     * controls show and whether the unsubscribed flag may appear.
     */
    private boolean isEdit;

    /**
     * Optional; taps on either button do nothing while this is null.
     */
    private OnItemOptClick onItemOptClick;

    public OrderConfirmPersonListAdapter(Context context, List<OrderListDetailBean.OrderDetailVOBean> listOrderListDetail) {
        this.context = context;
        this.listOrderListDetail = listOrderListDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_confirm_list_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The position must lie within the current list, because get throws otherwise; the price
        // text is the price value's string form followed by 元.
        OrderListDetailBean.OrderDetailVOBean orderDetailVOBean = listOrderListDetail.get(position);
        viewHolder.tvPersonName.setText(orderDetailVOBean.getEmployeeName());
        viewHolder.tvMealName.setText(orderDetailVOBean.getSpuName());
        viewHolder.tvPrice.setText(orderDetailVOBean.getStandardPrice() + "元");

        //编辑状态，人员列表显示加订、退订
        if (isEdit) {
            // Every visual property is set in both branches here and below because holders are
            // recycled, so a row would otherwise keep the visibility or colors of the row it last
            // showed.
            viewHolder.llModify.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llModify.setVisibility(View.GONE);
        }

        //加订了的，淡黄色背景色
        if (orderDetailVOBean.isAddTo()) {
            viewHolder.llRoot.setBackgroundColor(context.getResources().getColor(R.color.color_33F6DEB2));
        } else {
            viewHolder.llRoot.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        }

        //status === -2 为全部退订。文字显示灰色，操作按钮显示订餐，只有退订要显示“退订”图标。
        if (orderDetailVOBean.getStatus() == -2) {
            // Worked case: status -2 with edit mode off gives gray name, meal and price, the
            // cancel button reading 订餐 in blue, the unsubscribed flag shown and the modify
            // controls hidden; with edit mode on, the flag is hidden instead.
            viewHolder.tvPersonName.setTextColor(context.getResources().getColor(R.color.color_BFBFBF));
            viewHolder.tvMealName.setTextColor(context.getResources().getColor(R.color.color_BFBFBF));
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_BFBFBF));
            viewHolder.tvCancel.setText("订餐");
            viewHolder.tvCancel.setTextColor(context.getResources().getColor(R.color.color_639CF8));
            if (!isEdit) {
                viewHolder.ivUnsubscribeFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivUnsubscribeFlag.setVisibility(View.GONE);
            }
        } else {//其他状态时显示正常黑色等
            // Any status other than -2 restores dark text, labels the button 退订 and hides the flag
            // whatever the edit mode.
            viewHolder.tvPersonName.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.tvMealName.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.tvCancel.setText("退订");
            viewHolder.tvCancel.setTextColor(context.getResources().getColor(R.color.color_main));
            viewHolder.ivUnsubscribeFlag.setVisibility(View.GONE);
        }

        // Listeners are attached again on every bind and capture the position and bean of that
        // bind.
        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOptClick != null) {
                    onItemOptClick.onAddToItem(position, orderDetailVOBean);
                }
            }
        });

        // The same callback, onUnsubscribe, fires whether the button reads 退订 or 订餐, so the
        // listener has to check the bean's status to tell the two apart.
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOptClick != null) {
                    onItemOptClick.onUnsubscribe(position, orderDetailVOBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listOrderListDetail.size();
    }

    /**
     * Row views are assigned when ButterKnife.bind in the constructor finds the matching
     * ViewBinding class for this holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPersonName)
        AppCompatTextView tvPersonName;
        @BindView(R.id.tvMealName)
        AppCompatTextView tvMealName;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;
        @BindView(R.id.tvCancel)
        AppCompatTextView tvCancel;
        @BindView(R.id.tvAdd)
        AppCompatTextView tvAdd;
        @BindView(R.id.llModify)
        LinearLayout llModify;
        @BindView(R.id.llRoot)
        LinearLayout llRoot;
        @BindView(R.id.ivUnsubscribeFlag)
        AppCompatImageView ivUnsubscribeFlag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, so the modify controls and the flag
     * follow the new mode.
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
     * Each method receives the position captured at bind time and the bean of the tapped row.
     */
    public interface OnItemOptClick {
        void onAddToItem(int position, OrderListDetailBean.OrderDetailVOBean orderDetailVOBean);

        void onUnsubscribe(int position, OrderListDetailBean.OrderDetailVOBean orderDetailVOBean);
    }
}

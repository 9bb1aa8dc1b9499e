/*
 * Shows OrderListStatusBean rows for one order tab, and the tab's status, given at construction,
 * decides how every row looks. For status 0 each row gets an open/close toggle and a 确认订单 (confirm
 * order) button, and items with status 4 are shown closed behind a cover. For other tabs the
 * toggle is hidden, a status label from R.array.order_status is shown, and the button reads 查看
 * (view). Toggle and button taps pass the row's bean to the OnOptClickListener.
 */
package com.ixmenix.orderfood.module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.OrderListStatusBean;

import java.util.List;

public class OrderingListAdapter extends BaseListAdapter<OrderListStatusBean> {
    private Context context;
    /**
     * Kept by reference; changes the caller makes to the list appear only after the adapter is
     * notified.
     */
    private List<OrderListStatusBean> listData;
    private OnOptClickListener onOptClickListener;
    /**
     * The tab status applies to the whole adapter; it is different from each item's own getStatus.
     */
    private int status;

    public OrderingListAdapter(Context context, int status, List<OrderListStatusBean> listData,
                               OnOptClickListener onOptClickListener) {
        this.context = context;
        this.status = status;
        this.listData = listData;
        this.onOptClickListener = onOptClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ordering_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderListStatusBean itemData = listData.get(position);
        // The status labels are read from resources on every bind; the tab status is used as an
        // index into them.
        String[] orderStatus = context.getResources().getStringArray(R.array.order_status);

        if (status == 0) {
            viewHolder.ivOrderOpen.setVisibility(View.VISIBLE);
            // Status 4 means cancelled by an admin (管理员已退订). It swaps the icon, hides the confirm
            // area and divider, and shows the cover. Any other item status restores them, because
            // holders are recycled.
            if (itemData.getStatus() == 4) { // 管理员已退订
                viewHolder.ivOrderOpen.setImageResource(R.mipmap.ic_order_close);
                viewHolder.llConfirmView.setVisibility(View.GONE);
                viewHolder.clCloseCover.setVisibility(View.VISIBLE);
                viewHolder.fmLine.setVisibility(View.GONE);
            } else {
                viewHolder.ivOrderOpen.setImageResource(R.mipmap.ic_order_open);
                viewHolder.llConfirmView.setVisibility(View.VISIBLE);
                viewHolder.clCloseCover.setVisibility(View.GONE);
                viewHolder.fmLine.setVisibility(View.VISIBLE);
            }
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.btnConfirm.setText("确认订单");
            viewHolder.btnConfirm.setStrokeColorResource(R.color.color_main);
            viewHolder.btnConfirm.setTextColor(context.getResources().getColor(R.color.color_main));
        } else {
            viewHolder.ivOrderOpen.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.btnConfirm.setText("查看");
            viewHolder.btnConfirm.setStrokeColorResource(R.color.color_333333);
            viewHolder.btnConfirm.setTextColor(context.getResources().getColor(R.color.color_333333));
            // The label is indexed by the tab status; for example, status 2 shows the array's
            // third entry. A status past the end sets no text, so the view keeps whatever text it
            // already had.
            if (status < orderStatus.length) {
                viewHolder.tvStatus.setText(orderStatus[status]);
            }
        }

        // Built as week followed by type in square brackets, for example "X[Y]" when getWeek
        // returns X and getType returns Y.
        viewHolder.tvLunchLab.setText(itemData.getWeek() + "[" + itemData.getType() + "]");
        viewHolder.tvAmTime.setText(itemData.getDate());
        // Appends 份 (portions) to the count; for example, 3 becomes "3份".
        viewHolder.tvNumPortion.setText(itemData.getCount() + "份");
        // Both listeners capture the bean bound at this time, not a position, so a tap reports the
        // item the row was last bound to.
        viewHolder.ivOrderOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptClickListener != null) {
                    onOptClickListener.onOrderOpenClose(itemData);
                }
            }
        });
        viewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptClickListener != null) {
                    onOptClickListener.onConfirmClick(itemData);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the size of the list passed to the constructor.
        return listData.size();
    }

    public interface OnOptClickListener {
        /**
         * Called from the confirm button on tab 0 and from the view button on the other tabs.
         */
        void onConfirmClick(OrderListStatusBean item);

        /**
         * Called only from the toggle, which is visible only when the tab status is 0.
         */
        void onOrderOpenClose(OrderListStatusBean item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLunchLab)
        AppCompatTextView tvLunchLab;
        @BindView(R.id.tvAmTime)
        AppCompatTextView tvAmTime;
        @BindView(R.id.ivOrderOpen)
        AppCompatImageView ivOrderOpen;
        @BindView(R.id.tvNumPortion)
        TextView tvNumPortion;
        @BindView(R.id.btnConfirm)
        MaterialButton btnConfirm;
        @BindView(R.id.tvStatus)
        AppCompatTextView tvStatus;
        @BindView(R.id.llConfirmView)
        LinearLayout llConfirmView;
        @BindView(R.id.clCloseCover)
        FrameLayout clCloseCover;
        @BindView(R.id.fmLine)
        FrameLayout fmLine;

        /**
         * ButterKnife.bind fills the annotated fields through
         * OrderingListAdapter$ViewHolder_ViewBinding, so this must run before any field is used.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

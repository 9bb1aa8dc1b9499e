/*
 * Shows a list of meal slots in a RecyclerView, one row per MainOrderListBean, with a weekday and
 * meal label, the date, whether the slot is booked and which set meal is chosen. Binding a row
 * also writes a select flag back into its bean: false for status -2 or 4, true for any other
 * status. Tapping the toggle image passes the row's order id and an action to the
 * OnScheduleListener, or shows a toast for status 4. Tapping the select text opens
 * ChooseMealActivity for that order. setDataList replaces the data and redraws every row.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.MainOrderListBean;
import com.ixmenix.orderfood.module.order.choose.ChooseMealActivity;

import java.util.ArrayList;
import java.util.List;


public class OrderMainListAdapter extends RecyclerView.Adapter<OrderMainListAdapter.OrderViewHolder> {
    private Context context;
    private List<MainOrderListBean> dataList;

    public OrderMainListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<MainOrderListBean> dataList) {
        // The list is kept by reference, so later changes the caller makes to it show up only on
        // the next bind or notify.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_main_list, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // A type of exactly "AM" is shown as lunch (午餐); any other value, including null, is shown
        // as dinner (晚餐).
        MainOrderListBean bean = dataList.get(position);
        //类型
        String type="AM".equals(bean.getType())?"午餐":"晚餐";

        // Days 1 to 7 map to Monday through Sunday (周一 to 周日) with a trailing space; any other
        // value leaves week empty, so only the bracketed meal is shown. For example, day 3 with
        // type "AM" gives "周三 【午餐】".
        String week="";
        switch (bean.getDayOfWeek()) {
            case 1:
                week="周一".concat(" ");
                break;
            case 2:
                week="周二".concat(" ");
                break;
            case 3:
                week="周三".concat(" ");
                break;
            case 4:
                week="周四".concat(" ");
                break;
            case 5:
                week="周五".concat(" ");
                break;
            case 6:
                week="周六".concat(" ");
                break;
            case 7:
                week="周日".concat(" ");
                break;
        }
        String weekType=week.concat("【").concat(type).concat("】");
        holder.tvName.setText(weekType);

        //-2 未预订  4 管理员已退订
        if (bean.getStatus() == -2 || bean.getStatus() == 4) {
            // Not booked (-2) and cancelled by an admin (4) share the greyed look, the closed icon
            // and the hidden group and divider.
            holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.color_DCDCDC));
            holder.tvTime.setTextColor(ContextCompat.getColor(context,R.color.color_DCDCDC));
            holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.mipmap.ic_gray_time),
                    null,null,null);
            holder.group.setVisibility(View.GONE);
            holder.view.setVisibility(View.INVISIBLE);
            holder.ivEnough.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_order_close));
            // The selection flag is stored on the bean during bind, so it reflects status only for
            // rows that have been bound at least once.
            bean.setSelect(false);
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
            holder.tvTime.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
            holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.mipmap.ic_order_time),
                    null,null,null);
            holder.group.setVisibility(View.VISIBLE);
            // Every visibility, colour and icon is set in both branches because recycled holders
            // keep the values from their last row.
            holder.view.setVisibility(View.VISIBLE);
            holder.ivEnough.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_order_open));
            bean.setSelect(true);
        }

        //0 未选餐，否则显示已选套餐名
        if (bean.getSpuSelected() == 0) {
            holder.tvChoose.setText("未选餐");
            holder.tvSelect.setText("去选餐");
            holder.tvFood.setText("");
        }else{
            // Any non-zero spuSelected counts as chosen. The button then reads 修改 (change) and the
            // set meal name is shown.
            holder.tvChoose.setText("已选餐");
            holder.tvSelect.setText("修改");
            holder.tvFood.setText(bean.getSpuName());
        }

        holder.tvTime.setText(bean.getDate());
        // The listener reads the row again at click time through getAdapterPosition, so it follows
        // moves and removals made after binding. NO_POSITION (a removed or not-yet-laid-out row)
        // is ignored.
        holder.ivEnough.setOnClickListener(v -> {
            if (holder.getAdapterPosition() > RecyclerView.NO_POSITION) {
                // Status 4 shows a toast (管理员已退订, cancelled by admin). Status -2 asks the listener
                // to book with "ordering". Any other status asks it to cancel with "cancel". With
                // no listener set, only the toast case does anything.
                if(dataList.get(holder.getAdapterPosition()).getStatus() == 4){
                    ToastUtils.showToast( "管理员已退订！");
                }else if (onScheduleListener != null) {
                    String orderId=dataList.get(holder.getAdapterPosition()).getOrderDetailId();
                    if(dataList.get(holder.getAdapterPosition()).getStatus() == -2){
                        onScheduleListener.onSchedule(orderId,"ordering");
                    }else{
                        onScheduleListener.onSchedule(orderId,"cancel");
                    }

                }
            }
        });

        // Sends the current set meal id, name, order id and standard price to ChooseMealActivity.
        // Keys are "mealId", "mealName", "orderId" and "standardPrice"; the price is a double
        // extra.
        holder.tvSelect.setOnClickListener(v -> {
            if (holder.getAdapterPosition() > RecyclerView.NO_POSITION) {
                String mealId=dataList.get(holder.getAdapterPosition()).getSpuId();
                String mealName=dataList.get(holder.getAdapterPosition()).getSpuName();
                String orderId=dataList.get(holder.getAdapterPosition()).getOrderDetailId();
                double standardPrice=dataList.get(holder.getAdapterPosition()).getStandardPrice();
                Intent intent=new Intent(context, ChooseMealActivity.class);
                intent.putExtra("mealId",mealId);
                intent.putExtra("mealName",mealName);
                intent.putExtra("orderId",orderId);
                intent.putExtra("standardPrice",standardPrice);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the list last passed to setDataList, and is empty until that is
        // called.
        return dataList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * view tree again.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvName;
        private AppCompatImageView ivEnough;
        private AppCompatTextView tvTime;
        private AppCompatTextView tvChoose;
        private AppCompatTextView tvFood;
        private AppCompatTextView tvSelect;
        private Group group;
        private View view;

        OrderViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivEnough = itemView.findViewById(R.id.iv_enough);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvChoose = itemView.findViewById(R.id.tv_choose);
            tvFood = itemView.findViewById(R.id.tv_food);
            tvSelect = itemView.findViewById(R.id.tv_select);
            group = itemView.findViewById(R.id.group);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Optional. While it is null, toggle taps do nothing except the status 4 toast.
     */
    private OnScheduleListener onScheduleListener;

    public void setOnScheduleListener(OnScheduleListener onScheduleListener) {
        this.onScheduleListener = onScheduleListener;
    }

    public interface OnScheduleListener {
        /**
         * type is either "ordering" (book the slot) or "cancel" (cancel it).
         */
        void onSchedule(String orderId,String type);
    }
}

/*
 * Shows one day's meal entries inside an order list. Each row gets the date with a weekday label,
 * the chosen meal's name with a meal-type label, and a status button. Only rows whose status is
 * "ordering" react to taps, opening ChooseMealActivity with the order detail id, the standard
 * price and, when one is set, the chosen meal. The click handler re-reads the row by adapter
 * position at tap time, so it uses whatever entry sits at that position then.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.module.order.choose.ChooseMealActivity;

import java.util.List;

/**
 * 我的-订单---子adapter
 */

public class MyOrderChildApdater extends RecyclerView.Adapter<MyOrderChildApdater.OrderViewHolder> {
private Context context;
private List<MyOderListBean> dataList;

/**
 * Package-private, so only classes in this package can create it; the list is kept by reference.
 */
MyOrderChildApdater(Context context, List<MyOderListBean> dataList)
{
        this.context=context;
        this.dataList=dataList;
        }

@Override
public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType){
        View inflate=LayoutInflater.from(context).inflate(R.layout.adapter_myorder_child,viewGroup,false);
        return new OrderViewHolder(inflate);
        }

@Override
public void onBindViewHolder(OrderViewHolder holder,final int position){

        final MyOderListBean bean=dataList.get(position);

        String week = "";
 // Maps 1 to 7 onto weekday labels with a trailing space; any other value leaves week empty, so
 // the time shows as the date followed by one space.
 switch (bean.getDayOfWeek()) {
     case 1:
      week = "周一 ";
      break;
     case 2:
      week = "周二 ";
      break;
      case 3:
      week = "周三 ";
      break;
      case 4:
      week = "周四 ";
      break;
      case 5:
      week = "周五 ";
      break;
      case 6:
      week = "周六 ";
      break;
      case 7:
      week = "周日 ";
      break;
        }
        holder.tvLunchTime.setText(bean.getDate() + " " + week);

        // A type of "AM" picks the first label, and every other value, including null, picks the
        // second.
        String lunchType = "AM".equals(bean.getType()) ? "\u5348\u9910" : "\u665a\u9910";
String name;
// The meal name is shown in brackets only when a name exists and getSpuSelected() is 1; otherwise
// only a space and the meal-type label remain.
if(!TextUtils.isEmpty(bean.getSpuName())&&bean.getSpuSelected()==1){
        name = "【" + bean.getSpuName() + "】" + lunchType;
        }else{
        name = " " + lunchType;
        }

        holder.tvLunchName.setText(name);

        switch(bean.getStatus()){
        case "ordering":

        holder.tvLunchOrder.setText("订餐");
        holder.tvLunchOrder.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_corners_green_30));
        holder.tvLunchOrder.setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF));

        break;
        case "selected":

        holder.tvLunchOrder.setText("已选择");
        holder.tvLunchOrder.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_stoke_gray_white_20));
        holder.tvLunchOrder.setTextColor(ContextCompat.getColor(context,R.color.color_BFBFBF));

        break;
        case "cancel":

        holder.tvLunchOrder.setText("已退订");
        holder.tvLunchOrder.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_corners_ededee_20));
        holder.tvLunchOrder.setTextColor(ContextCompat.getColor(context,R.color.color_BFBFBF));

        break;

        }


        holder.tvLunchOrder.setOnClickListener(view->{

        // The status is checked on the bean captured when the row was bound, while the values
        // below are read by the holder's current adapter position.
        if(!"ordering".equals(bean.getStatus())){
        return ;
        }
        // NO_POSITION is -1; a row being removed or not yet laid out reports it, and dataList.get
        // would fail with that index.
        if(holder.getAdapterPosition()<=RecyclerView.NO_POSITION){
        return ;
        }

String spuId=dataList.get(holder.getAdapterPosition()).getSpuId();

        boolean isHaveSpuId=dataList.get(holder.getAdapterPosition()).getSpuSelected()==1;

String orderId=dataList.get(holder.getAdapterPosition()).getOrderDetailId();

    double standPrice = dataList.get(holder.getAdapterPosition()).getStandPrice();

        Intent intent=new Intent(context,ChooseMealActivity.class);

        // mealId and mealName are sent only when a meal is already chosen. orderId and
        // standardPrice are always sent.
        if(isHaveSpuId){
    intent.putExtra("mealId",spuId);
    intent.putExtra("mealName",dataList.get(holder.getAdapterPosition()).getSpuName());
        }

        //订单记录id
        intent.putExtra("orderId",orderId);

    intent.putExtra("standardPrice",standPrice);
        context.startActivity(intent);

        });

        }

@Override
public int getItemCount(){
        return dataList.size();
        }

static class OrderViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_lunch_time)
    AppCompatTextView tvLunchTime ;
    @BindView(R.id.tv_lunch_name)
    AppCompatTextView tvLunchName ;
    @BindView(R.id.tv_lunch_order)
    AppCompatTextView tvLunchOrder ;
    @BindView(R.id.view)
    View view ;

    OrderViewHolder(View inflate){
        super(inflate);

        ButterKnife.bind(this,inflate);

 }
    }

}

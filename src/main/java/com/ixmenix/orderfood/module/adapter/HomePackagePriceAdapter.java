/*
 * Turns a list of package child beans into a row of selectable price labels. Each row shows the
 * bean's name. The row whose position equals the selected index gets the highlighted background
 * and main colour, and the rest are grey. Selection lives only in selectIndex: setSelectIndex
 * changes it and redraws every row, so callers decide which index is selected and push it in.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;

import java.util.List;

/**
 * 套餐价格
 */
public class HomePackagePriceAdapter extends BaseListAdapter<IndexInfoBean.DishesBean.ChildrensBean> {

    private Context context;
    private List<IndexInfoBean.DishesBean.ChildrensBean> listData;
/**
 * Starts at 0, so the first price is highlighted before any call to setSelectIndex; an index
 * outside the list highlights no row.
 */
private int selectIndex = 0;
    public HomePackagePriceAdapter(Context context, List<IndexInfoBean.DishesBean.ChildrensBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_package_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final IndexInfoBean.DishesBean.ChildrensBean bean = listData.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        bindClickListener(viewHolder,bean);

        viewHolder.tvPackagePrice.setText(bean.getName());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the styling of the row it last showed.
        if (position == selectIndex){
            viewHolder.tvPackagePrice.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_f8dedc_r5));
            viewHolder.tvPackagePrice.setTextColor(context.getResources().getColor(R.color.color_main));
        }else {
            viewHolder.tvPackagePrice.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_f5f5f5_5));
            viewHolder.tvPackagePrice.setTextColor(context.getResources().getColor(R.color.color_BFBFBF));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Not bounds-checked; the full refresh rebinds every visible row, so both the old and the new
     * selection restyle.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPackagePrice)
        AppCompatTextView tvPackagePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the dish categories as a strip of icon-and-name rows with one selected row. Selection is
 * held in selectIndex, which starts at 0; setSelectIndex replaces it and rebinds all rows.
 * onBindViewHolder then picks, row by row, between the selected look (flag visible, selected
 * image, red name) and the normal look (flag gone, plain image, grey name).
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.utils.ImageLoader;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;

import java.util.List;

/**
 * 类型
 */
public class HomePackageTypeAdapter extends BaseListAdapter<IndexInfoBean.DishesBean> {

    private Context context;
    private List<IndexInfoBean.DishesBean> listDishes;
    private int selectIndex;

    public HomePackageTypeAdapter(Context context, List<IndexInfoBean.DishesBean> listDishes) {
        this.context = context;
        this.listDishes = listDishes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_package_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Reads the list the caller passed in, which is kept by reference, so any change to that
        // list needs a notify call before the rows reflect it.
        IndexInfoBean.DishesBean dishesBean = listDishes.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        bindClickListener(viewHolder, dishesBean);

        viewHolder.tvName.setText(dishesBean.getName());

        if (selectIndex == position) {
            viewHolder.tvSelectFlag.setVisibility(View.VISIBLE);
            // Image paths from the bean are relative and are joined to a fixed host prefix; the
            // selected row loads the selected-image path instead of the plain one.
            ImageLoader.load(context, "http://api.example" + dishesBean.getImgSelectedUrl(), viewHolder.ivIcon);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_CC2014));
        } else {
            // GONE rather than INVISIBLE makes the unselected row give up the space the flag would
            // take.
            viewHolder.tvSelectFlag.setVisibility(View.GONE);
            ImageLoader.load(context, "http://api.example" + dishesBean.getImgUrl(), viewHolder.ivIcon);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_686868));
        }
    }

    @Override
    public int getItemCount() {
        return listDishes.size();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;
        @BindView(R.id.tvSelectFlag)
        TextView tvSelectFlag;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

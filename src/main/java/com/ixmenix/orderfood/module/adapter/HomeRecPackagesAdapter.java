/*
 * Renders recommended packages as two-column cards. Each card's image is sized from the screen
 * width and the bean's image ratio before Glide loads the picture, and then the name and category
 * are filled in. Sizing runs on every bind because a recycled holder may have shown a card with a
 * different ratio.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.utils.DensityUtil;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;

import java.util.List;

/**
 * 推荐套餐
 */
public class HomeRecPackagesAdapter extends BaseListAdapter<IndexInfoBean.PricesBean.SpusBeanXXX> {

    private Context context;
    private List<IndexInfoBean.PricesBean.SpusBeanXXX> listPrices;

    public HomeRecPackagesAdapter(Context context, List<IndexInfoBean.PricesBean.SpusBeanXXX> listPrices) {
        this.context = context;
        this.listPrices = listPrices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recpackages, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IndexInfoBean.PricesBean.SpusBeanXXX spusBeanXXX = listPrices.get(position);
        bindClickListener(viewHolder, spusBeanXXX);

        ViewGroup.LayoutParams layoutParams = viewHolder.ivIcon.getLayoutParams();
        // Half of the screen width left after 58dp of margins: for a 1080px-wide screen where
        // dip2px(context, 58) gives 174, the width is (1080 - 174) / 2 = 453.
        layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 58)) / 2;

        try {
            // A ratio string such as "1.5" gives a height of 453 / 1.5 = 302. An empty ratio or
            // one equal to 0.0 skips that division and uses width / 0.9 instead, so 453 / 0.9
            // truncates to 503.
            if (!TextUtils.isEmpty(spusBeanXXX.getAppImageRatio()) && Double.parseDouble(spusBeanXXX.getAppImageRatio()) != 0.0) {
                layoutParams.height = (int) (layoutParams.width / Double.parseDouble(spusBeanXXX.getAppImageRatio()));
            } else {
                layoutParams.height = (int) (layoutParams.width / 0.9);
            }
        }catch (Exception e){
            layoutParams.height = (int) (layoutParams.width / 0.9);
        }

        viewHolder.ivIcon.setLayoutParams(layoutParams);

        // Loads the bean's relative image path after a fixed host prefix, with a fallback picture
        // if the load fails.
        Glide.with(context)
                .load("http://api.example" + spusBeanXXX.getAppImage())
                .error(R.mipmap.ic_package_error)
                .into(viewHolder.ivIcon);

        viewHolder.tvName.setText(spusBeanXXX.getName());
        viewHolder.tvCategoryName.setText(spusBeanXXX.getCategoryName());

    }

    @Override
    public int getItemCount() {
        return listPrices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

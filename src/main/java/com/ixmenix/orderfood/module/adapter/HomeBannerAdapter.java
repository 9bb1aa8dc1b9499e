/*
 * Feeds carousel entries to a banner widget: each page inflates item_home_banner and loads the
 * entry's carousel image into it with Glide. ButterKnife fills the holder's ivImage field when the
 * holder is created, so onBindView can use it right away.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixmenix.baselib.utils.DensityUtil;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeBannerAdapter extends BannerAdapter<IndexInfoBean.CarouselsBean, HomeBannerAdapter.BannerViewHolder> {

    private Context context;

    public HomeBannerAdapter(Context context, List<IndexInfoBean.CarouselsBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so the list adds the view
        // itself rather than this call.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IndexInfoBean.CarouselsBean data, int position, int size) {
        // Center crop runs before the corner rounding, so corners with a radius converted from 5
        // dip are cut from the cropped image; a new options object is built on every bind.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dip2px(context, 5), 0));
        Glide.with(context)
                .load("http://images.example" + data.getCarouselImage())
                .apply(options)
                .into(holder.ivImage);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        AppCompatImageView ivImage;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

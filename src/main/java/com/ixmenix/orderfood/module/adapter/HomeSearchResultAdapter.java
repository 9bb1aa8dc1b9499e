/*
 * Lists search results as rows with a rounded image, a name and a price. onBindViewHolder picks
 * the bean by position and hands it with the holder to bindClickListener. It then either starts a
 * Glide load for the bean's image path or shows the error picture directly, and finally fills the
 * two text views.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.utils.DensityUtil;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.HomeSearchResult;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeSearchResultAdapter extends BaseListAdapter<HomeSearchResult> {
       /**
        * Used for inflating rows and for Glide and dip2px, so rows inflate with the context given
        * at construction rather than the parent's.
        */
       private Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read its current size and elements
     * directly.
     */
    private List<HomeSearchResult> listData;

    public HomeSearchResultAdapter(Context context, List<HomeSearchResult> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_home_search, parent, false);
    return new ViewHolder(view);
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HomeSearchResult searchResult = listData.get(position);

    ViewHolder viewHolder = (ViewHolder) holder;

    bindClickListener(viewHolder, searchResult);


    // An empty or null image path cancels a load still pending for the recycled row and shows the
    // error placeholder directly. This is the same picture shown when a load fails.
    if (!TextUtils.isEmpty(searchResult.getImage())) {
        // CenterCrop runs before the corner rounding, so the corners are cut from the already
        // cropped image; the radius is dip2px(context, 6) with a margin of 0.
        RequestOptions option = new RequestOptions().transform(new CenterCrop(),
                new RoundedCornersTransformation(DensityUtil.dip2px(context, 6), 0));
        //Glide :加载网络图片圆角
        Glide.with(context)
                .load("http://api.example" + searchResult.getImage())
                .apply(option)
                .error(R.mipmap.ic_package_error)
                .into(viewHolder.ivIcon);
    } else {
        Glide.with(context).clear(viewHolder.ivIcon);
        viewHolder.ivIcon.setImageResource(R.mipmap.ic_package_error);
    }
    // The text views are set on every bind after either image branch, so a recycled row never
    // keeps an old name or price.
    viewHolder.tvName.setText(searchResult.getName());
    viewHolder.tvPrice.setText(searchResult.getPrice());
}

@Override
public int getItemCount() {
    return listData.size();
}

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}

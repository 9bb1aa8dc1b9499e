/*
 * Shows package dishes as rows with a name and a rounded image, using listSpu for both item lookup
 * and the item count. Each bind hands the holder and its item to bindClickListener from
 * BaseListAdapter, sets the name and then loads the image. It falls back to a fixed error picture
 * when the path is empty or loading fails.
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
import com.ixmenix.orderfood.bean.IndexInfoBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomePackagePageAdapter extends BaseListAdapter<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> {
    private Context context;
    /**
     * The list given to the constructor, used as is for both getItemCount and binding.
     */
    private List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> listSpu;

    public HomePackagePageAdapter(Context context, List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> listSpu) {
        this.context = context;
        this.listSpu = listSpu;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_package_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IndexInfoBean.DishesBean.ChildrensBean.SpusBean spusBean = listSpu.get(position);
        bindClickListener(viewHolder, spusBean);
        viewHolder.tvName.setText(spusBean.getName());

        // An empty or null image path skips Glide and sets the error picture at once; otherwise
        // the path is appended to a fixed host prefix, center-cropped, then rounded with a radius
        // converted from 10 dip.
        if (!TextUtils.isEmpty(spusBean.getImage())) {
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dip2px(context, 10), 0));
            Glide.with(context)
                    .load("http://images.example" + spusBean.getImage())
                    .apply(options)
                    .error(R.mipmap.ic_package_error)
                    .into(viewHolder.ivIcon);
        } else {
            // Setting the picture here also replaces any image left on a recycled holder.
            viewHolder.ivIcon.setImageResource(R.mipmap.ic_package_error);
        }
    }

    @Override
    public int getItemCount() {
        return listSpu.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;
        @BindView(R.id.tvName)
        AppCompatTextView tvName;

        /**
         * ButterKnife.bind fills ivIcon and tvName from the view before any bind uses them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

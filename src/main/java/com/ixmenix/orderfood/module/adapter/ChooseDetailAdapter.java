/*
 * Lists dish options, each with a rounded image, a name, an optional category label and a radio
 * button. The checked option is tracked by id (checkId) and by row (checkPos). Binding marks the
 * row whose id equals checkId, and a user check updates both fields, then reports the option and
 * the previously checked row through ItemCheckListener. Options priced above a positive
 * standardPrice show an overlay and cannot be checked.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.baselib.utils.ImageLoader;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.ChooseDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDetailAdapter extends RecyclerView.Adapter<ChooseDetailAdapter.DetailViewHolder> {

    private List<ChooseDetailBean> dataList;
    private Context context;
    /**
     * Row of the checked option, or -1 when none has been seen; it is refreshed whenever the row
     * holding checkId is bound.
     */
    private int checkPos = -1;
    private ItemCheckListener itemCheckListener;
    /**
     * Id of the checked option; it is kept when the list changes, so the check follows the id
     * rather than a row position.
     */
    private String checkId;
    private double standardPrice;

    public ChooseDetailAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<ChooseDetailBean> dataList) {

        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; rows show the new limit the next time they are bound.
     */
    public void setStandardPrice(double standardPrice) {
        this.standardPrice = standardPrice;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choose_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailViewHolder holder, int position) {
        ChooseDetailBean chooseDetailBean = dataList.get(position);

        // The bean's image path is appended to a fixed host prefix before loading, with a corner
        // value of 5.
        String url = "http://images.example" + chooseDetailBean.getImage();
        ImageLoader.loadRoundedCircleDefault(context, url, holder.ivDetail, 5);

        holder.tvName.setText(chooseDetailBean.getName());

        // An empty or null category name hides the label view instead of showing blank text.
        if (TextUtils.isEmpty(chooseDetailBean.getCategoryName())) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(chooseDetailBean.getCategoryName());
        }

        // A null checkId matches no row, so every button is unchecked.
        if (chooseDetailBean.getId().equals(checkId)) {
            checkPos = position;
            holder.rbDetail.setChecked(true);
        } else {
            holder.rbDetail.setChecked(false);
        }
        // 设置了标准价格且商品价格高于标准价格时不可选
        if (standardPrice > 0 && standardPrice < chooseDetailBean.getPrice()) {
            // Example: a standard of 20 with a price of 25 shows the overlay and disables the
            // button, while a price of 20 or a standard of 0 leaves it enabled.
            holder.viewNo.setVisibility(View.VISIBLE);
            holder.rbDetail.setEnabled(false);
        } else {
            holder.viewNo.setVisibility(View.GONE);
            holder.rbDetail.setEnabled(true);
        }

        holder.rbDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checks, not unchecks, of rows with a valid position count, and rechecking
                // the current row returns early so the listener is not called again.
                if (isChecked && holder.getAdapterPosition() > RecyclerView.NO_POSITION) {
                    if (checkPos == holder.getAdapterPosition()) {
                        return;
                    }
                    // temp keeps the earlier row, -1 if none, and is passed to the listener along
                    // with the newly checked bean.
                    int temp = checkPos;
                    checkPos = holder.getAdapterPosition();
                    checkId = dataList.get(holder.getAdapterPosition()).getId();
                    Log.d("jdoes", checkId);
                    if (itemCheckListener != null) {
                        itemCheckListener.chekedItem(dataList.get(holder.getAdapterPosition()), temp);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView ivDetail;
        private AppCompatTextView tvName;
        private AppCompatTextView tvPrice;
        private RadioButton rbDetail;
        private View viewNo;

        DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ivDetail = itemView.findViewById(R.id.iv_detail);
            tvPrice = itemView.findViewById(R.id.tv_price);
            rbDetail = itemView.findViewById(R.id.rb_detail);
            viewNo = itemView.findViewById(R.id.view_no);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemCheckListener {
        void chekedItem(ChooseDetailBean model, int lastCheckPos);
    }

    public void setItemCheckListener(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    /**
     * Only sets the id; rows reflect it once they are bound again.
     */
    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}

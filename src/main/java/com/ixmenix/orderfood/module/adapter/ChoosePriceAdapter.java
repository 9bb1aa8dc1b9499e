/*
 * Shows price options as text cells built in code, highlighting the row at selPos with a grey
 * background and the main colour. A tap does not move the highlight. It passes the row position,
 * its ChoosePreiceBean and the bean's name to OnChooseClick, and the highlight changes only after
 * selPos is set and the rows are bound again.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.baselib.utils.DensityUtil;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.ChoosePreiceBean;

import java.util.List;

public class ChoosePriceAdapter extends RecyclerView.Adapter<ChoosePriceAdapter.PriceHolder> {

    private List<ChoosePreiceBean> dataList;
    private Context context;
    private OnChooseClick onChooseClick;
    /**
     * Highlighted row; it starts at 0, so the first option is highlighted until setSelPos is
     * called.
     */
    private int selPos;

    /**
     * Keeps the given list itself, not a copy, so later changes to that list appear once the
     * adapter is notified.
     */
    public ChoosePriceAdapter(Context context, List<ChoosePreiceBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    public int getSelPos() {
        return selPos;
    }

    /**
     * Only stores the index and triggers no redraw, so the adapter has to be notified before the
     * highlight moves.
     */
    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }

    @NonNull
    @Override
    public PriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell is the text view itself, sized from 100 by 50 through DensityUtil.dip2px,
        // centred, with 14sp text; onBindViewHolder casts itemView back to it.
        AppCompatTextView textView = new AppCompatTextView(context);

        int width = DensityUtil.dip2px(context, 100);
        int height = DensityUtil.dip2px(context, 50);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(width, height);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        return new PriceHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull final PriceHolder holder, final int position) {
        ChoosePreiceBean choosePreiceBean = dataList.get(position);
        // Both branches set the text and background colours because recycled cells keep the
        // colours of their last row.
        if (position == selPos) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EDEDEE));
            ((AppCompatTextView) holder.itemView).setTextColor(ContextCompat.getColor(context, R.color.color_main));
        } else {
            ((AppCompatTextView) holder.itemView).setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }
        ((AppCompatTextView) holder.itemView).setText(choosePreiceBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a valid adapter position are ignored; the position and the bean
                // both come from the current position.
                if (null != onChooseClick && holder.getAdapterPosition() > RecyclerView.NO_POSITION) {
                    ChoosePreiceBean bean = dataList.get(holder.getAdapterPosition());
                    onChooseClick.clickItem(holder.getAdapterPosition(), bean, bean.getName());
                }
            }
        });
    }

    public void setOnChooseClick(OnChooseClick onChooseClick) {
        this.onChooseClick = onChooseClick;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class PriceHolder extends RecyclerView.ViewHolder {

        PriceHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnChooseClick {
        void clickItem(int position, ChoosePreiceBean bean, String priceName);
    }
}

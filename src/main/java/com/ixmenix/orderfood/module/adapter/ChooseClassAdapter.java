/*
 * Drives a single-selection list of class names: the selected row gets dark text on a white
 * background, the rest grey text on a light background. selPos holds the one selected index,
 * starting at 0. Taps and the setLastSelPos/setNextSelPos steps each move it, redraw only the old
 * and new rows, and report the new bean and its name through ChooseClassClick.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.ChooseClassBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassAdapter extends RecyclerView.Adapter<ChooseClassAdapter.ChooseHolder> {

    private Context context;
    private List<ChooseClassBean> dataList;
    /**
     * Index of the highlighted row, 0 until changed; setDataList keeps its value.
     */
    private int selPos;
    private ChooseClassClick chooseClassClick;


    public ChooseClassAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself rather than a copy and redraws every row through
     * notifyDataSetChanged.
     */
    public void setDataList(List<ChooseClassBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChooseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choose_class, parent, false);
        return new ChooseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChooseHolder holder, final int position) {
        holder.tvClass.setText(dataList.get(position).getName());
        // Colours are set in both branches because a recycled holder still carries the look of the
        // row it showed before.
        if (position == selPos) {
            holder.tvClass.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        } else {
            holder.tvClass.setTextColor(ContextCompat.getColor(context, R.color.color_686868));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F8F9FC));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the already selected row do nothing. The selection moves only when a
                // listener is registered, and the old index is saved in temp so both rows can be
                // redrawn.
                if (selPos != holder.getLayoutPosition()) {
                    if (null != chooseClassClick) {
                        int temp = selPos;
                        selPos = holder.getLayoutPosition();
                        notifyItemChanged(temp);
                        notifyItemChanged(selPos);
                        chooseClassClick.itemClick(dataList.get(holder.getLayoutPosition()), dataList.get(holder.getLayoutPosition()).getName());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public ChooseClassClick getChooseClassClick() {
        return chooseClassClick;
    }

    public void setChooseClassClick(ChooseClassClick chooseClassClick) {
        this.chooseClassClick = chooseClassClick;
    }

    public int getSelPos() {
        return selPos;
    }

    class ChooseHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvClass;

        ChooseHolder(@NonNull View itemView) {
            super(itemView);
            tvClass = itemView.findViewById(R.id.tv_class);
        }
    }

    public interface ChooseClassClick {
        void itemClick(ChooseClassBean chooseClassBean, String className);
    }


    /**
     * Steps the selection up one row, redraws the old and new rows and reports the new one; at
     * index 0 it does nothing. Example: selPos 2 becomes 1.
     */
    public void setLastSelPos() {
        if (selPos != 0) {
            int temp = selPos;
            selPos--;
            notifyItemChanged(temp);
            notifyItemChanged(selPos);
            chooseClassClick.itemClick(dataList.get(selPos), dataList.get(selPos).getName());

        }
    }

    /**
     * Steps the selection down one row; the bound size - 1 keeps it on the last item, so with
     * three rows selPos 2 stays put. An empty list gives a bound of -1, so nothing happens.
     */
    public void setNextSelPos() {
        if (selPos < dataList.size() - 1) {
            int temp = selPos;
            selPos++;
            notifyItemChanged(temp);
            notifyItemChanged(selPos);
            chooseClassClick.itemClick(dataList.get(selPos), dataList.get(selPos).getName());

        }
    }
}

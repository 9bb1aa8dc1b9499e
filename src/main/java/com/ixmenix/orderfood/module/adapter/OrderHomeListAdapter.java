/*
 * Shows the home page's order rows, each with a collapsible content area and a pair of open and
 * closed labels toggled by a switch row. Binding fills no data from a list; it only attaches a
 * click listener. The listener reads the ExpandableLayout's current state, flips it and restyles
 * the two labels to match.
 */
package com.ixmenix.orderfood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.support.expandablelayout.ExpandableLayout;

/**
 * description: 首页订餐列表 适配器
 */
public class OrderHomeListAdapter extends BaseListAdapter {

    /**
     * Used only to read colors and drawables when a row is toggled.
     */
    private Context context;

    public OrderHomeListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_home_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A new listener replaces the old one on each bind and works on this holder's own views,
        // so a tap affects only the row that was tapped. The labels change only on a tap, so
        // before the first tap they look as the row layout sets them.
        viewHolder.llOrderSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mExpandableLayout.isExpanded()) {
                    // Expanded becomes collapsed: the closed label gets its filled drawable and
                    // white text, while the open label loses its background and turns gray.
                    viewHolder.mExpandableLayout.collapse();
                    viewHolder.tvLabOpen.setBackground(null);
                    viewHolder.tvLabOpen.setTextColor(context.getResources().getColor(R.color.color_BFBFBF));
                    viewHolder.tvLabClose.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_bfbfbf_r50));
                    viewHolder.tvLabClose.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                } else {
                    // Collapsed becomes expanded with the styles mirrored: the open label takes
                    // the main-colored drawable and white text, and the closed label goes plain
                    // gray.
                    viewHolder.mExpandableLayout.expand();
                    viewHolder.tvLabOpen.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_main_r50));
                    viewHolder.tvLabOpen.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                    viewHolder.tvLabClose.setBackground(null);
                    viewHolder.tvLabClose.setTextColor(context.getResources().getColor(R.color.color_BFBFBF));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return 6;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLunchLab)
        AppCompatTextView tvLunchLab;
        @BindView(R.id.tvAmTime)
        AppCompatTextView tvAmTime;
        @BindView(R.id.tvLabOpen)
        TextView tvLabOpen;
        @BindView(R.id.tvLabClose)
        TextView tvLabClose;
        @BindView(R.id.llFoodContent)
        LinearLayout llFoodContent;
        @BindView(R.id.mExpandableLayout)
        ExpandableLayout mExpandableLayout;
        @BindView(R.id.llOrderSwitch)
        LinearLayout llOrderSwitch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}

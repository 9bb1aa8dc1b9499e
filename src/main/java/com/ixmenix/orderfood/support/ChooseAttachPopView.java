/*
 * Shows a list of price choices attached to an anchor view, with one row marked as selected;
 * tapping a row passes its position, item and text to the PopItemClick listener and closes the
 * popup.
 */
package com.ixmenix.orderfood.support;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.ChoosePreiceBean;
import com.ixmenix.orderfood.module.adapter.ChoosePriceAdapter;

import java.util.List;

public class ChooseAttachPopView extends AttachPopupView {

    private List<ChoosePreiceBean> dataList;
    private PopItemClick popItemClick;

    /**
     * Read only in onCreate, so setSelPosition affects the list only when called before the
     * popup's content is created; it defaults to 0.
     */
    private int selPosition;

    public ChooseAttachPopView(@NonNull Context context, List<ChoosePreiceBean> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rvPrice = findViewById(R.id.rv_price);
        rvPrice.setLayoutManager(new LinearLayoutManager(getContext()));
        ChoosePriceAdapter choosePriceAdapter = new ChoosePriceAdapter(getContext(), dataList);
        choosePriceAdapter.setOnChooseClick(new ChoosePriceAdapter.OnChooseClick() {
            @Override
            public void clickItem(int position, ChoosePreiceBean choosePreiceBean, String content) {
                // With no listener set, a tap neither reports nor dismisses, so the popup stays
                // open.
                if (popItemClick != null) {
                    popItemClick.itemClick(position, choosePreiceBean, content);
                    dismiss();
                }
            }
        });
        // The mark is set before the adapter is attached, so the first layout already shows it.
        choosePriceAdapter.setSelPos(selPosition);
        rvPrice.setAdapter(choosePriceAdapter);
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public void setPopItemClick(PopItemClick popItemClick) {
        this.popItemClick = popItemClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_choose_pop;
    }

    public interface PopItemClick {
        void itemClick(int position, ChoosePreiceBean choosePreiceBean, String content);
    }
}

/*
 * Popup that shows a vertical list of order items through CommentAdapter, with its comment block
 * pushed down by a given y offset. The constructor binds views on the popup view built by
 * createContentView, sets the block's top margin, then attaches the adapter and loads the items.
 */
package com.torranor.material.module.mine.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.module.mine.adapter.CommentAdapter;
import com.torranor.material.network.bean.OrderListItem;
import com.torranor.material.util.DensityUtils;

import popup.base.BasePopup;

import java.util.List;

public class CommentPopup extends BasePopup {

    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public CommentPopup(Context context, List<OrderListItem> items, int y) {
        super(context);
        ButterKnife.bind(this, getPopupView());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llComment.getLayoutParams();
        // The top margin is y plus the pixel value DensityUtils returns for 60dp.
        layoutParams.topMargin = y + DensityUtils.dpToPx(context, 60.0F);
        llComment.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets a reference to this popup along with the context.
        CommentAdapter commentAdapter = new CommentAdapter(context,this);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setItems(items);

    }

    @Override
    public View createContentView() {
        View view = inflateView(R.layout.popup_layout_comment);
        return view;
    }

}

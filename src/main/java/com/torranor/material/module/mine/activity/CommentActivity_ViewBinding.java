/*
 * Connects a CommentActivity to its inflated layout. The constructor looks up each required view
 * in source and stores it in the matching field of target. It also routes clicks on tv_right,
 * ll_select, iv_back and tv_home to target.onClick. Lookups happen once, at construction, so the
 * layout must already contain every listed id. A missing id, or a view of another class, makes
 * Utils throw with the quoted field or method text in its message.
 */
package com.torranor.material.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CommentActivity_ViewBinding implements Unbinder {

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        super();
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a field and a click source, so it is found once as a plain View, then
        // cast for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat clicks; the activity's onClick tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        // The same View variable is reused for ll_select, which is likewise stored in a field and
        // made clickable.
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llCommentSuccess = Utils.findRequiredViewAsType(source, R.id.ll_comment_success, "field 'llCommentSuccess'", LinearLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // iv_back and tv_home only get listeners; no field keeps them.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is released here: the fields and listeners set in the constructor stay in place
     * after unbind.
     */
    @Override
    public void unbind() {
    }
}

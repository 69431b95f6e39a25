package com.torranor.material.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.torranor.material.R;

public class CommentImageAdapter$CommentImageHolder_ViewBinding implements Unbinder {
  public CommentImageAdapter$CommentImageHolder_ViewBinding(
      CommentImageAdapter.CommentImageHolder target, View source) {
    target.rlComment = c_2.b(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.ivAdd = c_2.b(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAdd = c_2.b(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.ivClose = c_2.b(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }
}

/*
 * Shows a list of goods types as tags in a popup placed a given distance below its top, with the
 * tag at selectedIndex highlighted. Picking a different tag closes the popup and reports its
 * position to the OnTagSelectListener. Picking the same tag, or tapping the background, only
 * closes it. Opening and closing also switch dark status-bar text on and off through the hosting
 * activity's ImmersionBar.
 */
package com.torranor.material.module.goods.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torranor.material.BaseApplication;
import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ValueUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import razerdp.basepopup.BasePopupWindow;

import java.util.List;

public class SpecTagDialog extends BasePopupWindow implements View.OnClickListener {

  private OnTagSelectListener tagListener;
  public ImmersionBar immersionBar;

  public SpecTagDialog(final Context context, List<GoodsType.DataBean> tags, int marginTop, final int selectedIndex) {
    super(context);
    LayoutInflater inflater;
    // The context must be a BaseActivity or this cast throws. The field then refers to the
    // activity's own bar.
    BaseActivity activity = (BaseActivity) context;
    immersionBar = activity.mImmersionBar;
    // These lookups need the layout from onCreateContentView to be in place by the time
    // super(context) returns.
    LinearLayout llLayout = (LinearLayout) findViewById(R.id.ll_layout);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLayout.getLayoutParams();
    // marginTop pushes the tag panel down in pixels; for example, 120 places it 120 pixels below
    // the popup's top.
    layoutParams.topMargin = marginTop;
    llLayout.setLayoutParams(layoutParams);

    findViewById(R.id.v_background).setOnClickListener(this);
    TagFlowLayout tagFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flow_layout);
    inflater = LayoutInflater.from(context);
    TagAdapter<GoodsType.DataBean> adapter = new TagAdapter<GoodsType.DataBean>(tags) {
      @Override
      public View getView(FlowLayout parent, int position, GoodsType.DataBean bean) {
        View view = inflater.inflate(R.layout.item_tag_tv, tagFlowLayout, false);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        tvTag.setText(bean.getName());
        // Only the tag at selectedIndex gets light text on the filled background, and every other
        // tag gets dark text on the pale one. A selectedIndex outside 0..size-1 leaves every tag
        // unselected.
        if (selectedIndex==position) {
          tvTag.setTextColor(context.getResources().getColor(R.color.color_FEFEFE));
          tvTag.setBackgroundResource(R.drawable.bg_dandelion_circle_12);
        }else {
          tvTag.setTextColor(context.getResources().getColor(R.color.color_595A5A));
          tvTag.setBackgroundResource(R.drawable.bg_f9f9f9_circle_12);
        }
        return view;
      }
    };
    tagFlowLayout.setAdapter(adapter);
    tagFlowLayout.setOnTagClickListener((view, position, flowLayout) -> {
      dismiss();
      // Tapping the already selected tag, or having no listener, only runs dismiss() with no callback.
      // Returning true consumes the click.
      if (ValueUtils.isNotNull(tagListener)&&selectedIndex!=position){
        tagListener.onTagSelected(position);
      }
      return true;
    });

  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.layout_spec_tag);
  }

  @Override
  public void dismiss() {
    // Passes false here and true in showPopupWindow(), each followed by init(), on the activity's
    // shared bar. Keep the two in step.
    super.dismiss();
    immersionBar.statusBarDarkFont(false);
    immersionBar.init();
  }

  @Override
  public void onClick(View view) {
    // ClickFilter decides per view id whether this tap counts. The background is the only id
    // handled.
    if (ClickFilter.isClickAllowed(view.getId())) {
      switch (view.getId()) {
        case R.id.v_background:
          dismiss();
          break;
      }
    }
  }

  @Override
  protected Animation onCreateShowAnimation() {
    return AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.child_up_reveal_fade_in);
  }

  @Override
  protected Animation onCreateDismissAnimation() {
    return AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.child_up_reveal_fade_out);
  }

  @Override
  public void showPopupWindow() {
    super.showPopupWindow();
    immersionBar.statusBarDarkFont(true);
    immersionBar.init();
  }

  /**
   * The listener can be set after construction, because the tag click handler reads the field at
   * tap time.
   */
  public void setTagSelectListener(OnTagSelectListener tagListener) {
    this.tagListener = tagListener;
  }

  public interface OnTagSelectListener {
    void onTagSelected(int index);
  }
}

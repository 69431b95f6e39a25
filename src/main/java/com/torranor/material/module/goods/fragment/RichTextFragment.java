/*
 * Renders one HTML string into a TextView as a page inside a CustomViewPager. Content, position
 * and pager come either from the three-argument constructor or, after re-creation, from the
 * arguments and the container in onCreateView. The root view is created once and registered with
 * the pager under its position. configViews renders the content once, and onDestroy clears the
 * RichText handle.
 */
package com.torranor.material.module.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.base.BaseFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.module.goods.view.CustomViewPager;
import com.torranor.material.util.ValueUtils;
import com.zzhoujay.richtext.RichText;

public class RichTextFragment extends BaseFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private String content;
    private RichText richTextHandle;
    private CustomViewPager viewPager;
    private int position;
    /**
     * For the fragment manager, which re-creates the fragment with this after a restart; the
     * content and position then come from the arguments, and the pager is the container.
     */
    public RichTextFragment() {
    }

     /**
      * The fields serve the first creation, and the copies in the arguments serve re-creation.
      */
     public RichTextFragment(CustomViewPager viewPager,int position,String content){
         this.content = content;
         this.viewPager = viewPager;
         this.position = position;
         Bundle args = new Bundle();
         args.putString("content", content);
         args.putInt("position", position);
         setArguments(args);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_richtxt;
    }
    //为true时内容还未渲染，只渲染一次
    private boolean isLoaded = true;
    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void configViews() {
        if(!isLoaded){
            return;
        }
        isLoaded = false;
        if(ValueUtils.isStringNotEmpty(content)){
            // Null or empty content renders nothing and leaves richTextHandle null. The handle is
            // kept so onDestroy can clear it.
            richTextHandle = RichText.fromHtml(content).into(tvContent);
        }
    }

    private View rootView3;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null pager means the no-argument constructor was used, so the container must be a
        // CustomViewPager or the cast throws ClassCastException.
        if(ValueUtils.isNull(viewPager)){
            viewPager = (CustomViewPager) container;
            content = getArguments().getString("content");
            position = getArguments().getInt("position");
        }
        // The cached root is returned on later calls, so it is inflated and registered with the
        // pager only once.
        if(ValueUtils.isNull(rootView3)){
            rootView3 = super.onCreateView(inflater, container, savedInstanceState);
            viewPager.setViewForPosition(rootView3, position);
        }
        return rootView3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the rendering handle once and nulls it, so it is not cleared again.
        if(ValueUtils.isNotNull(richTextHandle)){
            richTextHandle.clear();
            richTextHandle = null;
        }
    }
}

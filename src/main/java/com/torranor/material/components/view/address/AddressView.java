/*
 * Drives a three-level address picker, from province to city to district, using three tabs, one
 * shared ListView and a confirm button. The constructor loads the province list. Picking a row in
 * onItemClick stores its index, clears every level below it and requests the children of that
 * row's code. A successful reply swaps in the next adapter and advances currentTab. The tabs let
 * the user step back to a level already reached, and confirm hands the three picked beans to the
 * listener. Each request is subscribed on the io scheduler and observed on the main thread, so the
 * shared fields change only there.
 */
package com.torranor.material.components.view.address;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.network.bean.QueryAddress;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Not a View itself: the picker UI lives in rootView, which a host fetches with getRootView and
 * attaches, as AddressDialog does.
 */
public class AddressView implements AdapterView.OnItemClickListener, View.OnClickListener {

    private TextView provinceTab;
    private TextView cityTab;
    private TextView areaTab;
    private View provinceLine;
    private View cityLine;
    private View areaLine;
    private ListView listView;
    private ProgressBar progressBar;
    private View rootView;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    /**
     * Lists for the three levels, each null until its request succeeds; the adapters read these
     * fields directly, so replacing a list and calling notifyDataSetChanged is how new data
     * reaches the screen.
     */
    private List<QueryAddress.DataBean> provinces;
    private List<QueryAddress.DataBean> cities;
    private List<QueryAddress.DataBean> areas;
    private Context context;
    /**
     * Which level the ListView shows: 0 for province, 1 for city, 2 for district; updateTabs
     * styles the tabs from it.
     */
    private int currentTab = 0;
    /**
     * Positions picked in each list, or -1 for none; confirm needs all three to be non-negative,
     * and a new pick at one level resets the levels below it to -1.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    private final LayoutInflater inflater;

    private OnAddressSelectedListener listener;

    public AddressView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
        // The views and adapters must exist before the request below is subscribed, because its
        // callbacks use progressBar, provinceAdapter and listView.
        initAdapters();
        //加载省份列表
        ApiClient.getExistingInstance()
                .getAreasByParent(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryAddress>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.getInstance().show(context, "省份加载失败");
                    }

                    @Override
                    public void onNext(QueryAddress queryAddress) {
                        // A reply whose code differs from NetworkConfig.successCode is dropped
                        // without touching the list.
                        if (NetworkConfig.successCode.equals(queryAddress.getCode())) {
                            progressBar.setVisibility(View.GONE);
                            provinces = queryAddress.getData();
                            provinceAdapter.notifyDataSetChanged();
                            listView.setAdapter(provinceAdapter);
                            // With -1, no tab is deselected, and currentTab 0 styles the province
                            // tab as selected.
                            updateTabs(-1);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Keeps the tab shown before this click so updateTabs can unstyle it; the early returns
        // below skip updateTabs, leaving the tabs as they were.
        int lastTab = currentTab;
        // Clicks that ClickFilter rejects for this view id are ignored entirely.
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.tv_province:
                    currentTab = 0;
                    listView.setAdapter(provinceAdapter);
                    if (provinceIndex != -1) {
                        listView.setSelection(provinceIndex);
                    }
                    break;
                case R.id.tv_city:
                    // The city tab opens only after a province is picked, and the district tab
                    // only after a city is picked as well; otherwise a toast names the missing
                    // level.
                    if (provinceIndex < 0) {
                        ToastUtils.getInstance().show(context, "请选择省份");
                        return;
                    }
                    currentTab = 1;
                    listView.setAdapter(cityAdapter);
                    if (cityIndex != -1) {
                        listView.setSelection(cityIndex);
                    }
                    break;
                case R.id.tv_area:
                    if (provinceIndex < 0) {
                        ToastUtils.getInstance().show(context, "请选择省份");
                        return;
                    }
                    if (cityIndex < 0) {
                        ToastUtils.getInstance().show(context, "请选择城市");
                        return;
                    }
                    currentTab = 2;
                    listView.setAdapter(areaAdapter);
                    if (areaIndex != -1) {
                        listView.setSelection(areaIndex);
                    }
                    break;
                // Confirm leaves currentTab unchanged, so the updateTabs call after the switch
                // deselects and then reselects the same tab.
                case R.id.tv_confirm:
                    if (provinceIndex < 0) {
                        ToastUtils.getInstance().show(context, "请选择省份");
                        return;
                    }
                    if (cityIndex < 0) {
                        ToastUtils.getInstance().show(context, "请选择城市");
                        return;
                    }
                    if (areaIndex < 0) {
                        ToastUtils.getInstance().show(context, "请选择区县");
                        return;
                    }
                    // Without a listener, confirm does nothing more; otherwise the beans are read
                    // by index from the lists that were shown when each pick was made.
                    if (listener != null) {
                        QueryAddress.DataBean provinceBean = provinces.get(provinceIndex);
                        QueryAddress.DataBean cityBean = cities.get(cityIndex);
                        QueryAddress.DataBean areaBean = areas.get(areaIndex);
                        listener.onAddressSelected(provinceBean, cityBean, areaBean);
                    }
                    break;
            }
            // Example: on the city tab (lastTab 1), tapping the province tab sets currentTab to 0,
            // so the city tab loses its underline and the province tab gains it.
            updateTabs(lastTab);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The meaning of a row pick depends on the level currently shown.
        switch (currentTab) {
            case 0:
                QueryAddress.DataBean provinceBean = provinceAdapter.getItem(position);
                // The underline is hidden here and restored by updateTabs when the city list
                // arrives.
                provinceLine.setVisibility(View.GONE);
                provinceTab.setText(provinceBean.getName());
                cityTab.setText(R.string.city);
                areaTab.setText(R.string.area);
                provinceIndex = position;
                // Captures this pick so the callbacks can tell whether the user has since chosen
                // another province; if so, the reply is ignored and cannot overwrite the newer
                // choice.
                final int pickedProvince = position;
                // A new province invalidates any city and district, so their indices, lists and
                // tab labels are reset before the new cities are requested.
                cityIndex = -1;
                areaIndex = -1;
                cities = null;
                areas = null;
                progressBar.setVisibility(View.VISIBLE);
                ApiClient.getExistingInstance()
                        .getAreasByParent(provinceBean.getCode())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<QueryAddress>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (pickedProvince != provinceIndex) {
                                    return;
                                }
                                progressBar.setVisibility(View.GONE);
                                ToastUtils.getInstance().show(context, "城市加载失败");
                            }

                            @Override
                            public void onNext(QueryAddress queryAddress) {
                                if (pickedProvince != provinceIndex) {
                                    return;
                                }
                                if (NetworkConfig.successCode.equals(queryAddress.getCode())) {
                                    progressBar.setVisibility(View.GONE);
                                    cities = queryAddress.getData();
                                    cityAdapter.notifyDataSetChanged();
                                    // The picker moves to the city tab only when
                                    // ValueUtils.isNotNull accepts the list; the province adapter
                                    // is refreshed either way, so the picked row is highlighted.
                                    if (ValueUtils.isNotNull(cities)) {
                                        listView.setAdapter(cityAdapter);
                                        currentTab = 1;
                                        // Passing 0 as the previous tab unstyles the province tab
                                        // before the city tab is styled as selected.
                                        updateTabs(0);
                                    }
                                    provinceAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                break;
            case 1:
                QueryAddress.DataBean cityBean = cityAdapter.getItem(position);
                cityLine.setVisibility(View.GONE);
                cityTab.setText(cityBean.getName());
                areaTab.setText(R.string.area);
                // A new city clears any district index and list, then loads the districts under
                // the city's code in the same way.
                cityIndex = position;
                areaIndex = -1;
                areas = null;
                progressBar.setVisibility(View.VISIBLE);
                ApiClient.getExistingInstance()
                        .getAreasByParent(cityBean.getCode())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<QueryAddress>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressBar.setVisibility(View.GONE);
                                ToastUtils.getInstance().show(context, "区县加载失败");
                            }

                            @Override
                            public void onNext(QueryAddress queryAddress) {
                                if (NetworkConfig.successCode.equals(queryAddress.getCode())) {
                                    progressBar.setVisibility(View.GONE);
                                    areas = queryAddress.getData();
                                    areaAdapter.notifyDataSetChanged();

                                    // As with cities, the picker moves to the district tab only
                                    // when ValueUtils.isNotNull accepts the list, and the city
                                    // adapter is refreshed to highlight the picked row.
                                    if (ValueUtils.isNotNull(areas)) {
                                        listView.setAdapter(areaAdapter);
                                        currentTab = 2;
                                        updateTabs(1);
                                    }
                                    cityAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                break;
            case 2:
                // Districts are the last level: a pick records its index and shows its name
                // without any request, and confirm then reports it.
                QueryAddress.DataBean areaBean = areaAdapter.getItem(position);
                areaLine.setVisibility(View.GONE);
                areaTab.setText(areaBean.getName());
                areaIndex = position;
                break;
        }
    }

    private void initViews() {
        // Inflated without a parent; rootView is what AddressDialog later sets as its content.
        rootView = inflater.inflate(R.layout.address_layout, null);
        progressBar = rootView.findViewById(R.id.address_progressbar);
        TextView confirm = rootView.findViewById(R.id.tv_confirm);
        listView = rootView.findViewById(R.id.listview);
        provinceLine = rootView.findViewById(R.id.province_line);
        cityLine = rootView.findViewById(R.id.city_line);
        areaLine = rootView.findViewById(R.id.area_line);
        provinceTab = rootView.findViewById(R.id.tv_province);
        cityTab = rootView.findViewById(R.id.tv_city);
        areaTab = rootView.findViewById(R.id.tv_area);
        // This object handles tab, confirm and row clicks, so onClick dispatches on the view id
        // and onItemClick on currentTab.
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Restyles the tabs after currentTab changes. The active tab is disabled so it ignores further
     * clicks, and every underline is hidden. The previous tab then gets the plain style, and the
     * current one gets the larger, bold, primary-coloured style with its underline shown. A
     * lastTab of -1, or any value outside 0 to 2, skips the deselect step.
     */
    private void updateTabs(int lastTab) {
        provinceTab.setEnabled(currentTab != 0);
        cityTab.setEnabled(currentTab != 1);
        areaTab.setEnabled(currentTab != 2);
        provinceLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.GONE);
        areaLine.setVisibility(View.GONE);

        //根据上次的tab 去掉对应的下划线
        switch (lastTab) {
            case 0:
                deselectTab(provinceLine, provinceTab);
                break;
            case 1:
                deselectTab(cityLine, cityTab);
                break;
            case 2:
                deselectTab(areaLine, areaTab);
                break;
        }

        //根据当前的tab，让对应的下划线显示
        switch (currentTab) {
            case 0:
                selectTab(provinceLine, provinceTab);
                break;
            case 1:
                selectTab(cityLine, cityTab);
                break;
            case 2:
                selectTab(areaLine, areaTab);
                break;
        }
    }

    private void initAdapters() {
        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter();
        areaAdapter = new AreaAdapter();
    }

    /**
     * Plain style: 13sp, normal weight, dark text colour, underline hidden.
     */
    private void deselectTab(View line, TextView tab) {
        line.setVisibility(View.GONE);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab.setTextColor(context.getResources().getColor(R.color.text_dark_color));
    }

    /**
     * Selected style: 14sp, bold, primary colour, underline shown.
     */
    private void selectTab(View line, TextView tab) {
        line.setVisibility(View.VISIBLE);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Serves the district list; getCount reports 0 while the list is null, so the ListView has no
     * rows to request through getItem.
     */
    class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return areas == null ? 0 : areas.size();
        }

        @Override
        public QueryAddress.DataBean getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AreaViewHolder vh = null;
            // Reuses a recycled row and its cached holder when the ListView supplies one; it
            // inflates and tags a new row only otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false);
                vh = new AreaViewHolder();
                vh.textView = convertView.findViewById(R.id.item_tv);
                convertView.setTag(vh);
            } else {
                vh = (AreaViewHolder) convertView.getTag();
            }
            QueryAddress.DataBean bean = getItem(position);
            vh.textView.setText(bean.getName());
            // A row is highlighted when its code equals the code of the district at areaIndex;
            // with areaIndex 2, row 2 gets the highlight background and the others get the
            // transparent one.
            boolean selected = (areaIndex != -1) && areas.get(areaIndex).getCode() == bean.getCode();
            vh.textView.setBackgroundResource(selected ? R.color.address_tag_background : R.color.transparent_button_selector);
            return convertView;
        }

        class AreaViewHolder {
            TextView textView;
        }
    }

    /**
     * Same pattern as AreaAdapter, applied to the city list and highlighting by cityIndex.
     */
    class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public QueryAddress.DataBean getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityViewHolder vh = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false);
                vh = new CityViewHolder();
                vh.textView = convertView.findViewById(R.id.item_tv);
                convertView.setTag(vh);
            } else {
                vh = (CityViewHolder) convertView.getTag();
            }
            QueryAddress.DataBean bean = getItem(position);
            vh.textView.setText(bean.getName());
            boolean selected = (cityIndex != -1) && cities.get(cityIndex).getCode() == bean.getCode();
            vh.textView.setBackgroundResource(selected ? R.color.address_tag_background : R.color.transparent_button_selector);
            return convertView;
        }

        class CityViewHolder {
            TextView textView;
        }
    }

    /**
     * Same pattern applied to provinces, highlighting by provinceIndex.
     */
    class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return provinces == null ? 0 : provinces.size();
        }

        @Override
        public QueryAddress.DataBean getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProvinceViewHolder vh = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false);
                vh = new ProvinceViewHolder();
                vh.textView = convertView.findViewById(R.id.item_tv);
                convertView.setTag(vh);
            } else {
                vh = (ProvinceViewHolder) convertView.getTag();
            }
            QueryAddress.DataBean bean = getItem(position);
            vh.textView.setText(bean.getName());
            // Example: after row 5 is picked, a successful city reply calls notifyDataSetChanged
            // on this adapter, and row 5 redraws with the highlight background.
            boolean selected = (provinceIndex != -1) && provinces.get(provinceIndex).getCode() == bean.getCode();
            vh.textView.setBackgroundResource(selected ? R.color.address_tag_background : R.color.transparent_button_selector);
            return convertView;
        }

        class ProvinceViewHolder {
            TextView textView;
        }
    }


    /**
     * Returns the inflated picker layout, for a host to place on screen.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Stores the listener that confirm reads; while it is null, confirm reports nothing.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the picked province, city and district beans once confirm passes all three checks.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(QueryAddress.DataBean provinceBean, QueryAddress.DataBean cityBean, QueryAddress.DataBean areaBean);
    }
}

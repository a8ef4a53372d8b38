/*
 * Fills an indexable list with the names from R.array.provinces and puts a single header row above
 * them. The header holds a search box, a label for the located city and a grid of fixed cities. A
 * tap on a list row, a grid cell or the located label stores the name in the launching Intent,
 * sets RESULT_OK and finishes. The search box swaps the adapter data between the full cityList and
 * a substring-filtered copy. initViewsAndEvents must set up the intent and location tool before
 * the adapter and header that use them.
 */
package com.app.quick.city;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseActivity;
import com.app.quick.city.adapter.CYBChangeCityGridViewAdapter;
import com.app.quick.city.adapter.ContactAdapter;
import com.app.quick.city.bean.UserEntity;
import com.app.quick.city.view.cityGridView;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 *  城市选择页，选中的城市通过 "city" 返回给调用方
 */
public class CityPickerActivity extends BaseActivity {

    @Bind(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    private ContactAdapter mAdapter;
    private List<UserEntity> cityList;
    private Intent intent;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    private ArrayList<String> list;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * Grid contents; a grid click position indexes this order.
     */
    private String[] city = {"北京市","上海市","广州市","武汉市","杭州市","成都市","南京市","郑州市","沈阳市","合肥市","深圳市","苏州市"};
    private BaiduLocationTool baiduLocationTool;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pick_contact;
    }

    @Override
    protected void initViewsAndEvents() {
        // Kept in a field because every pick handler writes "city" into this same Intent and
        // returns it with setResult.
        intent= getIntent();
        // Must exist before initAdapter, because the header's VH constructor starts location
        // through it.
        baiduLocationTool = BaiduLocationTool.newInstance(this);

        // initAdapter runs before onlisten, because onlisten attaches to mAdapter.
        initAdapter();
        onlisten();
    }

    public void initAdapter(){
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        // initDatas also fills cityList, which filterCity and the empty-search reset read later.
        mAdapter.setDatas(initDatas());
        indexableLayout.setCompareMode(0);

        //添加HeaderView
        List<String> strings = new ArrayList<>();
        // A single placeholder entry gives the header exactly one row; onBindContentViewHolder
        // ignores the entry's value.
        strings.add("");
        // "↑" is the header's index title; bindTitle is passed as null.
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, strings);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    public void onlisten(){
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // A negative originalPosition is treated as a header or footer row: it only shows
                // a toast and returns no result.
                if (originalPosition >= 0) {
                    intent.putExtra("city", entity.getNick());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("选中Header/Footer:" + entity.getNick() + "  当前位置:" + currentPosition);
                    return;
                }
            }
        });
    }

    private List<UserEntity> filterCity(String filterStr) {
        List<UserEntity> filterDateList = new ArrayList<>();
        // Always filters the full cityList, not the currently shown data. For example, filter "A"
        // keeps "AB" and "CA" and drops "BC"; the match is a case-sensitive contains.
        for (UserEntity userEntity : cityList) {
            String city = userEntity.getNick();
            if (city.contains(filterStr)) {
                filterDateList.add(userEntity);
            }
        }
        return filterDateList;
    }


    private List<UserEntity> initDatas() {
        cityList = new ArrayList<>();
        // Entries keep the resource array's order, and cityList is replaced with a new list on
        // each call.
        String[] data = getResources().getStringArray(R.array.provinces);
        List<String> provinces = Arrays.asList(data);
        for (int i = 0; i < provinces.size(); i++) {
            UserEntity entity = new UserEntity(provinces.get(i));
            cityList.add(entity);
        }
        return cityList;
    }

    class BannerHeaderAdapter extends IndexableHeaderAdapter {

        /**
         * The header's own view type, returned by getItemViewType.
         */
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String indexTitle, String bindTitle, List entites) {
            super(indexTitle, bindTitle, entites);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            VH vh = (VH) holder;
            // Rebuilt on each bind. The grid click reads this activity field when the tap happens,
            // so it indexes the latest list, which always holds the same twelve cities.
            list = new ArrayList<String>();
            for (int i = 0; i < city.length; i++) {
                 list.add(city[i]);
            }
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityPickerActivity.this, list);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position maps straight into list; for example, position 2 gives "广州市".
                    intent.putExtra("city", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(vh.located)) {
                        return; // still locating, or the location failed: no city to hand back
                    }
                    // located holds the city from the most recent location callback.
                    intent.putExtra("city", vh.located);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = (cityGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
                searchCity = (ClearEditText) itemView.findViewById(R.id.search_city);
                city_old = (LinearLayout) itemView.findViewById(R.id.city_old);
                // Location starts once for each header view created. The callback fills located
                // and the label; an empty city shows failure text, and a tap on the label is then
                // ignored.
                baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        String cityStr = location.getCity();
                        // Assigned even when empty, so a later failed fix clears an earlier city.
                        located = cityStr;
                        if(!TextUtils.isEmpty(cityStr)) {
                            item_header_city_dw.setText(cityStr);
                        }else{
                            item_header_city_dw.setText("定位失败...");
                        }
                    }
                });

                searchCity.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
                    @Override
                    public void onChanged() {
                        // Reads the whole current search text on each change.
                        String city = StringUtils.getEditString(VH.this.searchCity);
                        if (StringUtils.isEmpty(city)) {
                            // An empty search restores the full list and shows the city_old block;
                            // otherwise the filtered list is shown and the block is hidden.
                            mAdapter.setDatas(cityList);
                            city_old.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.setDatas(filterCity(city));
                            city_old.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;
            /**
             * Null until the first location callback arrives.
             */
            String located;
            ClearEditText searchCity;
            LinearLayout city_old;
        }
    }

}

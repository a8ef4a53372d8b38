/*
 * Screen where the user picks up to three vehicle lengths and up to three vehicle types, either
 * from two grids of preset values or by typing a custom value, and returns them to the caller.
 * initCar builds the preset lists, the two grid adapters and the text watchers. The adapters
 * render and toggle selections held in chooseLengthList and chooseTypeList, and the checek lookup
 * tells each row whether it is chosen. title2 and title3 act as exclusive options for their group:
 * picking one clears the list and the typed value, while picking a grid item or typing drops them.
 * The confirm button checks each group and sends comma-joined strings back as the result.
 */
package com.app.quick.shipper.activity.deliver;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.utils.image.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择车辆类型
 */

public class CarTypeActivity extends BaseActivity {
    private List<String> groupTitles;
    private List<List<String>> groupOptions;
    private BaseQuickAdapter<String,BaseViewHolder> mAdapter1;
    private BaseQuickAdapter<String,BaseViewHolder> mAdapter2;
    /**
     * Holds chosen type texts in tap order; it may also hold title3's text, and indexes returned
     * by checek point into this list.
     */
    private List<String> chooseTypeList; //已经选的车型
    private List<String> chooseLengthList; //已经选的车长
    @Bind(R.id.fcm_rv1) RecyclerView recyclerView1;
    @Bind(R.id.fcm_rv2) RecyclerView recyclerView2;
    @Bind(R.id.edit2_et) EditText edit2Et;
    @Bind(R.id.edit1_et) EditText edit1Et;
    @Bind(R.id.title2) TextView title2;
    @Bind(R.id.title3) TextView title3;

    /**
     * Preset values shown by mAdapter2 and mAdapter1; the adapters are built on these lists, so
     * item-click positions index straight into them.
     */
    private List<String> carTypeList;
    private List<String> carLengthList;


    @Override
    protected void initViewsAndEvents() {
        initCar();
    }

    private void initCar() {
        groupTitles = new ArrayList<>();
        chooseTypeList= new ArrayList<>();
        chooseLengthList= new ArrayList<>();
        groupOptions = new ArrayList<>();
        carTypeList= new ArrayList<>();
        carTypeList.add("平板");
        carTypeList.add("高栏");
        carTypeList.add("厢式");
        carTypeList.add("危险品");
        carTypeList.add("冷藏");
        carTypeList.add("保温");
        carLengthList= new ArrayList<>(Arrays.asList("1.8米","2.7米", "3.8米", "4.2米", "5米",
        "6.8米", "8.6米", "9.6米", "13米","17.5米"));
        groupTitles.add("车长（最多3个）");
        groupTitles.add("车型（最多3个）");
        groupOptions.add(carLengthList);
        groupOptions.add(carTypeList);


        edit1Et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        edit1Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field only greys it; a non-empty value drops any grid or title2
                // selection for lengths, so the typed length replaces the chosen ones rather than
                // adding to them.
                if (TextUtils.isEmpty(s.toString())){
                    edit1Et.setBackgroundResource(R.drawable.bg_text_gray);
                }else {
                    // title2's text is stored in chooseLengthList while selected, so this lookup
                    // tests whether that option is on before resetting its look.
                    if (checek(title2.getText().toString(),0) != -1){
                        title2.setTextColor(getResources().getColor(R.color.color_666666));
                        title2.setBackgroundResource(R.drawable.bg_text_main_default);
                    }
                    if (chooseLengthList.size() >0){
                        chooseLengthList.clear();
                        // Rebinds every row so convert repaints them all unselected.
                        mAdapter1.notifyDataSetChanged();
                    }
                    edit1Et.setBackgroundResource(R.drawable.bg_text_main);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit2Et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        edit2Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the length watcher for the type group, using title3, chooseTypeList and
                // mAdapter2.
                if (TextUtils.isEmpty(s.toString())){
                    edit2Et.setBackgroundResource(R.drawable.bg_text_gray);
                }else {
                    if (checek(title3.getText().toString(),1) != -1){
                        title3.setTextColor(getResources().getColor(R.color.color_666666));
                        title3.setBackgroundResource(R.drawable.bg_text_main_default);
                    }

                    if (chooseTypeList.size() >0){
                        chooseTypeList.clear();
                        mAdapter2.notifyDataSetChanged();
                    }
                    edit2Et.setBackgroundResource(R.drawable.bg_text_main);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Five columns per row, filled top to bottom.
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

        // convert runs for each row on every rebind, so styling comes from the current selection
        // list rather than per-view state; each change is followed by notifyDataSetChanged to keep
        // rows in step.
        mAdapter1 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_type, carLengthList) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                if (checek(item,0) != -1){
                    ((TextView)helper.getView(R.id.title)).setTextColor(getResources().getColor(R.color.colorMain));
                    helper.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_main);
                }else {
                    ((TextView)helper.getView(R.id.title)).setTextColor(getResources().getColor(R.color.color_666666));
                    helper.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_gray);
                }
                helper.setText(R.id.title,item);
            }
        };
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // check is the item's index in chooseLengthList, or -1 when not chosen. When the
                // item is not chosen, an active title2 option is dropped first, then the item is
                // added only while fewer than three are chosen. For example, with 1.8米, 3.8米 and
                // 5米 chosen, tapping 6.8米 returns with no change, while tapping 3.8米 removes index
                // 1.
                int check = checek(carLengthList.get(position), 0);
                if (check == -1){
                    if (checek( title2.getText().toString(),0) != -1){
                        title2.setTextColor(getResources().getColor(R.color.color_666666));
                        title2.setBackgroundResource(R.drawable.bg_text_main_default);
                        chooseLengthList.clear();
                        mAdapter1.notifyDataSetChanged();
                    }
                    // The cap is checked after the title2 reset, so switching from title2 to a
                    // grid item always succeeds.
                    if (chooseLengthList.size() >= 3)
                        return;
                    chooseLengthList.add(carLengthList.get(position));
                }else {
                    chooseLengthList.remove(check);
                }
                mAdapter1.notifyDataSetChanged();
            }
        });
        mAdapter1.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

        // Same render and toggle rules as mAdapter1, applied to the type group.
        mAdapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_type, carTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                if (checek(item,1) != -1){
                    ((TextView)helper.getView(R.id.title)).setTextColor(getResources().getColor(R.color.colorMain));
                    helper.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_main);
                }else {
                    ((TextView)helper.getView(R.id.title)).setTextColor(getResources().getColor(R.color.color_666666));
                    helper.getView(R.id.title).setBackgroundResource(R.drawable.bg_text_gray);
                }
                helper.setText(R.id.title,item);
            }
        };
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int check = checek(carTypeList.get(position), 1);
                if (check == -1){
                    if (checek( title3.getText().toString(),1) != -1){
                        title3.setTextColor(getResources().getColor(R.color.color_666666));
                        title3.setBackgroundResource(R.drawable.bg_text_main_default);
                        chooseTypeList.clear();
                        mAdapter2.notifyDataSetChanged();
                    }
                    if (chooseTypeList.size() >= 3)
                        return;
                    chooseTypeList.add(carTypeList.get(position));
                }else {
                    chooseTypeList.remove(check);
                }
                mAdapter2.notifyDataSetChanged();
            }
        });
        mAdapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView2.setAdapter(mAdapter2);

    }
    /**
     * Returns the index of title in the chosen lengths (type 0) or chosen types (any other type),
     * or -1 when it is absent or the list is empty. Matching uses equals on the full text, so
     * title2 and title3 texts are found the same way as grid items. The last-index return gives
     * the same -1 as falling out of the loop.
     */
    private int checek (String title,int type){
        if (type == 0){
            if (chooseLengthList.size() == 0){
                return -1;
            }
            for (int i = 0; i < chooseLengthList.size(); i++) {
                if (chooseLengthList.get(i).equals(title)){
                    return  i;
                }
                if (i == chooseLengthList.size()-1){
                    return -1;
                }
            }
        }else {
            if (chooseTypeList.size() == 0){
                return -1;
            }
            for (int i = 0; i < chooseTypeList.size(); i++) {
                if (chooseTypeList.get(i).equals(title)){
                    return  i;
                }
            }
        }
        return -1;
    }
    /**
     * Toggles tv's text in the chosen list for the group and restyles tv. An empty list, or a text
     * with no match by the last element, gets the text added and highlighted; a match gets it
     * removed and greyed.
     */
    private void checek(TextView tv,int type){
        if (type == 0){
            if (chooseLengthList.size() == 0){
                chooseLengthList.add(tv.getText().toString());
                tv.setTextColor(getResources().getColor(R.color.colorMain));
                tv.setBackgroundResource(R.drawable.bg_text_main);
                return;
            }
            // The add branch sits inside the loop at the last index, so it runs only after every
            // entry has been compared and none matched.
            for (int i = 0; i < chooseLengthList.size(); i++) {
                if (chooseLengthList.get(i).equals(tv.getText().toString())){
                    chooseLengthList.remove(i);
                    tv.setTextColor(getResources().getColor(R.color.color_666666));
                    tv.setBackgroundResource(R.drawable.bg_text_gray);
                    break;
                }
                if (i == chooseLengthList.size()-1){
                    chooseLengthList.add(tv.getText().toString());
                    tv.setTextColor(getResources().getColor(R.color.colorMain));
                    tv.setBackgroundResource(R.drawable.bg_text_main);
                    break;
                }
            }
        }else {
            if (chooseTypeList.size() == 0){
                chooseTypeList.add(tv.getText().toString());
                tv.setTextColor(getResources().getColor(R.color.colorMain));
                tv.setBackgroundResource(R.drawable.bg_text_main);
                return;
            }
            for (int i = 0; i < chooseTypeList.size(); i++) {
                if (chooseTypeList.get(i).equals(tv.getText().toString())){
                    chooseTypeList.remove(i);
                    tv.setTextColor(getResources().getColor(R.color.color_666666));
                    tv.setBackgroundResource(R.drawable.bg_text_gray);
                    break;
                }
                if (i == chooseTypeList.size()-1){
                    chooseTypeList.add(tv.getText().toString());
                    tv.setTextColor(getResources().getColor(R.color.colorMain));
                    tv.setBackgroundResource(R.drawable.bg_text_main);
                    break;
                }
            }
        }
    }
    /**
     * Receives clicks from title2, title3 and the confirm button through the binder's debouncing
     * listeners.
     */
    @OnClick({R.id.title2, R.id.title3, R.id.button_check_type}) public void onItemClicked(View v) {
        switch (v.getId()) {
            case R.id.title2:
                // The list is cleared before toggling, so checek takes its empty-list branch and
                // title2 always ends selected, even when it already was. setText("") also fires
                // the length watcher's empty branch.
                if (chooseLengthList.size()>0){
                    chooseLengthList.clear();
                    mAdapter1.notifyDataSetChanged();
                }
                edit1Et.setText("");
                edit1Et.setBackgroundResource(R.drawable.bg_text_gray);
                checek((TextView) v,0);
                break;
            // Same sequence for the type group, using title3 and edit2Et.
            case R.id.title3:
                if (chooseTypeList.size()>0){
                    chooseTypeList.clear();
                    mAdapter2.notifyDataSetChanged();
                }
                edit2Et.setText("");
                edit2Et.setBackgroundResource(R.drawable.bg_text_gray);
                checek((TextView) v,1);
                break;
            case R.id.button_check_type:
                // A group passes when it has at least one chosen entry or non-blank typed text.
                // Lengths are checked first, so a screen missing both shows only the length
                // prompt.
                if (chooseLengthList.size() == 0&& TextUtils.isEmpty(edit1Et.getText().toString().trim())){
                    showToast("请选择车长");
                    return;
                }
                if (chooseTypeList.size()== 0&& TextUtils.isEmpty(edit2Et.getText().toString().trim())){
                    showToast("请选择车型");
                    return;
                }
                // listToString's output for the chosen lengths is the base, and the trimmed typed
                // length is appended, after a comma only when something was chosen. For example,
                // chosen 4.2米 plus typed 7米 appends ",7米" to what listToString gives for the list
                // holding 4.2米.
                StringBuffer sbLength = new StringBuffer(StringUtils.listToString(chooseLengthList));
                if (!TextUtils.isEmpty(edit1Et.getText().toString().trim())) {
                    if (chooseLengthList.size()>0&& chooseLengthList != null){
                        sbLength.append("," + edit1Et.getText().toString().trim());
                    }else {
                        sbLength.append(edit1Et.getText().toString().trim());
                    }
                }

                // Built the same way for types, from chooseTypeList and edit2Et.
                StringBuffer sbType = new StringBuffer(StringUtils.listToString(chooseTypeList));
                if (!TextUtils.isEmpty(edit2Et.getText().toString().trim())) {
                    if (chooseTypeList.size()>0&& chooseTypeList != null){
                        sbType.append("," + edit2Et.getText().toString().trim());
                    }else {
                        sbType.append(edit2Et.getText().toString().trim());
                    }
                }
                // The caller reads the result under the extras type and length; finish closes the
                // screen right after setResult so that result is returned.
                Intent intent = new Intent();
                intent.putExtra("type",sbType.toString());
                intent.putExtra("length",sbLength.toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
    /**
     * Supplies the layout whose ids the binder looks up.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_type;
    }
}

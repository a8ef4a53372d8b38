/*
 * Shows a three-page swipeable welcome guide, and its start button records that the guide was seen
 * and moves on to the login chooser. initViewPager builds one full-size ImageView per drawable and
 * hands the list to the pager. The page-scroll callback shows the start button only on the last
 * page. The flag written to the save_isfirstrun preferences is the one SplashActivity reads to
 * choose between this guide and the next screen.
 */
package com.app.quick.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.shipper.adapter.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.ag_viewpager)
    ViewPager agViewpager;
    @Bind(R.id.guide_ib_start)
    Button guideIbStart;

    /**
     * Holds the pages in display order and is filled once by initViewPager.
     */
    private List<View> viewList = new ArrayList<>();
    private int imageIdArray[];

    @Override
    protected void initViewsAndEvents() {
        initViewPager();
    }

    private void initViewPager() {
        // The array's length also sets the last-page index used in onPageScrolled, so with 3
        // images the button appears at position 2.
        imageIdArray = new int[]{R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3};
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView iv = null;
        for (int id : imageIdArray) {
            iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setBackgroundResource(id);
            viewList.add(iv);
        }
        agViewpager.setAdapter(new GuidePageAdapter(viewList));
        agViewpager.setOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.guide_ib_start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_ib_start:
                // commit writes synchronously, so the flag is stored before the chooser starts and
                // this screen finishes.
                SharedPreferences preferences = getSharedPreferences("save_isfirstrun", Context.MODE_PRIVATE);
                //创建编辑器对象
                SharedPreferences.Editor editor = preferences.edit();
                //存储数据
                editor.putBoolean("isFirstRun", false);
                //提交数据
                editor.commit();
                go(ChooseLoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost page in view. With 3 pages the button shows at position 2, and
        // it hides once a drag back toward page 1 reports position 1.
        if (position == imageIdArray.length - 1) {
            guideIbStart.setVisibility(View.VISIBLE);
        } else {
            guideIbStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }
}

/*
 * Builds the main screen from four tab fragments shown one at a time in a ViewPager, with a
 * RadioGroup of generated tab buttons kept in step with the pager. addTab fills two parallel
 * lists, one title and one fragment per index. onCreate then inflates one button per title and
 * hands the fragment list to a pager adapter. Two listeners follow: swiping checks the matching
 * button, and checking a button moves the pager.
 */
package com.TorleVo.nbgApp.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.fragment.BusinessFragment;
import com.TorleVo.nbgApp.fragment.JobManagerFragment;
import com.TorleVo.nbgApp.fragment.KpiFragment;
import com.TorleVo.nbgApp.fragment.QueryFragment;
import com.TorleVo.nbgApp.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页. Hosts the tab fragments in a pager, with a tab bar below it. The pager tells each
 * fragment whether it is the one shown through setUserVisibleHint.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Parallel to mTitles: index i holds the fragment of the tab titled mTitles.get(i), and addTab
     * is the only writer, so both lists stay the same length.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<Integer> mTitles = new ArrayList<>();
    private ViewPager mViewPager;
    private RadioGroup mTabsRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setDefaultDisplay(this);
        setContentView(R.layout.activity_main);
        mViewPager = findViewById(R.id.vp_main);
        mTabsRg = findViewById(R.id.rg_tabs);
        addTab(R.string.tab_business, new BusinessFragment());
        addTab(R.string.tab_query, new QueryFragment());
        addTab(R.string.tab_job, new JobManagerFragment());
        addTab(R.string.kpi, new KpiFragment());
        for (int i = 0; i < mTitles.size(); i++) {
            RadioButton tab = (RadioButton) getLayoutInflater().inflate(R.layout.item_main_tab, mTabsRg, false);
            // Button ids are position + 1, so QueryFragment at position 1 gets id 2; the listeners
            // below convert back with the opposite offset.
            tab.setId(i + 1);
            tab.setText(mTitles.get(i));
            mTabsRg.addView(tab);
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // RadioGroup.check on the button already checked does not fire its listener. So a swipe
        // checks the button, the listener moves the pager to the page it is already on, and the
        // exchange stops there.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabsRg.check(position + 1);
            }
        });
        mTabsRg.setOnCheckedChangeListener((group, checkedId) -> mViewPager.setCurrentItem(checkedId - 1));
        // Checking id 1 selects the first tab's button; the guard keeps it from checking an id no
        // button has.
        if (!mFragments.isEmpty()) {
            mTabsRg.check(1);
        }
    }

    private void addTab(int titleId, Fragment fragment) {
        mTitles.add(titleId);
        mFragments.add(fragment);
    }
}

/*
 * Hosts the homework screen and chooses its layout from the signed-in user's group type, read from
 * shared preferences. An "Employee" group gets a two-tab pager (send and view) inside the card,
 * with the frame hidden. Any other group gets the pager and card hidden and a single
 * FilterHomeWorkFromFragment placed in the frame. setupViewPager builds a fresh adapter on each
 * call, and the value of userGroup at that moment picks the second page.
 */
package np.com.ezone.eschool.homework;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.homework.filterhomework.FilterHomeWorkFromFragment;
import np.com.ezone.eschool.homework.posthomework.PostHomeWorkFragment;
import np.com.ezone.eschool.homework.viewhomework.HomeWorkViewFragment;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class HomeWorkActivity extends BaseActivity {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout frameLayout;
    private CardView cardView;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    String userGroup="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout=(TabLayout) findViewById(R.id.tabs);


        // This runs before userGroup is read, so the "Student" test fails here and the second tab
        // gets FilterHomeWorkFromFragment. The pager is wired up for every user, including those
        // whose pager is hidden below.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.mipmap.ic_tab_search);
        tabLayout.getTabAt(1).setIcon(R.mipmap.ic_tab_issued);
        frameLayout=(FrameLayout)findViewById(R.id.frameLayout);
        cardView=(CardView)findViewById(R.id.cardView);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        userGroup = sharedPreferenceManager.getCurrentAccessToken().getGroupType();
        // The check ignores case, so "employee" also takes this branch. Every other value,
        // "Student" included, falls through to the frame layout.
        if (userGroup.equalsIgnoreCase("Employee")) {
            frameLayout.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setOffscreenPageLimit(4);
            // This replaces the earlier adapter now that userGroup holds the real group. The tabs
            // are linked and their icons set again because setupWithViewPager rebuilds the tabs
            // from the new adapter.
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.getTabAt(0).setIcon(R.mipmap.ic_tab_search);
            tabLayout.getTabAt(1).setIcon(R.mipmap.ic_tab_issued);

        } else {
            frameLayout.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.frameLayout, new FilterHomeWorkFromFragment());
            fragmentTransaction.commit();
        }

    }

    private void setupViewPager(ViewPager viewPager) {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PostHomeWorkFragment(), R.string.send);
        // Only "Student" (ignoring case) gets HomeWorkViewFragment. An empty value or any other
        // group gets the filter fragment.
        if(userGroup.equalsIgnoreCase("Student"))
            adapter.addFragment(new HomeWorkViewFragment(), R.string.view);
        else
            adapter.addFragment(new FilterHomeWorkFromFragment(), R.string.view);

        viewPager.setAdapter(adapter);
    }

    @Override
    public int getContentLayout() {
        // onCreate looks up viewpager, tabs, frameLayout and cardView, so this layout must contain
        // all four ids.
        return R.layout.activity_library;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.homework;
    }


    /**
     * Fragments and titles stay index-aligned because addFragment is the only method that appends
     * to the two lists, and it always appends to both.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, int resId) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(getString(resId));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}

/*
 * Builds the library screen as four swipeable tabs: search, then issued, returned and lost lists.
 * onCreate attaches the adapter to the pager and links the pager to the tab layout. It then sets
 * an icon on each tab by index, which relies on setupViewPager adding exactly four fragments in
 * that order. The nested adapter keeps fragments and titles in parallel lists and gives each of
 * the three list tabs its endpoint URL and tab number as fragment arguments.
 */
package np.com.ezone.eschool.library;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.service.EndPoint;

public class LibraryActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // With four tabs, a limit of four keeps every other page alive off screen, so fragments
        // keep their loaded data while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt returns null for an index with no tab, so these four calls depend on
        // setupWithViewPager having already created four tabs from the adapter.
        tabLayout.getTabAt(0).setIcon(R.mipmap.ic_tab_search);
        tabLayout.getTabAt(1).setIcon(R.mipmap.ic_tab_issued);
        tabLayout.getTabAt(2).setIcon(R.mipmap.ic_tab_returned);
        tabLayout.getTabAt(3).setIcon(R.mipmap.ic_tab_lost);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LibrarySearchFragment(), R.string.search);
        adapter.addFragment(new LibraryListFragment(), R.string.issued);
        adapter.addFragment(new LibraryListFragment(), R.string.returned);
        adapter.addFragment(new LibraryListFragment(), R.string.lost);
        viewPager.setAdapter(adapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_library;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.library;
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The title resource id decides the arguments. The search title matches no branch, so that
         * fragment gets no arguments. The title string is added at the same index as the fragment,
         * which keeps getItem and getPageTitle aligned.
         */
        public void addFragment(Fragment fragment, int title) {
            Bundle args = new Bundle();

            // Tab types: 2 = issued, 3 = returned, 4 = lost
            if (title == R.string.issued) {
                args.putString("URL", EndPoint.LIBRARY_ISSUED.getURL());
                args.putInt("TAB", 2);
                fragment.setArguments(args);
            } else if (title == R.string.returned) {
                args.putString("URL", EndPoint.LIBRARY_RETURNED.getURL());
                args.putInt("TAB", 3);
                fragment.setArguments(args);
            } else if (title == R.string.lost) {
                args.putString("URL", EndPoint.LIBRARY_LOST.getURL());
                args.putInt("TAB", 4);
                fragment.setArguments(args);
            }

            mFragmentList.add(fragment);
            mFragmentTitleList.add(getString(title));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}

package np.com.ezone.eschool.generic;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;

// a screen that hosts the fragments of a feature in tabs, as the library does
public abstract class BaseTabActivity extends BaseActivity {

    public abstract void addTabs(TabAdapter adapter);

    @Override
    public int getContentLayout() {
        return R.layout.activity_library;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        addTabs(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    public class TabAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<Integer> titles = new ArrayList<>();

        TabAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, int title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles.get(position));
        }
    }
}

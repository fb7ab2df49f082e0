/*
 * Hosts the homework list fragment and passes it the launching intent's extras as its arguments.
 */
package np.com.ezone.eschool.homework.viewhomework;

import android.os.Bundle;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class HomeWorkViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so a second one is
        // only avoided by adding it just on first creation.
        if (savedInstanceState == null) {
            HomeWorkViewFragment fragment = new HomeWorkViewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.homework;
    }
}

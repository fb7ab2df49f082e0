/*
 * Hosts the marks entry list fragment in the shared fragment container, passing it the Bundle
 * extra named BUNDLE as its arguments.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry.listing;

import android.os.Bundle;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class MarksEntryListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a first create.
        if (savedInstanceState == null) {
            MarksEntryListFragment fragment = new MarksEntryListFragment();
            fragment.setArguments(getIntent().getBundleExtra("BUNDLE"));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.marksEntry;
    }
}

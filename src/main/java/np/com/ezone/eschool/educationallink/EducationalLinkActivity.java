/*
 * Screen that puts ViewEducationalLinkFragment into the shared fragment container layout under the
 * educational link title.
 */
package np.com.ezone.eschool.educationallink;

import android.os.Bundle;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.educationallink.seeeducationallink.ViewEducationalLinkFragment;
import np.com.ezone.eschool.generic.BaseActivity;

public class EducationalLinkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the fragment it
        // had, and replacing it again would lose that fragment's state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new ViewEducationalLinkFragment()).commit();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.educational_link;
    }
}

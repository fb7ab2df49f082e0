/*
 * Base for screens: a subclass gives a layout and a toolbar title. onCreate sets that layout and,
 * when it holds a toolbar, makes it the action bar with the title and an up arrow; pressing up
 * finishes the activity.
 */
package np.com.ezone.eschool.generic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import np.com.ezone.eschool.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected TextView mainInstituteNameTv;
    protected TextView mainStudentNameTv;

    public abstract int getContentLayout();

    public abstract int getToolbarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here, so subclasses can call findViewById only after
        // super.onCreate.
        setContentView(getContentLayout());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A layout without R.id.toolbar gets no action bar title and no up arrow.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getToolbarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

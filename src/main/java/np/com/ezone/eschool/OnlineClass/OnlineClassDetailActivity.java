/*
 * Shows the details of one online class, passed in through the launching intent, as a list of
 * label and value rows. onCreate sets up the toolbar with an up arrow and fills the institute and
 * student name headers from the stored access token when one exists. It then attaches a
 * ProfileAdapter to the RecyclerView, builds the rows and hands them to the adapter. Any exception
 * raised during this setup, including one from the base class onCreate, is caught and shown as a
 * long toast with its message. The screen then stays open with whatever had been filled in by that
 * point.
 */
package np.com.ezone.eschool.OnlineClass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.generic.BottomAdapter;
import np.com.ezone.eschool.model.KeyValueString;
import np.com.ezone.eschool.model.OnlineClassInfo;
import np.com.ezone.eschool.profile.ProfileAdapter;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class OnlineClassDetailActivity extends BaseActivity {
    public BottomAdapter mBottomAdapter;
    private EschoolSharedPreferenceManager mSharedPreferences;
    private RecyclerView generalRv;
    private ProfileAdapter adapter;
    public Toolbar mToolbar;
    /**
     * Class read from the ONLINE_CLASS_DETAIL extra; it is set once in onCreate and read only
     * there.
     */
    private OnlineClassInfo info;
    private AppCompatTextView oc_title;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_online_class_detail;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.onlineClassStudent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            oc_title = findViewById(R.id.oc_title);
            mSharedPreferences = new EschoolSharedPreferenceManager();

            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(getToolbarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            mBottomAdapter = new BottomAdapter(this);
            mainInstituteNameTv = findViewById(R.id.mainInstituteNameTv);
            mainStudentNameTv = findViewById(R.id.mainStudentNameTv);
            // Without a stored token the two header views keep the text they have from the layout.
            if (mSharedPreferences.getCurrentAccessToken() != null) {
                mainInstituteNameTv.setText(mSharedPreferences.getCurrentAccessToken().getCompanyName());
                mainStudentNameTv.setText(mSharedPreferences.getCurrentAccessToken().getFullName());
            }

            // The adapter is attached before any rows exist, so the list starts empty and fills
            // only when addData runs at the end.
            adapter = new ProfileAdapter(this);
            Intent in = getIntent();
            generalRv = findViewById(R.id.generalRv);
            generalRv.setLayoutManager(new LinearLayoutManager(this));
            generalRv.setAdapter(adapter);
            if (in != null) {
                // If the extra is absent, info is null and the getClassName call below throws; the
                // catch then shows a toast, and the list stays empty while the toolbar and headers
                // are already set.
                info = in.getParcelableExtra("ONLINE_CLASS_DETAIL");
                oc_title.setText(info.getClassName());
                // Rows are added in display order, eleven in all. Each is a fresh KeyValueString,
                // so no two list entries share an object.
                List<KeyValueString> details = new ArrayList<>();
                KeyValueString item = new KeyValueString();
                item.setKey("Class Name");
                item.setValue(info.getClassName());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Class Code");
                item.setValue(info.getClassCode());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Portal Type");
                item.setValue(info.getPortalType());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Start Time");
                item.setValue(info.getStartTime());
                details.add(item);

                item = new KeyValueString();
                item.setKey("End Time");
                item.setValue(info.getEndTime());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Is Running");
                // The running flag becomes text: true gives YES, anything else gives NO.
                item.setValue(info.getIsRunning() == true ? "YES" : "NO");
                details.add(item);

                item = new KeyValueString();
                item.setKey("Class Date");
                item.setValue(info.getClassDate());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Remarks");
                item.setValue(info.getRemarks());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Access Code");
                item.setValue(info.getAccessCode());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Pass Code");
                item.setValue(info.getPassCode());
                details.add(item);

                item = new KeyValueString();
                item.setKey("Teacher Name");
                item.setValue(info.getTeacherName());
                details.add(item);

                // All rows reach the adapter in a single call, only after the whole list has been
                // built.
                adapter.addData(details);
            }
        } catch (Exception e) {
            // Reaching here means every step after the failing one was skipped, such as building
            // the rows.
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Hosts marks entry as two fragments that share one container. onCreate builds both fragments once
 * and adds the form. displayListingFragment later hides the form and stacks the listing on top,
 * passing the chosen ids as arguments. A back press first unwinds that fragment back stack, which
 * brings the form back, before it leaves the activity. The options menu offers a jump to the
 * attendance report screen.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.StudentMarksEntry.entry.listing.MarksEntryListFragment;
import np.com.ezone.eschool.attendanceschool.report.AttendanceReportActivity;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.utility.LogManager;

public class MarksEntryActivity extends BaseActivity
{
    private Toolbar actionToolbar;
    /**
     * Both fragments are created once in onCreate and then reused, so isAdded on the listing
     * fragment tells whether it is currently shown.
     */
    private MarksEntryListFragment listFragment;
    private MarksEntryFromFragment formFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionToolbar = (Toolbar) findViewById(R.id.attendanceActionToolbar);
        // This toolbar gets its own menu and close icon, separate from the options menu inflated
        // in onCreateOptionsMenu.
        actionToolbar.inflateMenu(R.menu.attendance_entry_actionbar);
        actionToolbar.setNavigationIcon(R.drawable.ic_close);
        fragmentManager = getSupportFragmentManager();
        formFragment = new MarksEntryFromFragment();
        listFragment = new MarksEntryListFragment();
        // Must run after fragmentManager and both fragments are assigned, since initFragment uses
        // them.
        initFragment();
    }

    @Override
    public int getContentLayout()
    {
        return R.layout.activity_attendance_entry;
    }

    @Override
    public int getToolbarTitle()
    {
        return R.string.marksEntry;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.attendance, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_attendance_reports)
        {
            // Execution then falls through to the super call, so the method's result is whatever
            // BaseActivity returns for this item.
            navigateTo(AttendanceReportActivity.class);

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the marks listing fragment for the given selection.
     */
    public void displayListingFragment(int programSemesterId, int sectionId,int gradingPeriodId, int assessmentId, int subjectId)
    {
        // The guard stops the same fragment instance from being added twice, so a new selection
        // made while the listing is shown has no effect until back is pressed.
        if(!listFragment.isAdded())
        {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle args = new Bundle();
            // The listing fragment receives the selection under these exact key strings.
            args.putInt("PROGRAM_SEMESTER_ID",programSemesterId);
            args.putInt("SECTION_ID",sectionId);
            args.putInt("GRADING_PERIOD_ID",gradingPeriodId);
            args.putInt("ASSESSMENT_ID",assessmentId);
            args.putInt("SUBJECT_ID", subjectId);
            listFragment.setArguments(args);
            transaction.hide(formFragment);
            transaction.add(R.id.formFragmentFl, listFragment);
            // Recording the hide and the add together lets one back press reverse both, showing
            // the form again.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Hides the form fragment
     */
    private void hideFragment()
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        transaction.hide(formFragment).commit();
    }

    /**
     * Initializes the fragment view on activity start
     */
    private void initFragment()
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This add is not put on the back stack, so the form stays as the base screen that back
        // presses return to.
        transaction.add(R.id.formFragmentFl,formFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed()
    {
        // Back stack entries come from displayListingFragment; once none remain, back leaves the
        // activity.
        if (fragmentManager.getBackStackEntryCount() > 0)
        {
            LogManager.info("MainActivity", "popping backstack");
            fragmentManager.popBackStack();
        }
        else
        {
            LogManager.info("MainActivity", "nothing on backstack, calling super");
            super.onBackPressed();
        }
    }

    /**
     * Opens the activity specified
     * @param targetClass class of the activity to be opened
     */
    private void navigateTo(Class<?> targetClass)
    {
        Intent intent = new Intent(this, targetClass);
        startActivity(intent);
    }
}

/*
 * Shows the comment list in a fragment and reloads it every time the screen resumes. Users who
 * aren't employees get the unfiltered list, with no filter controls and no add button. For
 * employees, the program/semester spinner loads from the master interactor, and picking one loads
 * that program's students. The Filter button stores both choices in a Bundle that becomes the
 * fragment's arguments, and the add button opens the comment form.
 */
package np.com.ezone.eschool.commenttab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.commenttab.view.CommentViewFragment;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

// the comments; a teacher filters them by program/semester and student, and adds new ones
public class CommentActivity extends BaseActivity implements MasterInteractor.TextValueListener, AdapterView.OnItemSelectedListener {

    /**
     * The placeholder's sentinel; it is turned into -1 before being sent to the list fragment.
     */
    private static final int MINUS_VALUE = -1111;
    private MasterInteractor interactor;
    private AppCompatSpinner programSemesterSpinner, studentSpinner;
    private List<TextValue> programSemesterValue = new ArrayList<>(), studentValue = new ArrayList<>();
    private TextValueAdapter programSemesterAdapter, studentAdapter;
    private TextValue textValue;
    /**
     * Starts empty; while it is empty the fragment gets null arguments and shows the unfiltered
     * list.
     */
    private Bundle filter = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check ignores case, unlike the exact "Employee" match on the bus screen. On the
        // early return the spinners and interactor are never set up, but onResume still shows the
        // list.
        if (!"Employee".equalsIgnoreCase(new EschoolSharedPreferenceManager().getCurrentAccessToken().getGroupType())) {
            findViewById(R.id.commentFilterLayout).setVisibility(View.GONE);
            findViewById(R.id.commentAddFab).setVisibility(View.GONE);
            return;
        }
        // One placeholder object heads both lists and is put back each time onSuccess refills one.
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);
        programSemesterValue.add(textValue);
        studentValue.add(textValue);
        programSemesterSpinner = (AppCompatSpinner) findViewById(R.id.programSemesterSpinner);
        studentSpinner = (AppCompatSpinner) findViewById(R.id.studentSpinner);
        programSemesterAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), programSemesterValue);
        studentAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), studentValue);
        programSemesterSpinner.setAdapter(programSemesterAdapter);
        studentSpinner.setAdapter(studentAdapter);
        programSemesterSpinner.setOnItemSelectedListener(this);
        interactor = new MasterInteractorImpl();
        interactor.getProgramSemesterTeacher(this);
        findViewById(R.id.commentFilterBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both spinners always hold at least the placeholder, so there is always an item
                // to read here.
                int programSemester = ((TextValue) programSemesterSpinner.getSelectedItem()).getValue();
                int student = ((TextValue) studentSpinner.getSelectedItem()).getValue();
                filter = new Bundle();
                // -1 stands for no filter on that field. Picking only a program with value 12
                // gives PROGRAM_SEMESTER 12 and STUDENT_ID -1.
                filter.putInt("PROGRAM_SEMESTER", programSemester == MINUS_VALUE ? -1 : programSemester);
                filter.putInt("STUDENT_ID", student == MINUS_VALUE ? -1 : student);
                showComments();
            }
        });
        findViewById(R.id.commentAddFab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CommentActivity.this, CommentAddActivity.class));
            }
        });
    }

    // the list is loaded again whenever the screen shows, so that a new or edited comment is in it
    @Override
    protected void onResume() {
        super.onResume();
        showComments();
    }

    private void showComments() {
        CommentViewFragment fragment = new CommentViewFragment();
        // Before the first Filter click the Bundle is empty, so null is passed rather than an
        // empty Bundle.
        fragment.setArguments(filter.isEmpty() ? null : filter);
        // commitNow swaps in the new fragment right away, replacing the one loaded by the last
        // resume or filter.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextValue programSemester = (TextValue) parent.getItemAtPosition(position);
        // Choosing a real program loads its students, while choosing the placeholder empties the
        // student list through onSuccess. This also covers the spinner's initial placeholder
        // selection.
        if (programSemester.getValue() != MINUS_VALUE)
            interactor.getStudents(programSemester.getValue(), this);
        else
            onSuccess("Student", new ArrayList<TextValue>());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onSuccess(String callType, List<TextValue> list) {
        // Only the "Student" call type fills the student list; any other type refills the
        // program/semester list.
        List<TextValue> values = callType.equals("Student") ? studentValue : programSemesterValue;
        values.clear();
        values.add(textValue);
        values.addAll(list);
        (callType.equals("Student") ? studentAdapter : programSemesterAdapter).notifyDataSetChanged();
    }

    @Override
    public void onFailure(String callType, CharSequence tag, CharSequence message) {
        // Failures from either list load are shown as a long toast; the call type and tag are not
        // used.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void serviceError(String title, String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.comments;
    }
}

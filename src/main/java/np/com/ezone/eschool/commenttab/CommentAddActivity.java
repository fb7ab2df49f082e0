/*
 * Collects one comment about a student (program/semester, student, comment type and text) through
 * three spinners and a text box, then hands it to the presenter to create or, when a Comment came
 * with the intent, to update. Every list starts with one shared "select" placeholder whose value
 * is MINUS_VALUE. onCreate asks the presenter for program/semesters and comment types, and
 * students are fetched only after a real program/semester is picked. The presenter's callbacks
 * refill the lists through fill, which keeps the placeholder first and, when editing, selects the
 * comment's entry. onClick validates and posts, and resetForm drops the edit state.
 */
package np.com.ezone.eschool.commenttab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.Comment;
import np.com.ezone.eschool.model.CommentPost;
import np.com.ezone.eschool.model.TextValue;

// a teacher's new comment, or the one given as "COMMENT" to edit
public class CommentAddActivity extends BaseActivity implements CommentAddView, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Value of the placeholder entry; onClick and onItemSelected read it as "nothing chosen", so
     * it must differ from every real ID in the lists.
     */
    private static final int MINUS_VALUE = -1111;
    private CommentAddPresenter presenter;
    private AppCompatSpinner programSemesterSpinner, studentSpinner, commentTypeSpinner;
    private List<TextValue> programSemesterValue = new ArrayList<>(), studentValue = new ArrayList<>(), commentTypeValue = new ArrayList<>();
    private TextValueAdapter programSemesterAdapter, studentAdapter, commentTypeAdapter;
    private AppCompatEditText commentEt;
    /**
     * One placeholder object shared by all three lists, always put at index 0.
     */
    private TextValue textValue;
    private ProgressDialog progressDialog;
    /**
     * Non-null only while editing: its IDs preselect spinner entries and its commentID goes into
     * the post. resetForm sets it to null, so later posts are new comments.
     */
    private Comment comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comment = getIntent().getParcelableExtra("COMMENT");
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);
        programSemesterSpinner = (AppCompatSpinner) findViewById(R.id.programSemesterSpinner);
        studentSpinner = (AppCompatSpinner) findViewById(R.id.studentSpinner);
        commentTypeSpinner = (AppCompatSpinner) findViewById(R.id.commentTypeSpinner);
        commentEt = (AppCompatEditText) findViewById(R.id.commentEt);
        // Each adapter is built over a list that already holds the placeholder, so every spinner
        // shows "select" until data arrives.
        programSemesterAdapter = adapter(programSemesterSpinner, programSemesterValue);
        studentAdapter = adapter(studentSpinner, studentValue);
        commentTypeAdapter = adapter(commentTypeSpinner, commentTypeValue);
        // Only this spinner gets a listener, because the student choices depend on it.
        programSemesterSpinner.setOnItemSelectedListener(this);
        findViewById(R.id.commentPostBtn).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        if (comment != null)
            commentEt.setText(comment.getComment());
        presenter = new CommentAddPresenterImpl(this);
        // Views and adapters must exist before these requests, since the callbacks write into them
        // through fill.
        presenter.getProgramSemester();
        presenter.getCommentType();
    }

    /**
     * Binds an adapter over the caller's list itself, so fill can later change that list in place
     * and call notifyDataSetChanged.
     */
    private TextValueAdapter adapter(AppCompatSpinner spinner, List<TextValue> values) {
        values.add(textValue);
        TextValueAdapter adapter = new TextValueAdapter(App.getInstance().getApplicationContext(), values);
        spinner.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        CommentPost post = new CommentPost();
        // 0 marks a new comment; an edit sends the existing ID back.
        post.setCommentID(comment == null ? 0 : comment.getCommentID());
        post.setProgramSemesterID(((TextValue) programSemesterSpinner.getSelectedItem()).getValue());
        post.setStudentID(((TextValue) studentSpinner.getSelectedItem()).getValue());
        post.setCommentTypeID(((TextValue) commentTypeSpinner.getSelectedItem()).getValue());
        post.setComment(commentEt.getText().toString().trim());
        post.setCommentDateAD(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // Checks run in screen order and the first gap wins: with no student chosen and empty
        // text, only select_student is shown. Because of the trim above, text made only of spaces
        // counts as empty.
        int missing = post.getProgramSemesterID() == MINUS_VALUE ? R.string.select_program_semester : post.getStudentID() == MINUS_VALUE ? R.string.select_student
                : post.getCommentTypeID() == MINUS_VALUE ? R.string.select_comment_type : post.getComment().isEmpty() ? R.string.enter_detail_text : 0;
        if (missing != 0) {
            showSuccessFailureDialog(getString(missing));
            return;
        }
        // comment != null marks an edit; the interactor then uses putComment instead of
        // postComment.
        presenter.postComment(post, comment != null);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner can also report the placeholder; no students are requested for it.
        TextValue programSemester = (TextValue) parent.getItemAtPosition(position);
        if (programSemester.getValue() != MINUS_VALUE)
            presenter.getStudents(programSemester.getValue());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Refills the backing list in place (placeholder, then the server's values) so the adapter
     * from adapter keeps the same list. When editing, it selects the entry whose value equals
     * selected, e.g. [select, 5, 7] with selected 7 gives setSelection(2); if two entries match,
     * the later one wins. For a new comment nothing is selected and the placeholder stays.
     */
    private void fill(List<TextValue> values, TextValueAdapter adapter, List<TextValue> list, AppCompatSpinner spinner, int selected) {
        values.clear();
        values.add(textValue);
        values.addAll(list);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < values.size(); i++)
            if (comment != null && values.get(i).getValue() == selected)
                spinner.setSelection(i);
    }

    @Override
    public void setProgramSemesterSuccess(List<TextValue> values) {
        // When editing, this selection fires onItemSelected, which loads the students; their fill
        // then selects the comment's student.
        fill(programSemesterValue, programSemesterAdapter, values, programSemesterSpinner, comment == null ? 0 : comment.getProgramSemesterID());
    }

    @Override
    public void setStudentNameSuccess(List<TextValue> values) {
        fill(studentValue, studentAdapter, values, studentSpinner, comment == null ? 0 : comment.getStudentID());
    }

    @Override
    public void setCommentType(List<TextValue> values) {
        fill(commentTypeValue, commentTypeAdapter, values, commentTypeSpinner, comment == null ? 0 : comment.getCommentTypeID());
    }

    @Override
    public void setBatchSuccess(List<TextValue> values) {
    }

    @Override
    public void showSuccessFailureDialog(CharSequence msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showProgressDialog(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void resetForm() {
        // Returns the form to new-comment mode; program/semester is left as it is so the same
        // class can get another comment.
        comment = null;
        commentEt.setText("");
        studentSpinner.setSelection(0);
        commentTypeSpinner.setSelection(0);
    }

    @Override
    public void setFailure(CharSequence logTag, CharSequence message) {
        // logTag is not shown; only the message reaches the dialog.
        showSuccessFailureDialog(message);
    }

    @Override
    public void showError(CharSequence error) {
        showSuccessFailureDialog(error);
    }

    @Override
    public void hideError() {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment_add;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.comments;
    }
}

/*
 * Lets a user edit an existing homework and resubmit it. onCreate reads the homework, the section
 * id and the program-semester id from the launching intent; both ids default to -1111 when absent.
 * It then fills the title and detail fields and renders the detail as HTML in a WebView. A click
 * copies the original subject and date, the trimmed edited text and both ids into a PostHomework.
 * It hands that to the presenter, which calls back through the HomeworkEditView methods.
 */
package np.com.ezone.eschool.homework.edithomework;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.webkit.WebView;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.PostHomework;

public class HomeWrokEditActivity extends BaseActivity implements View.OnClickListener, HomeworkEditView {
    private ProgressDialog progressDialog;
    private HomeworkEditPresenter presenter;

    private AppCompatEditText giveHomeworkDetailEt;
    private AppCompatEditText giveHomeworkTitleEt;
    private AppCompatButton giveHomeworkAddBtn;

    private PostHomework postHomework;

    private HomeWorkResult homeWork;
    int section;
    public WebView webView;
    int programSemesterId=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        homeWork = getIntent().getParcelableExtra("HOMEWORK");
        section = getIntent().getIntExtra("SECTION",-1111);
        programSemesterId = getIntent().getIntExtra("PSID",-1111);

        // One PostHomework is reused across clicks, and each click overwrites all six fields it
        // sets.
        postHomework = new PostHomework();
        progressDialog = new ProgressDialog(this);
        presenter = new HomeworkEditPresenterImpl(this,getApplicationContext());

        giveHomeworkDetailEt = (AppCompatEditText) findViewById(R.id.giveHomeworkDetailEt);
        giveHomeworkTitleEt = (AppCompatEditText) findViewById(R.id.giveHomeworkTitleEt);
        giveHomeworkAddBtn = (AppCompatButton) findViewById(R.id.giveHomeworkAddBtn);

        giveHomeworkAddBtn.setOnClickListener(this);
        webView=(WebView)findViewById(R.id.wbAssignmentDetail);
        if (homeWork != null) {
            giveHomeworkTitleEt.setText(homeWork.getHomeWorkTitle());
            giveHomeworkDetailEt.setText(homeWork.getHomeWorkDetail());
            // Only the two escaped angle-bracket entities are turned back into characters. Stored
            // text like "&lt;b&gt;" therefore renders as bold markup rather than as literal text.
            webView.loadData(homeWork.getHomeWorkDetail().replace("&lt;","<").replace("&gt;",">"), "text/html", "utf-8");
        }
    }

    @Override
    public void onClick(View view) {
        // Subject and date always come from the homework passed in the intent, never from a field
        // the user can edit.
        postHomework.setSubjectMasterID(homeWork.getSubjectMasterID());
        postHomework.setHomeworkDate(homeWork.getHomeWorkDateAD());
        postHomework.setHomeworkDetails(giveHomeworkDetailEt.getText().toString().trim());
        postHomework.setHomeworkTitle(giveHomeworkTitleEt.getText().toString().trim());
        postHomework.setSectionID(section);
        postHomework.setProgramSemesterID(programSemesterId);

        presenter.postHomework(postHomework);
    }

    @Override
    public void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showSuccessFailureDialog(CharSequence message) {
        // The positive button has no listener, so tapping OK only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message);

        builder.setPositiveButton(R.string.ok, null);

        builder.create();
        builder.show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_homework_edit;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.homework;
    }
}

/*
 * Lists assignments and opens an assignment's detail on click. load makes the presenter once and
 * asks it for the list. The presenter calls back setAssignmentSuccess with a non-empty list or
 * setAssignmentFailure, and handles the empty case itself.
 */
package np.com.ezone.eschool.assignment;

import android.content.Intent;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.model.Assignment;
import np.com.ezone.eschool.utility.Utility;

public class AssignmentActivity extends BaseListActivity<Assignment> implements AssignmentView {

    private AssignmentPresenter presenter;

    @Override
    public void load() {
        if (presenter == null)
            presenter = new AssignmentPresenterImpl(this, this);
        presenter.getAssignment();
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view so that a reply after the screen closes is ignored.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void bind(Assignment item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getAssignmentName());
        holder.itemSubTitleLeftTv.setText(item.getSubjectName());
        holder.itemInfoLeftTv.setText(item.getTeacherName());
        // The right slot reads the submission label followed by the formatted last date.
        holder.itemInfoRightTv.setText(getString(R.string.submission_date) + " " + Utility.convertDateToCountableFormat(this, item.getLastDateOfSubmissionAD()));
    }

    @Override
    public void onItemClicked(Assignment item) {
        // The student response travels as a second extra as well as inside the item.
        startActivity(new Intent(this, AssignmentDetailActivity.class).putExtra("ASSIGNMENT", item)
                .putExtra("StudentReply", item.getStudentResponse()));
    }

    @Override
    public void setAssignmentSuccess(List<Assignment> assignment) {
        setListSuccess(assignment);
    }

    @Override
    public void setAssignmentFailure(CharSequence title, CharSequence message) {
        // The title is ignored; only the message is shown.
        hideProgressBar();
        showError(message);
    }

    @Override
    public void clearField() {
    }

    @Override
    public int getToolbarTitle() {
        return R.string.assignment;
    }
}

/*
 * Lists today's and upcoming online classes from the presenter's result, with today's first. load
 * creates the presenter and reads the group type once, then asks for classes by that group type.
 * Both fetch-success callbacks go through showClasses, which rebuilds the today and classes lists
 * that the row binder and the join flow read. Employees open a class's detail on click. Others
 * choose between detail and join: join records attendance and, on a true reply for that class's
 * detail ID, opens its portal link in a viewer.
 */
package np.com.ezone.eschool.OnlineClass;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.model.Assignment;
import np.com.ezone.eschool.model.OnlineClassInfo;
import np.com.ezone.eschool.model.OnlineClassMasterInfo;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class OnlineClassActivity extends BaseListActivity<OnlineClassInfo> implements OnlineClassView {

    /**
     * Created on the first load only, so reloads reuse it along with the group type read at the
     * same time.
     */
    private OnlineClassPresenter presenter;
    /**
     * Today's classes; bind marks a row Today when this list contains the item, as decided by the
     * item's equals.
     */
    private List<OnlineClassInfo> today = new ArrayList<>();
    /**
     * Today's classes followed by upcoming ones, in the order shown; afterStudentAttendance
     * searches it for the joined class.
     */
    private List<OnlineClassInfo> classes = new ArrayList<>();
    private String groupType;

    @Override
    public void load() {
        if (presenter == null) {
            presenter = new OnlineClassPresenterImpl(this, this);
            groupType = new EschoolSharedPreferenceManager().getCurrentAccessToken().getGroupType();
        }
        showProgressBar(R.string.loading);
        presenter.getOnlineClassInfo(groupType);
    }

    @Override
    public void bind(OnlineClassInfo item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getClassName());
        holder.itemSubTitleLeftTv.setText(item.getTeacherName());
        holder.itemInfoLeftTv.setText(item.getClassDate() + " " + item.getStartTime() + " - " + item.getEndTime());
        holder.itemInfoRightTv.setText(today.contains(item) ? R.string.today : R.string.upcoming);
    }

    // a class shows its detail; a student or guardian may also join it
    @Override
    public void onItemClicked(final OnlineClassInfo item) {
        final Intent detail = new Intent(this, OnlineClassDetailActivity.class).putExtra("ONLINE_CLASS_DETAIL", item);
        // The constant comes first, so a null group type falls through to the dialog instead of
        // throwing.
        if ("Employee".equals(groupType)) {
            startActivity(detail);
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.details), getString(R.string.join)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is Details and item 1 is Join, in the order of the array above.
                        if (which == 0)
                            startActivity(detail);
                        else
                            presenter.setStudentAttendance(item.getDetailID());
                    }
                }).show();
    }

    private void showClasses(OnlineClassMasterInfo result) {
        hideProgressBar();
        // A null today list becomes empty, so contains and the copy below still work; for example,
        // 2 today and 3 upcoming give 5 rows, and the first 2 are tagged Today.
        today = result.getToday() == null ? new ArrayList<OnlineClassInfo>() : result.getToday();
        classes = new ArrayList<>(today);
        if (result.getUpcoming() != null)
            classes.addAll(result.getUpcoming());
        if (classes.isEmpty()) {
            showNoItemFound(getString(R.string.no_items_found));
            return;
        }
        hideError();
        setListSuccess(classes);
    }

    @Override
    public void setStudentClassFetchSuccess(OnlineClassMasterInfo result) {
        showClasses(result);
    }

    @Override
    public void setTeacherClassFetchSuccess(OnlineClassMasterInfo result) {
        showClasses(result);
    }

    @Override
    public void setDataFetchFailure(CharSequence errorCode, CharSequence message) {
        hideProgressBar();
        showError(message);
    }

    @Override
    public void afterStudentAttendance(boolean value, int id) {
        for (OnlineClassInfo info : classes) {
            // When value is false, every class is skipped and the method ends in the toast, as it
            // does when no class matches the id.
            if (value && info.getDetailID() == id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getPortalLink())));
                return;
            }
        }
        Toast.makeText(this, R.string.join_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void clearField() {
    }

    @Override
    public void setDataFetchSuccess(List<Assignment> result) {
    }

    @Override
    public int getToolbarTitle() {
        return R.string.onlineClassStudent;
    }
}

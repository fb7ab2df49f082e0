/*
 * Shows the exam schedule with BaseListActivity: getGroupCall gives the Retrofit call that returns
 * exams grouped under string keys, and bind fills one row per exam with subject, exam name and
 * both dates.
 */
package np.com.ezone.eschool.exam;

import java.util.List;
import java.util.Map;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.Exam;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class ExamActivity extends BaseListActivity<Object> {

    @Override
    public ListInteractor.GroupCall<Exam> getGroupCall() {
        return new ListInteractor.GroupCall<Exam>() {
            @Override
            public Call<Map<String, List<Exam>>> create(ApiServiceInterface service) {
                return service.getExamSchedule(EndPoint.EXAM_SCHEDULE.getURL());
            }
        };
    }

    @Override
    public void bind(Object item, ItemViewHolder holder) {
        // Items arrive as Object; the cast expects every bound item to be an Exam.
        Exam exam = (Exam) item;
        holder.itemTitleTv.setText(exam.getSubjectName() + " (" + exam.getSubjectCode() + ")");
        holder.itemSubTitleLeftTv.setText(exam.getExamName());
        holder.itemInfoLeftTv.setText(exam.getExamDateBS());
        // The AD date is turned into a string with String.valueOf and then formatted by
        // Utility.convertDate; the BS date is shown as it comes.
        holder.itemInfoRightTv.setText(Utility.convertDate(String.valueOf(exam.getExamDateAD())));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.exam;
    }
}

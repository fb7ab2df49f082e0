/*
 * Declares asynchronous lookups that fetch lists of text/value pairs. None of them returns a
 * value; each answers through the TextValueListener passed in. Results arrive through onSuccess or
 * onFailure and carry a call-type string, so one listener can serve several requests and tell
 * their results apart.
 */
package np.com.ezone.eschool.master;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.TextValue;

public interface MasterInteractor {


    void getBatch(TextValueListener listener);

    void getProgramSemester(int id, TextValueListener listener);

    void getProgramSemester(TextValueListener listener);

    void getProgramSemesterTeacher(TextValueListener listener);

    void getClasses(TextValueListener listener);

    void getStudents(int id, TextValueListener listener);

    void getCommentTypes(TextValueListener listener);

    void getProgramSubjects(int id, TextValueListener listener);

    void getSections(TextValueListener listener);

    void getPedagogies(TextValueListener listener);

    void getPeriodsExtra(int filterPeriodID, TextValueListener listener);

    void getPeriodsTimeTable(TextValueListener listener);

    void getDays(TextValueListener listener);

    void getCurrentProgramSemesterAndSection(TextValueListener listener);

    /**
     * Callback contract shared by every lookup here; the callType argument names the request that
     * answered.
     */
    interface TextValueListener extends ServiceErrorListener {
        void showProgressBar();

        void hideProgressBar();

        void onSuccess(String callType, List<TextValue> list);

        void onFailure(String callType, CharSequence tag, CharSequence message);
    }
}

/*
 * Declares the lookups used when setting up a new exam; each answers asynchronously through the
 * TextValueListener passed in. The listener matches the master one: results arrive through
 * onSuccess or onFailure, tagged with a call-type string.
 */
package np.com.ezone.eschool.masterNewExam;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.TextValue;

public interface MasterNewExamInteractor {

    void getTeacherAssociatedProgramSem(TextValueListener listener);
    void getTeacherAssociatedSection(int id,TextValueListener listener);
    void getGradingPeriod(int id, TextValueListener listener);
    void getAssessment(int id, TextValueListener listener);
    void getSubjects(int id,TextValueListener listener);

    interface TextValueListener extends ServiceErrorListener {
        void showProgressBar();

        void hideProgressBar();

        void onSuccess(String callType, List<TextValue> list);

        void onFailure(String callType, CharSequence tag, CharSequence message);
    }

}

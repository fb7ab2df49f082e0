/*
 * Contract for loading the homework subjects of a program semester, with each result or failure
 * reported to the nested listener together with its call type.
 */
package np.com.ezone.eschool.homework.filterhomework;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.TextValue;

public interface FilterHomeWorkInteractor {
    void getHwSubjects(int programSemesterId, TextValueListener textValueListener);

    interface TextValueListener extends ServiceErrorListener {
        void onHwSubjectSuccess(String callType, List<TextValue> value);

        void onHwSubjectFailure(String callType, CharSequence tagName, CharSequence failureMessage);
    }

}

/*
 * View contract the presenter drives: setters that refill each spinner's data, the
 * current-semester preselection, and progress dialog control.
 */
package np.com.ezone.eschool.homework.filterhomework;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.TextValue;

public interface FilterHomeWorkView extends View {

    void showSuccessFailureDialog(CharSequence message);

    void setBatchSuccess(List<TextValue> value);

    void setProgramSemesterSuccess(List<TextValue> value);

    void setSections(List<TextValue> value);

    void setProgramSubject(List<TextValue> value);

    /**
     * Takes entries whose text is ProgramSemesterID or Section and whose value is the id to
     * select.
     */
    void setProgramSemesterSection(List<TextValue> value);

    void showProgressDialog(String text);

    void hideProgressDialog();
}

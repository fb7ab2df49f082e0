/*
 * Callbacks the presenter uses to push dropdown lists, messages and progress state into the
 * marks-entry form.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.TextValue;

public interface MarksEntryView extends View{
    /**
     * Each setter receives only the server entries; the fragment implementation adds its own
     * placeholder in front.
     */
    void setProgramSemesterSuccess(List<TextValue> textValues);

    void setSections(List<TextValue> textValues);

    void setGradingPeriod(List<TextValue> textValues);

    void setAssessment(List<TextValue> listTextValue);

    void setSubject(List<TextValue> listTextValues);

    void showSuccessFailureDialog(CharSequence message);

    void showProgressDialog(String message);

    void hideProgressDialog();


}

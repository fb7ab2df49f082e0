/*
 * Screen-side callbacks the presenter uses to fill spinners, hand back checked download IDs, and
 * show messages or progress.
 */
package np.com.ezone.eschool.marksheet.NewMarksheet;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface NewMarksheetView {
    void feedSpinner(String callType, List<TextValue> textValues);

    void processDownload(int ProgramSemesterID, int GradingPeriodID, int SectionID);

    void showProgressDialog(String message);

    void showSuccessFailureDialog(String message);

    void hideProgressDialog();
}

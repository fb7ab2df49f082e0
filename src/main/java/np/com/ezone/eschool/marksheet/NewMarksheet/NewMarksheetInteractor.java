/*
 * Contract for fetching the text-value lists that fill the marksheet spinners, with each result
 * reported to a MarkSheetListener and tagged by a call type.
 */
package np.com.ezone.eschool.marksheet.NewMarksheet;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.marksheet.MarkSheetInteractor;
import np.com.ezone.eschool.model.TextValue;

public interface NewMarksheetInteractor {

    void getProgramSemester(MarkSheetListener listener);

    void getGradingPeriod(int ProgramSemesterID, MarkSheetListener listener);

    void getSection(MarkSheetListener listener);

    /**
     * Takes the listener type from MarkSheetInteractor, not the nested MarkSheetListener below.
     */
    void downloadMarksheet(int programSemesterID, int gradingPeriodID, int sectionID, int studentID, MarkSheetInteractor.MarkSheetListener listener);

    /**
     * Receives the results; callType tells which list onSuccess or onFailure refers to.
     */
    interface MarkSheetListener extends ServiceErrorListener {
        void showProgressBar();

        void hideProgressBar();

        void onSuccess(String callType, List<TextValue> textValues);

        void onFailure(String callType, CharSequence reason, CharSequence details);
    }
}

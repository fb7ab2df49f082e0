/*
 * Contract the screen calls to load each spinner list and to check and start a marksheet download.
 */
package np.com.ezone.eschool.marksheet.NewMarksheet;

import np.com.ezone.eschool.generic.Presenter;

public interface NewMarksheetPresenter extends Presenter {
    void getProgramSemester();

    void getGradingPeriod(int ProgramSemesterID);

    void getSection();

    void downloadMarksheet(int ProgramSemesterID, int GradingPeriod, int sectionID);
}

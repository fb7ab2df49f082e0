/*
 * Presenter contract for loading the assignment list and posting a student's answer.
 */
package np.com.ezone.eschool.assignment;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.AssigmentDetailModel;

public interface AssignmentPresenter extends Presenter {

    void getAssignment();

    void postAssignment(AssigmentDetailModel assigmentDetailModel);
}

/*
 * Operations the assignment-create screen asks for: saving an assignment, loading classes,
 * categories, score types and a class's students, and uploading a file for a saved assignment.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.AssignmentCreateInfo;

public interface AssignmentCreatePresenter extends Presenter {

    void postAssignmentCreate(AssignmentCreateInfo assignmentCreateInfo);

    void getClassName();

    void getAssignmentCategory();

    void getScoreType();

    void getStudentByClassID(int classId);

    void uploadFile(String filepath, Integer assignmentId);
}

/*
 * Defines the data side of assignment creation: each request method takes an
 * AssignmentCreateListener and answers through that listener's matching success or failure
 * callback. The listener also receives progress show and hide calls, a general onFailure, the
 * ServiceErrorListener callbacks and a resetForm request.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.AssignmentCreateInfo;
import np.com.ezone.eschool.model.Student;
import np.com.ezone.eschool.model.TextValue;

public interface AssignmentCreateInteractor {
    interface AssignmentCreateListener extends ServiceErrorListener {

        void showAssignmentCreateProgressDialog();

        void hideAssignmentCreateProgressDialog();

        void onFailure(String title, String message);

        void onGetClassNameSuccess(List<TextValue> classNameList);

        void onGetClassNameFailure(String message);

        void onGetScoreTypeSuccess(List<TextValue> scoreTypeList);

        void onGetScoreTypeFailure(String message);

        void onGetAssignmentCategorySuccess(List<TextValue> assignmentCategory);

        void onGetAssignmentCategoryFailure(String message);

        void onAssignmentCreateSuccess(String message);

        void onAssignmentCreateFailure(CharSequence title, CharSequence message);

        void onFileUploadSuccess(String message);

        void onFileUploadFailure(String message);

        void onSuccessGetClassWiseStudent(List<Student> studentListByClassID);

        void onFailureGetClassWiseStudent(String message);

        void resetForm();
    }

    void getClassName(AssignmentCreateListener listener);

    /**
     * Results go to onSuccessGetClassWiseStudent or onFailureGetClassWiseStudent.
     */
    void getStudentByClassID(int classId, AssignmentCreateListener listener);

    void getScoreType(AssignmentCreateListener listener);

    void getAssignmentCategory(AssignmentCreateListener listener);

    /**
     * Results go to onAssignmentCreateSuccess or onAssignmentCreateFailure.
     */
    void postAssignmentCreate(AssignmentCreateInfo assignmentCreateInfo,AssignmentCreateListener listener);

    /**
     * Takes the file path and assignment ID; results go to onFileUploadSuccess or
     * onFileUploadFailure.
     */
    void uploadFile(String selectedFilePath, Integer assignmentID, AssignmentCreateListener listener);
}

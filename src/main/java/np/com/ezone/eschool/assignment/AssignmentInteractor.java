package np.com.ezone.eschool.assignment;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.AssigmentDetailModel;
import np.com.ezone.eschool.model.Assignment;

/**
 * Contract between the presenter and the data layer for loading the assignment list and submitting
 * a reply.
 */
public interface AssignmentInteractor {
    void getAssignment(AssignmentListener listener);

    void postAssignment(AssigmentDetailModel assigmentDetailModel,AssignmentListener listener);

    interface AssignmentListener extends ServiceErrorListener {
        /**
         * This method is invoked if data successfully loaded for assignment list.
         *
         * @param assignmentList List<Assignment>
         */
        void onSuccess(List<Assignment> assignmentList);

        /**
         * Show progress wheel to indicate that data is being loaded.
         */
        void showProgressBar();

        /**
         * Hide progress wheel...
         */
        void hideProgressBar();

        /**
         * This method is invoked if data loading fails due to error.
         *
         * @param title    failure title
         * @param message  failure message
         */
        void onFailure(CharSequence title, CharSequence message);

        /**
         * Reports the server's verdict on a submission. Transport errors go through onFailure
         * instead.
         */
        void onFileUploadSuccess(String message);

        void onFileUploadFailure(String message);

        /**
         * Called first on every submission response, whether it succeeded or failed.
         */
        void hideAssignmentCreateProgressDialog();
    }
}

/*
 * Contract between the online class presenter and the network layer. The three request methods
 * start calls, and the nested listener receives their results, failures and progress signals, plus
 * service errors inherited from ServiceErrorListener.
 */
package np.com.ezone.eschool.OnlineClass;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.OnlineClassMasterInfo;

public interface OnlineClassInteractor {
    void getOnlineClassInfo_Student(OnlineClassListener listener);

    void getOnlineClassInfo_Teacher(OnlineClassListener listener);

    void setStudentAttendance(int id, OnlineClassListener listener);
    interface OnlineClassListener extends ServiceErrorListener {
        void getStudent_Success(OnlineClassMasterInfo result);

        void getStudent_Failure(String message);

        void getTeacher_Success(OnlineClassMasterInfo result);

        void getTeacher_Failure(String message);

        /**
         * Carries the attendance outcome together with the class id that was sent, so replies can
         * be matched to their class.
         */
        void setStudentAttendance(Boolean value, int id);
        void showProgressBar();

        void hideProgressBar();
    }
}

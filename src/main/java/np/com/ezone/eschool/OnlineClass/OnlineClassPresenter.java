/*
 * Entry points the online class screen calls to load classes and mark attendance.
 */
package np.com.ezone.eschool.OnlineClass;

public interface OnlineClassPresenter {
    void getOnlineClassInfo(String userType);
    void setStudentAttendance(int id);
}

package np.com.ezone.eschool.timetable.model;

public class TimeTable {
}

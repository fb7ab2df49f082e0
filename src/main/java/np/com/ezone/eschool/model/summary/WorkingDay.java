package np.com.ezone.eschool.model.summary;

public class WorkingDay {
}

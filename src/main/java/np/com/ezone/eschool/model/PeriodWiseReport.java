package np.com.ezone.eschool.model;

public class PeriodWiseReport {
}

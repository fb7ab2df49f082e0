package np.com.ezone.eschool.bus.filter;

public interface BusFilterInteractor {
}

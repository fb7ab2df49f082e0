package np.com.ezone.eschool.bus.filter;

public class BusFilterInteractorImpl implements BusFilterInteractor {
}

package np.com.ezone.eschool.generic;

public interface ListPresenter<T> extends Presenter {

    void getList(ListInteractor.ListCall<T> listCall);

    void getGroups(ListInteractor.GroupCall<?> groupCall);
}

package np.com.ezone.eschool.generic;

import java.util.List;

// a screen that lists what one call of the school's API returns
public interface ListView<T> extends View {

    void setListSuccess(List<T> items);

    void showError(CharSequence message);

    void showNoItemFound(CharSequence message);

    void hideError();
}

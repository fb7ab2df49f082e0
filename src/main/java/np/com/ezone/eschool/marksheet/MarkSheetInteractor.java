/*
 * Declares a nested listener type that inherits ServiceErrorListener and adds no methods of its
 * own.
 */
package np.com.ezone.eschool.marksheet;

import np.com.ezone.eschool.generic.ServiceErrorListener;

public interface MarkSheetInteractor {

    interface MarkSheetListener extends ServiceErrorListener {
    }
}

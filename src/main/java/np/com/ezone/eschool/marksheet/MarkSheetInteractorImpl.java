/*
 * Implements MarkSheetInteractor, whose only member is a nested interface, so the class needs no
 * methods.
 */
package np.com.ezone.eschool.marksheet;

public class MarkSheetInteractorImpl implements MarkSheetInteractor {
}

/*
 * AppException subtype whose one constructor only passes its message string to the parent.
 */
package util.errors;

import common.AppException;

public class ReportableException extends AppException {
    public ReportableException(String str) {
        super(str);
    }
}

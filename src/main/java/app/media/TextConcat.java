/*
 * Joins staticA, a, staticB and b in that order into a builder presized to cap.
 */
package app.media;

public final class TextConcat {
    public static String concat(int cap, String staticA, int a, String staticB, int b) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(staticA);
        sb.append(a);
        sb.append(staticB);
        sb.append(b);
        return sb.toString();
    }
}

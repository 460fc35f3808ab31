// Stand-in for the SDK's exception message helper: only the plain part is kept.
package common.util.text.format;

public class ExceptionFormatter {
    public static String formatException(byte[] data, String key, StringBuilder builder, Throwable t) {
        builder.append(String.valueOf(t));
        return builder.toString();
    }

    public static String formatThrowable(byte[] data, String key, StringBuilder builder, Throwable t) {
        builder.append(String.valueOf(t));
        return builder.toString();
    }
}

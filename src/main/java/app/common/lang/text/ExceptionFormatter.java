package app.common.lang.text;

public class ExceptionFormatter {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}

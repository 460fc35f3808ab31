// Stand-in for the SDK's hidden-string helper: hidden strings stay empty.
package mimo_1011.s.s;

public class s {
    public static String d(byte[] data, String key) {
        return "";
    }
}

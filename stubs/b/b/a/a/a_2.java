// Stand-in for the SDK's hidden-string builder: only plain text is kept.
package b.b.a.a;

public class a_2 {
    public static void v0(byte[] data, String key, StringBuilder builder, String plain) {
        builder.append(plain);
    }

    public static String F(byte[] data, String key, StringBuilder builder) {
        return builder.toString();
    }
}

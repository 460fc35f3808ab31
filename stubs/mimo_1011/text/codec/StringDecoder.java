// Stand-in for the SDK's hidden-string helper: hidden strings stay empty.
package mimo_1011.text.codec;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return "";
    }
}

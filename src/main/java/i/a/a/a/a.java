package i.a.a.a;

/**
 * String building helper that the models and screens call for their text.
 */
public final class a {
    private a() {
    }

    public static StringBuilder f(String start) {
        return new StringBuilder(start);
    }

    public static String c(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }
}

package unnamed;

public interface TextValueFormatter {
    String format2(String prefix, String subfix, float value);
}

package unnamed;

public class PlainValueFormatter implements TextValueFormatter{
    @Override
    public String format2(String prefix, String subfix, float value) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(value).append(subfix);
        return sb.toString();
    }
}

/*
 * A plain mutable holder whose public fields callers read and write directly.
 */
package unnamed;

/**
 * A group row of the junk list: one junk type.
 */
public class JunkGroup {
    public boolean checked;
    public boolean expanded;
    public String size;
    public CharSequence title;
    public int iconRes;
}

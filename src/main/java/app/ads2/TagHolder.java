/*
 * Holds a string; for kind 1, toString wraps the value in angle brackets, so "ad" gives "<ad>",
 * and kind 0 uses Object's default text.
 */
package app.ads2;

public final class TagHolder {

    public String value;
    public final int kind;

    public TagHolder() {
        this.kind = 0;
    }

    public TagHolder(String value) {
        this.kind = 1;
        this.value = value;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1: 
                return "<" + value + ">";
            default:
                return super.toString();
        }
    }
}

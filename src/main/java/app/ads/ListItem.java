/*
 * Holds one row's title and description; Lombok adds accessors, and both fields start as empty
 * strings.
 */
package app.ads;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class ListItem {

    public String title = "";
    public String description = "";
}

/*
 * Base report settings, disabled and with an empty label by default.
 */
package unnamed;

public class ReportConfigBase {

    public boolean enabled = false;
    public String label = "";

}

/*
 * A title plus a public, caller-filled list of lines; toString ends the title and each line with a
 * newline, so an empty report renders as the title and one newline.
 */
package app.report;

import java.util.ArrayList;

public class TextReport {

    public String title;
    public ArrayList<String> lines;

    /**
     * @param title the title of the Report
     */
    public TextReport(String title) {
        this.title = title;
        this.lines = new ArrayList<>(1);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(title);
        sb.append("\n");
        for (String line : lines) {
            sb.append(line);
            sb.append("\n");
        }
        return sb.toString();
    }
}

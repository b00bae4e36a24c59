/*
 * Renders one player's statistics as HTML text built in memory. getHtml stores the player, view
 * mode and type index in fields and builds a PlayerTables, and the two write methods then read
 * that shared state, so getHtml must run before either of them. writePlayerTotals wraps the body
 * in the frame header, sidebar, top and footer for view modes 1 and 2, and for any other mode
 * returns the body alone. Each method catches its own exceptions and logs them at debug level 0.
 */
package draririx.programs.ngStatsUT.tables;

import java.io.PrintWriter;
import java.io.StringWriter;

import draririx.debug.Debug;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

public class PlayerHtml {
    private String font = "\"Arial, Helvetica, sans-serif\"";
    private PlayerTables report;
    private PlayerStats2 playerData;
    private int viewMode;
    private int typeIndex;

    /**
     * The arguments go into fields rather than being passed down because writePlayerTotals and
     * writePlayerTotalsBody take no player parameters. If anything throws, the error is logged and
     * null is returned.
     */
    public String getHtml(PlayerStats2 playerData, int viewMode, int typeIndex) {
        String result = null;
        try {
            Debug.print("I PlayerHtml.getHtml", 2);
            this.playerData = playerData;
            this.viewMode = viewMode;
            this.typeIndex = typeIndex;
            // The body reads every row collection from this report, so it has to be built before
            // writePlayerTotals is called.
            report = new PlayerTables(this.playerData, this.viewMode, this.typeIndex);
            result = writePlayerTotals();
            Debug.print("O PlayerHtml.getHtml", 2);
        } catch (Exception e) {
            Debug.print("Error in PlayerHtml.getHtml: " + e.toString(), 0);
        }
        return result;
    }

    /**
     * The page is written to a PrintWriter over a StringWriter, and the collected text is
     * returned. On an exception the player's units and name are logged and null is returned.
     */
    public String writePlayerTotals() {
        String html = null;
        try {
            Debug.print("I PlayerHtml.writePlayerTotals: " + playerData.units + " " + playerData.playerName, 2);
            StringWriter swriter = new StringWriter();
            PrintWriter writer = new PrintWriter(swriter);

            if (viewMode == 1 || viewMode == 2) {
                FrameHtml.writeHeader(writer, TableHtml.escape(playerData.playerName), 1);
                // Mode 1 labels the sidebar and footer with the fixed text "By Player Name", and
                // mode 2 labels them with the escaped player name.
                if (viewMode == 1) {
                    FrameHtml.writeSidebar(writer, "By Player Name", 1);
                } else {
                    FrameHtml.writeSidebar(writer, TableHtml.escape(playerData.playerName), 1);
                }
                FrameHtml.writeTop(writer, TableHtml.escape(playerData.playerName), 1);
            }
            writePlayerTotalsBody(writer);
            if (viewMode == 1 || viewMode == 2) {
                if (viewMode == 1) {
                    FrameHtml.writeFooter(writer, "By Player Name", 1);
                } else {
                    FrameHtml.writeFooter(writer, TableHtml.escape(playerData.playerName), 1);
                }
            }

            html = swriter.toString();
            Debug.print("O PlayerHtml.writePlayerTotals", 2);
        } catch (Exception e) {
            Debug.print("Error in PlayerHtml.writePlayerTotals: " + e.toString(), 0);
            Debug.print("         " + playerData.units + " " + playerData.playerName, 0);
        }

        return html;
    }

    /**
     * Writes the heading for the mode, then a fixed sequence of tables, each followed by a centre
     * break and a blank line; exceptions are logged and leave the writer holding partial output.
     */
    public void writePlayerTotalsBody(PrintWriter writer) {
        try {
            Debug.print("I PlayerHtml.writePlayerTotalsBody", 2);
            if (viewMode == 1) {
                writer.print("<tr><td class=aa valign=middle>");
                writer.print("Career Totals for " + TableHtml.escape(playerData.playerName));
                writer.println("</td></tr>");
                // This opens a cell that is closed after all the tables only for modes 1 and 2, so
                // the open and close stay paired.
                writer.println("<tr><td>");
            } else if (viewMode == 2) {
                writer.print("<tr><td class=aa valign=middle>");
                writer.print("Cumulative Totals for " + TableHtml.escape(playerData.playerName));
                writer.println("</td></tr>");
                writer.println("<tr><td>");
            }

            writer.println("<center>");
            writer.println("<br>");

            // Modes below 3 show the summary stored at the index equal to the number of game type
            // names, then the flag and domination events, then the SinglePlayer summary.
            if (viewMode < 3) {
                TableHtml.createTable(writer, report.summaryRows[UnrealSpecs.gameTypeNamesEn.length], null, null);
                writer.println("</center><center>");
                writer.println("<br>");

                TableHtml.createTable(writer, report.flagRows, "CTF and Domination Events Summary", null);
                writer.println("</center><center>");
                writer.println("<br>");

                TableHtml.createTable(writer, report.summaryRows[UnrealSpecs.gameTypeIndex("SinglePlayer")], null, null);
                writer.println("</center><center>");
                writer.println("<br>");
            } else {
                // The bounds check comes first so the name lookup cannot go past the array, and
                // the flag table appears only for Capture the Flag. summaryRows is still indexed
                // by typeIndex, so a typeIndex equal to the name count selects the same summary
                // slot that modes below 3 use.
                if (typeIndex < UnrealSpecs.gameTypeNamesEn.length && UnrealSpecs.gameTypeNamesEn[typeIndex].equals("Capture the Flag")) {
                    TableHtml.createTable(writer, report.flagRows, "Flag Events Summary", null);
                    writer.println("</center><center>");
                    writer.println("<br>");
                }
                TableHtml.createTable(writer, report.summaryRows[typeIndex], null, null);
                writer.println("</center><center>");
                writer.println("<br>");
            }

            TableHtml.createTable(writer, report.miscRows, "Special Events", null);
            writer.println("</center><center>");
            writer.println("<br>");

            // A list of exactly one row is shown as a one-line message instead of a table, and the
            // suicide and item sections do the same.
            if (report.weaponRows.size() != 1) {
                TableHtml.createTable(writer, report.weaponRows, "Weapon Specific Totals", null);
            } else {
                writer.print("<table><tr><td valign=middle width=250 class=s>");
                writer.println("There Have Been No Weapons Used</td></tr></table>");
            }
            writer.println("</center><center>");
            writer.println("<br>");

            if (report.suicideRows.size() != 1) {
                TableHtml.createTable(writer, report.suicideRows, "Suicide Totals", null);
            } else {
                writer.print("<table><tr><td valign=middle width=250 class=s>");
                writer.println("There Have Been No Suicides</td></tr></table>");
            }
            writer.println("</center><center>");
            writer.println("<br>");

            TableHtml.createTable(writer, report.spreeRows, "Killing Sprees by Type", null);
            writer.println("</center><center>");
            writer.println("<br>");

            TableHtml.createTable(writer, report.pickupRows, "Total Pickups Used", null);
            writer.println("</center><center>");
            writer.println("<br>");

            if (report.itemRows.size() != 1) {
                TableHtml.createTable(writer, report.itemRows, "Total Items Collected", null);
            } else {
                writer.print("<table><tr><td valign=middle width=250 class=s>");
                writer.println("There Have Been No Items Collected</td></tr></table>");
            }
            writer.println("</center>");

            writer.println("<br><br>");
            // Only framed modes opened the surrounding table row, so only they close it here.
            if (viewMode == 1 || viewMode == 2) {
                writer.println("</td></tr>");
            }

            Debug.print("O PlayerHtml.writePlayerTotalsBody", 2);
        } catch (Exception e) {
            Debug.print("Error in PlayerHtml.writePlayerTotalsBody:" + e.toString(), 0);
        }
    }
}

/*
 * Writes the shared HTML around each stats page: the document head, a navigation sidebar, a logo
 * banner and a footer of links and credits, all as raw text to a PrintWriter the caller supplies.
 * initConstants fills the static strings these writers read and has to run first, because until
 * then those fields are null and Java string concatenation puts the word null into the markup.
 * Each writer turns its dots count into a relative prefix, so local links and images resolve from
 * the page's depth below the output root. The tags nest when the calls run as writeHeader,
 * writeSidebar, writeTop, the page's own rows, then writeFooter. The sidebar opens the table and
 * its first row, the banner closes that row, and the footer closes the table and the document.
 */
package draririx.programs.ngStatsUT.tables;

import java.io.PrintWriter;

import draririx.programs.stats.GameConfig;
import draririx.debug.Debug;

/**
 * FrameHtml writes the shared parts of the ngStats HTML pages:
 * the page header, the top banner, the navigation sidebar
 * and the footer.
 */
public class FrameHtml
{
  /**
   * All fields are static, so every page the program writes shares one set of values, and they are
   * assigned only in initConstants.
   */
  private static String fontFamily;
  private static String largeLogoPath;
  private static String homeUrl;
  private static String largeLogoAlt;
  private static String smallLogoPath;
  private static String homeLink;
  private static String smallLogoAlt;
  private static String highlightColor;
  private static String backgroundPath;
  private static String totalStatsDir;
  private static String gameStatsDir;
  private static String pageTitle;
  private static String whiteColor;
  private static String blackColor;
  private static String redColor;
  private static String version;

  /**
   * Assigns the static fields the writers depend on. A second call assigns the same fixed strings
   * again and rereads version from GameConfig.getVersion.
   */
  public static void initConstants ()
  {
    // fontFamily, homeUrl, homeLink, the alt strings and highlightColor carry their own
    // surrounding double quotes, so they are appended straight after an attribute's equals sign,
    // as in href= plus homeUrl. The path strings carry none, and the writers wrap them in escaped
    // quotes.
    fontFamily = "\"Arial, Helvetica, sans-serif\"";

    //Sidebar logo
    largeLogoPath = "graphics/UT_Logo_Large_Button.gif";
    homeUrl = "\"http://www.unrealtournament.com\"";
    largeLogoAlt = "\"Unreal Tournament Logo\"";

    //Top banner logo
    smallLogoPath = "graphics/unreallogo.gif";
    homeLink = "\"http://www.unrealtournament.com\"";
    smallLogoAlt = "\"Unreal Tournament Logo\"";

    highlightColor = "\"#FDD932\"";
    backgroundPath = "skins/custom_graphics/background.gif";
    // Directory names under the output root that links join as prefix, directory, slash and file.
    // For example, dots 1 gives ../Total_Game_Stats/Rankings.html after the ./ is resolved.
    totalStatsDir = "Total_Game_Stats";
    gameStatsDir = "Individual_Game_Stats";
    pageTitle = "ngStats for Unreal Tournament";

    whiteColor = "#FFFFFF";
    blackColor = "#000000";
    redColor = "#FF0000";

    // The version is read once here and the footer prints it after a v, so a later change shows
    // only after initConstants runs again.
    version = GameConfig.getVersion();
  }

  /**
   * Writes the page footer: navigation links with the
   * current page highlighted, the credits and the
   * closing tags of the page.
   *
   * @param out The PrintWriter required to write the
   * footer to an opened output file
   * @param pageName The name of the current page
   * @param dots The number of directory levels the page
   * lies below the output root
   */
  public static void writeFooter (PrintWriter out,
      String pageName, int dots)
  {
    // Everything runs inside one try. A null out or pageName throws, the exception is logged at
    // level 0 and nothing after the failing statement is written. PrintWriter reports write errors
    // through checkError instead of throwing, so those errors never reach this catch.
    try
    {
      Debug.print("I FrameHtml.writeFooter:" + pageName,3);
      // 0 means that no listed name matched, and in that case the Most Recent link is the one
      // highlighted.
      int selectedPage = 0;
      String relativePosition = "./";

      // Each level puts ../ in front of the starting ./. dots 2 gives ../.././, which resolves
      // like ../../, and zero or negative dots leave ./.
      for ( int div = 0; div < dots; ++div )
      {
        relativePosition = "../" + relativePosition;
      }

      // Page names match exactly and case-sensitively. Some carry &nbsp; entities, which must
      // appear in pageName just as written here. An unmatched name leaves selectedPage at 0.
      if ( pageName.equals("Main"))
      {
        // Each number is tested once further down to give its link class a instead of c.
        // writeSidebar holds the same name-to-number table, so the two must be kept in step or the
        // two menus will disagree about the current page.
        selectedPage = 1;
      }
      else if ( pageName.equals("Last_Game"))
      {
        selectedPage = 2;
      }
      else if ( pageName.equals("Highest_Score"))
      {
        selectedPage = 3;
      }
      else if ( pageName.equals("All Players Combined"))
      {
        // Numbers 4 and 5 belong to High Scores and Player List, which are written after Rankings
        // even though their numbers are lower.
        selectedPage = 4;
      }
      else if ( pageName.equals("By Player Name"))
      {
        selectedPage = 5;
      }
      else if ( pageName.equals("All&nbsp;Players&nbsp;(Humans&nbsp;and&nbsp;Bots)"))
      {
        selectedPage = 6;
      }
      else if ( pageName.equals("All&nbsp;Humans"))
      {
        // Example: the pageName All&nbsp;Humans gives 7 and highlights Human Totals. All Humans
        // written with a plain space matches nothing, so Most Recent is highlighted instead.
        selectedPage = 7;
      }
      else if ( pageName.equals("All&nbsp;Bots"))
      {
        selectedPage = 8;
      }
      else if ( pageName.equals("Rankings"))
      {
        selectedPage = 9;
      }

      // Starts a new table row, which needs the table begun in writeSidebar to still be open. The
      // logo here links to homeUrl.
      out.println("<tr><td align=center valign=top height=173>");
      out.print("<a href=" + homeUrl + "><img src=\"" + relativePosition);
      // This image path is written out here instead of being taken from smallLogoPath, but the alt
      // text does come from smallLogoAlt.
      out.print("graphics/UT_Logo_Small_Button.gif\"" + " alt=" +
          smallLogoAlt);
      out.print(" border=0 width=86 height=80></a><hr noshade width=\"75%\">");
      out.println("<p><span class=\"i\">");
      out.print("<a href=\"" + relativePosition + "ngStats_Main.html\" ");
      out.print("class=\"");

      // The selected link gets class a and the others get class c. Each page link below repeats
      // this test with its own number.
      if (selectedPage == 1)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Main</a>");
      out.println("<br>Individual Game Stats: | ");
      out.print("<a href=\"" + relativePosition + gameStatsDir +
          "/Last_Game/index.html\"");
      out.print(" class=\"");
      if (selectedPage == 2)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Last Game</a> | ");

      out.print("<a href=\"" + relativePosition + gameStatsDir +
          "/Recent_Index.html\"");
      out.print(" class=\"");
      // Most Recent has no page name of its own. It is highlighted whenever pageName matched none
      // of the names above.
      if (selectedPage == 0)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Most Recent</a> | ");

      out.print("<a href=\"" + relativePosition + gameStatsDir +
          "/Highest_Score/index.html\"");
      out.print(" class=\"");
      if (selectedPage == 3)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Highest Scoring</a>");
      out.println("<br>All-Time Stats: | ");
      //All Totals
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/All_Totals.html\"");
      out.print(" class=\"");
      if (selectedPage == 6)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">All Totals</a> |");
      //Human Totals
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Human_Totals.html\"");
      out.print(" class=\"");
      if (selectedPage == 7)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Human Totals</a> | ");
      //Bot Totals
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Bot_Totals.html\"");
      out.print(" class=\"");
      if (selectedPage == 8)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Bot Totals</a> | ");
      //Rankings
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Rankings.html\"");
      out.print(" class=\"");
      if (selectedPage == 9)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Rankings</a><br>");
      //High Scores
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Total_Index.html\"");
      out.print(" class=\"");
      if (selectedPage == 4)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">High Scores</a> | ");
      //Player List
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Player_Index.html\"");
      out.print(" class=\"");
      if (selectedPage == 5)
      {
        out.print("a\"");
      }
      else
      {
        out.print("c\"");
      }
      out.println(">Player List</a><br>");

      // The help and about links match no page number, so they always use class c.
      out.print("<a href=\"" + relativePosition + "Help_Using_ngStats.html\"");
      out.print(" class=\"c\"");
      out.println(">Help Using ngStats&#153</a> | ");
      out.print("<a href=\"" + relativePosition + "About_ngZaltaNor.html\"");
      out.print(" class=\"c\"");
      out.println(">ngZaltaNor&#153</a> | ");
      out.print("<a href=\"" + relativePosition + "About_ngTCS.html\"");
      out.print(" class=\"c\"");
      out.println(">ngTCS&#153</a></font></strong></span></p>");
      // Closes the navigation cell with a logo link. The image source takes the relative prefix,
      // but the link target is absolute.
      out.print("<hr noshade width=\"75%\"> <p><a href=\"" +
          "http://www.statsvendor.example\"><img src=\"" + relativePosition);
      out.print(
          "graphics/vendor_Logo_106_wide.gif\" alt=\"Stats Vendor\"");
      out.println("align=bottom border=0 width=106 height=27></a></td> </tr>");
      // Second footer row: a link back to the #Top anchor in the narrow left column, and the
      // credits in the wide right column.
      out.print("<tr> <td height=50 width=142><a href=\"#Top\"");
      out.print(" class=\"f\">");
      out.println("Back to Top</a></td>");

      out.print("<td align=center valign=top height=50 class=\"ae\">");

      out.print("This page was created by ");
      out.print("<a href=\"http://www.statsvendor.example/ngStats\"");
      out.print(" class=\"ae\"");
      // The credit text is fixed except for version, which comes from initConstants.
      out.println(">ngStats&#153; v" + version + "</a>");

      out.print(" from <a href=\"http://www.statsvendor.example\"");
      out.print(" class=\"ae\"");
      out.println(">Stats Vendor</a> for Unreal Tournament&#153;.<br>&#169;1999 ");

      out.print("<a href=\"http://www.statsvendor.example\"");
      out.print(" class=\"ae\"");
      out.println(">Stats Vendor</a>, Inc. All rights reserved<br>");

      out.print("<a href=\"http://www.statsvendor.example/ngStats\"");
      out.print(" class=\"ae\"");
      out.println(">ngStats&#153;</a>,&nbsp; ");

      out.print(
          "<a href=\"http://www.statsvendor.example/ngZaltaNor\"");
      out.print(" class=\"ae\"");
      out.println(">ngZaltaNor&#153;</a>,&nbsp; ");

      out.print("<a href=\"http://www.statsvendor.example/ngTCS\"");
      out.print(" class=\"ae\"");
      out.println(">ngTCS&#153;</a>");

      out.println(", Stats Vendor and their logos<br>are Trademarks of ");

      out.print("<a href=\"http://www.statsvendor.example\"");
      out.print(" class=\"ae\"");
      out.println(">Stats Vendor</a>, Inc.<br>");

      out.print("<a href=\"http://www.unrealtournament.com\"");
      out.print(" class=\"ae\"");
      out.println(">Unreal Tournament</a>&#153; is a Trademark of ");

      out.print("<a href=\"http://www.epicgames.com\"");
      out.print(" class=\"ae\"");
      out.println(">Epic Games Inc</a>.<br>");

      out.print("View the ");
      // Of the credit links, only the terms page is local, so only it takes the relative prefix.
      out.print("<a href=\"" + relativePosition + "Legal_Terms.html\"");
      out.print(" class=\"p\"");
      out.println(">terms</a> under which ngStats is provided to you.");

      out.println("</font></td></tr>");

      // Last row: one thin spacer image per column, placed before the table, body and document are
      // closed.
      out.print("<tr> <td height=7 width=142><img src=\"" + relativePosition);
      out.println(
          "graphics/white.gif\" width=140 height=5></td>");

      out.print("<td  height=7><img src=\"" + relativePosition);
      out.println("graphics/white.gif\" width=" +
          "470 height=5></td>");
      // Closes the table begun in writeSidebar along with body and html, so nothing written to
      // this page after the footer can fall inside the document.
      out.println("</tr> </table> </body> </html>");
      Debug.print("O FrameHtml.writeFooter",3);
    }
    catch (Exception e)
    {
      // Only e.toString() is logged. Markup written before the failure stays in the output, so a
      // failing call can leave a half-written page.
      Debug.print("Error in FrameHtml.writeFooter: " + e.toString()
        ,0);
    }
    return;
  }
  /**
   * Writes the start of the page up to the body tag,
   * with the stylesheet link and a title built from
   * the parameter <B>String pageName</B>.
   *
   * @param out The PrintWriter required to write the
   * header to an opened output file
   * @param pageName The name of the current page
   * @param dots The number of directory levels the page
   * lies below the output root
   */
  public static void writeHeader (PrintWriter out,
      String pageName, int dots)
  {
    // As in the other writers, an exception is logged instead of thrown, so the caller cannot tell
    // that the header is missing.
    try
    {
      Debug.print("I FrameHtml.writeHeader:" + pageName,3);
      String relativePosition = "./";

      // Builds the same depth prefix as writeFooter. With dots 1 the stylesheet link becomes
      // ../skins/skin.css after resolution.
      for ( int div = 0; div < dots; ++div )
      {
        relativePosition = "../" + relativePosition;
      }

      out.print("<html><head><meta http-equiv=\"Content-Type\" content=");
      out.println("\"text/html; charset=iso-8859-1\">");

      out.println("<link REL=\"stylesheet\" HREF=\"" +
          relativePosition + "skins/skin.css\" TYPE=\"text/css\">");

      // The title joins pageTitle, a space and pageName, so entities in pageName such as &nbsp;
      // reach the title as written.
      out.println("<title>" + pageTitle + " " + pageName + "</title>");
      // The background image takes the same prefix. The body tag is left open, and writeFooter
      // closes it.
      out.print("</head><body background=\"");
      out.println(relativePosition + "skins/custom_graphics/background.gif\" class=bck>");
      Debug.print("O FrameHtml.writeHeader",3);
    }
    catch (Exception e)
    {
      Debug.print("Error in FrameHtml.writeHeader: " + e.toString()
        ,0);
    }
    return;
  }
  /**
   * Writes the top banner cell of the page with the
   * ngStats and Unreal Tournament logos.
   *
   * @param out The PrintWriter required to write the
   * banner to an opened output file
   * @param pageName The name of the current page
   * @param dots The number of directory levels the page
   * lies below the output root
   */
  public static void writeTop(PrintWriter out,String pageName,int dots)
  {
    // pageName only feeds the debug message, so the banner is identical on every page.
    try
    {
      Debug.print("I FrameHtml.writeTop:" + pageName,3);
      String relativePosition = "./";

      for ( int div = 0; div < dots; ++div )
      {
        relativePosition = "../" + relativePosition;
      }

      // Opens the second cell of the row whose first cell writeSidebar wrote. A nested table
      // stacks three centered rows in it: an image link, a word in class j, and the small logo.
      out.print("<td valign=top height=20>");

      out.println("<table border=0 width=100%><tr><td valign=middle><center>");

      out.print("<a href=\"http://www.statsvendor.example\"><img src=\"");
      out.print(relativePosition + "graphics/ngStats.gif\" width=180 height=60 alt=\"");
      out.println("ngStats - www.statsvendor.example\" border=0></a>");
      out.println("</center></td></tr><tr><td valign=middle><center>"); 

      out.print("<span class=\"j\">for</span>");

      out.println("</center></td></tr><tr><td valign=middle><center>"); 

      // homeUrl and smallLogoAlt bring their own quotes, but smallLogoPath does not, so its src
      // value is quoted here.
      out.print("<a href=" + homeUrl + ">");    
      out.print("<img src=\"" + relativePosition + smallLogoPath);
      out.println("\" alt=" + smallLogoAlt + " border=0 width=272 height=75></a>");

      out.println("</center></td></tr></table>");
      // Closes the banner cell and also the outer row that writeSidebar left open.
      out.println("<br></td></tr>");

      Debug.print("O FrameHtml.writeTop",3);
    }
    catch (Exception e)
    {
      Debug.print("Error in FrameHtml.writeTop: " + e.toString()
        ,0);
    }
    return;
  }
  /**
   * Writes the navigation sidebar of the page with the
   * current page highlighted.
   *
   * @param out The PrintWriter required to write the
   * sidebar to an opened output file
   * @param pageName The name of the current page
   * @param dots The number of directory levels the page
   * lies below the output root
   */
  public static void writeSidebar(PrintWriter out,String pageName,int dots)
  {
    try
    {
      Debug.print("I FrameHtml.writeSidebar: " + pageName,3);
      // Uses the same numbering as writeFooter, where 0 again means that Most Recent is
      // highlighted.
      int selectedPage = 0;
      String relativePosition = "./";

      for ( int div = 0; div < dots; ++div )
      {
        relativePosition = "../" + relativePosition;
      }

      // Matching is exact, so the &nbsp; names need the entity text. A null pageName throws here
      // and is caught before any markup is written.
      if ( pageName.equals("Main"))
      {
        selectedPage = 1;
      }
      else if ( pageName.equals("Last_Game"))
      {
        selectedPage = 2;
      }
      else if ( pageName.equals("Highest_Score"))
      {
        selectedPage = 3;
      }
      else if ( pageName.equals("All Players Combined"))
      {
        selectedPage = 4;
      }
      else if ( pageName.equals("By Player Name"))
      {
        selectedPage = 5;
      }
      else if ( pageName.equals("All&nbsp;Players&nbsp;(Humans&nbsp;and&nbsp;Bots)"))
      {
        selectedPage = 6;
      }
      else if ( pageName.equals("All&nbsp;Humans"))
      {
        selectedPage = 7;
      }
      else if ( pageName.equals("All&nbsp;Bots"))
      {
        selectedPage = 8;
      }
      else if ( pageName.equals("Rankings"))
      {
        selectedPage = 9;
      }

      // Opens the layout table and its first row. The sidebar cell spans four rows, and this
      // method closes only that cell, leaving the row open for writeTop.
      out.println("<table border=0 cellpadding=0 cellspacing=0>");

      out.println(
        "<tr><td valign=top rowspan=4 height=300 width=142>");

      out.println("<p align=left><a href=" + homeUrl + "><img src=");
      out.print("\"" + relativePosition + largeLogoPath + "\" width=106 height=106 alt=");
      out.println(largeLogoAlt + " border=0 hspace=2></a><br><b><br>");
      out.print("<a href=\"" + relativePosition + "ngStats_Main.html\" ");
      out.print("class=\"");

      // Main uses its own pair of classes, b when selected and f otherwise. The other page links
      // use a and e.
      if (selectedPage == 1)
      {
        out.print("b\"");
      }
      else
      {
        out.print("f\"");
      }
      out.println(">Main</a><br><br>");

      out.print("<span class=\"l\">");
      out.println("Individual<br>Game Stats<br></span>");

      out.print("<a href=\"" + relativePosition + gameStatsDir +
          "/Last_Game/index.html\" ");
      out.print("class=\"");
      if (selectedPage == 2)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;Last Game</a><br>");

      out.print("<a href=\"" + relativePosition + gameStatsDir +
          "/Recent_Index.html\" ");
      out.print("class=\"");
      // Most Recent is highlighted whenever pageName is not one of the named pages.
      if (selectedPage == 0)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;Most Recent</a><br>");

      out.print("<a href=\"" + relativePosition + gameStatsDir +
          "/Highest_Score/index.html\" ");
      out.print("class=\"");
      if (selectedPage == 3)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.print(">&#8226;&nbsp;The Single<br>&nbsp;&nbsp;Highest Scoring<br> &nbsp;");
      out.println("&nbsp;Game of All Time</a><br><br>");
      out.print("<span class=\"l\">");
      out.println("All-Time Stats<br></span>");
      //All Totals
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/All_Totals.html\" ");
      out.print("class=\"");
      if (selectedPage == 6)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;All Totals</a><br>");
      //Human Totals
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Human_Totals.html\" ");
      out.print("class=\"");
      if (selectedPage == 7)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;Human Totals</a><br>");
      //Bot Totals
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Bot_Totals.html\" ");
      out.print("class=\"");
      if (selectedPage == 8)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;Bot Totals</a><br>");
      //Rankings
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Rankings.html\" ");
      out.print("class=\"");
      if (selectedPage == 9)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;Rankings</a><br>");
      //High Scores
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Total_Index.html\" ");
      out.print("class=\"");
      if (selectedPage == 4)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;High Scores</a><br>");
      //PlayerList
      out.print("<a href=\"" + relativePosition + totalStatsDir +
          "/Player_Index.html\" ");
      out.print("class=\"");
      if (selectedPage == 5)
      {
        out.print("a\"");
      }
      else
      {
        out.print("e\"");
      }
      out.println(">&#8226;&nbsp;Player List</a><br><br><p>");

      out.println("<p>");

      //Help and product links
      out.print(
          "<a href=\"" + relativePosition + "Help_Using_ngStats.html\" class=\"f\">");
      out.println("Help Using<br>ngStats&#153<br><br></a>");
      out.print(
          "<a href=\"" + relativePosition + "About_ngZaltaNor.html\" class=\"f\">");
      out.println("ngWorldStats&#153;</a>");
      out.print(
          "<a href=\"" + relativePosition + "About_ngTCS.html\" class=\"f\">");
      out.println("ngTCS&#153;</a><br><br>");
      out.print("<span class=\"l\">");
      out.println("About<br></span>");
      out.print(
          "<a href=\"" + relativePosition + "About_Epic_Games.html\" class=\"e\">");
      out.println("&#8226;&nbsp;Epic Games<br></a>");
      out.print(
          "<a href=\"" + relativePosition + "About_Stats_Vendor.html\" class=\"e\">");
      out.println("&#8226;&nbsp;Stats Vendor</a><br><br>");
      // The skin images take the relative prefix like every local link, so the same sidebar works
      // at any depth.
      out.print("<img src=\"" + relativePosition +
          "skins/custom_graphics/sidebar_120x90.gif\"");
      out.println(" width=120 height=90><br><br><img src=\"" +
          relativePosition + "skins/custom_graphics/skin_credit_88x31.gif\" hspace=12 width=88 height=31>");
      out.println("</p></td>");

      Debug.print("O FrameHtml.writeSidebar",3);
    }
    catch (Exception e)
    {
      // The exception is logged at level 0 and not rethrown. A partly written sidebar leaves the
      // table row unfinished for writeTop.
      Debug.print("Error in FrameHtml.writeSidebar: " + e.toString()
        ,0);
    }
    return;
  }
}

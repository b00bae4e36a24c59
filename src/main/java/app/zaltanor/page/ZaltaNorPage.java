/*
 * Renders the HTML frame of a stats page as CGI output into a PrintWriter, with one game's
 * settings held in instance fields. loadGameConfig must run first: it fills the name, link and
 * logo fields, three parallel mode arrays, and a code-to-index table that the writers read. A full
 * page is built by calling writeHeader, writeSidebar, writeTop, writeModeTabs, then the body, then
 * writeFooter, because the sidebar opens the layout table and row that the later writers continue
 * and the footer closes; writeErrorPage follows that order. Links go to static files under the
 * view directory when uid is -1, or to a Display query otherwise, and buildVersion derives the ad
 * key used in the top and footer ad links.
 */
package app.zaltanor.page;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Hashtable;

import draririx.debug.Debug;

/**
 * One instance holds one game's configuration and is written to one response at a time; the static
 * helpers create their own instance when they need the page frame.
 */
public class ZaltaNorPage{

    /**
     * writeHeader and writeTop print a trace line to standard output only when this is above 1; it
     * starts at 0.
     */
    protected int debugLevel = 0;

    /**
     * These stay null until loadGameConfig matches a game code, and the writers concatenate them
     * directly into markup and URLs.
     */
    public String            homeUrl;             // Variables for page globals
    public String            companyName;
    public String            gameName;
    public String            gameCode;
    public String            logoLargePath;
    public String            logoMetalPath;
    public String            logoSmallPath;
    /**
     * Entry i of modeCodes, modeDescriptions and modeNames describes the same mode, so the three
     * must keep the same length and order; modeIndex maps each code to that shared position.
     */
    public String[]          modeCodes;           // Configuration arrays fronted by the modeIndex
    public String[]          modeDescriptions;
    public String[]          modeNames;
    public Hashtable         modeIndex;


    /**
     * Only the code "UT" is recognised; any other value leaves every field as it was, so on a
     * fresh instance the mode loops and buildVersion later throw NullPointerException. A null
     * argument throws at equals.
     */
    public void loadGameConfig(String defaultGame){   //Load configuration data for the page

        if((defaultGame.equals("UT")))
        {
            homeUrl       = "http://www.unrealtournament.com";
            companyName   = "Epic Games, Inc";
            gameCode      = "UT";
            gameName      = "Unreal Tournament";
            logoLargePath = "/graphics/UT_Logo_Large_Button.gif";
            logoMetalPath = "/graphics/UT_Metal_120x90.gif";
            logoSmallPath = "/graphics/UT_Logo_Small_Button.gif";

            // Array order sets the left-to-right order of the mode tabs and footer links, and
            // index 0 is the combined view that the error page and search form use.
            modeCodes = new String[8];
            modeCodes[0] = "all";
            modeCodes[1] = "dm";
            modeCodes[2] = "ctf";
            modeCodes[3] = "ass";
            modeCodes[4] = "dom";
            modeCodes[5] = "team";
            modeCodes[6] = "lms";
            modeCodes[7] = "ig";

            modeDescriptions = new String[8];
            modeDescriptions[0] = "All Game Types Combined";
            modeDescriptions[1] = "Deathmatch Games Only";
            modeDescriptions[2] = "Capture the Flag Games Only";
            modeDescriptions[3] = "Assault Games Only";
            modeDescriptions[4] = "Domination Games Only";
            modeDescriptions[5] = "Tournament Team Games Only";
            modeDescriptions[6] = "Last Man Standing Games Only";
            modeDescriptions[7] = "Insta Gib Games Only";

            modeNames = new String[8];
            modeNames[0] = "All Modes Combined";
            modeNames[1] = "Deathmatch";
            modeNames[2] = "CTF";
            modeNames[3] = "Assault";
            modeNames[4] = "Domination";
            modeNames[5] = "Team Game";
            modeNames[6] = "Last Man Standing";
            modeNames[7] = "Insta Gib";

            // A capacity of 5 × 8 = 40 keeps the eight entries well under the default load factor,
            // so the table never rehashes.
            modeIndex = new Hashtable(5 * modeCodes.length);

            // Each code maps to its array position, e.g. "ctf" → 2, which getModeName then uses to
            // read modeNames.
            for(int i=0; i < modeCodes.length; i++){
                modeIndex.put(modeCodes[i],new Integer(i));
            }

        }
    }



    /**
     * mode must be a code stored in modeIndex: "dom" looks up 4 and returns "Domination". An
     * unknown code makes get return null, and intValue then throws NullPointerException.
     */
    public String getModeName(String mode){
        Integer num;
        num = (Integer) modeIndex.get(mode);
        return modeNames[num.intValue()];
    }


    /**
     * Emits the document head, with the game name in the title, and opens the body; everything the
     * later writers print goes inside that body.
     */
    public void writeHeader(PrintWriter out, String mode, boolean includeHeaderStart){

        if(debugLevel > 1){ System.out.println("In doHeader"); }

        // When true, the CGI Content-type line and the blank line that ends the response headers
        // come first, so this call must be the first output of the response. Pass false when the
        // headers were already sent.
        if(includeHeaderStart){
            out.print("Content-type: text/html\n\n");
        }

        out.print("<html>\n" +
            "<head>\n" +
            "<meta http-equiv=\"Content-Type\" content=");
        out.println("\"text/html; charset=iso-8859-1\">");
        out.println("<meta name=\"Author\" content=\"Sample Studio Co.\"> <meta name=\"description\" ");
        out.println("content=\"Computer gaming software and services for tournaments and statistics display and tracking for both local and worldwide online play. \"> ");
        out.println("<meta name=\"keywords\" content=\"ngTCS, ngStats, ngZaltaNor, ngProxyLive!, ngProxyLive, Computer Gaming, Tourney Control System, Tournament Control Software, Quake, Quake II, Quake Arena, Unreal, Unreal Tournament, Sample Studio\">");
        out.println("<link REL=\"stylesheet\" HREF=\"/styles/ngWS_UT.css\" TYPE=\"text/css\">");
        out.println("<title>ngZaltaNor for "+gameName+" </title></head>");

        out.print("<body background=\"/graphics/blue_background_139.gif\"");
        out.println(" bgcolor=#FFFFFF vlink=#000000 alink=#FF0000>");
    }


    /**
     * Continues the row that writeSidebar left open: it writes three cells and closes the row,
     * then adds a welcome row and a row with logos on both sides of a banner ad, so it must follow
     * writeSidebar. mode, view, page and uid only feed buildVersion for the ad key.
     */
    public void writeTop(PrintWriter out, String mode, String view, String page, int uid){

        if(debugLevel > 1){ System.out.println("In doTop"); }

        out.println("<td valign=middle height=20 align=center></td>");
        out.println("<td valign=middle height=20 align=center>");
        out.println("<img src=\"/graphics/ngZaltaNor_500x83.gif\" ");
        out.println("alt=\"ngZaltaNor_500x83.gif (17454 bytes)\" width=500 height=83><br>");
        out.println("<span class=\"j\">More than just a ranking system. Much more!</span></td>");
        out.println("<td valign=middle height=20 align=center></td> </tr>");
        out.println("<tr> <td valign=middle width=100% class=\"v\" colspan=3>");
        out.println("<p align=center>Welcome to ngZaltaNor&#153; for "+gameName);
        out.println("&#153; from "+companyName+".");
        out.println("Have Fun!</td> </tr> <tr>");
        out.println("<td valign=middle height=20 align=center><p align=center>");
        out.println("<a href=\""+homeUrl+"\"><img src=\""+logoMetalPath+"\" alt=\""+gameName+" from "+companyName+"\" align=absmiddle width=120 height=90 border=0></a></td>" );
        out.println("<td valign=middle height=20 align=center class=\"i\"><br>");
        out.println("<a href=\"/cgi-bin/viewad.pl?link=yes&amp;page="+buildVersion(mode, view, page, uid)+"\">");
        out.println("<img border=0 src=\"/cgi-bin/viewad.pl?image=yes&amp;page="+buildVersion(mode, view, page, uid)+"&amp;size=1\" alt=\"Click Here For More Information.\" width=468 height=60></a><br>");
        out.println("<br><a href=\"/FAQ/index.html#intro\" class=\"i\">New? Need Help Getting Started? Click here</a><br>");
        out.println("For your career totals and on-line games use the player search.<br><br></td>");
        out.println("<td valign=middle height=20 align=center><a href=\""+homeUrl+"\"><img src=\""+logoMetalPath+"\" alt=\""+gameName+" from "+companyName+"\" align=absmiddle width=120 height=90 border=0></a></td></tr>");


    }


    /**
     * Opens the outer layout table and its first row with a tall left cell holding navigation,
     * period links, two player-search forms and contact links, and closes only that cell; writeTop
     * and writeFooter continue and finish the table.
     */
    public void writeSidebar(PrintWriter out, String mode, String view, String page, int uid ){

        // mode and view go into href and action attributes, so they are entity-escaped first; page
        // is only compared and uid is printed as a number.
        mode = escapeAttribute(mode);
        view = escapeAttribute(view);

        out.println("<table border=0 cellpadding=0 cellspacing=0> <tr> <td valign=top rowspan=4 height=814 width=147>");
        out.println("<p align=left><a name=\"Top\"></a> ");
        out.println("<img src=\""+logoLargePath+"\" alt=\""+gameName+" from "+companyName+"\" border=0 width=106 height=106 hspace=5> </p>");
        out.println("<p align=left><span class=\"l\">Navigation<br></span>");
        out.println("<a href=\"http://www.samplestudio.example/\" class=\"e\">\u00b7 Sample Studio</a><br>");
        out.println("<a href=\"http://www.zaltanor.example/\" class=\"e\">\u00b7 ngZaltaNor</a><br>");
        out.println("<a href=\"http://"+gameCode+".zaltanor.example/\" class=\"e\">\u00b7 "+gameCode+" ngZaltaNor</a></p>");
        out.println("<p align=left><span class=\"l\">In-Depth Stats</span><br>");





            // Each of the three period links picks its target the same way: uid -1 gives a static
            // file, e.g. view "p" and mode "dm" → /p/dm_w.html; page "g" gives a Display query
            // with uid=0; any other page keeps the caller's uid in the query.
            if (uid == -1){
                out.print("<a href=\"/"+view+"/"+mode+"_w.html\"");
            }else{
                if (page.equals("g")){
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid=0&page=w&view="+view+"\"");
                }else{
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid="+Integer.toString(uid)+"&page=w&view="+view+"\"");
                }
            }
            // The link for the period being shown gets class a and the others class e, which is
            // how the current page is highlighted.
            if (page.equals("w")){
                out.println(" class=\"a\">\u00b7 This Week</a><br>");
            }else{
                out.println(" class=\"e\">\u00b7 This Week</a><br>");
            }

            if (uid == -1){
                out.print("<a href=\"/"+view+"/"+mode+"_q.html\"");
            }else{
                if (page.equals("g")){
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid=0&page=q&view="+view+"\"");
                }else{
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid="+Integer.toString(uid)+"&page=q&view="+view+"\"");
                }
            }
            if (page.equals("q")){
                out.println(" class=\"a\">\u00b7 This Quarter</a><br>");
            }else{
                out.println(" class=\"e\">\u00b7 This Quarter</a><br>");
            }

            if (uid == -1){
                out.print("<a href=\"/"+view+"/"+mode+"_a.html\"");
            }else{
                if (page.equals("g")){
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid=0&page=a&view="+view+"\"");
                }else{
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid="+Integer.toString(uid)+"&page=a&view="+view+"\"");
                }
            }
            if (page.equals("a")){
                out.println(" class=\"a\">\u00b7 All Time</a><br>");
            }else{
                out.println(" class=\"e\">\u00b7 All Time</a><br>");
            }


        out.println("<p align=left><span class=\"l\">Player Search<br> </span>");
        out.println("<span class=\"g\">\u00b7 <a href=\"/FAQ/index.html#search\" class=\"g\" style=\"text-decoration: none\">Search Instructions</a></span></p>");

        out.println("<div align=left><table border=0 cellpadding=0 cellspacing=0>");
        // The first form sends a typed user id to Display on the game's host with GET, plus fixed
        // hidden fields for all modes, page m and view p.
        out.print("<tr> <td width=16></td> <td class=\"g\"><form name=\"PlayerSearch\"");
        out.println(" action=\"http://"+gameCode+".zaltanor.example/fcgi-bin/Display?\" method=\"Get\">");

        out.println("<input type=\"hidden\" name=\"gt\" value=\""+gameCode+"\">");
        out.println("<input type=\"hidden\" name=\"gm\" value=\"all\">");
        out.println("<input type=\"hidden\" name=\"page\" value=\"m\">");
        out.println("<input type=\"hidden\" name=\"view\" value=\"p\">");
        out.println("<div align=center><center><p><span class=\"d\">"+gameCode+"&#153;<br>");
        out.println("ngZaltaNor<br> User ID (nguid)<br> </span>");

        // The field shows placeholder text until focused and puts it back if left empty, so an
        // untouched submit sends that placeholder as uid.
        out.println("<input value=\"ngUID\" name=\"uid\" size=10 maxlength=40 " +
            "ONFOCUS=\"if (value == 'ngUID'){value =''}\" ONBLUR=\"if (value == ''){value ='ngUID'}\"><br>");

        out.println("<input class=\"h\" type=\"submit\" value=\"Go!\"></p> </center></div>");
        // The second form posts nick and password to a separate search script, carrying the game
        // code and the escaped view in its query string.
        out.println("</form> <form name=\"PlayerSearch\" action=\"/cgi-bin/PlayerSearch2?gt="+gameCode+"&view="+view+"\" method=\"POST\">");
        out.println("<div align=center><center><p><span class=\"d\">or<br> Nick Name</span><br>");
        out.println("<input type=\"text\" name=\"Nick\" size=10><br> <span class=\"d\">Password<br>");
        out.println("</span><input type=\"password\" name=\"Password\" size=10><br>");
        out.println("<span class=\"d\">(Blank to Search)<br> </span>");
        out.println("<input class=\"h\" type=\"submit\" value=\"Find\" name=\"submit\"></p>");
        out.println("</center></div> </form> </td> </tr> </table> </div>");
        out.println("<p><span class=\"l\">Contact Us</span><br>");
        out.println("<a href=\"/FAQ/index.html\" class=\"e\">\u00b7 "+gameCode+"'s FAQ</a><br>");
        out.println("<a href=\"http://www.samplestudio.example/Contact/index.html#help\" class=\"e\">\u00b7 Help/Support</a><br>");
        out.println("<a href=\"http://www.samplestudio.example/Contact/index.html#ads\" class=\"e\">\u00b7 Advertising</a><br>");
        out.println("<a href=\"http://www.samplestudio.example/Contact/index.html#corp\" class=\"e\">\u00b7 Corporate</a></p>");
        out.println("<p><span class=\"l\">About</span><br>");
        out.println("<a href=\"http://www.samplestudio.example/About_Sample_Studio/\" class=\"e\">\u00b7 Sample Studio</a><br> <br> <br>");
        out.println("<a href=\"http://www.beyond.com/AFFILIATE_ID/games.htm\">");
        out.println("<img src=\"/beyond_logos/top10_100x70.gif\" alt=\"Get your PC game software at Beyond.com!\" hspace=10 border=0 width=100 height=70></a><br>");
        out.println("<br> <a href=\"http://www.beyond.com/AFFILIATE_ID/computers/\"><img src=\"/beyond_logos/hardware_120x100.gif\" alt=\"Computers, Digital Cameras, Printers, and More!\" border=0 width=120 height=100></a><br>");
        out.println("</td>");

    }


    /**
     * Writes a full-width row with one image tab per entry of modeCodes, then a caption naming the
     * period and mode and a status line chosen by uid and page. Only view is escaped here, because
     * mode is never printed: it is compared against the codes and passed to getModeName, so it
     * must be "all" or a loaded code.
     */
    public void writeModeTabs(PrintWriter out, String mode, String view, String page, int uid, String thisweek){

        view = escapeAttribute(view);

        out.println("<tr> <td valign=top colspan=3><div align=center><center><table border=0 cellpadding=0 width=100% cellspacing=0>");
        out.println("<tr> <td nowrap><p align=center>");

        for (int i= 0; i < modeCodes.length; i++){

            // The targets follow the sidebar's scheme, but always for page m, so a tab switches
            // mode and returns to the recent view.
            if (uid == -1){
                out.println("<a href=\"/"+view+"/"+modeCodes[i]+"_m.html\">");
            }else{
                if (page.equals("g")){
                    out.println("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+modeCodes[i]+"&uid=0&page=m&view="+view+"\">");
                }else{
                    out.println("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+modeCodes[i]+"&uid="+Integer.toString(uid)+"&page=m&view="+view+"\">");
                }
            }
            // The current mode's tab uses the _R image and the "Currently Viewing" text; on page
            // "g" no tab is marked, so every tab uses the _W image.
            if((mode.equals(modeCodes[i])) && !(page.equals("g"))){
                out.print("<img src=\"/graphics/"+modeCodes[i]+"_R.gif\" ");
                out.print("alt=\"Currently Viewing by "+modeDescriptions[i]+"\" ");
            }else{
                out.print("<img src=\"/graphics/"+modeCodes[i]+"_W.gif\" ");
                out.print("alt=\"Switch to view by "+modeDescriptions[i]+"\" ");
            }
            out.println("align=texttop height=19 border=0></a>");

        }

        out.println("</td> </tr>");
        out.println("<tr> <td class=\"s\">");

        // Page codes outside m, w, q and a, such as "g", print no period word; e.g. page "q" with
        // mode "ctf" reads "Quarterly In-Depth CTF Game".
        if (page.equals("m")){
            out.print(" Recent ");
        }else if (page.equals("w")){
            out.print(" Weekly In-Depth ");
        }else if (page.equals("q")){
            out.print(" Quarterly In-Depth ");
        }else if (page.equals("a")){
            out.print(" All Time In-Depth ");
        }

        // "all" has its own word instead of a lookup, so getModeName is reached only for single
        // modes.
        if (mode.equals("all")){
            out.println("Individual");
        }else{
            out.print(getModeName(mode));
        }

        out.println(" Game ngZaltaNor&#153;<br>");

        // uid -1 marks the auto-updated static pages, page "g" shows thisweek alone, and any other
        // nonzero uid shows thisweek with the id; uid 0 outside page "g" prints no status line.
        if (uid == -1){
            out.println("<span class=\"g\">This entire page is updated every two minutes</span>");
        }else if (page.equals("g")){
                out.println("<span class=s>"+thisweek+"</span>");
        }else if ((uid != 0) && !(page.equals("g"))){
                out.println("<span class=vv>"+thisweek+" ngUID:"+uid+"</span>");
        }

        out.println("</td> </tr> </table> </center></div>");


    }


    public void writeFooter(PrintWriter out, String mode, String view, String page, int uid ){

        mode = escapeAttribute(mode);
        view = escapeAttribute(view);


        out.println("<p align=center><br> </p> <p align=center>");
        out.println("<a href=\"/cgi-bin/viewad.pl?link=yes&amp;page="+buildVersion(mode, view, page, uid)+"\">");
        out.println("<img border=0 src=\"/cgi-bin/viewad.pl?image=yes&amp;page="+buildVersion(mode, view, page, uid)+"&amp;size=1\" alt=\"Click Here For More Information.\" width=468 height=60></a>");

        out.println("<br> <br> <a href=\""+homeUrl+"\">");
        out.println("<img src=\""+logoSmallPath+"\" width=86 height=80 alt=\""+gameName+" from "+companyName+"\" border=0 align=absmiddle></a></p>");
        out.println("<hr noshade width=75%> <p align=center>");

        out.println("<span class=\"i\">");
        out.println("Navigation: <a href=\"http://www.samplestudio.example/\" class=\"c\">Sample Studio Main</a> | <a href=\"http://www.zaltanor.example/\" class=\"c\">ngZaltaNor Main</a> | <a href=\"http://"+gameCode+".zaltanor.example\" class=\"a\">"+gameCode+" ngZaltaNor</a></span><br> ");
        out.println("<span class=\"i\">Game Mode Sections:");

            // Uses the same link scheme as the mode tabs, but as text joined by " | ", with no
            // separator after the last entry; the current mode gets class a unless page is "g".
            for (int i= 0; i < modeCodes.length; i++){

                if (uid == -1){
                    out.print("<a href=\"/"+view+"/"+modeCodes[i]+"_m.html\"");
                }else{
                    if (page.equals("g")){
                        out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+modeCodes[i]+"&uid=0&page=m&view="+view+"\"");
                    }else{
                        out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+modeCodes[i]+"&uid="+Integer.toString(uid)+"&page=m&view="+view+"\"");
                    }
                }
                if ((mode.equals(modeCodes[i])) && !(page.equals("g"))){

                        if (i == (modeCodes.length -1))
                            out.println(" class=\"a\">"+modeNames[i]+"</a>");
                        else
                            out.println(" class=\"a\">"+modeNames[i]+"</a> | ");

                }else{
                    if (i == (modeCodes.length -1))
                        out.println(" class=\"c\">"+modeNames[i]+"</a>");
                    else
                        out.println(" class=\"c\">"+modeNames[i]+"</a> | ");
                }
            }

        out.println("</span><br>");
        out.println("<span class=\"i\">In-Depth Stats: ");

            // Only the weekly static link maps mode "none" to the combined all_w.html; the
            // quarterly and all-time links use mode unchanged, and the Display queries pass it
            // unchanged as gm.
            if (uid == -1){
                if(mode.equals("none")){
                    out.print("<a href=\"/"+view+"/all_w.html\"");
                }else{
                    out.print("<a href=\"/"+view+"/"+mode+"_w.html\"");
                }
            }else{
                if (page.equals("g")){
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid=0&page=w&view="+view+"\"");
                }else{
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid="+Integer.toString(uid)+"&page=w&view="+view+"\"");
                }
            }
            if (page.equals("w")){
                out.println(" class=\"a\">This Week</a> | ");
            }else{
                out.println(" class=\"c\">This Week</a> | ");
            }


            if (uid == -1){
                out.print("<a href=\"/"+view+"/"+mode+"_q.html\"");
            }else{
                if (page.equals("g")){
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid=0&page=q&view="+view+"\"");
                }else{
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid="+Integer.toString(uid)+"&page=q&view="+view+"\"");
                }
            }
            if (page.equals("q")){
                out.println(" class=\"a\">This Quarter</a> | ");
            }else{
                out.println(" class=\"c\">This Quarter</a> | ");
            }

            if (uid == -1){
                out.print("<a href=\"/"+view+"/"+mode+"_a.html\"");
            }else{
                if (page.equals("g")){
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid=0&page=a&view="+view+"\"");
                }else{
                    out.print("<a href=\"/fcgi-bin/Display?gt="+gameCode+"&gm="+mode+"&uid="+Integer.toString(uid)+"&page=a&view="+view+"\"");
                }
            }
            if (page.equals("a")){
                out.println(" class=\"a\">All Time</a></span><br>");
            }else{
                out.println(" class=\"c\">All Time</a></span><br>");
            }


        out.println("<a href=\"/FAQ/index.html\" class=\"c\">Help Using ngZaltaNor</a>");
        out.println("<br> <br> <a href=\"http://www.samplestudio.example/\"><img src=\"/graphics/drariRix_Logo_106_wide.gif\" alt=\"Sample Studio\" align=bottom border=0 width=106 height=27></a>");
        out.println("</td> </tr> <tr align=center> <td height=50 width=147>");
        out.println("<p align=left><a class=\"e\" href=\"#Top\">Back To Top</a></td>");
        out.println("<td align=center valign=top height=50 colspan=3 class=\"p\">\u00a9 1999 Sample Studio Co. All rights reserved<br>");
        out.println("No portion of this site may be reproduced in part or in whole without the express written permission of Sample Studio Co.<br>");
        out.println("Tourney Control System,&nbsp; ngTCS, ngStats, ngZaltaNor, Sample Studio and their logos are trademarks of Sample Studio Co.<br>");
        out.println("All other trademarks used are properties of their respective owners.<br>");
        out.println("View the <a href=\"http://www.samplestudio.example/Legal/terms.html\" class=\"p\">terms</a> under which ngZaltaNor is provided to you. View our ");
        out.println("<a href=\"http://www.samplestudio.example/Legal/privacy.html\" class=\"p\">privacy</a> statement.</td>");
        out.println("</tr> <tr align=center> <td height=7 width=147>");
        out.println("<img src=\"/graphics/white.gif\" width=145 height=5></td>");
        out.println("<td height=7 width=100% colspan=3>");
        out.println("<img src=\"/graphics/white.gif\" width=470 height=5></td> </tr>");
        out.println("</table> </body> </html>");


     }

    // Builds the ad page key from the game, page type, mode and user id
    public String buildVersion(String mode, String view, String page, int uid ){
        // The result has the form prefix.1.MP or prefix.1.MP.U: the prefix is 1.1, or 2.2 when
        // gameName matches the name set for "UT"; M comes from mode and P from page, each 1 when
        // unmatched. E.g. mode "ctf", page "q" and uid 5 give "2.2.1.33.4726".
        String outstr = "1.1";
        int lastDigit = 1;
        int midDigit = 1;

        // This compares against the display name that loadGameConfig sets, so a null gameName
        // throws here.
        if(gameName.equals("Unreal Tournament")) {
            outstr = "2.2";
        }

        if (uid == 0){
            outstr+= ".1";
        }else{
            outstr+= ".1";
        }

        // Page codes map to the final digit: m 1, w 2, q 3, a 4, g 5; any other page also gives 1,
        // so it cannot be told apart from m.
        if (page.equals("m")){
            lastDigit = 1;
        } else if(page.equals("w")){
            lastDigit = 2;
        }else if(page.equals("q")){
            lastDigit = 3;
        }else if (page.equals("a")){
            lastDigit = 4;
        } else if (page.equals("g"))
            lastDigit = 5;

        // The mode digits do not follow modeCodes order: team is 8 though it sits at index 5, lms
        // is 6 and ig is 7. Any unlisted mode keeps 1, the same as "all", so a new mode code must
        // be added here as well as in loadGameConfig.
        if (mode.equals("all")){
            midDigit = 1;
        } else if(mode.equals("dm")){
            midDigit = 2;
        }else if(mode.equals("ctf")){
            midDigit = 3;
        }else if (mode.equals("ass")){
            midDigit = 4;
        }else if (mode.equals("dom")){
            midDigit = 5;
        } else if(mode.equals("lms")){
            midDigit = 6;
        } else if (mode.equals("ig")){
            midDigit = 7;
        } else if (mode.equals("team")){
            midDigit = 8;
        }

        // The two digits are joined without a separator, e.g. 3 and 3 give "33", so the key can
        // only be read back while both stay single digits.
        outstr+= "."+Integer.toString(midDigit)+Integer.toString(lastDigit);

        // The suffix is uid plus the fixed offset: uid -1 gives ".4720" and uid 5 gives ".4726";
        // uid 0 adds nothing.
        if (uid != 0){
            outstr+= "."+Integer.toString(uid + 4721);  // Offset user id appended to the key
        }

        return outstr;

    }

    /**
     * Builds a complete error response: it can append a timestamped line to a log file, then
     * renders the standard frame for mode all, view p, page m and uid 0 with the message in the
     * body. Any exception, including one from the log write or from an unknown game code, is
     * caught and reported through Debug at level 0, and whatever was already written to out stays
     * in the response.
     */
    public static void writeErrorPage(PrintWriter out, String gameCode, String errorInfo, String message){

        String logFile = "/usr/local/draririx/ngZaltaNor/var/log/errorPageInfo.log";
        FileOutputStream fos;
        PrintStream ps;
        Date d;

        try {


        // A missing code falls back to the one code that loadGameConfig recognises, so the writers
        // find their fields set.
        if (gameCode == null){
            gameCode = "UT";
        }

        // The log opens in append mode on each call and gets one line: the Date's toString, " :: "
        // and errorInfo. If opening or writing throws, the catch below skips the whole page.
        if (errorInfo != null){
            fos = new FileOutputStream(logFile,true);
            ps = new PrintStream(fos, true);
            d = new Date();
            ps.print(d.toString()+" :: ");
            ps.println(errorInfo);
            fos.close();
        }
        // A new instance is needed because this method is static. The writers run in the required
        // order, and writeHeader with true emits the Content-type line first.
        ZaltaNorPage page = new ZaltaNorPage();
        page.loadGameConfig(gameCode);
        page.writeHeader(out, "all", true);
        page.writeSidebar(out, "all", "p", "m", 0);
        page.writeTop(out, "all", "p", "m", 0);
        page.writeModeTabs(out, "all", "p", "m", 0, "");

        out.println("<p align=center>&nbsp;</p>");
        out.print("<p align=center><span class=i>");

            // A null message gets the standard not-found text; any other message is printed as
            // given, so it may contain markup.
            if(message == null){
                out.println("We are sorry for the inconvienience but the file or URL you have requested can not " +
                "be found. Double check your typing and if you believe we are in error then " +
                "please let us know by emailing the webmaster and we will attempt to fix the " +
                "problem as soon as possible. Thank you.");
            }else{
                out.println(message);
            }

        out.println("</span></p>");
        out.println("<p align=center><a href=\"mailto:webmaster@samplestudio.example\" class=i>webmaster@samplestudio.example</a></p>");

        // The empty centred paragraphs add vertical space between the message and the footer.
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");

        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");
        out.println("<p align=center>&nbsp;</p>");

        page.writeFooter(out, "all", "p", "m", 0);

        }catch(Exception e){
            Debug.print("Error in ZaltaNorPage.writeErrorPage: " + e.toString(), 0);
        }

    }


    /**
     * Sends a minimal page whose meta refresh, with a zero-second delay, moves the browser to the
     * apology script. The header string already ends in a blank line, and println adds one more
     * newline before the markup.
     */
    public static void writeRedirectPage(PrintWriter out){

        out.println("Content-type: text/html\n\n");
        out.println("<html>");
        out.println("<head>");
        out.println("<meta HTTP-EQUIV=\"Refresh\" CONTENT=\"0; URL=/cgi-bin/sorry.pl\">");
        out.println("<title></title>");
        out.println("</head>");
        out.println("<body>");
        out.println("</body>");
        out.println("</html>");
    }



    /**
     * Replaces the five characters that can end or alter a quoted attribute with entities, e.g.
     * x&y → x&amp;y. Each character is examined once, so an existing entity is escaped again, e.g.
     * &amp; → &amp;amp;. null comes back as null, and concatenating it prints "null".
     */
    private static String escapeAttribute(String in){
        if(in == null)
            return null;
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<in.length();i++){
            char c = in.charAt(i);
            if(c == '&')
                sb.append("&amp;");
            else if(c == '<')
                sb.append("&lt;");
            else if(c == '>')
                sb.append("&gt;");
            else if(c == '\"')
                sb.append("&quot;");
            else if(c == '\'')
                sb.append("&#39;");
            else
                sb.append(c);
        }
        return sb.toString();
    }


    /**
     * Null or empty input becomes a single non-breaking space, so the output is never empty. Each
     * space also becomes &nbsp;, e.g. "a b<c" → "a&nbsp;b&lt;c", which keeps words from wrapping.
     * Unlike escapeAttribute, this leaves the single quote unchanged.
     */
    public static String escapeHtml(String in){
        if(in == null || in.length() == 0)
            return "&nbsp;";
        char[] chars = in.toCharArray();
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<chars.length;i++){
            if(chars[i] == '>')
                sb.append("&gt;");
            else if(chars[i] == '<')
                sb.append("&lt;");
            else if(chars[i] == '&')
                sb.append("&amp;");
            else if(chars[i] == '\"')
                sb.append("&quot;");
            else if(chars[i] == ' ')
                sb.append("&nbsp;");
            else
                sb.append(chars[i]);
        }
        return sb.toString();
    }


}

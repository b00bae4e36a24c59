/*
 * Writes a table model as HTML: the model is a Vector of rows, each row a Vector of columns, and
 * each column a Vector of TableCells. An optional caption row spans the summed column spans of the
 * first row. For each column the first cell chooses the td attributes and class, then every cell
 * in the column is printed, separated by line breaks, with escape applied to the types that need
 * it. Any exception is logged and ends output early, so a partial table can be written.
 */
package draririx.programs.ngStatsUT.tables;

import java.io.PrintWriter;
import java.util.Vector;

import draririx.debug.Debug;

public class TableHtml {
  public static void createTable(PrintWriter out, Vector elements, String caption, String size) {
    
    try {
      if( caption == null ) Debug.print("I TableHtml.createTable",3);
      else Debug.print("I TableHtml.createTable: " + caption,3);
      
      Vector row;
      Vector column;
      TableCell cell;
      
      // size goes into the table's width attribute as given, e.g. a percentage or pixel count.
      if( size != null )
        out.println("<table border=0 width="+size+" cellpadding=0>");
      else
        out.println("<table border=0 cellpadding=0>");
      
      if( caption != null ) {
        row = (Vector)elements.elementAt(0);
        // The caption width is the sum of the first row's first-cell colspans; for GameRating's
        // team ratings header that is 2+1+3+2 = 8.
        int totalCols = 0;
        int columns = row.size();
        for( int i=0; i<columns; i++ ) {
          column = (Vector)row.elementAt(i);
          cell = (TableCell)column.elementAt(0);
          totalCols += cell.colspan;
        }
        
        if( caption.equals("Kills Match Up") || caption.equals("Opponent Comparison Chart") ) {
          // Starts at 1 for the caption row, then adds each row's first rowspan, so the side
          // spacer cells reach down through every body row.
          int rows = 1;
          int rowCount = elements.size();
          for( int i=0; i<rowCount; i++ ) {
            row = (Vector)elements.elementAt(i);
            column = (Vector)row.elementAt(0);
            cell = (TableCell)column.elementAt(0);
            rows += cell.rowspan;
          }
          out.println("<tr><td rowspan="+rows+" width=25%>&nbsp</td>");
          out.println("<td class=s colspan="+totalCols+">"+caption+"</td>");
          out.println("<td rowspan="+rows+" width=25%>&nbsp</td></tr>");
        }
        else
          out.println("<tr><td class=s colspan="+totalCols+">"+caption+"</td></tr>");
      }
      
      int rows = elements.size();
      for( int i=0; i<rows; i++ ) {
        out.print("<tr>");
        row = (Vector)elements.elementAt(i);
        int columns = row.size();
        for( int j=0; j<columns; j++ ) {
          column = (Vector)row.elementAt(j);
          int cells = column.size();
          cell = (TableCell)column.elementAt(0);
          out.print("<td ");
          
          if( cell.width > 0 ) out.print("width="+cell.width+" ");
          if( cell.height > 0 ) out.print("height="+cell.height+" ");
          // Only spans other than 1 are written, keeping plain cells short.
          if( cell.colspan != 1 ) out.print("colspan="+cell.colspan+" ");
          if( cell.rowspan != 1 ) out.print("rowspan="+cell.rowspan+" ");
          
          // the first cell's type picks the style class of the whole column
          if( cell.type==1 ) out.print("class=w");
          else if( cell.type==2 ) out.print("class=r nowrap");
          else if( cell.type==3 ) out.print("class=y");
          else if( cell.type==6 ) out.print("class=y");
          else if( cell.type==9 ) out.print("class=ad");
          else if( cell.type==10 ) out.print("class=r");
          else if( cell.type==11 ) out.print("class=v");
          else if( cell.type==12 ) out.print("class=s");
          else if( cell.type==20 ) out.print("class=t1");
          else if( cell.type==21 ) out.print("class=t2");
          else if( cell.type==22 ) out.print("class=t3");
          else if( cell.type==23 ) out.print("class=t4");
          else if( cell.type==4 && cell.link==null ) out.print("class=z");
          else if( cell.type==5 && cell.link==null ) out.print("class=t");
          else if( cell.type==13 && cell.link==null ) out.print("class=z");
          else if( cell.type==14 ) out.print("class=h");
          else out.print("class=y nowrap");
          
          out.print(">");
          
          // A column holding several cells prints them stacked in one td.
          for( int k=0; k<cells; k++ ) {
            if( k!=0 )
              out.print("<br>");
            
            // Types 20 to 23 and the default branch print text unescaped, which lets callers pass
            // "&nbsp;" for team swatches.
            cell = (TableCell)column.elementAt(k);
            
            if( cell.type==4 || cell.type==5 || cell.type==13 ) {
              // Overwrites the cell's text with the escaped form, so rendering changes the model
              // itself.
              cell.text = escape(cell.text);
              
              // Types 4 and 5 treat the link as a page name and append ".html"; type 13 uses it as
              // a full address.
              if( cell.link != null ) {
                if( cell.type==4 )
                  out.print("&nbsp;<a href=\""+cell.link+".html\" class=z>");
                else if( cell.type==5 )
                  out.print("&nbsp;<a href=\""+cell.link+".html\" class=t>");
                else if( cell.type==13 )
                  out.print("&nbsp;<a href=\""+cell.link+"\" class=z>");
                
                out.print(cell.text+"</a>&nbsp;");
              }
              else
                out.print(cell.text);
            }
            else if( cell.type==7 ||
                cell.type==8 ) {
              
              // linked text printed vertically, one character per line
              int textPos = 0;
              if( cell.type==7 ) {
                out.print("<a href=\""+cell.link+".html\" class=am>");
                textPos = cell.text.length();
              }
              if( cell.type==8 ) {
                out.print("<a href=\""+cell.link+".html\" class=al>");
                // Type 8 prints all but the last four characters, e.g. a 10-character text prints
                // 6; text shorter than four prints nothing.
                textPos = cell.text.length() - 4;
              }
              
              for( int l=0; l<textPos; l++ )
                out.print(escape(cell.text.substring(l,l+1))+"<br>");
              
              out.print("</a>");
            }
            else if( cell.type==6 || cell.type==10 ) {
              // Types 6 and 10 print the text vertically like types 7 and 8, but with no link.
              for( int l=0; l<cell.text.length(); l++ )
                out.print(escape(cell.text.substring(l,l+1))+"<br>");
            }
            else if( cell.type >= 20 && cell.type <= 23 )
              out.print(cell.text);
            else
              out.print("&nbsp;"+cell.text+"&nbsp");
          }
          out.println("</td>");
        }
        out.print("</tr>");
      }
      out.println("</table>");
      Debug.print("O TableHtml.createTable",3);
    }
    catch( Exception e ) {
      Debug.print("Error in TableHtml.createTable: " + e.toString(),0);
    }
  }
  
  // HTML-escapes the text; spaces become non-breaking, empty text becomes a single one
  public static String escape(String text) {
    
    // null is treated the same as empty text.
    if( text == null || text.length() == 0 ) return "&nbsp;";
    char[] data = text.toCharArray();
    
    StringBuffer out = new StringBuffer();
    // For example, "a <b>" becomes "a&nbsp;&lt;b&gt;".
    for( int i=0; i<data.length; i++ ) {
      // Only these five characters are replaced; every other character is copied unchanged.
      if( data[i]=='>' )
        out.append("&gt;");
      else if( data[i]=='<' )
        out.append("&lt;");
      else if( data[i]=='&' )
        out.append("&amp;");
      else if( data[i]=='"' )
        out.append("&quot;");
      else if( data[i]==' ' )
        out.append("&nbsp;");
      else out.append(data[i]);
    }
    
    return out.toString();
  }
}

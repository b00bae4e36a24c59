/*
 * Holds one table cell for TableHtml: its text, an optional link, a numeric type that selects
 * style and rendering, row and column spans defaulting to 1, and width and height where 0 means
 * the attribute is left out.
 */
package draririx.programs.ngStatsUT.tables;

public class TableCell {
  
  public String text;
  public String link;
  public int type;
  public int rowspan;
  public int colspan;
  public int width;
  public int height;
  
  public TableCell(String text, int type) {
    this.text = text;
    this.type = type;
    rowspan = 1;
    colspan = 1;
    width = 0;
    height = 0;
    link = null;
  }
  
  public TableCell(String text, int type, String link) {
    this.text = text;
    this.type = type;
    this.link = link;
    rowspan = 1;
    colspan = 1;
    width = 0;
    height = 0;
  }
  
  public TableCell(String text, int type, int rowspan, int colspan) {
    this.text = text;
    this.type = type;
    this.rowspan = rowspan;
    this.colspan = colspan;
    width = 0;
    height = 0;
    link = null;
  }
  
  /**
   * Only this form sets width and height, used for fixed-size team swatch cells.
   */
  public TableCell(String text, int type, int rowspan, int colspan, int width, int height) {
    this.text = text;
    this.type = type;
    this.rowspan = rowspan;
    this.colspan = colspan;
    this.width = width;
    this.height = height;
    link = null;
  }
}

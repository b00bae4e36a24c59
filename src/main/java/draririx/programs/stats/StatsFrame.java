package draririx.programs.stats;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The Class StatsFrame handles initialization of the window and displays some
 * information and status messages to the user.
 */
public class StatsFrame extends Frame {
    // Class to handle closing of the window attached to inner class
    static class WindowCloser extends WindowAdapter {
      /**
       * Closing the frame only hides it; the window is not disposed and the program does not exit.
       */
      WindowCloser( StatsFrame pFrame ){
        mFrame = pFrame;
      }

      public void windowClosing( WindowEvent pEvent ) {
        // Ignores closing events from any window other than the one it was created for.
        if ( pEvent.getSource() == mFrame ) {
          mFrame.hideOnClose( pEvent );
        }
      }

      private final StatsFrame mFrame;
    }

  boolean laidOut = false;
  TextField titleLabel = new TextField();
  TextField progressLabel = new TextField();

  /**
   * Constructs a new StatsFrame
   */
  public StatsFrame() {
    super();

    // With no layout manager, children keep the pixel bounds set below, which addNotify then
    // shifts by the frame insets.
    setLayout( null );
    setBackground( new Color( 0x10, 00, 0x78 ) );
    setForeground( Color.white );
    setSize( 400, 100 );

    // The title depends on configName and the version at construction time, so both must be set
    // before the frame is built. An unmatched name gives the generic title.
    if ( GameConfig.configName.equals( "ngStatsUT" ) ) {
      titleLabel.setText( "ngStats(tm) v" + GameConfig.getVersion() +
                         " for Unreal Tournament(tm)" );
      setTitle( "ngStats for Unreal Tournament(tm)");
      
    } else if ( GameConfig.configName.equals( "ngStatsQ2T" ) ) {
      titleLabel.setText( "ngStats(tm) v" + GameConfig.getVersion() +
                         " for OSP Tourney DM for Quake2(tm)" );
      setTitle( "ngStats for OSP Tourney DM for Quake2(tm)");
      
    } else if ( GameConfig.configName.equals( "ngStatsTR" ) ) {
      titleLabel.setText( "ngStats(tm) v" + GameConfig.getVersion() +
                         " for Tribes(tm)" );
      setTitle( "ngStats for Tribes(tm)");
      
    } else {
      titleLabel.setText( "ngStats(tm) v" + GameConfig.getVersion() );
      setTitle( "ngStats" );
    }
    add( titleLabel );
    titleLabel.setBackground( new Color( 0x10, 00, 0x78 ) );
    titleLabel.setForeground( Color.white );
    titleLabel.setBounds( 84, 12, 228, 24 );

    progressLabel.setText( "Loading Log Files..." );
    add( progressLabel );
    progressLabel.setBackground( new Color( 0x10, 00, 0x78 ) );
    progressLabel.setBounds( 12, 48, 375, 24 );

    this.addWindowListener( new WindowCloser( this ) );
  }

  /**
   * Constructs a new StatsFrame with the parameter as the title
   */
  public StatsFrame( String pTitle ) {
    // Replaces the window title only; the title label keeps its config-based text.
    this();
    setTitle( pTitle );
  }

  /**
   * Sets the text in the progressLabel label 
   */
  public void setProgress( String pText ) {
    progressLabel.setText( pText );
  }

  /**
   * Sets the text in the titleLabel label 
   */
  public void setInfo( String pText ) {
    titleLabel.setText( pText );
  }

  /**
   * Sets this class visible or not visible 
   */
  public void setVisible( boolean pVisible ) {
    if ( pVisible ) {
      // Every show moves the frame back to (50, 50).
      setLocation( 50, 50 );
    }
    super.setVisible( pVisible );
  }


  /**
   * Creates and shows a new frame
   */
  public static void main( String s[] ) {
    Frame mainFrame = new StatsFrame();
    mainFrame.setVisible( true );
  }

  /**
   * This method obtains the insets and then make the dialog box and all
   * the children move from their pre-set location on the grid.
   */
  public void addNotify() {
    // The size is read before the peer exists, so 400 x 100 becomes the content area and the frame
    // grows by the insets, e.g. 400 + left + right wide.
    Dimension d = getSize();
    super.addNotify();

    // Prevents growing and shifting a second time if addNotify runs again.
    if ( laidOut ) {
      return;
    }
    
    Insets ins = getInsets(  );
    setSize( ins.left + ins.right + d.width, ins.top + ins.bottom + d.height );
    
    Component components[] = getComponents(  );
    for ( int i = 0; i < components.length; i++ ) {
      Point p = components[ i ].getLocation(  );
      p.translate( ins.left, ins.top );
      components[ i ].setLocation( p );
        
    }

    laidOut = true;
  }

  // Hides this frame when it is closed
  void hideOnClose( WindowEvent pEvent ) {
    setVisible( false );
  }
}

package draririx.programs.stats;

import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJOpenDocumentHandler;

import java.io.File;
import java.util.Vector;

import draririx.debug.Debug;

/**
 * Registers itself when constructed; each file opened through Mac OS is appended to openedFiles as
 * its path string.
 */
class MacOpenFileHandler implements MRJOpenDocumentHandler {
  public Vector openedFiles = new Vector();

  public MacOpenFileHandler() {
    MRJApplicationUtils.registerOpenDocumentHandler(this);
  }

/**
 * Receives the files opened through the Mac OS document handler and
 * remembers their names.
 */
  public void handleOpenFile(File file) {
    openedFiles.addElement(file.toString());
    Debug.print( "OPEN >"+file+"<", 0 );
  }
}

package draririx.programs.stats;

import java.util.Vector;

import draririx.debug.LineGraph;
import draririx.log.Event;

/**
 *
 * A ReportListener is notified when records and graph pairs are ready.
 *
 */
public interface ReportListener {
/**
 *
 * Handles a set of records that are ready.
 *
 */
   void onRecordsReady(Event game, String pageName,
                       Vector outputDirs, int mode, boolean writeGraphs);

   /**
    * Receives two line graphs together so they can be handled as one pair.
    */
   void onRecordPair(LineGraph smallGraph, LineGraph bigGraph);
}

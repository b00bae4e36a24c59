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
   void onRecordsReady(Event gs, String pHeight,
                       Vector records, int oden, boolean pDone);

   /**
    * Receives two line graphs together so they can be handled as one pair.
    */
   void onRecordPair(LineGraph graph1, LineGraph graph2);
}

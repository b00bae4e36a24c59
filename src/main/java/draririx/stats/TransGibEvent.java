/*
 * Turns a tokenized record into a timestamped event carrying one team id read from element 2, with
 * the time from element 0. Fewer than three items marks it invalid, and log then prints nothing.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class TransGibEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected int  teamId;

    public TransGibEvent(Vector items) {
        int size = items.size();

        if (size<3) {
            Debug.print("Bad 'Trans Gib' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        teamId = Integer.parseInt((String) items.elementAt(2));
    }

    public boolean isValid() {
        return valid;
    }

    public double getTime() {
        return time;
    }

    public void log() {
        if (!valid) return;

        Debug.print( "("+time+")"
            +"Trans Gib" + " => " + teamId, 0);
    }
}

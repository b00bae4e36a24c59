/*
 * Captures an end-of-game record: the time from element 0 and the winner text from element 2, kept
 * as given. A fourth item, when present, is stored as detail; otherwise detail stays null.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class GameEndEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected String winner;
    protected String detail;

    public GameEndEvent(Vector items) {
        int size = items.size();

        if (size<3) {
            valid = false;
            Debug.print("Bad 'game_end' Event", 0);
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        winner = (String) items.elementAt(2);
        // log prints winner but not detail.
        if (items.size() >= 4) detail = (String) items.elementAt(3);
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
            +"GameEnd" + "=>" + winner, 0);
    }
}

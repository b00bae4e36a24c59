/*
 * Parses one tokenized log record into a timestamped player score: element 0 is the time, element
 * 2 the player id and element 3 the score, which may be fractional. Fewer than four items leaves
 * the event invalid, and log then prints nothing.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class DomPlayerScoreEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected double score;
    protected int playerId;

    public DomPlayerScoreEvent(Vector items) {
        int size = items.size();

        if (size<4) {
            Debug.print("Bad 'dom_player_score_update' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        // Each element must be a String; text that does not parse throws NumberFormatException
        // from the constructor.
        time = Double.valueOf((String) items.elementAt(0));
        playerId = Integer.parseInt((String) items.elementAt(2));
        score = Double.valueOf((String) items.elementAt(3));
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
            +"Dom Player Score " + " => " + playerId +" => "+score, 0);
    }
}

/*
 * Parses a team-assignment record: the time from element 0, the team id from element 3 and the
 * player id from element 4. A record shorter than five items is invalid; log prints the player,
 * then the team.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerTeamEvent2 implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected int  teamId, playerId;

    public PlayerTeamEvent2(Vector items) {
        int size = items.size();

        if (size<5) {
            Debug.print("Bad 'Player TeamID' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        // Team comes before player in the record, at positions 3 and 4.
        teamId = Integer.parseInt((String) items.elementAt(3));
        playerId = Integer.parseInt((String) items.elementAt(4));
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
            +"Player TeamID: " + playerId + " => " + teamId, 0);
    }
}

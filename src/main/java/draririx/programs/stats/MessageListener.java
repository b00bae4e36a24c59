package draririx.programs.stats;

/**
 *
 * A MessageListener is notified with the game totals.
 */
public interface MessageListener {
/**
 *
 * Handles the given game totals.
 *
 */
   void onMessage(GameTotals gt);
}

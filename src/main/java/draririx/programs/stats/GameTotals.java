/*
 * Defines the aggregate totals that StatsGenerator loads once, checks each new game against, adds
 * games to, recalculates when changed, saves, and consults to prune old game pages.
 */
package draririx.programs.stats;

import draririx.log.Event;

public interface GameTotals
{
    void      addGame(Event currentGame);

    void      recalculate();

    void      loadTotals();

    void      saveTotals();

    boolean   isNewGame(Event inData);

    boolean   qualifiesForTopList(Event currentGame, int listSize);

    boolean   isHighestScore(Event currentGame);

    boolean   isLastGame(Event currentGame);

    boolean   hasChanges();

    int       getGameCount();

    Long      getGameId(int elementNum);
}

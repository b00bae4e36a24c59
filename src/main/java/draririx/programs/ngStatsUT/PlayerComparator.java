package draririx.programs.ngStatsUT;

import draririx.debug.ItemComparator;

/**
 * Orders HashEntry by goals, then by fewer assists, then by lower rank. A positive result means x
 * ranks above y.
 */
public class PlayerComparator implements ItemComparator
{
//                  0 if ox = oy
//                  < 0 if ox < oy
//                  >0  if ox > oy

  public int compare(Object ox,Object oy)
  {
    HashEntry x;          // first entry
    HashEntry y;          // second entry
 
    x = (HashEntry) ox;
    y = (HashEntry) oy;

// order by goals

    if (x.goals > y.goals) return 1;
    if (x.goals < y.goals) return -1;

// if tie, order by fewest assists

    if (x.assists < y.assists) return 1;
    if (x.assists > y.assists) return -1;

// if tie, order by lowest rank

    if (x.rank < y.rank) return 1;
    if (x.rank > y.rank) return -1;

    return 0;
  }
}

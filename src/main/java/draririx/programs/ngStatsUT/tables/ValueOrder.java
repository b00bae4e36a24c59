/*
 * Pairs a double value with an index so that indexes can be ordered by value. When either value is
 * NaN, both tests are false and compare returns 0.
 */
package draririx.programs.ngStatsUT.tables;

import draririx.debug.ItemComparator;

public class ValueOrder implements ItemComparator
{
    public int index;
    public double value;

    public ValueOrder(double value,int index)
    {
        this.index = index;
        this.value = value;
    }

    public int compare(Object x, Object y)
    {
        int result = 0;
        ValueOrder item1 = (ValueOrder)x;
        ValueOrder item2 = (ValueOrder)y;
        if ( item1.value > item2.value )
        {
            result = 1;
        }
        else if ( item1.value < item2.value )
        {
            result = -1;
        }
        return result;
    }
}

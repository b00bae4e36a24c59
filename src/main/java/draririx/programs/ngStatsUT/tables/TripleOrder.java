/*
 * Holds three integers but orders items by only two of them. A larger primary ranks higher, and
 * when primary ties, a smaller secondary ranks higher. Items equal in primary and secondary
 * compare as 0 whatever their tertiary values.
 */
package draririx.programs.ngStatsUT.tables;

import draririx.debug.ItemComparator;

public class TripleOrder implements ItemComparator
{
    public int tertiary;
    public int primary;
    public int secondary;

    public TripleOrder(int primary,int secondary,int tertiary)
    {
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    public int compare(Object x, Object y)
    {
        int result = 0;
        TripleOrder item1 = (TripleOrder)x;
        TripleOrder item2 = (TripleOrder)y;
        if ( item1.primary > item2.primary )
        {
            result = 1;
        }
        else if ( item1.primary < item2.primary )
        {
            result = -1;
        }
        else
        {
            if ( item1.secondary < item2.secondary )
            {
                result = 1;
            }
            else if ( item1.secondary > item2.secondary )
            {
                result = -1;
            }
            else
            {
                result = 0;
            }
        }
        return result;
    }
}
